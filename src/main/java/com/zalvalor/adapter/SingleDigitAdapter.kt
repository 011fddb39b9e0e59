/*
 * Lists one row per BidData with an editable points field and keeps a running total of the entered
 * bids. Each holder owns one SingleDigitEtListener. onBindViewHolder points that watcher at the
 * bound position and then restores the saved text from digitList. Each text change writes into
 * digitList and the matching BidData, sums all points, warns when the sum exceeds the stored
 * wallet balance, and reports the count and total through BidUpdateListener.
 */
package com.zalvalor.adapter

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.zalvalor.R
import com.zalvalor.databinding.RowSingleDigitBinding
import com.zalvalor.modal.game_bid_data.BidData
import com.zalvalor.utils.Alerts
import com.zalvalor.utils.AppPreference

class SingleDigitAdapter(
    val context: Context,
    val bidItems: ArrayList<BidData>?,
    val bidUpdateListener: BidUpdateListener
) : RecyclerView.Adapter<SingleDigitAdapter.SingleDigitViewHolder>() {

    /**
     * Holds the text typed in each row, indexed by position and sized once from bidItems, so it
     * survives view recycling but does not grow if bidItems does.
     */
    private var digitList = arrayOfNulls<String>(bidItems?.size ?: 0)
    private var bidAddedPoints = 0

    class SingleDigitViewHolder(
        val binding: RowSingleDigitBinding, val customEtListener: SingleDigitEtListener
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.etPoints.addTextChangedListener(customEtListener)
        }
    }

    inner class SingleDigitEtListener : TextWatcher {

        /**
         * Position this watcher writes to; it is updated on every bind because recycled holders
         * move between positions.
         */
        private var position: Int = 0

        override fun afterTextChanged(editable: Editable?) {

        }

        override fun beforeTextChanged(
            charSequance: CharSequence?, start: Int, count: Int, after: Int
        ) {

        }

        override fun onTextChanged(
            charSequance: CharSequence?, start: Int, before: Int, count: Int
        ) {
            digitList[position] = charSequance.toString()

            // Copies the text into the row's BidData so the total below can read it from bidItems.
            if (digitList[position] != null) {
                bidItems?.get(position)?.apply {
                    points = digitList[position]!!
                }

                if (digitList[position] != null) {
                    // Recomputes the whole total instead of adjusting it by the change; for
                    // example, points "10", "" and "25" give 35, with empty or null counting as 0.
                    bidAddedPoints = bidItems?.sumOf { bid ->
                        if (bid.points.isNullOrEmpty()) 0 else Integer.parseInt(bid.points!!)
                    } ?: 0

                    // Only shows a warning; the total is still stored and reported.
                    if (AppPreference.getIntegerPreference(context, "userWalletBalance") < bidAddedPoints)
                        Alerts.show(context, "Insufficient wallet balance")

                    // bidsCount counts rows with non-empty points, so the example above gives 2.
                    bidUpdateListener.onUpdateBids(
                        bidsCount = "${bidItems?.count { bid -> !bid.points.isNullOrEmpty() }}",
                        bidPoints = "$bidAddedPoints"
                    )
                }
            }
        }

        fun updatePosition(position: Int) {
            this.position = position
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SingleDigitViewHolder {
        val itemBinding = DataBindingUtil.inflate<RowSingleDigitBinding>(
            LayoutInflater.from(parent.context),
            R.layout.row_single_digit,
            parent,
            false
        )

        val customEtListener = SingleDigitEtListener()
        return SingleDigitViewHolder(itemBinding, customEtListener)
    }

    override fun onBindViewHolder(holder: SingleDigitViewHolder, position: Int) {
        // Shows "0" when the item or its digits is null.
        holder.binding.tvSingleDigit.text = bidItems?.get(position)?.digits ?: "0"

        // Must run before setText, because setText fires onTextChanged, and otherwise the watcher
        // would write this row's text into its previous position.
        holder.customEtListener.updatePosition(position)
        holder.binding.etPoints.setText(digitList[position])
    }

    override fun getItemCount(): Int {
        return bidItems?.size ?: 0
    }

    interface BidUpdateListener {
        fun onUpdateBids(bidsCount: String, bidPoints: String)
    }
}
