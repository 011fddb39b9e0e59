/*
 * Shows a paged transaction statement in a RecyclerView where each entry of dataList is a header,
 * a transaction row, or null for a loading row. getItemViewType picks the row kind from the entry,
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder hands each holder to its
 * populate method. Transaction rows can be opened to show extra details. The open state lives on
 * each RecordsItem's isExpand flag, and handleViewMoreLessClick keeps at most one row open.
 * Binding an open row asks OnViewMoreClickListener to fill its details according to filterType,
 * while addItems appends the next page to the same list.
 */
package com.zalvalor.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.zalvalor.R
import com.zalvalor.databinding.ItemLoadingBinding
import com.zalvalor.databinding.RowPassbookDetailsBinding
import com.zalvalor.databinding.RowPassbookHeaderBinding
import com.zalvalor.modal.transaction_statement.RecordData
import com.zalvalor.modal.transaction_statement.RecordsItem
import java.text.SimpleDateFormat
import java.time.ZoneId
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class NewPassbookAdapter(
    context: Context,
    dataList: MutableList<RecordData?>,
    onViewMoreClickListener: OnViewMoreClickListener
) : RecyclerView.Adapter<ViewHolder>() {

    private val context = context
    private val onViewMoreClickListener: OnViewMoreClickListener = onViewMoreClickListener
    /**
     * The adapter reads and mutates this list in place; it is the reference that was passed in, so
     * appended pages and isExpand changes are visible to any other holder of that list.
     */
    private val dataList: MutableList<RecordData?> = dataList

    /**
     * Callbacks that fill the expanded area of a transaction row; populatePassbookDetails calls
     * exactly one of them on each bind of an expanded row, chosen by filterType, and none for
     * collapsed rows.
     */
    interface OnViewMoreClickListener {
        fun onBidWonLossRefund(
            passbookDetailsViewHolder: PassbookDetailsViewHolder,
            passbookItem: RecordsItem
        )

        fun onAddFund(
            passbookDetailsViewHolder: PassbookDetailsViewHolder,
            passbookItem: RecordsItem
        )

        fun onChangeBankDetails(
            passbookDetailsViewHolder: PassbookDetailsViewHolder,
            passbookItem: RecordsItem
        )

        fun onBidPlaced(
            passbookDetailsViewHolder: PassbookDetailsViewHolder,
            passbookItem: RecordsItem
        )

        /**
         * Used for any filterType not handled by the other branches, for example 10 or a negative
         * value.
         */
        fun onNoDataFound(
            passbookDetailsViewHolder: PassbookDetailsViewHolder,
            passbookItem: RecordsItem
        )
    }


    companion object {
        /**
         * Values returned by getItemViewType and matched in onCreateViewHolder; any other value
         * would also inflate the loading row.
         */
        const val VIEW_TYPE_HEADER = 0
        const val VIEW_TYPE_DETAILS = 1
        const val VIEW_TYPE_LOADING = 2

        /**
         * Static entry point that routes a row tap to the private handleViewMoreLessClick with the
         * tapped holder and its record.
         */
        @JvmStatic
        fun onRecordClick(
            adapter: NewPassbookAdapter,
            passbookDetailsViewHolder: PassbookDetailsViewHolder,
            recordDetails: RecordsItem,
            view: View
        ) = adapter.handleViewMoreLessClick(passbookDetailsViewHolder, recordDetails)
    }

    inner class PassbookHeaderViewHolder(val binding: RowPassbookHeaderBinding) :
        ViewHolder(binding.root)

    inner class PassbookDetailsViewHolder(val binding: RowPassbookDetailsBinding) :
        ViewHolder(binding.root)

    inner class PassbookLoadingViewHolder(val binding: ItemLoadingBinding) :
        ViewHolder(binding.root)

    private fun populateHeaderDetails(
        passbookHeaderViewHolder: PassbookHeaderViewHolder,
        position: Int
    ) {
        /**
         * The position comes from onBindViewHolder, whose holder type getItemViewType chose for a
         * non-null header entry.
         */
        val data = dataList[position]
        passbookHeaderViewHolder.binding.tvPassbookHeader.text = data?.recordHeader
    }


    private fun handleViewMoreLessClick(
        passbookDetailsViewHolder: PassbookDetailsViewHolder,
        recordDetails: RecordsItem
    ) {

        // Enforces the single-open-row rule by finding the first row whose record is expanded, or
        // -1 if none is.
        val indexOfExpandedItem = dataList.indexOfFirst { it?.recordItem?.isExpand == true }

        // RecyclerView rebinds this row in a later layout pass, after the flag changes below, so
        // it is drawn in its new collapsed state.
        notifyItemChanged(indexOfExpandedItem)

        // Adapter position of the tapped row, used to detect a second tap on the open row and to
        // rebind that row.
        val clickedItemIndex = passbookDetailsViewHolder.absoluteAdapterPosition

        // Example: with row 3 open, tapping row 3 closes it, while tapping row 5 closes row 3 and
        // opens row 5, and both rows are rebound.
        if (indexOfExpandedItem != -1 && indexOfExpandedItem == clickedItemIndex) {
            recordDetails.apply {
                recordDetails.isExpand = false
            }
        } else {
            if (indexOfExpandedItem != -1) {
                // Clears the flag on the other open record, so only the tapped one stays expanded.
                dataList[indexOfExpandedItem]?.recordItem?.apply {
                    isExpand = false
                }
            }

            recordDetails.apply {
                recordDetails.isExpand = true
            }
        }

        // Rebinding the tapped row redraws it and, if it is now expanded, triggers the listener
        // callback in populatePassbookDetails.
        notifyItemChanged(clickedItemIndex)

    }

    private fun populatePassbookDetails(
        passbookDetailsViewHolder: PassbookDetailsViewHolder,
        position: Int
    ) {
        val data = dataList[position]
        // All view updates below run only when the entry has a recordItem.
        data?.recordItem?.let { recordDetails ->
            // set descriptions
            passbookDetailsViewHolder.binding.tvDescription.text = recordDetails.description

            // set time
            passbookDetailsViewHolder.binding.tvTime.text = convertISTtoLocalTime(
                "${recordDetails.transactionDate} ${recordDetails.transactionTime}",
                "dd/MM/yyyy hh:mm:ss a",
                "hh:mm a"
            )

            passbookDetailsViewHolder.binding.tvStatus.text = "Bid Placed Successfully, Wait For The Result?. Please come tomorrow for the result."

            // Sign and color come from filterType: 0, 2, 3, 5, 7, 8 and 9 give a red -₹50, 1 and 4
            // give a green +₹50, 6 gives a blue (₹50), and any other value gives a plain blue ₹50.
            passbookDetailsViewHolder.binding.tvTransactionAmount.apply {
                // Every when branch assigns this exactly once, which Kotlin requires before
                // setTextColor can read it.
                val txtColor: Int

                text = when (recordDetails.filterType) {
                    0, 9, 5, 7, 8, 2, 3 -> {
                        txtColor = R.color.red
                        "-₹${recordDetails.transactionAmount}"
                    }
                    1, 4 -> {
                        txtColor = R.color.green
                        "+₹${recordDetails.transactionAmount}"
                    }
                    6 -> {
                        txtColor = R.color.blue
                        "(₹${recordDetails.transactionAmount})"
                    }
                    else -> {
                        txtColor = R.color.blue
                        "₹${recordDetails.transactionAmount}"
                    }
                }

                // The branches hold color resource ids, so each is resolved to a color int against
                // the adapter's context here.
                setTextColor(ContextCompat.getColor(this@NewPassbookAdapter.context, txtColor))

            }

            passbookDetailsViewHolder.binding.tvPreviousAmount.text = "₹ ${recordDetails.previousAmount}"
            passbookDetailsViewHolder.binding.tvCurrentAmount.text = "₹ ${recordDetails.currentAmount}"

            // view more/less
            passbookDetailsViewHolder.binding.ivViewMoreLess.apply {
                // A new listener is set on every bind so that it carries the current holder and
                // record, not those from an earlier bind of this recycled view.
                setOnClickListener(ClickDispatchListener(this@NewPassbookAdapter, passbookDetailsViewHolder, 0, recordDetails))
            }

            // The arrow rotation, progress indicator and extra info group all follow the same
            // isExpand flag that handleViewMoreLessClick toggles.
            passbookDetailsViewHolder.binding.ivViewMoreLess.rotation =
                if (recordDetails.isExpand) 90f else -90f

            passbookDetailsViewHolder.binding.cpiAdditionalInfo.visibility =
                if (recordDetails.isExpand) View.VISIBLE else View.GONE

            passbookDetailsViewHolder.binding.groupAdditionalInfo.visibility =
                if (recordDetails.isExpand) View.VISIBLE else View.GONE

            // Only expanded rows ask the listener for detail content, and they ask on every
            // rebind, including when a row scrolls back into view.
            if (recordDetails.isExpand) {
                // This routing differs from the color mapping: 0 goes to onBidPlaced; 1, 2, 3 and
                // 8 go to onBidWonLossRefund; 4 and 5 go to onAddFund; 6, 7 and 9 go to
                // onChangeBankDetails; everything else goes to onNoDataFound.
                when (recordDetails.filterType) {

                    0 -> {
                        onViewMoreClickListener.onBidPlaced(
                            passbookDetailsViewHolder,
                            recordDetails
                        )
                    }

                    1, 2, 3, 8 -> {
                        onViewMoreClickListener.onBidWonLossRefund(
                            passbookDetailsViewHolder,
                            recordDetails
                        )
                    }

                    4, 5 -> {
                        onViewMoreClickListener.onAddFund(
                            passbookDetailsViewHolder,
                            recordDetails
                        )
                    }

                    9, 6, 7 -> {
                        onViewMoreClickListener.onChangeBankDetails(
                            passbookDetailsViewHolder,
                            recordDetails
                        )
                    }

                    else -> {
                        onViewMoreClickListener.onNoDataFound(
                            passbookDetailsViewHolder,
                            recordDetails
                        )
                    }
                }
            }
        }
    }

    /**
     * Reads dateTime with currentFormat as Asia/Kolkata time and writes it with newFormat in the
     * device's zone; for example, 02:30:00 PM read this way shows as 09:00 AM on a device set to
     * UTC, which is 5 h 30 min behind.
     */
    private fun convertISTtoLocalTime(
        dateTime: String,
        currentFormat: String,
        newFormat: String
    ): String {
        val sdf = SimpleDateFormat(currentFormat, Locale.ENGLISH)
        sdf.timeZone = TimeZone.getTimeZone("Asia/Kolkata")

        val date = sdf.parse(dateTime)

        // Output uses the device's default locale, while the parser is fixed to English so that
        // the AM/PM markers in the input match.
        val sdf1 = SimpleDateFormat(newFormat)
        sdf1.timeZone = TimeZone.getTimeZone(ZoneId.systemDefault())

        // If parsing yields null, the current time is formatted instead.
        return sdf1.format(date ?: Date())
    }

    /**
     * The loading row shows no entry data, so binding it does nothing.
     */
    private fun showLoadingView(holder: PassbookLoadingViewHolder, position: Int) {

    }

    /**
     * Appends after the current end and reports only the new range; for example, with 10 entries,
     * adding 5 inserts positions 10 to 14 without rebinding existing rows.
     */
    fun addItems(postItems: List<RecordData>) {
        val currentSize = dataList.size
        dataList.addAll(postItems)
        notifyItemRangeInserted(currentSize, postItems.size)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun getItemViewType(position: Int): Int {
        // A null entry marks the loading row, and non-null entries are split by isHeader().
        return if (dataList[position] == null) VIEW_TYPE_LOADING else {
            if (dataList[position]?.isHeader() == true) VIEW_TYPE_HEADER else VIEW_TYPE_DETAILS
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when {
            // Dispatches on the holder's class, which onCreateViewHolder chose from
            // getItemViewType, so each holder receives an entry of its own kind.
            holder is PassbookHeaderViewHolder -> populateHeaderDetails(holder, position)
            holder is PassbookDetailsViewHolder -> populatePassbookDetails(holder, position)
            else -> showLoadingView(holder as PassbookLoadingViewHolder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            VIEW_TYPE_HEADER -> {
                val binding = DataBindingUtil.inflate<RowPassbookHeaderBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.row_passbook_header, parent, false
                )
                PassbookHeaderViewHolder(binding)
            }
            VIEW_TYPE_DETAILS -> {
                val binding = DataBindingUtil.inflate<RowPassbookDetailsBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.row_passbook_details, parent, false
                )
                PassbookDetailsViewHolder(binding)
            }
            else -> {
                val binding = DataBindingUtil.inflate<ItemLoadingBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_loading, parent, false
                )
                PassbookLoadingViewHolder(binding)
            }
        }
    }


}
