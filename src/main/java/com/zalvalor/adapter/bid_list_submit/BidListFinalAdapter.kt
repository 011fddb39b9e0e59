/*
 * Binds each bid's digits, points, and game type with session to row_bid_list_final, with no click
 * handling. Rows are inflated with the parent's context, not the context passed in.
 */
package com.zalvalor.adapter.bid_list_submit

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalvalor.R
import com.zalvalor.modal.game_bid_data.BidData

/**
 * The bids of the summary shown before they are sent; read only.
 */
class BidListFinalAdapter(val context: Context?, val bidItems: ArrayList<BidData>?) :
    RecyclerView.Adapter<BidListFinalAdapter.FinalBidViewHolder>() {

    class FinalBidViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvDigits: TextView = view.findViewById(R.id.tvDigits)
        val tvPoints: TextView = view.findViewById(R.id.tvPoints)
        val tvGameType: TextView = view.findViewById(R.id.tvGameType)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        FinalBidViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_bid_list_final, parent, false))

    override fun onBindViewHolder(holder: FinalBidViewHolder, position: Int) {
        // bidItems is non-null here: when it is null the item count is 0, so bind is never called.
        val bid = bidItems!![position]
        holder.tvDigits.text = bid.digits
        holder.tvPoints.text = bid.points
        // Type and session are joined by one space, so a gameType of Single and a gemeSession of
        // Open show as Single Open.
        holder.tvGameType.text = "${bid.gameType} ${bid.gemeSession}"
    }

    override fun getItemCount() = bidItems?.size ?: 0
}
