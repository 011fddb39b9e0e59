/*
 * Binds statement records to the shared row_history layout: the description is the title, a detail
 * line is built from the date, time and balances, and the amount is shown in rupees. Pages are
 * appended with addItems, and nothing here ever removes a record.
 */
package com.zalvalor.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalvalor.R
import com.zalvalor.modal.transaction_statement.RecordsItem

/**
 * The account statement: one row per wallet movement, with the balance before and after it.
 */
class AccountPaginationAdapter(
    private val context: Context,
    private val records: ArrayList<RecordsItem?>
) : RecyclerView.Adapter<AccountPaginationAdapter.StatementViewHolder>() {

    class StatementViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvTitle: TextView = view.findViewById(R.id.tvTitle)
        val tvDetail: TextView = view.findViewById(R.id.tvDetail)
        val tvStatus: TextView = view.findViewById(R.id.tvStatus)
    }

    /**
     * Appends a page, and a null or empty page adds nothing. It does not notify the adapter, so
     * the caller must do that for the new rows to appear.
     */
    fun addItems(items: List<RecordsItem?>?) {
        records.addAll(items.orEmpty())
    }

    override fun getItemCount(): Int = records.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatementViewHolder =
        StatementViewHolder(LayoutInflater.from(context).inflate(R.layout.row_history, parent, false))

    override fun onBindViewHolder(holder: StatementViewHolder, position: Int) {
        // A null entry still counts as a row, but its views are left untouched.
        val record = records[position] ?: return
        holder.tvTitle.text = record.description
        // statement_row_detail takes four arguments in this order: date, time, previous amount,
        // current amount.
        holder.tvDetail.text = context.getString(
            R.string.statement_row_detail, record.transactionDate, record.transactionTime,
            record.previousAmount, record.currentAmount
        )
        holder.tvStatus.text = context.getString(R.string.amount_rupees, record.transactionAmount)
    }
}
