/*
 * Requests passbook pages from the transaction history endpoint, keyed by the stored login id, a
 * page number and an optional filterType. PassbookHistoryResponse receives each reply together
 * with the page that was asked for. accountHistory holds the paging position, and loading stops
 * duplicate requests. Expanding a row reports its kind through the adapter's callbacks, which
 * request details into the matching group. The filter dialog empties the list and starts again at
 * page 1.
 */
package com.zalvalor.ui.activity

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.takusemba.spotlight.Spotlight
import com.zalvalor.R
import com.zalvalor.adapter.NewPassbookAdapter
import com.zalvalor.constant.Constant
import com.zalvalor.modal.transaction_statement.AccountHistory
import com.zalvalor.modal.transaction_statement.RecordData
import com.zalvalor.modal.transaction_statement.RecordsItem
import com.zalvalor.retrofit_provider.AuthHeaderRetrofitService
import com.zalvalor.utils.AppPreference
import com.zalvalor.utils.BaseActivity
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * The wallet's movements by day, newest first, a page at a time as the list is scrolled to its
 * end. A row's arrow expands it with the movement's details; the filter keeps one kind.
 */
class PassbookActivity : BaseActivity(), NewPassbookAdapter.OnViewMoreClickListener {

    /**
     * Each RecordData is either a date header or a record. A null entry is appended at the bottom
     * while the next page is requested.
     */
    val passbookList: MutableList<RecordData?> = ArrayList()
    lateinit var passbookAdapter: NewPassbookAdapter
    /**
     * Holds current and totalPage for paging. While it is null, the scroll listener requests
     * nothing.
     */
    var accountHistory: AccountHistory? = null
    /**
     * Set true whenever a page request starts; while it is true, scrolling asks for no further
     * page.
     */
    var loading = false

    /**
     * The kind shown (a filterType), or null for all.
     */
    private var filterType: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_passbook)
        findViewById<View>(R.id.ivBack).setOnClickListener(PassbookClickListener(this, 0))
        findViewById<View>(R.id.ivFilter).setOnClickListener(PassbookClickListener(this, 1))
        findViewById<View>(R.id.ivTutorial).setOnClickListener(PassbookClickListener(this, 2))
        passbookAdapter = NewPassbookAdapter(this, passbookList, this)
        val rvPassbook = findViewById<RecyclerView>(R.id.rvPassbook)
        rvPassbook.layoutManager = LinearLayoutManager(this)
        rvPassbook.adapter = passbookAdapter
        rvPassbook.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val last = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                val page = accountHistory ?: return
                // With current 2 of totalPage 5, reaching the bottom appends a null entry and asks
                // for page 3. At 5 of 5 nothing happens. The loading flag stops repeated scroll
                // events from sending page 3 twice.
                if (!loading && last == passbookList.size - 1 && page.current < page.totalPage) {
                    passbookList.add(null)
                    passbookAdapter.notifyItemInserted(passbookList.size - 1)
                    accountHistoryPaginationApi((page.current + 1).toString(), 1)
                }
            }
        })
        // skipValue carries a page number, not an offset: the listener sends current + 1.
        accountHistoryPaginationApi("1", 1)
    }

    fun accountHistoryPaginationApi(skipValue: String, attempt: Int) {
        loading = true
        val request = JSONObject()
            .put("id", AppPreference.getStringPreference(this, "userLoginId"))
            .put("skipValue", skipValue)
        // For "All", the filterType key is left out of the request altogether.
        filterType?.let { request.put("filterType", it) }
        AuthHeaderRetrofitService.getServerResponse(
            Dialog(this),
            retrofitApiClientAuth?.getTranscationHistoryPaginatin(request.toString().toRequestBody(Constant.MEDIA_TYPE_JSON_UTF8)),
            PassbookHistoryResponse(this, skipValue), attempt
        )
    }

    /**
     * The records as rows, with a date header wherever the date changes from the row above.
     */
    fun withHeaders(records: List<RecordsItem>): List<RecordData> {
        var lastDate = passbookList.lastOrNull()?.recordItem?.transactionDate
        val rows = ArrayList<RecordData>()
        for (record in records) {
            // Dates A, A, B after a list ending in a record dated A give the rows record A, record
            // A, header B, record B.
            if (record.transactionDate != lastDate) rows.add(RecordData(record.transactionDate, null))
            lastDate = record.transactionDate
            rows.add(RecordData(null, record))
        }
        return rows
    }

    /**
     * Fills the expanded row with the movement's details from the server, showing the group of
     * fields that fits its kind.
     */
    fun getPassbookDetails(
        holder: NewPassbookAdapter.PassbookDetailsViewHolder, item: RecordsItem, group: View
    ) {
        // Names the record by its id beside the stored login id, and is always sent as attempt 1.
        val request = JSONObject()
            .put("id", AppPreference.getStringPreference(this, "userLoginId"))
            .put("transactionId", item.id)
        AuthHeaderRetrofitService.getServerResponse(
            Dialog(this),
            retrofitApiClientAuth?.getPassbookDetails(request.toString().toRequestBody(Constant.MEDIA_TYPE_JSON_UTF8)),
            PassbookDetailsResponse(this, holder, item, group), 1
        )
    }

    /**
     * The five callbacks differ only in which group of the expanded row receives the details.
     * Placed bids use groupStatusInfo and won, lost or refunded bids use groupBidStatusWonInfo.
     * Added funds use groupFundCreditInfo, and bank changes use groupBankInfo.
     */
    override fun onBidPlaced(passbookDetailsViewHolder: NewPassbookAdapter.PassbookDetailsViewHolder, passbookItem: RecordsItem) =
        getPassbookDetails(passbookDetailsViewHolder, passbookItem, passbookDetailsViewHolder.binding.groupStatusInfo)

    override fun onBidWonLossRefund(passbookDetailsViewHolder: NewPassbookAdapter.PassbookDetailsViewHolder, passbookItem: RecordsItem) =
        getPassbookDetails(passbookDetailsViewHolder, passbookItem, passbookDetailsViewHolder.binding.groupBidStatusWonInfo)

    override fun onAddFund(passbookDetailsViewHolder: NewPassbookAdapter.PassbookDetailsViewHolder, passbookItem: RecordsItem) =
        getPassbookDetails(passbookDetailsViewHolder, passbookItem, passbookDetailsViewHolder.binding.groupFundCreditInfo)

    override fun onChangeBankDetails(passbookDetailsViewHolder: NewPassbookAdapter.PassbookDetailsViewHolder, passbookItem: RecordsItem) =
        getPassbookDetails(passbookDetailsViewHolder, passbookItem, passbookDetailsViewHolder.binding.groupBankInfo)

    /**
     * No request is made here: the progress indicator and all four groups are hidden, so only the
     * no-data text remains.
     */
    override fun onNoDataFound(passbookDetailsViewHolder: NewPassbookAdapter.PassbookDetailsViewHolder, passbookItem: RecordsItem) {
        with(passbookDetailsViewHolder.binding) {
            cpiAdditionalInfo.visibility = View.GONE
            for (g in listOf(groupBidStatusWonInfo, groupFundCreditInfo, groupBankInfo, groupStatusInfo)) g.visibility = View.GONE
            tvNoDataFound.visibility = View.VISIBLE
        }
    }

    companion object {
        /**
         * The kinds the filter offers, in the order of R.array.passbook_filters after "All".
         */
        private val FILTER_TYPES = intArrayOf(0, 1, 3, 4, 5)

        @JvmStatic
        fun onBackButtonClick(activity: PassbookActivity, view: View) = activity.onBackPressed()

        @JvmStatic
        fun onFilterClick(activity: PassbookActivity, view: View) {
            // Reverses that mapping to preselect the current choice. filterType 4 sits at index 3,
            // so item 4 is checked; with no filter, item 0 is checked.
            val checked = activity.filterType?.let { FILTER_TYPES.indexOf(it) + 1 } ?: 0
            AlertDialog.Builder(activity)
                .setTitle(R.string.filter)
                .setSingleChoiceItems(R.array.passbook_filters, checked) { dialog, which ->
                    dialog.dismiss()
                    activity.filterType = if (which == 0) null else FILTER_TYPES[which - 1]
                    // Dropping the paging state stops the scroll listener from paging the old
                    // filter while page 1 of the new one loads.
                    activity.accountHistory = null
                    // The size is read before clear, because notifyItemRangeRemoved needs the
                    // number of rows that were shown.
                    val count = activity.passbookList.size
                    activity.passbookList.clear()
                    activity.passbookAdapter.notifyItemRangeRemoved(0, count)
                    activity.accountHistoryPaginationApi("1", 1)
                }
                .show()
        }

        @JvmStatic
        fun onSpotlightCloseClick(spotlight: Spotlight, view: View) = spotlight.finish()

        @JvmStatic
        fun onShowTutorialClick(activity: PassbookActivity, view: View) = showSpotlight(activity)

        /**
         * The passbook's tutorial (ActivityRunnable names it), as a plain dialog: the spotlight
         * library is not in the build.
         */
        @JvmStatic
        fun showSpotlight(activity: PassbookActivity) {
            // The OK button has no listener, so tapping it only dismisses the dialog.
            AlertDialog.Builder(activity)
                .setMessage(R.string.passbook_tutorial)
                .setPositiveButton(android.R.string.ok, null)
                .show()
        }
    }
}
