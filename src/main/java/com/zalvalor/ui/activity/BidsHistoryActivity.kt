/*
 * Shows one of several history screens, picked by the "from" intent extra: three kinds of bid
 * history (plain, jackpot, starline), credit, debit and fund request histories, and two result
 * lists looked up by date. onCreate reads the extra, and init then sets the title, which controls
 * are visible, the adapter and the first request. Every request builds a JSON body, usually with
 * the stored user id and a page number, and hands it to AuthHeaderRetrofitService together with a
 * response object that is given this activity. After that, the filter sheet (onApply and onClear),
 * the load-more button and the date picker (onFinishDialog) drive later requests through the
 * shared page, filter and date fields.
 */
package com.zalvalor.ui.activity

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.google.gson.Gson
import com.zalvalor.R
import com.zalvalor.adapter.FundHistoryPaginationAdapter
import com.zalvalor.adapter.bids_history_adapter.AndarBaharHistoryAdapter
import com.zalvalor.adapter.bids_history_adapter.StarlineResultAdapter
import com.zalvalor.adapter.history_adapter_pagination.BidHistoryPaginationAdapter
import com.zalvalor.constant.Constant
import com.zalvalor.modal.filterdata.RequestBodyFilter
import com.zalvalor.modal.fund_pagination.FundHistory
import com.zalvalor.modal.history_data_modal.jackpotresulthistory.Datum
import com.zalvalor.modal.history_pagination.BidHistory
import com.zalvalor.retrofit_provider.AuthHeaderRetrofitService
import com.zalvalor.ui.componant.MarqueeTextView
import com.zalvalor.ui.fragment.FilterBottomSheetFragment
import com.zalvalor.utils.AppPreference
import com.zalvalor.utils.BaseActivity
import com.zalvalor.utils.DatePickerFragment
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import soup.neumorphism.NeumorphCardView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Acts as the date picker's listener and the filter sheet's listener, so both dialogs report back
 * into this one activity. View.OnClickListener is implemented but its onClick does nothing; clicks
 * are wired through BidsHistoryClickListener instances instead.
 */
class BidsHistoryActivity : BaseActivity(), View.OnClickListener,
    DatePickerFragment.DateDialogListener, FilterBottomSheetFragment.OnApplyFilter {

    /**
     * Page state for the bid history modes. When it is non-null, onLoadMoreButtonClick adds one to
     * its current field and uses the result as the next skipValue.
     */
    @JvmField
    var bidHistory: BidHistory? = null
    var bidHistoryPaginationAdapter: BidHistoryPaginationAdapter? = null
    /**
     * Page state for the credit, debit and fund modes; load-more adds one to its current field in
     * the same way. If both this and bidHistory are non-null, this one's page wins, because it is
     * read second.
     */
    var fundHistory: FundHistory? = null
    var fundHistoryPaginationAdapter: FundHistoryPaginationAdapter? = null
    var jackPotResultAdapter: AndarBaharHistoryAdapter? = null
    private var layoutManger: LinearLayoutManager? = null
    var starlineResultAdapter: StarlineResultAdapter? = null

    /**
     * Win types picked in the filter sheet, sent as status. Together with the next two lists it
     * decides, on load more, whether the filtered or the unfiltered endpoint is called: all three
     * empty means unfiltered.
     */
    private var newwinTypeList: ArrayList<Int>? = ArrayList()
    /**
     * Game types picked in the filter sheet, sent as session in filtered requests.
     */
    private var newgameTypeList: ArrayList<String>? = ArrayList()

    /**
     * The selected date as dd/MM/yyyy text. It is shown on tvGameDate and sent as "date" to the
     * two result endpoints.
     */
    private var todayDate: String = ""
    /**
     * Holds the intent extra "from". Because getStringExtra(...).toString() turns a missing extra
     * into the text "null", no branch in init or load-more matches in that case and nothing is
     * loaded.
     */
    private var strFrom: String = ""
    /**
     * Filter case code: "1" for plain bids, "2" for jackpot, "3" for starline. Only the three bid
     * branches of init set it. It is passed into the filter sheet, which hands it back to onApply
     * and onClear.
     */
    private var caseValue = "1"


    /**
     * Rows for the Andar Bahar result adapter. onFinishDialog passes this same list object to the
     * adapter and clears it before each new date.
     */
    var andarBaharList: ArrayList<Datum> = ArrayList()
    /**
     * Rows for the starline result adapter, shared by reference with it in the same way as
     * andarBaharList.
     */
    var starLineResultList: ArrayList<com.zalvalor.modal.history_data_modal.starlineresulthistory.Datum> = ArrayList()


    /**
     * Provider ids picked in the filter sheet, sent as providerId in filtered requests.
     */
    private var filterCheckedIds: ArrayList<String>? = ArrayList()

    /**
     * Requests one page of plain bid history. skipValue is the page number as text ("1" for the
     * first page), and attempt is passed straight through to the service call.
     */
    fun bidHistorypaginationApi(
        skipValue: String,
        attempt: Int,
    ) {
        // The user id comes from stored preferences under "userLoginId". The bid history endpoints
        // take it as "userId", while the credit, debit and fund endpoints take it as "id".
        val loginId = AppPreference.getStringPreference(this, "userLoginId")

        val jsonObject = JSONObject()
        jsonObject.put("userId", loginId)
        jsonObject.put("skipValue", skipValue)

        // The JSON text becomes an OkHttp body with the JSON UTF-8 media type. A new Dialog is
        // created for every call, and the response object receives skipValue so it knows which
        // page arrived.
        val body: RequestBody = jsonObject.toString().toRequestBody(Constant.MEDIA_TYPE_JSON_UTF8)
        AuthHeaderRetrofitService.getServerResponse(
            Dialog(this), retrofitApiClientAuth.getBidHistoryPaginatin(body),
            BidHistoryPaginationResponse(this, skipValue), attempt)
    }

    /**
     * Requests one page of approved credit history, keyed by "id", and handles the reply in
     * CreditRequestHistoryResponse.
     */
    fun creditRequestHistorypaginationApi(
        skipValue: String,
        attempt: Int,
    ) {
        val loginId = AppPreference.getStringPreference(this, "userLoginId")

        val jsonObject = JSONObject()
        jsonObject.put("id", loginId)
        jsonObject.put("skipValue", skipValue)

        val body: RequestBody = jsonObject.toString().toRequestBody(Constant.MEDIA_TYPE_JSON_UTF8)
        AuthHeaderRetrofitService.getServerResponse(
            Dialog(this), retrofitApiClientAuth.getCreditHistoryPaginatin(body),
            CreditRequestHistoryResponse(this, skipValue), attempt)
    }

    /**
     * Requests one page of approved debit history. The body has the same shape as the credit
     * request; only the endpoint and the response handler differ.
     */
    fun debitRequestHistorypaginationApi(
        skipValue: String,
        attempt: Int,
    ) {
        val loginId = AppPreference.getStringPreference(this, "userLoginId")

        val jsonObject = JSONObject()
        jsonObject.put("id", loginId)
        jsonObject.put("skipValue", skipValue)

        val body: RequestBody = jsonObject.toString().toRequestBody(Constant.MEDIA_TYPE_JSON_UTF8)
        AuthHeaderRetrofitService.getServerResponse(
            Dialog(this), retrofitApiClientAuth.getDebitHistoryPaginatin(body),
            DebitRequestHistoryResponse(this, skipValue), attempt
        )
    }

    /**
     * Requests one page of fund request history, with the same body shape as the credit and debit
     * requests.
     */
    fun fundRequestHistorypaginationApi(
        skipValue: String,
        attempt: Int,
    ) {
        val loginId = AppPreference.getStringPreference(this, "userLoginId")

        val jsonObject = JSONObject()
        jsonObject.put("id", loginId)
        jsonObject.put("skipValue", skipValue)

        val body: RequestBody = jsonObject.toString().toRequestBody(Constant.MEDIA_TYPE_JSON_UTF8)
        AuthHeaderRetrofitService.getServerResponse(
            Dialog(this), retrofitApiClientAuth.getFundHistoryPaginatin(body),
            FundRequestHistoryResponse(this, skipValue), attempt
        )
    }

    /**
     * Sets up the screen for the mode named by strFrom. Bid and fund modes attach an empty
     * pagination adapter and ask for page "1". The two result modes hide the filter and load-more
     * cards, open the date picker straight away and also load today's results.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun init() {
        // Reads the extra again. onCreate has already stored it, so both reads give the same
        // value.
        strFrom = intent.getStringExtra("from").toString()

        // Any strFrom value not listed here leaves the title and adapter untouched and sends no
        // request.
        when (strFrom) {
            "morningDashboardHistory" -> {
                findViewById<NeumorphCardView>(R.id.ncvFilter).visibility = View.VISIBLE
                findViewById<NeumorphCardView>(R.id.ncvLoadMoreHistory).visibility = View.VISIBLE
                findViewById<MarqueeTextView>(R.id.tvHistoryTitle).text =
                    getString(R.string.lbl_bid_history)
                caseValue = "1"

                bidHistoryPaginationAdapter =
                    BidHistoryPaginationAdapter(this, ArrayList())
                findViewById<RecyclerView>(R.id.rvHistory).adapter = bidHistoryPaginationAdapter
                // The adapter is attached before the request goes out, so the response handler has
                // a live adapter to fill.
                bidHistoryPaginationAdapter?.notifyDataSetChanged()

                bidHistorypaginationApi("1", 1)
            }

            "jackpotHistory" -> {
                caseValue = "2"
                findViewById<NeumorphCardView>(R.id.ncvFilter).visibility = View.VISIBLE
                findViewById<NeumorphCardView>(R.id.ncvLoadMoreHistory).visibility = View.VISIBLE
                findViewById<MarqueeTextView>(R.id.tvHistoryTitle).text =
                    getString(R.string.lbl_jackpot_bid_history)

                bidHistoryPaginationAdapter =
                    BidHistoryPaginationAdapter(this, ArrayList())
                findViewById<RecyclerView>(R.id.rvHistory).adapter = bidHistoryPaginationAdapter
                bidHistoryPaginationAdapter?.notifyDataSetChanged()

                jackpotBidHistorypaginationApi("1", 1)
            }

            "starlineBidHistory" -> {
                caseValue = "3"
                findViewById<NeumorphCardView>(R.id.ncvFilter).visibility = View.VISIBLE
                findViewById<NeumorphCardView>(R.id.ncvLoadMoreHistory).visibility = View.VISIBLE
                findViewById<MarqueeTextView>(R.id.tvHistoryTitle).text =
                    getString(R.string.lbl_starline_bid_history)

                bidHistoryPaginationAdapter =
                    BidHistoryPaginationAdapter(this, ArrayList())
                findViewById<RecyclerView>(R.id.rvHistory).adapter = bidHistoryPaginationAdapter
                bidHistoryPaginationAdapter?.notifyDataSetChanged()

                starlinebidHistorypaginationApi("1", 1)
            }

            "andarBaharHistory" -> {
                findViewById<NeumorphCardView>(R.id.ncvFilter).visibility = View.GONE
                findViewById<NeumorphCardView>(R.id.ncvLoadMoreHistory).visibility = View.GONE
                findViewById<MarqueeTextView>(R.id.tvHistoryTitle).text =
                    getString(R.string.lbl_jackpot_result_history)
                // The picker opens at once, while today's results are requested below. Choosing a
                // date later goes through onFinishDialog, which swaps in a fresh adapter and
                // reloads.
                DatePickerFragment().show(
                    supportFragmentManager,
                    "BidsHistoryActivity.DateDialog"
                )
                findViewById<MaterialButton>(R.id.tvGameDate).visibility = View.VISIBLE
                findViewById<Group>(R.id.groupDateContainer).visibility = View.VISIBLE
                findViewById<MaterialTextView>(R.id.tvGameTitle).visibility = View.VISIBLE
                findViewById<MaterialTextView>(R.id.tvGameTitle).text =
                    getString(R.string.lbl_andar_bahar_result_by_date)
                // Recomputes today's date; onCreate has already set the same value.
                todayDate = todayDate()
                findViewById<MaterialButton>(R.id.tvGameDate).text = todayDate
                // No result adapter is attached in this branch. StarlineResultAdapter and
                // AndarBaharHistoryAdapter are only created in onFinishDialog.
                jackpotResultHistoryApi(todayDate, 1)
            }

            "starlineHistory" -> {
                findViewById<NeumorphCardView>(R.id.ncvFilter).visibility = View.GONE
                findViewById<NeumorphCardView>(R.id.ncvLoadMoreHistory).visibility = View.GONE
                findViewById<MarqueeTextView>(R.id.tvHistoryTitle).text =
                    getString(R.string.lbl_starline_result_history)
                DatePickerFragment().show(
                    supportFragmentManager,
                    "BidsHistoryActivity.DateDialog")
                findViewById<MaterialButton>(R.id.tvGameDate).visibility = View.VISIBLE
                findViewById<Group>(R.id.groupDateContainer).visibility = View.VISIBLE
                findViewById<MaterialTextView>(R.id.tvGameTitle).visibility = View.VISIBLE
                findViewById<MaterialTextView>(R.id.tvGameTitle).text =
                    getString(R.string.lbl_starline_result_by_date)
                todayDate = todayDate()
                findViewById<MaterialButton>(R.id.tvGameDate).text = todayDate
                starlineResultHistoryApi(todayDate, 1)
            }

            "creditHistory" -> {
                findViewById<NeumorphCardView>(R.id.ncvFilter).visibility = View.GONE
                findViewById<NeumorphCardView>(R.id.ncvLoadMoreHistory).visibility = View.VISIBLE
                findViewById<MarqueeTextView>(R.id.tvHistoryTitle).text =
                    getString(R.string.approved_credit_history)

                fundHistoryPaginationAdapter =
                    FundHistoryPaginationAdapter(this, ArrayList())
                findViewById<RecyclerView>(R.id.rvHistory).adapter =
                    fundHistoryPaginationAdapter
                fundHistoryPaginationAdapter?.notifyDataSetChanged()

                creditRequestHistorypaginationApi("1", 1)
            }

            "debitHistory" -> {
                findViewById<NeumorphCardView>(R.id.ncvFilter).visibility = View.GONE
                findViewById<NeumorphCardView>(R.id.ncvLoadMoreHistory).visibility = View.VISIBLE
                findViewById<MarqueeTextView>(R.id.tvHistoryTitle).text =
                    getString(R.string.approved_debit_history)

                fundHistoryPaginationAdapter =
                    FundHistoryPaginationAdapter(this, ArrayList())
                findViewById<RecyclerView>(R.id.rvHistory).adapter =
                    fundHistoryPaginationAdapter
                fundHistoryPaginationAdapter?.notifyDataSetChanged()

                debitRequestHistorypaginationApi("1", 1)
            }

            "fundRequestHistory" -> {
                findViewById<NeumorphCardView>(R.id.ncvFilter).visibility = View.GONE
                findViewById<NeumorphCardView>(R.id.ncvLoadMoreHistory).visibility = View.VISIBLE
                findViewById<MarqueeTextView>(R.id.tvHistoryTitle).text =
                    getString(R.string.lbl_fund_request_history_sl)

                fundHistoryPaginationAdapter =
                    FundHistoryPaginationAdapter(this, ArrayList())
                findViewById<RecyclerView>(R.id.rvHistory).adapter =
                    fundHistoryPaginationAdapter
                fundHistoryPaginationAdapter?.notifyDataSetChanged()

                fundRequestHistorypaginationApi("1", 1)
            }
        }

        // The date button listener is registered in every mode, even though the button is only
        // made visible in the two result modes.
        findViewById<MaterialButton>(R.id.tvGameDate).setOnClickListener(BidsHistoryClickListener(this, 3))
    }

    //Jackpot Bid History
    fun jackpotBidHistorypaginationApi(
        skipValue: String,
        attempt: Int
    ) {
        val loginId = AppPreference.getStringPreference(this, "userLoginId")

        val jsonObject = JSONObject()
        jsonObject.put("userId", loginId)
        jsonObject.put("skipValue", skipValue)

        val body: RequestBody =
            jsonObject.toString().toRequestBody(Constant.MEDIA_TYPE_JSON_UTF8)
        AuthHeaderRetrofitService.getServerResponse(
            Dialog(this), retrofitApiClientAuth.getJackportBidHistoryPaginatin(body),
            JackpotBidHistoryResponse(this, skipValue), attempt)
    }

    //Jackpot Result History
    fun jackpotResultHistoryApi(selectedDate: String, attempt: Int) {
        val jsonObject = JSONObject()
        jsonObject.put("date", selectedDate)

        val body = jsonObject.toString().toRequestBody(Constant.MEDIA_TYPE_JSON_UTF8)
        AuthHeaderRetrofitService.jackpotResultData(
            Dialog(this), retrofitApiClientAuth.jackpotResultHistory(body),
            JackpotResultHistoryResponse(this, selectedDate), attempt
        )
    }

    //Starline Result History
    fun starlineResultHistoryApi(selectedDate: String, attempt: Int) {
        val jsonObject = JSONObject()
        jsonObject.put("date", selectedDate)

        val body: RequestBody =
            jsonObject.toString().toRequestBody(Constant.MEDIA_TYPE_JSON_UTF8)
        AuthHeaderRetrofitService.starlineResultHistoryData(
            Dialog(this), retrofitApiClientAuth.starlineResultHistory(body),
            StarlineResultHistoryResponse(this, selectedDate), attempt)
    }

    //Starline Bid History
    fun starlinebidHistorypaginationApi(
        skipValue: String,
        attempt: Int
    ) {
        val loginId = AppPreference.getStringPreference(this, "userLoginId")
        val jsonObject = JSONObject()
        jsonObject.put("userId", loginId)
        jsonObject.put("skipValue", skipValue)
        val body: RequestBody =
            jsonObject.toString().toRequestBody(Constant.MEDIA_TYPE_JSON_UTF8)
        AuthHeaderRetrofitService.getServerResponse(
            Dialog(this), retrofitApiClientAuth.getStarlineBidHistoryPaginatin(body),
            BidHistoryWebResponse(this, skipValue), attempt)
    }


    /**
     * Called by the filter sheet. The parameter caseValue hides the field of the same name, so the
     * sheet's value picks the endpoint. Each matching case depends on bidHistoryPaginationAdapter
     * having been created by the bid branches of init.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onApply(
        checkedIds: java.util.ArrayList<String>,
        gameTypeList: java.util.ArrayList<String>?,
        winTypeList: java.util.ArrayList<Int>?,
        caseValue: String?
    ) {
        // The sheet's list objects are kept by reference, not copied. onClear later empties these
        // same objects.
        filterCheckedIds = checkedIds
        newgameTypeList = gameTypeList
        newwinTypeList = winTypeList

        // Each case clears the current rows, hides any error text and starts again from page "1"
        // of the filtered endpoint. Later load-more calls also go to the filtered endpoint,
        // because at least one filter list is then non-empty.
        if (caseValue == "1") {
            bidHistoryPaginationAdapter!!.clear()
            bidHistoryPaginationAdapter!!.notifyDataSetChanged()
            findViewById<MaterialTextView>(R.id.tvError).visibility = View.GONE
            filterBidHistorypaginationApi("1", 1)
        }

        if (caseValue == "2") {
            bidHistoryPaginationAdapter!!.clear()
            bidHistoryPaginationAdapter!!.notifyDataSetChanged()
            findViewById<MaterialTextView>(R.id.tvError).visibility = View.GONE
            filterJackpotBidHistorypaginationApi("1", 1)
        }

        if (caseValue == "3") {
            bidHistoryPaginationAdapter!!.clear()
            bidHistoryPaginationAdapter!!.notifyDataSetChanged()
            findViewById<MaterialTextView>(R.id.tvError).visibility = View.GONE
            filterStarlinebidHistorypaginationApi("1", 1)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onClear(caseValue: String?) {
        // Emptying all three lists makes load-more choose the unfiltered endpoints again. The !!
        // operator throws if a list was set to null through onApply.
        filterCheckedIds!!.clear()
        newgameTypeList!!.clear()
        newwinTypeList!!.clear()

        if (caseValue == "1") {
            bidHistoryPaginationAdapter!!.clear()
            bidHistoryPaginationAdapter!!.notifyDataSetChanged()
            findViewById<MaterialTextView>(R.id.tvError).visibility = View.GONE
            bidHistorypaginationApi("1", 1)
        }

        if (caseValue == "2") {
            bidHistoryPaginationAdapter!!.clear()
            bidHistoryPaginationAdapter!!.notifyDataSetChanged()
            findViewById<MaterialTextView>(R.id.tvError).visibility = View.GONE
            jackpotBidHistorypaginationApi("1", 1)
        }

        if (caseValue == "3") {
            bidHistoryPaginationAdapter!!.clear()
            bidHistoryPaginationAdapter!!.notifyDataSetChanged()
            findViewById<MaterialTextView>(R.id.tvError).visibility = View.GONE
            starlinebidHistorypaginationApi("1", 1)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onFinishDialog(date: Date) {
        findViewById<MaterialTextView>(R.id.tvError).visibility = View.GONE

        // Both result lists are emptied first so that rows from the previous date do not stay
        // visible while the new request is in flight.
        andarBaharList.clear()
        starLineResultList.clear()

        if (strFrom == "starlineHistory") {
            // A new layout manager and a new adapter, built around the shared list, are installed
            // on every date change. The adapter reads the same list object that the response
            // handler fills.
            findViewById<RecyclerView>(R.id.rvHistory)!!.setHasFixedSize(true)
            findViewById<RecyclerView>(R.id.rvHistory)!!.layoutManager = LinearLayoutManager(this)
            starlineResultAdapter = StarlineResultAdapter(this, starLineResultList)
            findViewById<RecyclerView>(R.id.rvHistory)!!.adapter = starlineResultAdapter
            starlineResultAdapter?.notifyDataSetChanged()

            // For example, a picked date of 5 March 2024 becomes "05/03/2024". It is shown on the
            // button and sent as the request date.
            todayDate = formatDate(date)
            findViewById<MaterialButton>(R.id.tvGameDate).text = todayDate
            starlineResultHistoryApi(todayDate, 1)
        } else if (strFrom == "andarBaharHistory") {
            findViewById<RecyclerView>(R.id.rvHistory)!!.setHasFixedSize(true)
            findViewById<RecyclerView>(R.id.rvHistory)!!.layoutManager = LinearLayoutManager(this)
            jackPotResultAdapter = AndarBaharHistoryAdapter(this, andarBaharList)
            findViewById<RecyclerView>(R.id.rvHistory)!!.adapter = jackPotResultAdapter
            jackPotResultAdapter?.notifyDataSetChanged()

            todayDate = formatDate(date)
            findViewById<MaterialButton>(R.id.tvGameDate).text = todayDate
            jackpotResultHistoryApi(todayDate, 1)
        }
    }

    /**
     * Requests one page of plain bid history using the filter lists. Serializing through Gson lets
     * the filter lists go into the body as JSON arrays.
     */
    fun filterBidHistorypaginationApi(
        skipValue: String,
        attempt: Int
    ) {
        val loginId = AppPreference.getStringPreference(this, "userLoginId")

        // skipValue.toInt() throws NumberFormatException when skipValue is not a whole number, so
        // the page must be numeric text.
        val requestBodyFilter = RequestBodyFilter().apply {
            userId = loginId
            this.skipValue = skipValue.toInt()
            providerId = filterCheckedIds
            session = newgameTypeList
            status = newwinTypeList
        }

        // The status, session and providerId fields are filled from whatever lists are held at
        // this moment.
        val gson = Gson()
        val json = gson.toJson(requestBodyFilter)
        val body = json.toRequestBody(Constant.MEDIA_TYPE_JSON_UTF8)
        AuthHeaderRetrofitService.getServerResponse(
            Dialog(this),
            retrofitApiClientAuth.getBidFilterList(body),
            BidHistoryFilterResponse(this@BidsHistoryActivity, skipValue),
            attempt
        )
    }

    /**
     * Filtered jackpot bid history, with the same body as the plain filter request but the jackpot
     * filter endpoint and handler.
     */
    fun filterJackpotBidHistorypaginationApi(
        skipValue: String,
        attempt: Int
    ) {
        val loginId = AppPreference.getStringPreference(this, "userLoginId")
        val requestBodyFilter = RequestBodyFilter().apply {
            userId = loginId
            this.skipValue = skipValue.toInt()
            providerId = filterCheckedIds
            session = newgameTypeList
            status = newwinTypeList
        }

        val gson = Gson()
        val json = gson.toJson(requestBodyFilter)
        val body = json.toRequestBody(Constant.MEDIA_TYPE_JSON_UTF8)
        AuthHeaderRetrofitService.getServerResponse(
            Dialog(this), retrofitApiClientAuth.getJackpotFilterList(body),
            BidHistoryJackpotFilterResponse(this, skipValue), attempt)
    }

    /**
     * Filtered starline bid history, with the same body but the starline filter endpoint and
     * handler.
     */
    fun filterStarlinebidHistorypaginationApi(
        skipValue: String,
        attempt: Int
    ) {
        val loginId = AppPreference.getStringPreference(this, "userLoginId")

        val requestBodyFilter = RequestBodyFilter().apply {
            userId = loginId
            this.skipValue = skipValue.toInt()
            providerId = filterCheckedIds
            session = newgameTypeList
            status = newwinTypeList
        }

        val gson = Gson()
        val json = gson.toJson(requestBodyFilter)
        val body = json.toRequestBody(Constant.MEDIA_TYPE_JSON_UTF8)
        AuthHeaderRetrofitService.getServerResponse(
            Dialog(this), retrofitApiClientAuth.getStalineFilterList(body),
            FilterStarlineBidHistoryResponse(this, skipValue), attempt)
    }

    /**
     * Returns today's device date as dd/MM/yyyy. If formatting throws, the text "Error" is shown
     * and sent instead.
     */
    private fun todayDate(): String {
        var selectedDate: String
        try {
            // Locale.ENGLISH fixes the digits and pattern output, so the text matches what
            // formatDate produces for picked dates.
            val format = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
            selectedDate = format.format(Date())
        } catch (ex: Exception) {
            selectedDate = "Error"
        }
        return selectedDate
    }

    /**
     * Same pattern and locale as todayDate.
     */
    @SuppressLint("SimpleDateFormat")
    fun formatDate(date: Date): String {
        return SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(date)
    }

    /**
     * Builds the toolbar and shows today's date, then runs init and attaches the remaining
     * listeners and the layout manager.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_history)

        val toolbar: MaterialToolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)

        supportActionBar?.setDisplayShowTitleEnabled(false)
        findViewById<AppCompatImageView>(R.id.ivBack).setOnClickListener(BidsHistoryClickListener(this, 0))
        // strFrom must be set before init, which branches on it.
        strFrom = intent.getStringExtra("from").toString()

        todayDate = todayDate()
        findViewById<MaterialButton>(R.id.tvGameDate).text = todayDate
        // Error text starts hidden; response handlers may show it.
        findViewById<MaterialTextView>(R.id.tvError).visibility = View.GONE

        //init call
        init()


        findViewById<AppCompatImageView>(R.id.ivFilter).setOnClickListener(BidsHistoryClickListener(this, 1))
        // The layout manager is attached after init has set the adapter. The RecyclerView needs
        // both before it lays out any rows, and the requests started in init finish
        // asynchronously.
        layoutManger = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rvHistory).layoutManager = layoutManger

        // The load-more listener is attached in every mode, even though its card is hidden in the
        // two result modes.
        findViewById<MaterialButton>(R.id.btnLoadMoreHistory).setOnClickListener(BidsHistoryClickListener(this, 2))
    }

    /**
     * Empty on purpose: every click listener registered here is a BidsHistoryClickListener.
     */
    override fun onClick(v: View?) {
    }

    /**
     * Static click handlers that take the activity explicitly, so an outside listener object can
     * route each button to its action.
     */
    companion object {
        @JvmStatic
        fun onBackButtonClick(activity: BidsHistoryActivity, view: View) = activity.onBackPressed()

        @JvmStatic
        fun onFilterButtonClick(activity: BidsHistoryActivity, view: View) = with(activity) {
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            val filterBottomSheetFragment = FilterBottomSheetFragment.newInstance(caseValue)
            filterBottomSheetFragment.show(fragmentTransaction, "dialog")
        }

        @JvmStatic
        fun onLoadMoreButtonClick(activity: BidsHistoryActivity, view: View) = with(activity) {
            // Stays " " when neither page holder is non-null. The filtered requests would then
            // fail on toInt.
            var page = " "
            if (bidHistory != null) {
                // For example, current 2 becomes 3 and "3" is sent as skipValue. The total page
                // count is only written to the log here.
                bidHistory!!.current = bidHistory!!.current + 1
                page = bidHistory!!.current.toString()
                Log.e("PAGE", page + "/" + bidHistory!!.totalPage)
            }

            if (fundHistory != null) {
                fundHistory!!.current = fundHistory!!.current + 1
                page = fundHistory!!.current.toString()
                Log.e("PAGE", page + "/" + fundHistory!!.pages)
            }
            // Bid modes choose between the unfiltered and filtered endpoints; credit, debit and
            // fund modes have no filter. The two result modes are not handled, so load more does
            // nothing there.
            when (strFrom) {
                "morningDashboardHistory" -> {
                    // The filtered endpoint is used as soon as any one of the three filter lists
                    // has an entry. A null list also counts as filtered, because null never equals
                    // true here.
                    if (filterCheckedIds?.isEmpty() == true && newgameTypeList?.isEmpty() == true && newwinTypeList?.isEmpty() == true) {
                        bidHistorypaginationApi(page, 1)
                    } else {
                        filterBidHistorypaginationApi(page, 1)
                    }
                }

                "jackpotHistory" -> {
                    if (filterCheckedIds?.isEmpty() == true && newgameTypeList?.isEmpty() == true && newwinTypeList?.isEmpty() == true) {
                        jackpotBidHistorypaginationApi(page, 1)
                    } else {
                        filterJackpotBidHistorypaginationApi(page, 1)
                    }
                }

                "starlineBidHistory" -> {
                    if (filterCheckedIds?.isEmpty() == true && newgameTypeList?.isEmpty() == true && newwinTypeList?.isEmpty() == true) {
                        starlinebidHistorypaginationApi(page, 1)
                    } else {
                        filterStarlinebidHistorypaginationApi(page, 1)
                    }
                }

                "creditHistory" -> {
                    creditRequestHistorypaginationApi(page, 1)
                }

                "debitHistory" -> {
                    debitRequestHistorypaginationApi(page, 1)
                }

                "fundRequestHistory" -> {
                    fundRequestHistorypaginationApi(page, 1)
                }
            }
        }

        /**
         * Reopens the date picker with the same tag as init; the picked date comes back through
         * onFinishDialog.
         */
        @JvmStatic
        fun onGameDateButtonClick(activity: BidsHistoryActivity, view: View) =
            DatePickerFragment().show(
                activity.supportFragmentManager, "BidsHistoryActivity.DateDialog"
            )
    }
}
