/*
 * Fills four fixed language labels from the video_language_names array and gives each one a
 * VideoLanguagesClickListener with its position. The companion handlers turn a click back into
 * that position. openVideos then starts VideosActivity with the language code and name found at
 * the same index of the code and name arrays.
 */
package com.zalvalor.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.zalvalor.R
import com.zalvalor.ui.activity.VideosActivity
import ui.listeners.VideoLanguagesClickListener

/**
 * The languages the videos come in; choosing one opens its videos.
 */
class VideoLanguagesFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_video_languages, container, false)
        // The array must hold at least four names, one per label, or names[i] throws.
        val names = resources.getStringArray(R.array.video_language_names)
        listOf(R.id.tvLanguage1, R.id.tvLanguage2, R.id.tvLanguage3, R.id.tvLanguage4).forEachIndexed { i, id ->
            view.findViewById<TextView>(id).apply {
                text = names[i]
                setOnClickListener(VideoLanguagesClickListener(this@VideoLanguagesFragment, i))
            }
        }
        return view
    }

    /**
     * Example: a click on the second label gives index 1, so lang is codes[1] and langName is
     * names[1]; both arrays must stay in the same order.
     */
    private fun openVideos(index: Int) {
        startActivity(
            Intent(requireContext(), VideosActivity::class.java)
                .putExtra("lang", resources.getStringArray(R.array.video_language_codes)[index])
                .putExtra("langName", resources.getStringArray(R.array.video_language_names)[index])
        )
    }

    companion object {
        @JvmStatic
        fun onFirstViewClick(fragment: VideoLanguagesFragment, view: View?) = fragment.openVideos(0)

        @JvmStatic
        fun onSecondViewClick(fragment: VideoLanguagesFragment, view: View?) = fragment.openVideos(1)

        @JvmStatic
        fun onThirdViewClick(fragment: VideoLanguagesFragment, view: View?) = fragment.openVideos(2)

        @JvmStatic
        fun onFourthViewClick(fragment: VideoLanguagesFragment, view: View?) = fragment.openVideos(3)
    }
}
