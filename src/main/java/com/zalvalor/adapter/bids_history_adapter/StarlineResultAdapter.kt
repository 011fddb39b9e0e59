/*
 * Binds each starline result to row_history, with provider name, game time and result in the
 * title, detail and status views. The list is the caller's own, and this adapter never changes it,
 * so refreshing means changing that list and then notifying.
 */
package com.zalvalor.adapter.bids_history_adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalvalor.R
import com.zalvalor.modal.history_data_modal.starlineresulthistory.Datum

/**
 * The starline results of the chosen date, one row per game time.
 */
class StarlineResultAdapter(
    private val context: Context,
    private val results: ArrayList<Datum>
) : RecyclerView.Adapter<StarlineResultAdapter.ResultViewHolder>() {

    class ResultViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvTitle: TextView = view.findViewById(R.id.tvTitle)
        val tvDetail: TextView = view.findViewById(R.id.tvDetail)
        val tvStatus: TextView = view.findViewById(R.id.tvStatus)
    }

    override fun getItemCount(): Int = results.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResultViewHolder =
        ResultViewHolder(LayoutInflater.from(context).inflate(R.layout.row_history, parent, false))

    override fun onBindViewHolder(holder: ResultViewHolder, position: Int) {
        val result = results[position]
        holder.tvTitle.text = result.providerName
        holder.tvDetail.text = result.gameTime
        holder.tvStatus.text = result.result
    }
}
