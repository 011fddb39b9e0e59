/*
 * Builds the screen for odd/even bids: the user enters a point amount, ticks the even or the odd
 * checkbox, and gets one bid for each of the five digits of that parity. Game type, date and
 * session come from the fragment arguments. Bids are held in the shared `bidItems` list, which the
 * RecyclerView adapter, the summary totals and the final submit all read. Control runs from the
 * add action through `createBid` (validation) and `generateSpMotor` (list building) to
 * `dialogBitSubmit` (summary dialog) and `submitFinalBids` (network call). Most click handling is
 * done by static companion functions that receive the fragment, so they reach its private state
 * directly.
 */
package com.zalvalor.ui.fragment.dashboard_games_fragment

import android.widget.CompoundButton
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.CheckBox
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
import java.util.ArrayList
import java.util.Date
import java.util.Locale

/**
 * `onCreateView` must run before `onViewCreated`, because `initViews` finds every widget through
 * the `rootView` field that `onCreateView` stores.
 */
class OddEvenFragmentDashBoard : Fragment(), View.OnClickListener {
    private var rootView: View? = null
    private var retrofitApiClient: RetrofitApiClient? = null
    private var btnSubmitOddEven: MaterialButton? = null
    private var btnAddBid: MaterialButton? = null
    private var actDigits: MaterialAutoCompleteTextView? = null
    private var etPoints: TextInputEditText? = null
    private var rvBidList: RecyclerView? = null
    private var tvGameSession: TextView? = null
    private var gameSession: DaySession? = null
    private var selectedDateObject: DateObject? = null
    private var tvGameDate: TextView? = null
    private var cbEvenDigits: CheckBox? = null
    private var cbOddDigits: CheckBox? = null
    /**
     * Fixed digit sets; each add expands the entered points into one bid per entry, so one add
     * yields five bids.
     */
    private var evenDigitArray = arrayOf("0", "2", "4", "6", "8")
    private var oddDigitArray = arrayOf("1", "3", "5", "7", "9")
    /**
     * Holds the "From" argument; the provider, date and session are only loaded when it equals
     * "GamaDashboard".
     */
    private var from: String = ""
    /**
     * Label of the chosen session, either "Open" or "Close"; an empty string means no session is
     * chosen, and `createBid` refuses to build bids in that state.
     */
    private var strGameSession: String = ""
    private var providerResultData: Result? = null
    private var bidAdapter: BidListToSubmitAdapter? = null
    /**
     * Shared list that the adapter, the summary dialog, the delete handler and the submit call all
     * work on, so a change here must be followed by an adapter notify.
     */
    private var bidItems: ArrayList<BidData>? = ArrayList<BidData>()
    private var gameId: String = ""
    private var gameTypeName: String = ""
    /**
     * Stays "0" when no game type named "Single Digit" is found in the provider info.
     */
    private var gameTypePrice: String = "0"
    private var providerInfo: ProviderInfoModel? = null
    private var submitBidData: BidListFinalAdapter? = null
    /**
     * Bid count and point total kept as strings; they are rewritten by `generateSpMotor` and by
     * deletes, and read by the summary dialog.
     */
    private var dbCnt: String = ""
    private var dbPnt: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_odd_even, container, false)
        // Kept in the field because `initViews` looks up the widgets through `rootView` rather
        // than through the `view` parameter.
        this.rootView = rootView;
        retrofitApiClient = AuthHeaderRetrofitService.getRetrofit(requireContext())
        return rootView
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        // The `!!` throws if the "From" argument is absent, so every caller must supply it.
        from = requireArguments().getString("From")!!
        if (from == "GamaDashboard") {
            providerResultData = requireArguments().getParcelable("PROVIDER")
            providerInfo = Gson().fromJson(
                requireArguments().getString("providerInfo"),
                ProviderInfoModel::class.java
            )
            // Every game type is visited, so if several are named "Single Digit" the last one's
            // id, name and price are the ones kept.
            providerInfo?.gameTypes?.forEach {
                if (it.gameName == "Single Digit") {
                    gameId = it.id
                    gameTypeName = it.gameName
                    gameTypePrice = it.gamePrice.toString()
                }
            }
            selectedDateObject = providerInfo?.gameDate
            // The date display relies on `providerInfo` carrying a non-null `gameDate`, or the
            // `!!` throws.
            tvGameDate!!.text =
                DateFormatToDisplay()
                    .parseDateToddMMyyyy(selectedDateObject!!.date)
            gameSession = providerInfo?.gameSession

            if (gameSession != null) {
                // Clears the list and blanks `strGameSession` before the label is derived, so a
                // stale session cannot survive.
                resetBidTableOnChangeDateOrSession()
                val openSession = gameSession?.openSession
                val closeSession = gameSession?.closeSession
                // Maps the two status strings to a label, ignoring case: open/open and open/close
                // give "Open", close/open gives "Close". Close/close and any other pair match no
                // case, so `strGameSession` stays empty.
                when {
                    openSession.equals(
                        "open",
                        ignoreCase = true
                    ) && closeSession.equals(
                        "open",
                        ignoreCase = true
                    ) ->
                        strGameSession = "Open"



                    openSession.equals("close", ignoreCase = true)
                            && closeSession.equals("open", ignoreCase = true) ->
                        {
                            strGameSession = "Close"
                        }



                    openSession.equals("open", ignoreCase = true)
                            && closeSession.equals("close", ignoreCase = true) ->
                        strGameSession = "Open"
                }
                // Session label is only shown when one of the cases above matched
                if (strGameSession.isNotEmpty()) {
                    tvGameSession!!.text = strGameSession
                }
            }
        }

        // The integer given to each listener object is the only thing that tells one of the
        // fragment's buttons from another.
        btnSubmitOddEven!!.setOnClickListener(OddEvenClickListener(1, this))

        cbEvenDigits?.setOnCheckedChangeListener(OddEvenCheckedChangeListener(0, this))

        cbOddDigits?.setOnCheckedChangeListener(OddEvenCheckedChangeListener(1, this))
    }

    /**
     * Looks up every widget, attaches the text and editor listeners, and reads the maximum bid
     * from the stored app settings.
     */
    private fun initViews() {
        btnSubmitOddEven = rootView?.findViewById(R.id.btnSubmitOddEven)
        btnAddBid = rootView?.findViewById(R.id.btnAddBid)
        actDigits = rootView?.findViewById(R.id.actDigits)
        etPoints = rootView?.findViewById(R.id.etPoints)
        rvBidList = rootView?.findViewById(R.id.rvBidList)
        retrofitApiClient = AuthHeaderRetrofitService.getRetrofit(requireContext())
        tvGameSession = rootView?.findViewById(R.id.tvGameSession)
        tvGameDate = rootView?.findViewById(R.id.tvGameDate)
        cbEvenDigits = rootView?.findViewById(R.id.cbEvenDigits)
        cbOddDigits = rootView?.findViewById(R.id.cbOddDigits)

        tvGameSession!!.setOnClickListener(OddEvenClickListener(2, this))
        btnAddBid?.setOnClickListener(OddEvenClickListener(0, this))

        // Missing or empty settings fall back to "{}", so parsing succeeds and the defaults below
        // apply.
        val strAppSettings = AppPreference.getStringPreference(requireContext(), "appSettings")
            .takeUnless { it.isNullOrEmpty() } ?: "{}"
        val jsonSettings = JSONObject(strAppSettings)
        // Read once when the views are set up, so the live warning keeps this value even if the
        // settings change later; `createBid` reads the settings again on each add.
        val maxBid = if (jsonSettings.has("maxBidAmount")) jsonSettings.getInt("maxBidAmount") else 10000

        etPoints?.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun afterTextChanged(s: android.text.Editable?) {}

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                if (s != null && s.isNotEmpty()) {
                    // This assumes the field holds only digits; a value too large for an Int
                    // counts as over the maximum.
                    val points = s.toString().toIntOrNull() ?: Int.MAX_VALUE
                    if (points > maxBid) {
                        Alerts.show(
                            context,
                            getString(R.string.arg_msg_max_bid_point, maxBid)
                        )
                    }
                }
            }
        })
        // Returning false leaves the action unconsumed, so the keyboard still handles Done as
        // usual after `createBid` runs.
        etPoints!!.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                createBid()
            }
            false
        }
    }

    /**
     * Blanks the session label and empties the bid list. `bidAdapter` is null until the first
     * `generateSpMotor` call, so the notify is skipped before then.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun resetBidTableOnChangeDateOrSession() {
        strGameSession = ""
        bidItems?.run {
            clear()
            bidAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Validates the entered points against the settings and the wallet, then expands them into
     * bids. Checks run in order and the first failure stops the chain. With min 5 and max 10000,
     * "3" fails the minimum and "007" fails the leading-zero check.
     */
    private fun createBid() {
        hideKeyboard()
        val stPoints = etPoints?.text.toString()
        val walletBal = AppPreference.getIntegerPreference(context, "userWalletBalance")
        val strAppSettings = AppPreference.getStringPreference(context, "appSettings")
            .takeUnless { it.isNullOrEmpty() } ?: "{}"
        val jsonSettings = JSONObject(strAppSettings)
        // Defaults of 5 and 10000 apply when the settings carry no limits.
        val minBid = if (jsonSettings.has("minBidAmount")) jsonSettings.getInt("minBidAmount") else 5
        val maxBid = if (jsonSettings.has("maxBidAmount")) jsonSettings.getInt("maxBidAmount") else 10000
        if (stPoints.isEmpty()) {
            etPoints!!.error = getString(R.string.please_enter_points)
            etPoints!!.requestFocus()
        } else if (stPoints.startsWith("0") || stPoints.toIntOrNull() == null) {
            dialogBoxMessage(getString(R.string.please_enter_valid_points), "")
        } else if (stPoints.toInt() < minBid) {
            dialogBoxMessage(getString(R.string.arg_msg_min_bid_point, minBid), "")
        } else if (stPoints.toInt() > maxBid) {
            dialogBoxMessage(getString(R.string.arg_msg_max_bid_point, maxBid), "")
        } else if (walletBal < stPoints.toInt()) {
            dialogBoxMessage("You don't have required bid amount please add fund.", "cancel")
        } else if (strGameSession.isEmpty()) {
            tvGameSession!!.error = getString(R.string.please_select_game_type)
            tvGameSession!!.requestFocus()
            // With no session chosen, the session label is highlighted with a spotlight overlay
            // and a vibration.
            spotLightEffect()
        } else if (selectedDateObject!!.date.isEmpty()) {
            dialogBoxMessage("Select Date", "cancel")
        } else {
            // Any exception while building the list is only printed, so the user sees no message
            // for it.
            try {
                generateSpMotor(stPoints)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * If nothing has focus, the `!!` on `currentFocus` throws and the empty catch swallows it, so
     * the keyboard is simply left as it is.
     */
    private fun hideKeyboard() {
        try {
            val imm =
                requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(requireActivity().currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        } catch (e: Exception) {
        }
    }

    /**
     * Shows a message in a custom AlertDialog. `type` is handed to the OK button's listener;
     * "submit" also makes the dialog impossible to dismiss with back or an outside tap.
     */
    @SuppressLint("SetTextI18n")
    private fun dialogBoxMessage(message: String, type: String) {
        val builder = context?.let { AlertDialog.Builder(it) }
        val v = layoutInflater.inflate(R.layout.dialog_view_toast_message, null)
        builder?.setView(v)
        if (type == "submit") {
            builder?.setCancelable(false)
        } else {
            builder?.setCancelable(true)
        }
        val dialog = builder?.create()
        dialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        v.findViewById<MaterialTextView>(R.id.tvMessage).text = message
        val submit = v.findViewById<MaterialButton>(R.id.btnOk)
        submit.setOnClickListener(ClickDispatchListener(type, dialog, 8, this))
        v.findViewById<AppCompatImageView>(R.id.ivClose).setOnClickListener(DialogClickListener(dialog, 10))
        dialog.show()
    }

    /**
     * Dims the screen except for a rounded box around the session label and shows an overlay from
     * `layout_select_gametype`; the overlay's OK button receives the `Spotlight` instance through
     * `SpotlightClickListener`.
     */
    private fun spotLightEffect() {
        val targets = ArrayList<Target>()

        val frameLayout = FrameLayout(requireContext())
        // Because a root is passed, `inflate` attaches the layout to `frameLayout` and returns
        // that frame, so the later `findViewById` searches the inflated overlay.
        val layoutSlotBooking =
            layoutInflater.inflate(R.layout.layout_select_gametype, frameLayout)
        val target1 = Target.Builder()
            .setAnchor(tvGameSession!!)
            .setShape(RoundedRectangle(tvGameSession!!.height.toFloat(), tvGameSession!!.width.toFloat(),15.0F))
            .setOverlay(layoutSlotBooking)
            .build()
        targets.add(target1)

        val spotlight: Spotlight = Spotlight.Builder(requireActivity())
            .setTargets(targets)
            .setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.spotlightBackground))
            .setDuration(500L)
            .setAnimation(DecelerateInterpolator(2f))
            .setOnSpotlightListener(object : OnSpotlightListener {
                // The label turns to the accent colour while the spotlight runs and back to gray
                // when it ends.
                override fun onStarted() {
                    tvGameSession!!.setTextColor(resources.getColor(R.color.new_colorAccent))
                }

                override fun onEnded() {
                    tvGameSession!!.setTextColor(resources.getColor(R.color.text_gray))
                }
            })
            .build()
        spotlight.start()
        vibrate()
        val bt = layoutSlotBooking.findViewById<Button>(R.id.btnOk)
        bt.setOnClickListener(SpotlightClickListener(spotlight, 4))
    }

    //Method Open Dialog Box to Select Bid Type
    private fun dialogSelectBidType(gameSession: DaySession) {
        // Choosing from this dialog is the way to fix the missing-session error that `createBid`
        // set on the label, so the error is cleared on opening.
        tvGameSession!!.error = null
        val dialog = Dialog(
            requireActivity()
        )
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(R.layout.dialog_select_bid)
        // -1 and -2 are `MATCH_PARENT` and `WRAP_CONTENT`: the dialog fills the width and wraps
        // its content in height.
        dialog.window!!.setLayout(-1,-2)

        val ncvOpenBid = dialog.findViewById<NeumorphCardView>(R.id.ncvOpenBid)
        val ncvCloseBid = dialog.findViewById<NeumorphCardView>(R.id.ncvCloseBid)
        val tvOpenBid = dialog.findViewById<TextView>(R.id.tvOpenBid)
        val tvCloseBid = dialog.findViewById<TextView>(R.id.tvCloseBid)
        dialog.findViewById<ImageView>(R.id.ivClose).setOnClickListener { dialog.dismiss() }
        // Both cards start hidden, so a status pair that matches none of the branches below leaves
        // the dialog with no choice.
        ncvOpenBid.visibility = View.GONE
        ncvCloseBid.visibility = View.GONE

        val gameOpenSession = gameSession?.openSession
        val gameCloseSession = gameSession?.closeSession

        // Open/open shows both cards, close/open only the close card, open/close only the open
        // card, and close/close neither. Labels join the open or close string with the provider
        // name.
        if (gameOpenSession.equals(
                "open",
                ignoreCase = true
            ) && gameCloseSession.equals(
                "open",
                ignoreCase = true
            )
        ) {
            ncvOpenBid.visibility = View.VISIBLE
            ncvCloseBid.visibility = View.VISIBLE
            tvOpenBid.text = StringBuilder().run { append(getString(R.string.lbl_open)) ;append(providerResultData?.providerName);toString()}
            tvCloseBid.text = StringBuilder().run { append(getString(R.string.lbl_close)); append(providerResultData?.providerName);toString()}
        } else if (gameOpenSession.equals(
                "close",
                ignoreCase = true
            ) && gameCloseSession.equals(
                "open",
                ignoreCase = true
            )
        ) {
            ncvOpenBid.visibility = View.GONE
            ncvCloseBid.visibility = View.VISIBLE
            tvCloseBid.text = StringBuilder().run { append(getString(R.string.lbl_close)) ;append(providerResultData?.providerName);toString()}
            tvOpenBid.text = ""
        } else if (gameOpenSession.equals(
                "close",
                ignoreCase = true
            ) && gameCloseSession.equals(
                "close",
                ignoreCase = true
            )
        ) {
            ncvOpenBid.visibility = View.GONE
            ncvCloseBid.visibility = View.GONE
            tvOpenBid.text = ""
            tvCloseBid.text = ""
        } else if (gameOpenSession.equals(
                "open",
                ignoreCase = true
            ) && gameCloseSession.equals(
                "close",
                ignoreCase = true
            )
        ) {
            ncvOpenBid.visibility = View.VISIBLE
            ncvCloseBid.visibility = View.GONE
            tvOpenBid.text = StringBuilder().run { append(getString(R.string.lbl_open)) ;append(providerResultData?.providerName);toString()}
            tvCloseBid.text = ""

        }

        // Both listeners get the same `dialog`; the companion handlers `onDialogConfirmClick` and
        // `onDialogCloseClick` set "Open" or "Close" and dismiss it.
        ncvOpenBid!!.setOnClickListener(OddEvenDialogClickListener(this, dialog, 0))

        ncvCloseBid!!.setOnClickListener(OddEvenDialogClickListener(this, dialog, 1))
        dialog.show()
    }

    /**
     * Replaces any earlier bids rather than adding to them: the list is cleared and a new adapter
     * is bound on each call. Then one `BidData` is added per digit of the ticked parity, each
     * carrying the same points, game type, session, date, price and id.
     */
    @SuppressLint("SetTextI18n")
    private fun generateSpMotor(stPoints: String) {

        bidItems!!.clear()
        bidAdapter = BidListToSubmitAdapter(
            context,
            bidItems,
            this
        )
        rvBidList!!.layoutManager = LinearLayoutManager(context)
        rvBidList!!.adapter = bidAdapter
        bidAdapter!!.notifyDataSetChanged()

        // Even is checked first; `onEvenCheckedChanged` and `onOddCheckedChanged` keep the two
        // boxes from both being ticked.
        if (cbEvenDigits!!.isChecked) {
            for (digit in evenDigitArray) {
                val bidData =
                    BidData(
                        digit,
                        stPoints,
                        gameTypeName,
                        strGameSession,
                        selectedDateObject!!.date,
                        gameTypePrice,
                        gameId
                    )
                bidItems!!.add(bidData)
            }
        } else if (cbOddDigits!!.isChecked) {
            for (digit in oddDigitArray) {
                val bidData =
                    BidData(
                        digit,
                        stPoints,
                        gameTypeName,
                        strGameSession,
                        selectedDateObject!!.date,
                        gameTypePrice,
                        gameId
                    )
                bidItems!!.add(bidData)
            }
        } else {
            // With neither box ticked the list stays empty, so this warning is followed by the
            // "valid digits" dialog below.
            Alerts.AlertDialogWarning(context, "Please select ODD or EVEN CheckBox")
        }

        bidAdapter!!.notifyDataSetChanged()
        // The points field is cleared whether or not bids were made.
        etPoints!!.setText("")
        if (bidItems!!.size == 0) {
            etPoints!!.setText("")
            bidAdapter!!.notifyDataSetChanged()
            dialogBoxMessage(getString(R.string.please_enter_valid_digits), "cancel")
        }
        if (bidItems!!.size> 0) {
            // Totals come from the list itself: five even bids of 20 points give count "5" and
            // points "100". Both are cached in `dbCnt`/`dbPnt` for the summary dialog.
            val cnt=bidItems!!.size.toString();dbCnt=bidItems!!.size.toString()
            val pnt = bidItems!!.sumOf { it.points.toInt() }.toString();dbPnt = pnt
            view!!.findViewById<MaterialTextView>(R.id.tvBidsOddEven)!!.text = cnt
            view!!.findViewById<MaterialTextView>(R.id.tvPointsOddEven)!!.text = pnt
            view!!.findViewById<Group>(R.id.groupBidsOddEven)!!.visibility = View.VISIBLE
            view!!.findViewById<Group>(R.id.groupPointsOddEven)!!.visibility = View.VISIBLE
        } else {
            view!!.findViewById<Group>(R.id.groupBidsOddEven)!!.visibility = View.INVISIBLE
            view!!.findViewById<Group>(R.id.groupPointsOddEven)!!.visibility = View.INVISIBLE
        }
    }

    /**
     * Shows the final summary (provider, date, count, total and the bid list) before submission.
     * It reads `dbCnt` and `dbPnt`, so `generateSpMotor` or a delete must have set them; an empty
     * `dbPnt` would make `toInt` throw.
     */
    @SuppressLint("SetTextI18n")
    private fun dialogBitSubmit(bIdType: String) {
        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(R.layout.dialog_final_bid_summary)
        dialog.window!!.setLayout(-1,-2)

        //getting all id's of dialog
        val tvGAmeName = dialog.findViewById<TextView>(R.id.tvGameName)
        val tvGameDate = dialog.findViewById<TextView>(R.id.tvGameDate)
        dialog.findViewById<AppCompatImageView>(R.id.ivClose).setOnClickListener { dialog.dismiss() }
        val rvBidsList = dialog.findViewById<RecyclerView>(R.id.rvGameBidList)
        val tvTotalBids = dialog.findViewById<TextView>(R.id.tvTotalBids)
        val tvPoints = dialog.findViewById<TextView>(R.id.tvPoints)
        val tvNoteCancel = dialog.findViewById<MaterialTextView>(R.id.lblNoteCancel)

        //getting all button of dialog
        val btSubmitCancel = dialog.findViewById<TextView>(R.id.btnSubmit)
        val btCancelBidSubmit = dialog.findViewById<TextView>(R.id.btnCancel)
        // The integer wallet balance is the one compared with the total in `submitFinalBids`.
        val walletBal = AppPreference.getIntegerPreference(context, "userWalletBalance")
        tvGAmeName.text = providerResultData!!.providerName
        tvGameDate.text =  DateFormatToDisplay().parseDateToddMMyyyy(selectedDateObject!!.date)
        tvTotalBids.text = dbCnt
        tvPoints.text = dbPnt
        // The total of all bids, e.g. 100 for five bids of 20; this is the amount checked against
        // the wallet.
        val pointsDeduction = dbPnt.toInt()
        val walBal = AppPreference.getDoublePreference(context, "userWalletBalanceFloat")
        val remBal = walBal - pointsDeduction

        submitBidData = BidListFinalAdapter(context, bidItems)
        rvBidsList.layoutManager = LinearLayoutManager(context)
        rvBidsList.adapter = submitBidData
        submitBidData!!.notifyDataSetChanged()
        tvNoteCancel.text = HtmlCompat.fromHtml(
            getString(R.string.bid_played_toast),
            HtmlCompat.FROM_HTML_MODE_COMPACT
        )
        // The listener gets the button, wallet, total and this dialog so `onGameTypeSelected` can
        // disable the button and later dismiss the dialog.
        btSubmitCancel!!.setOnClickListener(DashboardGameClickListener(btSubmitCancel, this, walletBal, pointsDeduction, dialog, 4))
        btCancelBidSubmit!!.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Rechecks the wallet against the full total, then sends every bid in `bidItems` with the
     * provider, date and session through `OnSubmitBidManager`. `b` is the summary dialog, which is
     * dismissed on a funds failure or on a successful response.
     */
    private fun submitFinalBids(walletBal: Int, pntDeduct: Int, b: Dialog) {
        // Example: wallet 80 and total 100 closes the summary and asks the user to add funds;
        // nothing is sent.
        if (walletBal < pntDeduct) {
            b.dismiss()
            dialogBoxMessage("You don't have required bid amount please add fund.", "cancel")
        } else {
            OnSubmitBidManager().submitBids(
                requireContext(),
                retrofitApiClient!!,
                bidItems!!,
                providerResultData!!,
                selectedDateObject!!,
                strGameSession,
                object : OnSubmitBid {
                    override fun onFail(response: String?) {
                        Alerts.AlertDialogWarning(context, response)
                    }

                    @SuppressLint("NotifyDataSetChanged")
                    override fun onSuccess(response: String?) {
                        // Only a response whose status is 1 counts as accepted; anything else
                        // shows the server's message and keeps the bids for another try.
                        val jsonObject = JSONObject(response)
                        if (jsonObject.getInt("status") == 1) {
                            etPoints!!.setText("")
                            bidItems!!.clear()
                            view!!.findViewById<Group>(R.id.groupBidsOddEven)!!.visibility = View.INVISIBLE
                            view!!.findViewById<Group>(R.id.groupPointsOddEven)!!.visibility = View.INVISIBLE
                            bidAdapter!!.notifyDataSetChanged()
                            val updatedWalletBal = jsonObject.getDouble("updatedWalletBal")
                            // Both stored balances are updated: the integer one, truncated by
                            // `toInt` (149.5 becomes 149), feeds the wallet checks, and the double
                            // one keeps the exact value.
                            AppPreference.setIntegerPreference(context, "userWalletBalance", updatedWalletBal.toInt())
                            AppPreference.setDoublePreference(context, "userWalletBalanceFloat", updatedWalletBal)
                            b.dismiss()
                            Alerts.AlertDialogSuccessAutoClose(context, activity, jsonObject.getString("message"))
                        } else {
                            Alerts.AlertDialogWarning(context, jsonObject.getString("message"))
                        }
                    }
                }
            )
        }
    }

    /**
     * Handles row deletes from the bid list and recomputes the totals the same way
     * `generateSpMotor` does.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnDelete -> {
                // The clicked view's tag is read as the row's index in `bidItems`. Deleting one of
                // five bids of 20 leaves count 4 and points 80; deleting the last hides the
                // totals.
                val selectedPosition: Int = v.tag as Int
                bidItems!!.removeAt(selectedPosition)
                bidAdapter!!.notifyDataSetChanged()
                if (bidItems!!.size > 0) {
                    val cnt=bidItems!!.size.toString();dbCnt=bidItems!!.size.toString()
                    val pnt = bidItems!!.sumOf { it.points.toInt() }.toString();dbPnt = pnt
                    view!!.findViewById<MaterialTextView>(R.id.tvBidsOddEven)!!.text = cnt
                    view!!.findViewById<MaterialTextView>(R.id.tvPointsOddEven)!!.text = pnt
                    view!!.findViewById<Group>(R.id.groupBidsOddEven)!!.visibility = View.VISIBLE
                    view!!.findViewById<Group>(R.id.groupPointsOddEven)!!.visibility = View.VISIBLE
                } else {
                    view!!.findViewById<Group>(R.id.groupBidsOddEven)!!.visibility = View.INVISIBLE
                    view!!.findViewById<Group>(R.id.groupPointsOddEven)!!.visibility = View.INVISIBLE
                }
            }
        }
    }

    /**
     * Vibrates once for 500 ms. From API 31 the default vibrator comes from `VibratorManager`, and
     * from API 26 a one-shot `VibrationEffect` at default amplitude is used; older devices use the
     * deprecated calls.
     */
    @SuppressLint("WrongConstant")
    fun vibrate() {
        val vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager =
                requireContext().getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
            vibratorManager.defaultVibrator
        } else {
            @Suppress("DEPRECATION")
            requireContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }

        if (Build.VERSION.SDK_INT >= 26) {
            vibrator?.vibrate(
                VibrationEffect.createOneShot(
                    500,
                    VibrationEffect.DEFAULT_AMPLITUDE
                )
            )
        } else {
            @Suppress("DEPRECATION")
            vibrator?.vibrate(500L)
        }
    }

    /**
     * Static handlers that receive the fragment as an argument, so they reach its private members
     * and methods without a back-reference field.
     */
    companion object {
        @JvmStatic
        fun onDialogDismissClick(dialog: AlertDialog, view: View) = dialog.dismiss()

        /**
         * Called with the summary's submit button, the fragment, the wallet, the total and the
         * summary dialog.
         */
        @JvmStatic
        fun onGameTypeSelected(btSubmitCancel: TextView, fragment: OddEvenFragmentDashBoard, walletBal: Int, pointsDeduction: Int, dialog: Dialog, view: View) {
            // The button is disabled first so repeated taps cannot start a second submission.
            btSubmitCancel.isEnabled = false
            val currentDate = SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH).format(Date())
            // Plain string comparison: the stored date must use exactly the MM/dd/yyyy form, zero
            // padding included, or a same-day bid is treated as being for another day.
            if (currentDate == fragment.selectedDateObject!!.date) {
                fragment.submitFinalBids(walletBal, pointsDeduction, dialog)
            } else {
                btSubmitCancel.isEnabled = false
                val todayDate = DateFormatToDisplay().parseDateToddMMyyyy(currentDate)
                val todayDay = SimpleDateFormat("EEEE", Locale.ENGLISH).format(Date())
                val bidDate = DateFormatToDisplay().parseDateToddMMyyyy(fragment.selectedDateObject!!.date)
                val bidDay = SimpleDateFormat("EEEE", Locale.ENGLISH).format(
                    SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH).parse(fragment.selectedDateObject!!.date)!!
                )
                // For a bid not dated today, the user sees both dates with weekday names and the
                // bids are only sent if they choose to proceed.
                Alerts.AlertDialogDate(
                    fragment.context,
                    "Today Date is $todayDate ($todayDay) \nAnd Your Bid is For Date $bidDate ($bidDay) \nDo You Want to Proceed ?",
                    View.OnClickListener { fragment.submitFinalBids(walletBal, pointsDeduction, dialog) }
                )
            }
        }

        /**
         * Always dismisses the dialog; the "submit" type also finishes the hosting activity.
         */
        @JvmStatic
        fun onDialogButtonClick(type: String, dialog: AlertDialog, fragment: OddEvenFragmentDashBoard, view: View) {
            dialog.dismiss()
            if (type == "submit") fragment.requireActivity().finish()
        }

        @JvmStatic
        fun onSpotlightClick(spotlight: Spotlight, view: View) = spotlight.finish()

        @JvmStatic
        fun onAddClick(fragment: OddEvenFragmentDashBoard, v: View) = fragment.createBid()

        /**
         * The summary dialog opens only when at least one bid exists; otherwise the user is asked
         * to enter bids.
         */
        @JvmStatic
        fun onSubmitClick(fragment: OddEvenFragmentDashBoard, v: View) {
            if (fragment.bidItems!!.size > 0) {
                fragment.dialogBitSubmit("ODD EVEN")
            } else {
                fragment.dialogBoxMessage(
                    fragment.getString(R.string.please_enter_bids), "cancel"
                )
            }
        }

        /**
         * Does nothing when no session came from the arguments.
         */
        @JvmStatic
        fun onSessionClick(fragment: OddEvenFragmentDashBoard, v: View) {
            fragment.gameSession?.let { it1 -> fragment.dialogSelectBidType(it1) }
        }

        /**
         * The reset runs first because it blanks `strGameSession`; doing it after the assignment
         * would wipe the new "Open" label and the change would be lost.
         */
        @JvmStatic
        fun onDialogConfirmClick(fragment: OddEvenFragmentDashBoard, dialog: Dialog, v: View) {
            fragment.resetBidTableOnChangeDateOrSession()
            fragment.strGameSession = "Open"
            fragment.tvGameSession?.text = fragment.strGameSession
            dialog.dismiss()
        }

        @JvmStatic
        fun onDialogCloseClick(fragment: OddEvenFragmentDashBoard, dialog: Dialog, v: View) {
            fragment.resetBidTableOnChangeDateOrSession()
            fragment.strGameSession = "Close"
            fragment.tvGameSession?.text = fragment.strGameSession
            dialog.dismiss()
        }

        /**
         * Unchecking the odd box here fires `onOddCheckedChanged` with false, which does nothing,
         * so the two handlers cannot call each other in a loop. Both boxes may end up unchecked.
         */
        @JvmStatic
        fun onEvenCheckedChanged(fragment: OddEvenFragmentDashBoard, buttonView: CompoundButton, isChecked: Boolean) {
            if (isChecked) {
                fragment.cbOddDigits?.isChecked = false
            }
        }

        @JvmStatic
        fun onOddCheckedChanged(fragment: OddEvenFragmentDashBoard, buttonView: CompoundButton, isChecked: Boolean) {
            if (isChecked) {
                fragment.cbEvenDigits?.isChecked = false
            }
        }
    }
}
