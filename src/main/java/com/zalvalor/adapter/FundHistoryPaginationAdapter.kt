/*
 * Binds fund records to row_history: the amount in rupees is the title, the description and time
 * sit on separate lines, and the status is shown at the right. The caller controls the list
 * through addItems and clearItems. Neither one notifies the adapter, so each must be followed by a
 * notify call.
 */
package com.zalvalor.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalvalor.R
import com.zalvalor.modal.fund_pagination.RecordsItem

/**
 * Wallet movements or fund requests, one row each.
 */
class FundHistoryPaginationAdapter(
    private val context: Context,
    private val records: MutableList<RecordsItem>
) : RecyclerView.Adapter<FundHistoryPaginationAdapter.FundViewHolder>() {

    class FundViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvTitle: TextView = view.findViewById(R.id.tvTitle)
        val tvDetail: TextView = view.findViewById(R.id.tvDetail)
        val tvStatus: TextView = view.findViewById(R.id.tvStatus)
    }

    fun addItems(items: List<RecordsItem>?) {
        records.addAll(items.orEmpty())
    }

    fun clearItems() {
        records.clear()
    }

    override fun getItemCount(): Int = records.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FundViewHolder =
        FundViewHolder(LayoutInflater.from(context).inflate(R.layout.row_history, parent, false))

    override fun onBindViewHolder(holder: FundViewHolder, position: Int) {
        val record = records[position]
        holder.tvTitle.text = context.getString(R.string.amount_rupees, record.amount)
        // Null parts drop out: a description of Deposit with a null time shows just Deposit, and
        // when both are null the line is empty.
        holder.tvDetail.text = listOfNotNull(record.description, record.time).joinToString("\n")
        // A null status shows as empty text rather than the word null.
        holder.tvStatus.text = record.status.orEmpty()
    }
}
