/*
 * Binds bid records to row_history. The list grows through addItems as pages arrive and empties
 * through clear, and neither call notifies the adapter, so the caller must follow each with a
 * notify call.
 */
package com.zalvalor.adapter.history_adapter_pagination

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalvalor.R
import com.zalvalor.modal.history_pagination.RecordsItem

/**
 * The bids of the pages loaded so far, one row each.
 */
class BidHistoryPaginationAdapter(
    private val context: Context,
    private val records: ArrayList<RecordsItem>
) : RecyclerView.Adapter<BidHistoryPaginationAdapter.BidViewHolder>() {

    class BidViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvTitle: TextView = view.findViewById(R.id.tvTitle)
        val tvDetail: TextView = view.findViewById(R.id.tvDetail)
        val tvStatus: TextView = view.findViewById(R.id.tvStatus)
    }

    fun addItems(items: List<RecordsItem>?) {
        records.addAll(items.orEmpty())
    }

    fun clear() {
        records.clear()
    }

    override fun getItemCount(): Int = records.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BidViewHolder =
        BidViewHolder(LayoutInflater.from(context).inflate(R.layout.row_history, parent, false))

    override fun onBindViewHolder(holder: BidViewHolder, position: Int) {
        val bid = records[position]
        // Only non-null parts are joined with a middle dot: provider A, a null type and session
        // Open give A · Open.
        holder.tvTitle.text = listOfNotNull(bid.providerName, bid.gameType, bid.session).joinToString(" · ")
        // bid_row_detail takes digits, points and bid date, in that order.
        holder.tvDetail.text = context.getString(R.string.bid_row_detail, bid.digits, bid.points, bid.bidDate)
        // The status is clamped to 0..2 before indexing bid_status, so 5 reads entry 2 and -1
        // reads entry 0. The array needs at least three entries.
        holder.tvStatus.text = context.resources.getStringArray(R.array.bid_status)[bid.status.coerceIn(0, 2)]
    }
}
