/*
 * Lets a user build a list of triple-digit bets for one provider, date and session, review them in
 * a summary dialog and send them to the server. onCreateView inflates the layout. onViewCreated
 * wires the views and loads the provider, game type, date and session from the fragment arguments.
 * createBid validates each entry against the app settings and the stored wallet balance before
 * merging it into bidItems, and both createBid and the delete path in onClick recompute the totals
 * kept in dbCnt and dbPnt. Submission runs through doSubmitClick, dialogBitSubmit,
 * doConfirmBidSummary and submitFinalBids; on success submitFinalBids clears the list and stores
 * the new wallet balance. Clicks reach the private handlers through listener objects built with
 * numeric codes and through the companion's static entry points.
 */
package com.zalvalor.ui.fragment.dashboard_games_fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.Window
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.listeners.DialogClickListener
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView
import com.google.gson.Gson
import com.takusemba.spotlight.OnSpotlightListener
import com.takusemba.spotlight.Spotlight
import com.takusemba.spotlight.Target
import com.takusemba.spotlight.shape.RoundedRectangle
import com.zalvalor.R
import com.zalvalor.adapter.ClickDispatchListener
import com.zalvalor.adapter.bid_list_submit.BidListFinalAdapter
import com.zalvalor.adapter.bid_list_submit.BidListToSubmitAdapter
import com.zalvalor.modal.dashboard_gamelist.Result
import com.zalvalor.modal.game_bid_data.BidData
import com.zalvalor.modal.game_date_list.DateObject
import com.zalvalor.modal.game_session_list.DaySession
import com.zalvalor.modal.kuber_dashboard_games.ProviderInfoModel
import com.zalvalor.retrofit_provider.AuthHeaderRetrofitService
import com.zalvalor.retrofit_provider.RetrofitApiClient
import com.zalvalor.ui.fragment.OnSubmitBid
import com.zalvalor.ui.fragment.OnSubmitBidManager
import com.zalvalor.utils.Alerts
import com.zalvalor.utils.AppPreference
import com.zalvalor.utils.DateFormatToDisplay
import org.json.JSONObject
import soup.neumorphism.NeumorphCardView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The fragment itself is passed to BidListToSubmitAdapter as its third argument, and its onClick
 * only acts on views whose id is btnDelete.
 */
class TriplePannaFragmentDashBoard : Fragment(), View.OnClickListener {
    /**
     * Set to the host activity in onCreateView and null before that; dialogs, preferences and
     * adapters all read through it.
     */
    var mContext: Context? = null
    private var actDigits: MaterialAutoCompleteTextView? = null
    private var tvGameSession: TextView? = null
    private var tvGameDate: TextView? = null
    private var etPoints: TextInputEditText? = null
    private var btnAddBid: MaterialButton? = null
    private var bidAdapter: BidListToSubmitAdapter? = null
    private var submitBidData: BidListFinalAdapter? = null
    private var btnSubmitSinglePana: MaterialButton? = null
    /**
     * The only ten strings createBid accepts as digits, and also the suggestion source for the
     * digits field. The typed text must equal one entry exactly, so "123" or "33" is rejected.
     */
    private val myList: ArrayList<String> =
        arrayListOf("000", "111", "222", "333", "444", "555", "666", "777", "888", "999")

    /**
     * Filled from the required "From" argument; only the value "GamaDashboard" loads provider,
     * date and session data in onViewCreated.
     */
    private var from = ""
    private var providerResultData: Result? = null
    private var providerInfo: ProviderInfoModel? = null
    private var selectedDateObject: DateObject? = null
    private var gameSession: DaySession? = null
    /**
     * Holds "Open" or "Close" once a session is known; empty means none is chosen, which stops
     * createBid and starts the spotlight hint.
     */
    private var strGameSession: String = ""
    /**
     * Pending bids. Because createBid adds points into an existing row with the same session and
     * digits, each session and digit pair appears at most once.
     */
    private var bidItems: ArrayList<BidData>? = ArrayList()
    private var rootView: View? = null
    private var rvBidList: RecyclerView? = null
    private var retrofitApiClient: RetrofitApiClient? = null
    private var gameId = ""
    private var gameTypeName = ""
    /**
     * Kept as text and copied into every BidData; it stays "0" when no game type named "Triple
     * Pana" is found.
     */
    private var gameTypePrice = "0"
    /**
     * Row count and point total as text. They are refreshed when rows are added or deleted, and
     * dialogBitSubmit shows them and parses dbPnt as the amount to charge.
     */
    private var dbCnt: String = ""
    private var dbPnt: String = ""


    /**
     * Validates the digit and points fields, then adds or merges one bid and refreshes the totals.
     * The checks run in order and the first failure wins: empty digits, empty points, a leading
     * zero or non-number, below the minimum, above the maximum, a wallet smaller than this entry,
     * no session, no date. For example, with the default limits "05" is invalid, "4" fails the
     * minimum and "10001" fails the maximum.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun createBid() {
        hideKeyboard()
        val digit: String = actDigits!!.text.toString().trim()
        val point: String = etPoints!!.text.toString().trim()

        val wallet =
            AppPreference.getIntegerPreference(mContext, "userWalletBalance")

        // A missing or empty setting becomes an empty JSON object, so parsing succeeds and the
        // defaults of 5 and 10000 apply.
        var appSettings = AppPreference.getStringPreference(mContext, "appSettings")
        if (appSettings == null || appSettings.isEmpty()) {

            appSettings = "{}"
        }
        val jObject = JSONObject(appSettings)
        var minBidAmount = 5
        var maxBidAmount = 10000
        if (jObject.has("minBidAmount")) {
            minBidAmount = jObject.getInt("minBidAmount")

        }
        if (jObject.has("maxBidAmount")) {
            maxBidAmount = jObject.getInt("maxBidAmount")

        }
        when {
            digit.isEmpty() -> {
                actDigits!!.error = getString(R.string.please_enter_bid_digits)
                actDigits!!.requestFocus()
            }
            point.isEmpty() -> {
                etPoints!!.error = getString(R.string.please_enter_points)
                etPoints!!.requestFocus()
            }
            // The leading-zero check rejects "0" and padded values like "050"; toIntOrNull rejects
            // text and numbers too large for an Int.
            point.startsWith("0") || point.toIntOrNull() == null -> dialogBoxMessage(getString(R.string.please_enter_valid_points), "")
            point.toInt() < minBidAmount -> dialogBoxMessage(
                getString(
                    R.string.arg_msg_min_bid_point,
                    minBidAmount
                ), ""
            )
            point.toInt() > maxBidAmount -> dialogBoxMessage(
                getString(
                    R.string.arg_msg_max_bid_point,
                    maxBidAmount
                ), ""
            )
            // Only this entry's points are compared with the stored integer balance; points
            // already in bidItems are not added in.
            wallet < point.toInt() -> dialogBoxMessage(
                "You don't have required bid amount please add fund.",
                "cancel"
            )
            // With no session chosen, the session field gets an error and focus, and the spotlight
            // overlay and vibration are played on it.
            strGameSession.isEmpty() -> {
                tvGameSession!!.error = getString(R.string.please_select_game_type)
                tvGameSession!!.requestFocus()
                spotLightEffect()
            }
            // selectedDateObject must already be set by onViewCreated, or the !! here throws.
            selectedDateObject!!.date.isEmpty() -> dialogBoxMessage("Select Date", "cancel")
            else -> {
                // The adapter and layout manager are set again on each accepted entry, always
                // bound to the same bidItems list.
                bidAdapter = BidListToSubmitAdapter(mContext, bidItems, this)
                rvBidList!!.layoutManager = LinearLayoutManager(mContext)
                rvBidList!!.adapter = this.bidAdapter
                bidAdapter!!.notifyDataSetChanged()
                var validFlag = false
                if (digit.isNotEmpty()) {
                    // validFlag records whether the digits matched one of the allowed triples;
                    // only a match creates a BidData.
                    for (element in myList) {
                        if (digit == element) {

                            val dataObjectBid = BidData(
                                digit,
                                point,
                                gameTypeName, strGameSession,
                                selectedDateObject!!.date,
                                gameTypePrice, gameId
                            )
                            // Merge rule: same session and same digits add points into the
                            // existing row. For example, 333 Open 50 followed by 333 Open 30
                            // leaves one row of 80, while 333 Close 30 adds a second row.
                            if (bidItems!!.isNotEmpty()) {
                                var itemAdd = true
                                for (bid in bidItems!!) {
                                    if (bid.gemeSession == dataObjectBid.gemeSession
                                        && bid.digits == dataObjectBid.digits
                                    ) {
                                        bid.points =
                                            (bid.points.toInt() + dataObjectBid.points.toInt()).toString()
                                        itemAdd = false
                                        break
                                    }
                                }
                                if (itemAdd) {
                                    bidItems!!.add(dataObjectBid)
                                }
                            } else {
                                bidItems!!.add(dataObjectBid)
                            }
                            bidAdapter!!.notifyDataSetChanged()
                            validFlag = true
                        }

                    }
                }
                // Both inputs are cleared whether or not the digits matched.
                etPoints!!.setText("")
                actDigits!!.setText("")
                if (validFlag) {
                    // Totals example: rows of 80 and 20 set the count label to 2 and the points
                    // label to 100, and the same values go into dbCnt and dbPnt for the summary
                    // dialog.
                    if (bidItems!!.size > 0) {
                        var tCnt = bidItems!!.size.toString()
                        dbCnt = bidItems!!.size.toString()
                        var tPnt = 0
                        for (bid in bidItems!!) {
                            tPnt += bid.points.toInt()
                        }
                        val tPntS = tPnt.toString()
                        dbPnt = tPnt.toString()
                        view!!.findViewById<MaterialTextView>(R.id.tvBidsSinglePana).text =
                            tCnt
                        view!!.findViewById<MaterialTextView>(R.id.tvPointsSinglePana).text =
                            tPntS
                        view!!.findViewById<Group>(R.id.groupBidsSinglePana).visibility =
                            View.VISIBLE
                        view!!.findViewById<Group>(R.id.groupPointsSinglePana).visibility =
                            View.VISIBLE


                    } else {
                        view!!.findViewById<Group>(R.id.groupBidsSinglePana).visibility =
                            View.INVISIBLE
                        view!!.findViewById<Group>(R.id.groupPointsSinglePana).visibility =
                            View.INVISIBLE
                    }
                } else {
                    // Reached when digits were present but matched no allowed triple, such as
                    // "123"; bidItems is left unchanged and the invalid-panna message is shown.
                    etPoints!!.setText("")
                    actDigits!!.setText("")
                    bidAdapter!!.notifyDataSetChanged()
                    dialogBoxMessage(getString(R.string.please_enter_valid_pana), "Cancel")
                }


            }

        }
    }

    /**
     * Builds the final summary dialog from providerResultData, selectedDateObject, dbCnt, dbPnt
     * and bidItems, so the totals must already match the list; createBid and onClick keep them in
     * step. The wallet balance is read once here and handed, with the parsed total, to the confirm
     * button's listener, so submitFinalBids checks funds against this snapshot.
     */
    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    private fun dialogBitSubmit(type: String) {
        val myDialog = Dialog(requireActivity())
        // A title-less dialog with a transparent, full-width window, so only the layout's own
        // background is drawn.
        myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        myDialog.setCancelable(true)
        myDialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        myDialog.setContentView(R.layout.dialog_final_bid_summary)
        myDialog.window!!.setLayout(
            MATCH_PARENT, WRAP_CONTENT
        )

        val tvGameName: TextView = myDialog.findViewById(R.id.tvGameName)
        val tvGameDate: TextView = myDialog.findViewById(R.id.tvGameDate)
        myDialog.findViewById<AppCompatImageView>(R.id.ivClose).setOnClickListener(DashboardDialogClickListener(myDialog, 7))
        val rvGameBidList: RecyclerView = myDialog.findViewById(R.id.rvGameBidList)
        val tvTotalBids: TextView = myDialog.findViewById(R.id.tvTotalBids)
        val tvPoints: TextView = myDialog.findViewById(R.id.tvPoints)
        val lblNoteCancel: MaterialTextView = myDialog.findViewById(R.id.lblNoteCancel)
        val btnCancelBid: TextView = myDialog.findViewById(R.id.btnCancel)
        val btnFinalBid: TextView = myDialog.findViewById(R.id.btnSubmit)
        val walletBal =
            AppPreference.getIntegerPreference(mContext, "userWalletBalance")
        val walletBalFloat =
            AppPreference.getDoublePreference(mContext, "userWalletBalanceFloat")

        tvGameName.text = providerResultData!!.providerName
        tvGameDate.text = DateFormatToDisplay().parseDateToddMMyyyy(selectedDateObject!!.date)


        tvTotalBids.text = dbCnt
        tvPoints.text = dbPnt


        // dbPnt must hold integer text here; for example "100" gives pntDeduct 100. doSubmitClick
        // opens this dialog only for a non-empty list, and rows are only added by createBid, which
        // sets dbPnt.
        val tvPointsNumber: String = dbPnt
        val pntDeduct = tvPointsNumber.toInt()
        walletBalFloat - (pntDeduct.toDouble())
        submitBidData = BidListFinalAdapter(mContext, bidItems)
        rvGameBidList.layoutManager = LinearLayoutManager(mContext)
        rvGameBidList.adapter = this.submitBidData
        submitBidData!!.notifyDataSetChanged()
        lblNoteCancel.text = HtmlCompat
            .fromHtml(
                getString(R.string.bid_played_toast),
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )
        // The confirm listener receives the button, this fragment, the balance snapshot, the
        // amount to deduct and the dialog, together with code 11.
        btnFinalBid.setOnClickListener(DashboardGameClickListener(btnFinalBid, this, walletBal, pntDeduct, myDialog, 11))
        btnCancelBid.setOnClickListener(DashboardDialogClickListener(myDialog, 8))
        myDialog.show()
    }


    /**
     * Shows a one-button message dialog with the given text. mContext must be set: otherwise
     * builder stays null and dialog!! below throws.
     */
    private fun dialogBoxMessage(message: String, msgType: String) {
        var builder: AlertDialog.Builder? = null
        if (mContext != null) {
            builder = AlertDialog.Builder(mContext!!)
        }
        val inflater = layoutInflater
        val dialogLayout = inflater.inflate(R.layout.dialog_view_toast_message, null)
        builder?.setView(dialogLayout)

        // msgType "submit" makes the dialog non-cancellable; every other value lets back or an
        // outside tap close it.
        if (msgType == "submit") {
            builder?.setCancelable(false)


        } else {
            builder?.setCancelable(true)
        }

        val dialog = builder?.create()
        // A transparent window background lets the inflated layout's own shape show.
        dialog?.getWindow()?.setBackgroundDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                android.R.color.transparent
            )
        )

        val text: MaterialTextView = dialogLayout.findViewById(R.id.tvMessage)
        text.text = message

        val btnOk: MaterialButton = dialogLayout.findViewById(R.id.btnOk)

        btnOk.setOnClickListener(ClickDispatchListener(msgType, dialog!!, 14, this))
        // The close icon gets a separate DialogClickListener with code 16, while OK uses code 14
        // and also carries msgType and this fragment.
        dialogLayout.findViewById<AppCompatImageView>(R.id.ivClose).setOnClickListener(DialogClickListener(dialog!!, 16))
        dialog?.show()
    }


    /**
     * Offers Open and/or Close cards based on the session's two status strings. Both cards start
     * hidden, and each of the four open/close combinations then sets them. For example,
     * openSession "close" with closeSession "open" shows only the Close card. Any other values,
     * including a null session, leave both cards hidden. The cards use
     * TriplePannaDialogClickListener with codes 0 and 1.
     */
    private fun dialogSelectBidType(gameSession: DaySession?) {
        // Clears the error that createBid sets when no session was chosen.
        tvGameSession!!.error = null
        val myDialog = Dialog(requireActivity())
        myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        myDialog.setCancelable(true)
        myDialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        myDialog.setContentView(R.layout.dialog_select_bid)
        myDialog.window!!.setLayout(
            MATCH_PARENT, WRAP_CONTENT
        )

        val ncvOpenBid: NeumorphCardView = myDialog.findViewById(R.id.ncvOpenBid)
        val ncvCloseBid: NeumorphCardView = myDialog.findViewById(R.id.ncvCloseBid)
        val tvOpenBid: TextView = myDialog.findViewById(R.id.tvOpenBid)
        val tvCloseBid: TextView = myDialog.findViewById(R.id.tvCloseBid)



        myDialog.findViewById<ImageView>(R.id.ivClose).setOnClickListener(DashboardDialogClickListener(myDialog, 6))

        // Hidden by default, so any combination not matched below shows nothing to pick.
        ncvOpenBid.visibility = View.GONE
        ncvCloseBid.visibility = View.GONE
        val openSession = gameSession?.openSession
        val closeSession = gameSession?.closeSession
        if (openSession.equals("open") && closeSession.equals("open")) {
            ncvOpenBid.visibility = View.VISIBLE
            ncvCloseBid.visibility = View.VISIBLE
            tvOpenBid.text = getString(R.string.lbl_open) + providerResultData?.providerName
            tvCloseBid.text =
                getString(R.string.lbl_close) + providerResultData?.providerName
        }
        if (openSession.equals("close") && closeSession.equals("open")) {
            ncvOpenBid.visibility = View.GONE
            ncvCloseBid.visibility = View.VISIBLE
            tvCloseBid.text = getString(R.string.lbl_close) + providerResultData?.providerName
            tvOpenBid.text = ""
        }
        if (openSession.equals("close") && closeSession.equals("close")) {
            ncvOpenBid.visibility = View.GONE
            ncvCloseBid.visibility = View.GONE
            tvOpenBid.text = ""
            tvCloseBid.text = ""


        }
        if (openSession.equals("open") && closeSession.equals("close")) {
            ncvOpenBid.visibility = View.VISIBLE
            ncvCloseBid.visibility = View.GONE
            tvOpenBid.text = getString(R.string.lbl_open) + providerResultData?.providerName
            tvCloseBid.text = ""
        }

        // Open uses code 0 and Close uses code 1; both listeners get this fragment and the dialog.
        ncvOpenBid.setOnClickListener(TriplePannaDialogClickListener(this, myDialog, 0))

        ncvCloseBid.setOnClickListener(TriplePannaDialogClickListener(this, myDialog, 1))

        myDialog.show()

    }



    @SuppressLint("NotifyDataSetChanged")
    override fun onClick(p0: View?) {
        when (p0?.id) {

            R.id.btnDelete -> {
                // The row index comes from the view's tag; it must be an Int inside bidItems'
                // bounds, or the cast or removeAt throws.
                val pos = p0.tag as Int
                bidItems!!.removeAt(pos)
                bidAdapter!!.notifyDataSetChanged()
                if (bidItems!!.size > 0) {
                    var tCnt = bidItems!!.size.toString()
                    dbCnt = bidItems!!.size.toString()
                    var tPnt = 0
                    for (bid in bidItems!!) {
                        tPnt += bid.points.toInt()
                    }
                    val tPntS = tPnt.toString()
                    dbPnt = tPnt.toString()
                    view!!.findViewById<MaterialTextView>(R.id.tvBidsSinglePana).text = tCnt
                    view!!.findViewById<MaterialTextView>(R.id.tvPointsSinglePana).text =
                        tPntS
                    view!!.findViewById<Group>(R.id.groupBidsSinglePana).visibility =
                        View.VISIBLE
                    view!!.findViewById<Group>(R.id.groupPointsSinglePana).visibility =
                        View.VISIBLE

                } else {
                    view!!.findViewById<Group>(R.id.groupBidsSinglePana).visibility =
                        View.INVISIBLE
                    view!!.findViewById<Group>(R.id.groupPointsSinglePana).visibility =
                        View.INVISIBLE
                }
            }
            else -> {}
        }
    }


    /**
     * Runs after onCreateView, whose rootView initViews reads, so the views are bound before any
     * argument data is shown.
     */
    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        // The "From" argument is required; if it is absent, the !! throws.
        from = requireArguments().getString("From")!!

        if (from == "GamaDashboard") {
            providerResultData = requireArguments().getParcelable("PROVIDER")
            val providerCall =
                requireArguments().getString("providerInfo")
            // providerInfo arrives as a JSON string and is decoded with Gson; a null result leaves
            // the game type fields at their defaults.
            val providerInfoModel = Gson().fromJson(
                providerCall,
                ProviderInfoModel::class.java
            )
            providerInfo = providerInfoModel


            if (providerInfoModel != null) {
                if (providerInfoModel.gameTypes != null) {
                    // Each game type named "Triple Pana" overwrites the three fields, so the last
                    // such entry wins.
                    for (gameItem in providerInfoModel.gameTypes) {
                        if (gameItem.gameName == "Triple Pana") {
                            gameId = gameItem.id
                            gameTypeName = gameItem.gameName
                            gameTypePrice = gameItem.gamePrice.toString()
                        }
                    }
                }

            }

            // The loaded provider info must carry a game date, because the !! on
            // selectedDateObject throws otherwise.
            selectedDateObject = providerInfo?.gameDate
            tvGameDate!!.text =
                DateFormatToDisplay().parseDateToddMMyyyy(selectedDateObject!!.date)
            gameSession = providerInfo?.gameSession
            if (gameSession != null) {
                // The reset runs first because it blanks strGameSession; the session picked below
                // is then written over that blank.
                resetBidTableOnChangeDateOrSession()
                val openSession = gameSession?.openSession
                val closeSession = gameSession?.closeSession
                var sessionName: String? = null
                // open/open and open/close both select Open, and close/open selects Close. For
                // close/close, strGameSession stays blank after the reset, so createBid will ask
                // for a session.
                if (openSession.equals("open") && closeSession.equals("open")) {
                    sessionName = "Open"
                } else if (openSession.equals("close") && closeSession.equals("open")) {
                    sessionName = "Close"
                } else if (openSession.equals("open") && closeSession.equals("close")) {
                    sessionName = "Open"
                }
                // both sessions closed: the session label stays untouched
                if (sessionName != null) {
                    strGameSession = sessionName
                    tvGameSession!!.text = strGameSession
                }

            }

        }

        // The submit button uses code 2, next to codes 0 and 1 set in initViews.
        btnSubmitSinglePana?.setOnClickListener(TriplePannaClickListener(2, this))
        // Each text change builds a new suggestion adapter over myList.
        actDigits?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                initAutoComplete()

            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    /**
     * Any exception is swallowed, including the one thrown when no view has focus and
     * currentFocus!! fails, so createBid still goes on to validate.
     */
    private fun hideKeyboard() {
        try {
            val inputMethodManager =
                requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(
                requireActivity().currentFocus!!.windowToken,
                2
            )
        } catch (_: Exception) {
        }
    }


    /**
     * A threshold of 1 shows suggestions after the first character; for example, typing 3 offers
     * 333.
     */
    private fun initAutoComplete() {
        val adapter = ArrayAdapter(
            mContext!!,
            R.layout.row_act_item, myList
        )

        actDigits?.threshold = 1 //will start working from first character
        actDigits?.setAdapter(adapter) //setting the adapter data into the AutoCompleteTextView
        adapter.notifyDataSetChanged()

    }

    /**
     * Binds the views from rootView, so it needs onCreateView to have run. It attaches the session
     * and add-bid click listeners with codes 0 and 1, builds the API client, and sets up the
     * points warning and the keyboard Done action.
     */
    private fun initViews() {
        btnSubmitSinglePana = rootView?.findViewById(R.id.btnSubmitSinglePana)
        btnAddBid = rootView?.findViewById(R.id.btnAddBid)
        actDigits = rootView?.findViewById(R.id.actDigits)
        etPoints = rootView?.findViewById(R.id.etPoints)
        rvBidList = rootView?.findViewById(R.id.rvBidList)
        retrofitApiClient =
            AuthHeaderRetrofitService.getRetrofit(requireContext())

        tvGameSession = rootView?.findViewById(R.id.tvGameSession)
        tvGameDate = rootView?.findViewById(R.id.tvGameDate)
        tvGameSession!!.setOnClickListener(TriplePannaClickListener(0, this))
        btnAddBid?.setOnClickListener(TriplePannaClickListener(1, this))
        // maxBidAmount is read only once, for the live warning; createBid reads the limits again
        // on every entry.
        var appSettings = AppPreference.getStringPreference(mContext, "appSettings")
        if (appSettings == null || appSettings.isEmpty()) {

            appSettings = "{}"
        }
        val jObject = JSONObject(appSettings)

        var maxBidAmount = 10000
        if (jObject.has("maxBidAmount")) {
            maxBidAmount = jObject.getInt("maxBidAmount")

        }
        etPoints?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null) {
                    if (s.toString().isNotEmpty()) {
                        // Comparing as BigInteger avoids Int overflow on long input. With a limit
                        // of 10000, typing 10001 shows the alert and 9999 does not, and the typed
                        // text is kept either way.
                        if (s.toString().toBigIntegerOrNull()?.let { it > maxBidAmount.toBigInteger() } == true) {
                            Alerts.show(
                                mContext,
                                getString(R.string.arg_msg_max_bid_point, maxBidAmount)
                            )

                        }
                    }
                }

            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        // Done on the keyboard runs createBid; returning false leaves the action unconsumed, so
        // the default handling still runs.
        etPoints?.setOnEditorActionListener { _, actionId, _ ->
            doEditorAction(actionId)
            false
        }
        // The hint is fixed text rather than a string resource.
        actDigits?.setHint("Triple Pana")
    }

    /**
     * Clears the chosen session and the pending bids, and refreshes the adapter if one exists. It
     * runs on the first load and whenever a session card is picked, so bids made for one session
     * choice are not kept after another is chosen.
     */
    private fun resetBidTableOnChangeDateOrSession() {
        strGameSession = ""

        if (bidItems != null) {
            bidItems!!.clear()
            if (bidAdapter != null) {
                bidAdapter!!.notifyDataSetChanged()
            }
        }
    }


    private fun spotLightEffect() {
        // The overlay layout is inflated into a fresh FrameLayout, which the spotlight target then
        // uses as its overlay.
        val layout = FrameLayout(requireContext())
        val tView = layoutInflater.inflate(R.layout.layout_select_gametype, layout)

        // creates a rectangular target programmatically
        val target1 = Target.Builder()
            .setAnchor(tvGameSession!!)
            .setShape(RoundedRectangle(tvGameSession!!.height.toFloat(), tvGameSession!!.width.toFloat(), 15f))
            .setOverlay(tView)
            .build()
        val targets = ArrayList<Target>()
        targets.add(target1)

        // The background fades in over 500 ms with a decelerating curve; the listener callbacks
        // only print to standard output.
        val spotlight = Spotlight.Builder(requireActivity())
            .setTargets(targets)
            .setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.spotlightBackground))
            .setDuration(500L)
            .setAnimation(DecelerateInterpolator(2f))
            .setOnSpotlightListener(object : OnSpotlightListener {
                override fun onStarted() {
                    System.out.print("spotlight is started")
                }

                override fun onEnded() {
                    System.out.print("spotlight is end")
                }
            })
            .build()

        // The overlay's btnOk ends the spotlight through SpotlightClickListener with code 12, and
        // the vibration starts at the same time as the spotlight.
        spotlight.start()
        vibrate()

        val btnUnderStand = tView.findViewById<Button>(R.id.btnOk)
        btnUnderStand.setOnClickListener(SpotlightClickListener(spotlight, 12))
    }

    /**
     * Vibrates for 500 ms. It gets the vibrator from VibratorManager on Android 12 and later and
     * from the older system service before that, and it uses VibrationEffect from Android 8 on.
     */
    @SuppressLint("WrongConstant")
    fun vibrate() {
        val v: Vibrator
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager =
                requireContext().getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
            v = vibratorManager.defaultVibrator
        } else {
            v = requireContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            v.vibrate(VibrationEffect.createOneShot(500L, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {

            v.vibrate(500)
        }

    }

    private fun doCancelBidSummary(myDialog: Dialog) {
        myDialog.dismiss()
    }

    /**
     * The dialog is always dismissed; a msgType of "submit" also finishes the host activity.
     */
    private fun doMessageOkClick(msgType: String, dialog: AlertDialog?) {
        val isSubmit = msgType == "submit"
        dialog?.dismiss()
        if (isSubmit) {
            requireActivity().finish()
        }
    }

    private fun doDismissMessageDialog(dialog: AlertDialog?) {
        dialog?.dismiss()

    }

    /**
     * With an empty list, a message is shown instead of the summary dialog.
     */
    private fun doSubmitClick() {
        if (bidItems!!.size > 0) {
            dialogBitSubmit("Triple Pana")
        } else {
            dialogBoxMessage(getString(R.string.please_enter_bids), "cancel")
        }
    }

    /**
     * Picking a session discards pending bids first and then stores the new session, so existing
     * rows never carry the old session's label.
     */
    private fun doCloseSessionClick(myDialog: Dialog) {
        resetBidTableOnChangeDateOrSession()
        strGameSession = "Close"
        tvGameSession?.text = "Close"
        myDialog.dismiss()
    }

    /**
     * The text "Open" stored here is the session value that later BidData entries and
     * submitFinalBids receive.
     */
    private fun doOpenSessionClick(myDialog: Dialog) {
        resetBidTableOnChangeDateOrSession()
        strGameSession = "Open"
        tvGameSession?.text = "Open"
        myDialog.dismiss()
    }

    /**
     * Only IME_ACTION_DONE adds a bid; other editor actions are ignored here.
     */
    private fun doEditorAction(actionId: Int) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {

            createBid()
        }


    }

    /**
     * Disables the confirm button so repeat taps cannot send the bids twice. Today's date,
     * formatted as MM/dd/yyyy in the English locale, is compared as text with the selected date,
     * so both must use that format. If they match, the bids are sent at once. Otherwise an alert
     * names both dates with their weekdays, and the listener passed to it sends the bids.
     */
    private fun doConfirmBidSummary(view: TextView, walletBal: Int, pntDeduct: Int, myDialog: Dialog) {
        view.isEnabled = false
        val formatType = SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH).format(Date())
        if (formatType == selectedDateObject!!.date) {

            submitFinalBids(walletBal, pntDeduct, myDialog)
        } else {
            val displayDateFormat = DateFormatToDisplay().parseDateToddMMyyyy(formatType)
            val todayDay = dayName(displayDateFormat)
            val bidDate = DateFormatToDisplay().parseDateToddMMyyyy(selectedDateObject!!.date)
            val bidDay = dayName(bidDate)
            Alerts.AlertDialogDate(
                context,
                "Today Date is $displayDateFormat ($todayDay) \nAnd Your Bid is For Date $bidDate ($bidDay) \nDo You Want to Proceed ?",
                View.OnClickListener {
                    doConfirmSubmitBids(walletBal, pntDeduct, myDialog)
                })

        }

    }

    // name of the weekday for a displayed date
    private fun dayName(date: String): String {
        // The input must be dd/MM/yyyy, the format passed in from parseDateToddMMyyyy output; text
        // in any other format makes parse throw ParseException.
        val parsed = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).parse(date)
        return SimpleDateFormat("EEEE", Locale.ENGLISH).format(parsed!!)
    }


    private fun doConfirmSubmitBids(walletBal: Int, pntDeduct: Int, myDialog: Dialog) {
        submitFinalBids(walletBal, pntDeduct, myDialog)
    }


    /**
     * Checks the balance snapshot against the total before sending. For example, a balance of 90
     * with 100 points closes the summary and shows the add-funds message. Otherwise it sends
     * bidItems with the provider, date and session through OnSubmitBidManager.
     */
    private fun submitFinalBids(walletBal: Int, pntDeduct: Int, myDialog: Dialog) {

        if (walletBal < pntDeduct) {
            myDialog.dismiss()
            dialogBoxMessage(
                "You don't have required bid amount please add fund.",
                "cancel"
            )
        } else {
            // Every !! here relies on state set earlier: the API client from onCreateView or
            // initViews, and the provider and date from onViewCreated.
            val submitBidObj = OnSubmitBidManager()
            submitBidObj.submitBids(
                requireContext(),
                retrofitApiClient!!,
                bidItems!!,
                providerResultData!!,
                selectedDateObject!!,
                strGameSession,
                object : OnSubmitBid {

                    // On failure the summary dialog stays open, and the response text is shown as
                    // a warning.
                    override fun onFail(response: String?) {
                        Alerts.AlertDialogWarning(
                            context,
                            response
                        )
                    }

                    @SuppressLint("NotifyDataSetChanged")
                    override fun onSuccess(response: String?) {
                        // Only status 1 counts as success; any other status shows the server's
                        // message and keeps the bids and the dialog.
                        val jsonObject = JSONObject(response)
                        val status: Int = jsonObject.getInt("status")
                        if (status == 1) {
                            actDigits!!.setText("")
                            etPoints!!.setText("")
                            bidItems!!.clear()
                            btnSubmitSinglePana!!.text = "Submit"
                            bidAdapter!!.notifyDataSetChanged()

                            // The new balance is stored twice, truncated and in full; for example
                            // 1234.75 is saved as 1234 and as 1234.75.
                            val walletBalFl = jsonObject.getDouble("updatedWalletBal")
                            AppPreference.setIntegerPreference(
                                mContext,
                                "userWalletBalance",
                                walletBalFl.toInt()
                            )
                            AppPreference.setDoublePreference(
                                mContext,
                                "userWalletBalanceFloat",
                                walletBalFl
                            )
                            // The summary closes before the auto-closing success alert is shown
                            // for the server's message.
                            myDialog.dismiss()
                            Alerts.AlertDialogSuccessAutoClose(
                                context, activity,
                                jsonObject.getString("message")
                            )
                        } else {
                            Alerts.AlertDialogWarning(
                                context,
                                jsonObject.getString("message")
                            )
                        }
                    }

                }
            )
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates fragment_single_pana and keeps it in rootView, which initViews reads later in
        // onViewCreated.
        rootView = inflater.inflate(R.layout.fragment_single_pana, container, false)
        // The activity becomes mContext here, so dialogs and preference reads work only after this
        // call.
        this.mContext = activity
        retrofitApiClient =
            AuthHeaderRetrofitService.getRetrofit(requireContext())
        return rootView
    }

    /**
     * Static entry points, each forwarding to one fragment method or dialog action, so listener
     * classes can trigger private behaviour without holding more state.
     */
    companion object {
        @JvmStatic
        fun onFirstViewClick(fragment: TriplePannaFragmentDashBoard, view: View) {
            // The session chooser opens only when onViewCreated loaded a gameSession; otherwise
            // the tap does nothing.
            val session = fragment.gameSession
            if (session != null) {
                fragment.dialogSelectBidType(session)
            }
        }

        @JvmStatic
        fun onSecondViewClick(fragment: TriplePannaFragmentDashBoard, view: View) = fragment.createBid()

        @JvmStatic
        fun onThirdViewClick(fragment: TriplePannaFragmentDashBoard, view: View) = fragment.doSubmitClick()

        @JvmStatic
        fun onFirstDialogActionClick(fragment: TriplePannaFragmentDashBoard, dialog: Dialog, view: View) =
            fragment.doOpenSessionClick(dialog)

        @JvmStatic
        fun onSecondDialogActionClick(fragment: TriplePannaFragmentDashBoard, dialog: Dialog, view: View) =
            fragment.doCloseSessionClick(dialog)

        @JvmStatic
        fun onFirstDialogClick(dialog: Dialog, view: View) = dialog.dismiss()

        @JvmStatic
        fun onSecondDialogClick(dialog: Dialog, view: View) = dialog.dismiss()

        @JvmStatic
        fun onThirdDialogClick(dialog: Dialog, view: View) = dialog.dismiss()

        /**
         * Forwards the confirm button, balance snapshot, amount and summary dialog to
         * doConfirmBidSummary.
         */
        @JvmStatic
        fun onGameTypeSelected(
            button: TextView, fragment: TriplePannaFragmentDashBoard, walletBal: Int, pntDeduct: Int, dialog: Dialog, view: View
        ) = fragment.doConfirmBidSummary(button, walletBal, pntDeduct, dialog)

        @JvmStatic
        fun onSpotlightClick(spotlight: Spotlight, view: View) = spotlight.finish()

        @JvmStatic
        fun onDialogButtonClick(msgType: String, dialog: AlertDialog, fragment: TriplePannaFragmentDashBoard, view: View) =
            fragment.doMessageOkClick(msgType, dialog)

        @JvmStatic
        fun onDialogDismissClick(dialog: AlertDialog, view: View) = dialog.dismiss()
    }
}
