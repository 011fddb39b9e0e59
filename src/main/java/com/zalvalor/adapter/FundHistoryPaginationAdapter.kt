package com.zalvalor.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import com.zalvalor.modal.fund_pagination.RecordsItem

/**
 * The fund requests, one line each: amount, status and time.
 */
class FundHistoryPaginationAdapter(private val context: Context, private val items: MutableList<RecordsItem>) :
    RecyclerView.Adapter<FundHistoryPaginationAdapter.Holder>() {
    class Holder(val text: MaterialTextView) : RecyclerView.ViewHolder(text)

    fun addItems(records: List<RecordsItem>?) {
        records?.let { items.addAll(it) }
    }

    fun clearItems() = items.clear()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(MaterialTextView(context))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.text.text = "\u20B9${item.amount}  ${item.status}  ${item.time}"
    }

    override fun getItemCount() = items.size
}
