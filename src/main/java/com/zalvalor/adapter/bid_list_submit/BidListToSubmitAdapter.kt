/*
 * Binds the pending bids to row_bid_list_submit. One listener is shared by every delete button and
 * finds the bid to remove from the button's tag, not from the view.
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
 * The bids added so far, each with a delete button whose tag is the row's position and whose
 * click goes to deleteListener.
 */
class BidListToSubmitAdapter(
    val context: Context?, val bidItems: ArrayList<BidData>?, val deleteListener: View.OnClickListener
) : RecyclerView.Adapter<BidListToSubmitAdapter.BidViewHolder>() {

    class BidViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvDigits: TextView = view.findViewById(R.id.tvDigits)
        val tvPoints: TextView = view.findViewById(R.id.tvPoints)
        val tvGameType: TextView = view.findViewById(R.id.tvGameType)
        val btnDelete: View = view.findViewById(R.id.btnDelete)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BidViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_bid_list_submit, parent, false))

    override fun onBindViewHolder(holder: BidViewHolder, position: Int) {
        // Only reached when bidItems is non-null, because a null list gives an item count of 0.
        val bid = bidItems!![position]
        holder.tvDigits.text = bid.digits
        holder.tvPoints.text = bid.points
        holder.tvGameType.text = "${bid.gameType} ${bid.gemeSession}"
        // The tag is the position at the last bind. After an item is removed, the rows below it
        // must be rebound, for example with notifyDataSetChanged, or their tags point one past
        // their bid.
        holder.btnDelete.tag = position
        holder.btnDelete.setOnClickListener(deleteListener)
    }

    override fun getItemCount() = bidItems?.size ?: 0
}
