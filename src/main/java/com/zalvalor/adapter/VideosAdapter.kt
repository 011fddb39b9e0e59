/*
 * Shows the title and description of each video and shares one click listener across all rows. The
 * listener tells rows apart by the view's tag, not by position.
 */
package com.zalvalor.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalvalor.R
import com.zalvalor.modal.VideoItemModel

/**
 * The videos of one language; a tap hands the row, tagged with its video address, to onClick.
 */
class VideosAdapter(
    private val context: Context,
    private val videos: ArrayList<VideoItemModel>,
    private val onClick: View.OnClickListener
) : RecyclerView.Adapter<VideosAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val tvTitle: TextView = view.findViewById(R.id.tvVideoTitle)
        val tvDescription: TextView = view.findViewById(R.id.tvVideoDescription)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(context).inflate(R.layout.row_video, parent, false))

    override fun getItemCount() = videos.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val video = videos[position]
        holder.tvTitle.text = video.title
        holder.tvDescription.text = video.description
        // The tag is set on every bind, so a recycled row always carries the address of the video
        // it now shows. The listener must read the tag from the clicked view.
        holder.itemView.tag = video.videourl
        holder.itemView.setOnClickListener(onClick)
    }
}
