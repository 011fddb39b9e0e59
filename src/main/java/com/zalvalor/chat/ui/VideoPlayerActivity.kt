/*
 * Plays the video named by the ABSOLUTE_VIDEO extra in a video view with playback controls.
 */
package com.zalvalor.chat.ui

import android.net.Uri
import android.os.Bundle
import android.widget.MediaController
import android.widget.VideoView
import com.zalvalor.R
import com.zalvalor.utils.BaseActivity

/**
 * Plays the video at the address given as ABSOLUTE_VIDEO.
 */
class VideoPlayerActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_player)
        val videoView = findViewById<VideoView>(R.id.videoView)
        // The controller is anchored to the video view so that its controls appear over it.
        videoView.setMediaController(MediaController(this).also { it.setAnchorView(videoView) })
        videoView.setVideoURI(Uri.parse(intent.getStringExtra("ABSOLUTE_VIDEO")))
        // Playback begins by itself once the video is prepared.
        videoView.setOnPreparedListener { it.start() }
    }
}
