/*
 * Collects jodi bids (a two-digit number plus a points amount) into an in-memory list, shows them
 * with running totals, and submits the list through OnSubmitBidManager. Entering two digits, or
 * pressing Done in the points field, calls createBid. createBid validates the input against stored
 * app settings and the wallet balance, then generateBid adds the bid or merges it into an existing
 * one. bidItems is shared by the on-screen list adapter, the summary dialog and the submit call,
 * and dbCnt and dbPnt carry the totals into the summary dialog. onCreateView must run before
 * onViewCreated, because initViews finds every view through rootView.
 */
package com.zalvalor.ui.fragment.dashboard_games_fragment.jodi_games

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.util.Log
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Group
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.listeners.DialogClickListener
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView
import com.google.gson.Gson
import com.zalvalor.R
import com.zalvalor.adapter.ClickDispatchListener
import com.zalvalor.adapter.bid_list_submit.BidListFinalAdapter
import com.zalvalor.adapter.bid_list_submit.BidListToSubmitAdapter
import com.zalvalor.modal.dashboard_gamelist.Result
import com.zalvalor.modal.game_bid_data.BidData
import com.zalvalor.modal.game_date_list.DateObject
import com.zalvalor.modal.kuber_dashboard_games.ProviderInfoModel
import com.zalvalor.retrofit_provider.AuthHeaderRetrofitService
import com.zalvalor.retrofit_provider.RetrofitApiClient
import com.zalvalor.ui.fragment.OnSubmitBid
import com.zalvalor.ui.fragment.OnSubmitBidManager
import com.zalvalor.ui.fragment.dashboard_games_fragment.DashboardDialogClickListener
import com.zalvalor.ui.fragment.dashboard_games_fragment.DashboardGameClickListener
import com.zalvalor.utils.Alerts
import com.zalvalor.utils.AppPreference
import com.zalvalor.utils.DateFormatToDisplay

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import org.json.JSONObject

/**
 * Implements View.OnClickListener so that the fragment itself can be passed to
 * BidListToSubmitAdapter and receive delete taps from the bid rows.
 */
class JodiDigitBulkFragmentDashBoard : Fragment(), View.OnClickListener {
    private var rootView: View? = null
    private var bidAdapter: BidListToSubmitAdapter? = null

    private var btnSubmitJodiDigitBulk: MaterialButton? = null
    private var actDigits: TextInputEditText? = null
    private var etPoints: TextInputEditText? = null
    private var rvBidList: RecyclerView? = null
    private var tvGameSession: TextView? = null
    private var tvGameDate: TextView? = null
    private val myList: ArrayList<String> = ArrayList()
    private var from = ""
    private var providerResultData: Result? = null
    private var providerInfo: ProviderInfoModel? = null
    var mContext: Context? = null
    /**
     * Every BidData built here carries this session label, and duplicate detection compares it.
     * Nothing in this class reassigns it.
     */
    private var strGameSession: String = "Close"
    /**
     * The single list behind both adapters and the submit call. Entries are merged by session and
     * digits, so each pair appears at most once.
     */
    private var bidItems: ArrayList<BidData>? = ArrayList()
    private var submitBidData: BidListFinalAdapter? = null
    private var retrofitApiClient: RetrofitApiClient? = null
    private var gameId: String = ""
    private var gameTypeName: String = ""
    /**
     * Stays "0", along with an empty gameId and gameTypeName, when the provider info has no game
     * type named "Jodi Digit".
     */
    private var gameTypePrice: String = "0"
    /**
     * Set from providerInfo.gameDate in onViewCreated. Its date string is stored in each bid and
     * compared with today's date before submitting.
     */
    private var selectedDateObject: DateObject? = null
    /**
     * Totals kept as strings for dialogBitSubmit. They are recomputed only in createBid and in the
     * delete branch of onClick.
     */
    private var dbCnt: String = ""
    private var dbPnt: String = ""

    /**
     * Validates the current entry and adds it as a bid. The checks run in this order: digits,
     * points format, the min/max limits from the "appSettings" JSON (defaulting to 5 and 10000),
     * the wallet balance, the session, and then the date. The first failing check shows its
     * message and stops.
     */
    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    private fun createBid() {
        val stDigits = actDigits?.text.toString()
        val stPoints = etPoints?.text.toString()
        val userWalletBal: Int = AppPreference.getIntegerPreference(mContext, "userWalletBalance")

        // The settings are read again on every call, so a new stored min or max takes effect on
        // the next bid without rebuilding the view.
        val strAppSettings = AppPreference.getStringPreference(mContext, "appSettings")
        val appSettingsJSON = JSONObject(if (strAppSettings.isNullOrEmpty()) "{}" else strAppSettings)
        val minBidAmount = if (appSettingsJSON.has("minBidAmount")) appSettingsJSON.getInt("minBidAmount") else 5
        val maxBidAmount = if (appSettingsJSON.has("maxBidAmount")) appSettingsJSON.getInt("maxBidAmount") else 10000
        // Only an empty digit field stops here. A one-character entry passes and is handled by the
        // length check further down.
        if (stDigits.isEmpty() && stDigits.length != 2) {
            actDigits?.error = getString(R.string.please_enter_bid_digits)
            actDigits?.requestFocus()
        } else if (stPoints.isEmpty()) {
            etPoints?.error = getString(R.string.please_enter_points)
            etPoints?.requestFocus()
        } else if (stPoints.startsWith("0") || stPoints.toIntOrNull() == null) {
            dialogBoxMessage(getString(R.string.please_enter_valid_points), "")
        } else if (stPoints.toInt() < minBidAmount) {
            dialogBoxMessage(getString(R.string.arg_msg_min_bid_point, minBidAmount), "")
        } else if (stPoints.toInt() > maxBidAmount) {
            dialogBoxMessage(getString(R.string.arg_msg_max_bid_point, maxBidAmount), "")
        } else if (userWalletBal < stPoints.toInt()) {
            dialogBoxMessage("You don't have required bid amount please add fund.", "cancel")
        } else if (strGameSession.isEmpty()) {
            tvGameSession?.error = getString(R.string.please_select_game_type)
            tvGameSession?.requestFocus()
            Alerts.AlertDialogWarning(context, getString(R.string.please_select_game_type))
        } else if (selectedDateObject!!.date.isNotEmpty()) {
            // A new adapter over the same bidItems list is attached on every accepted entry, with
            // this fragment as its click listener.
            bidAdapter = BidListToSubmitAdapter(mContext, bidItems, this)
            rvBidList?.layoutManager = LinearLayoutManager(mContext)
            rvBidList?.adapter = bidAdapter
            bidAdapter?.notifyDataSetChanged()
            // A one-digit entry clears both fields and shows an error instead of adding a bid. The
            // totals below are still refreshed from the existing list.
            if (stDigits.length == 2) {
                generateBid(stDigits, stPoints)
            } else {
                actDigits!!.setText("")
                etPoints!!.setText("")
                dialogBoxMessage("Please Enter valid Jodi", "Cancel")
            }
            // Worked totals: with bids 45 for 150 and 12 for 20, the count is 2 and the points are
            // 170. Both values go to the labels and to dbCnt and dbPnt.
            if (bidItems!!.size > 0) {
                val totalCnt = bidItems!!.size.toString()
                dbCnt = bidItems!!.size.toString()
                var totalPoints = 0
                bidItems!!.forEach {
                    totalPoints += it.points.toInt()
                }
                val poinsts = totalPoints.toString()
                dbPnt = totalPoints.toString()
                view!!.findViewById<MaterialTextView>(R.id.tvBidsJodiDigitBulk).text = totalCnt
                view!!.findViewById<MaterialTextView>(R.id.tvPointsJodiDigitBulk).text = poinsts
                view!!.findViewById<Group>(R.id.groupBidsJodiDigitBulk).visibility = View.VISIBLE
                view!!.findViewById<Group>(R.id.groupPointsJodiDigitBulk).visibility = View.VISIBLE
            } else {
                view!!.findViewById<Group>(R.id.groupBidsJodiDigitBulk).visibility = View.INVISIBLE
                view!!.findViewById<Group>(R.id.groupPointsJodiDigitBulk).visibility = View.INVISIBLE
            }
        } else {
            dialogBoxMessage("Select Date", "cancel")
        }
    }

    /**
     * Builds the confirmation dialog from the current bidItems, dbCnt and dbPnt, and wires its
     * submit button to a DashboardGameClickListener. The button is then disabled inside
     * onGameTypeSelected.
     */
    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    private fun dialogBitSubmit(gameName: String) {
        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(R.layout.dialog_final_bid_summary)
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.run {
            val tvGameName = dialog.findViewById<TextView>(R.id.tvGameName)
            val tvDate = dialog.findViewById<TextView>(R.id.tvGameDate)
            dialog.findViewById<AppCompatImageView>(R.id.ivClose).run {
                setOnClickListener(DashboardDialogClickListener(dialog, 20))
            }
            val rvGameBidList = dialog.findViewById<RecyclerView>(R.id.rvGameBidList)
            val tvBids = dialog.findViewById<TextView>(R.id.tvTotalBids)
            val tvPoints = dialog.findViewById<TextView>(R.id.tvPoints)
            val lblNoteCancel = dialog.findViewById<MaterialTextView>(R.id.lblNoteCancel)
            val btnCancel = dialog.findViewById<TextView>(R.id.btnCancel)
            val btnSubmit = dialog.findViewById<TextView>(R.id.btnSubmit)

            tvGameName.text = providerResultData!!.providerName
            val display = DateFormatToDisplay()
            tvDate.text = display.parseDateToddMMyyyy(selectedDateObject!!.date)

            tvBids.text = dbCnt
            tvPoints.text = dbPnt

            val userBal: Int = AppPreference.getIntegerPreference(mContext, "userWalletBalance")
            val userWalletBalFloat: Double = AppPreference.getDoublePreference(mContext, "userWalletBalanceFloat")
            // Throws if dbPnt is still empty. The submit button only opens this dialog when
            // bidItems is non-empty, and the totals are set whenever a bid is added.
            val deductPnt = dbPnt.toInt()

            // Shows the same bidItems list read-only, so the summary matches what will be
            // submitted.
            submitBidData = BidListFinalAdapter(mContext, bidItems)
            rvGameBidList.layoutManager = LinearLayoutManager(mContext)
            rvGameBidList.adapter = submitBidData
            submitBidData!!.notifyDataSetChanged()
            lblNoteCancel.text =
                HtmlCompat.fromHtml(getString(R.string.bid_played_toast), HtmlCompat.FROM_HTML_MODE_COMPACT)
            // The balance and total are captured when the dialog opens and are passed on to
            // submitFinalBids by way of onGameTypeSelected.
            btnSubmit.setOnClickListener(DashboardGameClickListener(btnSubmit, this@JodiDigitBulkFragmentDashBoard, userBal, deductPnt, dialog, 17))
            btnCancel.setOnClickListener(DashboardDialogClickListener(dialog, 21))
            show()
        }
    }

    /**
     * Shows a one-button message dialog. The from tag controls cancelability ("submit" makes the
     * dialog non-cancelable) and is handed to ClickDispatchListener together with the fragment.
     * onDialogButtonClick compares the same tag to decide whether to finish the activity.
     */
    private fun dialogBoxMessage(msg: String?, from: String) {
        val builder = if (mContext != null) {
            AlertDialog.Builder(mContext!!)
        } else {
            null
        }

        val layoutInflater = layoutInflater
        val dialogView = layoutInflater.inflate(R.layout.dialog_view_toast_message, null)
        builder?.setView(dialogView)

        // The comparison is case-sensitive, so callers passing "cancel" or "Cancel" both get a
        // cancelable dialog.
        if (from == "submit") {
            builder?.setCancelable(false)
        } else {
            builder?.setCancelable(true)
        }

        val dialog = builder?.create()
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)

        val messageTextView = dialogView.findViewById<MaterialTextView>(R.id.tvMessage)
        val btnOk = dialogView.findViewById<MaterialButton>(R.id.btnOk)
        val ivClose = dialogView.findViewById<AppCompatImageView>(R.id.ivClose)

        messageTextView.text = msg
        // The dialog is force-unwrapped, so this method expects mContext to be set, which happens
        // in onCreateView.
        btnOk.setOnClickListener(ClickDispatchListener(from, dialog!!, 20, this))

        ivClose.setOnClickListener(DialogClickListener(dialog, 22))
        dialog!!.show()
    }

    /**
     * Adds a bid, or adds its points to an existing bid with the same session and digits. It then
     * clears the digit field and refreshes the list.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun generateBid(stDigits: String, stPoints: String) {
        val digitDetail = BidData(
            stDigits, stPoints, gameTypeName, strGameSession, selectedDateObject!!.date, gameTypePrice, gameId
        )
        var isDelete = false
        Log.d("BID : ", "$stDigits : $gameTypeName")
        var arrIndex = 0
        // The loop stops at the first match, so arrIndex points to the one existing bid for this
        // pair.
        if (bidItems!!.isNotEmpty()) {
            for ((i, d) in bidItems!!.withIndex()) {
                if (d.gemeSession == digitDetail.gemeSession && d.digits == digitDetail.digits) {
                    arrIndex = i
                    isDelete = true
                    break
                } else {
                    isDelete = false
                }
            }
            // Merge example: if 45 already holds 100 points and 45 is entered again with 50, the
            // entry becomes 150 and the count stays the same.
            if (isDelete) {
                bidItems!!.get(arrIndex).points =
                    (bidItems!!.get(arrIndex).points.toInt() + digitDetail.points.toInt()).toString()
            } else {
                bidItems!!.add(digitDetail)
            }
        } else {
            bidItems!!.add(digitDetail)
        }
        actDigits!!.setText("")
        bidAdapter!!.notifyDataSetChanged()

        if (bidItems!!.size == 0) {
            actDigits!!.setText("")
            bidAdapter!!.notifyDataSetChanged()
            dialogBoxMessage(getString(R.string.please_enter_valid_digits), "Cancel")
        }
    }

    /**
     * Handles the delete button in the bid rows. It removes the entry and recomputes the totals in
     * the same way as createBid, hiding the total groups when the list becomes empty.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnDelete -> {
                // Expects the row's delete button to carry its list position as an Int tag. A
                // stale tag after earlier removals would remove the wrong entry or throw.
                val i = v.tag as Int
                bidItems!!.removeAt(i)
                bidAdapter!!.notifyDataSetChanged()
                if (bidItems !!.size > 0) {
                    val totalCnt = bidItems!!.size.toString()
                    dbCnt = bidItems!!.size.toString()
                    var totalPoints = 0
                    bidItems!!.forEach {
                        totalPoints += it.points.toInt()
                    }
                    val poinsts = totalPoints.toString()
                    dbPnt = totalPoints.toString()
                    view!!.findViewById<MaterialTextView>(R.id.tvBidsJodiDigitBulk).text = totalCnt
                    view!!.findViewById<MaterialTextView>(R.id.tvPointsJodiDigitBulk).text = poinsts
                    view!!.findViewById<Group>(R.id.groupBidsJodiDigitBulk).visibility = View.VISIBLE
                    view!!.findViewById<Group>(R.id.groupPointsJodiDigitBulk).visibility = View.VISIBLE
                }else{
                    view!!.findViewById<Group>(R.id.groupBidsJodiDigitBulk).visibility = View.INVISIBLE
                    view!!.findViewById<Group>(R.id.groupPointsJodiDigitBulk).visibility = View.INVISIBLE
                }

            }
        }
    }

    /**
     * Reads the arguments after initViews has bound the views. The "From" argument must be present
     * or the !! throws.
     */
    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        from = requireArguments().getString("From")!!.toString()
        // Provider data, the game type and the date are loaded only when the caller is
        // "GamaDashboard". Otherwise selectedDateObject stays null.
        if (from == "GamaDashboard") {
            providerResultData = requireArguments().getParcelable("PROVIDER")
            val strSelectedProviderResults = requireArguments().getString("providerInfo")
            providerInfo = Gson().fromJson(strSelectedProviderResults, ProviderInfoModel::class.java)
            providerInfo?.run {
                // If several game types are named "Jodi Digit", the last one in the list wins.
                gameTypes?.let { list ->
                    for (gameType in list) {
                        if (gameType.gameName == "Jodi Digit") {
                            gameId = gameType.id
                            gameTypeName = gameType.gameName
                            gameTypePrice = gameType.gamePrice.toString()
                        }
                    }
                }
            }
            selectedDateObject = providerInfo?.gameDate
            val display = DateFormatToDisplay()
            tvGameDate!!.text = display.parseDateToddMMyyyy(selectedDateObject!!.date)
        }

        // Opens the summary only when there is at least one bid. Otherwise it shows the
        // please-enter-bids message.
        btnSubmitJodiDigitBulk!!.setOnClickListener {
            if (bidItems!!.size > 0) {
                dialogBitSubmit("Jodi Digit")
            } else {
                val msg = getString(R.string.please_enter_bids)
                dialogBoxMessage(msg, "cancel")
            }
        }
    }

    /**
     * Empties the shared list and refreshes the list adapter. The totals labels and dbCnt/dbPnt
     * are left unchanged.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun resetBidTableOnChangeDateOrSession() {
        if (bidItems != null) {
            bidItems!!.clear()
            bidAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * If no view has focus, the !! throws and the empty catch leaves the keyboard as it is.
     */
    private fun hideKeyboard() {
        try {
            val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            //Find the currently focused view, so we can grab the correct window token from it.
            val view = requireActivity().currentFocus!!
            imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        } catch (e: Exception) {
        }
    }

    /**
     * Binds the views from rootView, limits the digit field to two characters, and installs the
     * listeners that drive createBid.
     */
    private fun initViews() {
        btnSubmitJodiDigitBulk = rootView?.findViewById(R.id.btnSubmitJodiDigitBulk)
        actDigits = rootView?.findViewById(R.id.actDigits)
        etPoints = rootView?.findViewById(R.id.etPoints)
        rvBidList = rootView?.findViewById(R.id.rvBidList)
        retrofitApiClient = AuthHeaderRetrofitService.getRetrofit(requireContext())
        tvGameDate = rootView?.findViewById(R.id.tvGameDate)
        actDigits?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(2))
        actDigits?.addTextChangedListener(object : TextWatcher {
            @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            }

            @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                // Reaching two characters adds the bid at once, and the field is then cleared.
                // Clearing fires this watcher again with length 0, so createBid does not run
                // twice.
                if (charSequence?.length == 2) {
                    createBid()
                    actDigits?.text?.clear()
                }
            }

            @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
            override fun afterTextChanged(editable: Editable?) {
            }
        })
        // Read once here, so the live warning below keeps the maximum in force when the view was
        // created, while createBid rereads it for each bid.
        val strAppSettings = AppPreference.getStringPreference(mContext, "appSettings")
        val appSettingsJSON = JSONObject(if (strAppSettings.isNullOrEmpty()) "{}" else strAppSettings)
        val maxBidAmount = if (appSettingsJSON.has("maxBidAmount")) appSettingsJSON.getInt("maxBidAmount") else 10000
        etPoints?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                charSequence?.let {
                    val amount = charSequence.toString()
                    if (amount.isNotEmpty()) {
                        // BigInteger is used so that very long input still compares without
                        // overflow. For example, "99999999999" is above the default 10000 and
                        // shows the warning. This only warns; it does not block or trim the input.
                        val point = amount.toBigIntegerOrNull()
                        if (point != null && point > maxBidAmount.toBigInteger()) {
                            Alerts.show(mContext, getString(R.string.arg_msg_max_bid_point, (maxBidAmount)))
                        }
                    }
                }
            }

            override fun afterTextChanged(editable: Editable?) {}
        })

        // Returns false so the keyboard's normal Done handling still runs after createBid.
        etPoints?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                createBid()
            }
            false
        }
    }

    /**
     * Checks the captured balance against the list total a second time, then sends the whole
     * bidItems list with the selected date and its session.
     */
    private fun submitFinalBids(walletBal: Int, pntDeduct: Int, dialog: Dialog) {
        // When funds are short, the summary dialog is closed before the message is shown, and the
        // bid list is kept.
        if (walletBal < pntDeduct) {
            dialog.dismiss()
            val msg = "You don't have required bid amount please add fund."
            dialogBoxMessage(msg, "cancel")
        } else {
            val manager = OnSubmitBidManager()
            manager.submitBids(
                requireContext(),
                retrofitApiClient!!,
                bidItems!!,
                providerResultData!!,
                selectedDateObject!!,
                selectedDateObject!!.gameSession,
                object : OnSubmitBid {

                    override fun onSuccess(response: String?) {
                        // The response must be a JSON object with an integer "status". Only 1
                        // counts as success.
                        val status = JSONObject(response)
                        if (status.getInt("status") == 1) {
                            actDigits!!.setText("")
                            etPoints!!.setText("")
                            bidItems!!.clear()
                            view!!.findViewById<Group>(R.id.groupBidsJodiDigitBulk).visibility = View.INVISIBLE
                            view!!.findViewById<Group>(R.id.groupPointsJodiDigitBulk).visibility = View.INVISIBLE
                            bidAdapter!!.notifyDataSetChanged()
                            // The server balance is stored twice: truncated for the Int preference
                            // and exact for the Double one. For example, 250.75 is stored as 250
                            // and as 250.75.
                            val walletBal = status.getDouble("updatedWalletBal")
                            AppPreference.setIntegerPreference(mContext, "userWalletBalance", walletBal.toInt())
                            AppPreference.setDoublePreference(mContext, "userWalletBalanceFloat", walletBal)
                            val message = status.getString("message")
                            dialog.dismiss()
                            Alerts.AlertDialogSuccessAutoClose(context, activity, message)

                        } else {
                            // On a non-success status the summary dialog stays open and the list
                            // is kept, so the user can retry.
                            val msg = status.getString("message")
                            Alerts.AlertDialogWarning(getContext(), msg)
                        }
                    }

                    override fun onFail(response: String?) {
                        Alerts.AlertDialogWarning(getContext(), response)
                    }
                }
            )
        }
    }

    /**
     * Keeps the inflated root and the activity context for initViews and for the dialog helpers.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.fragment_bulk_jodi_digit, container, false)
        mContext = activity
        retrofitApiClient = AuthHeaderRetrofitService.getRetrofit(requireContext())
        return rootView
    }

    /**
     * Static entry points called from the click listeners, which hold a fragment reference instead
     * of a lambda.
     */
    companion object {
        @JvmStatic
        fun onGameTypeSelected(btnSubmit: TextView, fragment: JodiDigitBulkFragmentDashBoard, userBal: Int, deductPnt: Int, dialog: Dialog, view: View) {
            val display = DateFormatToDisplay()
            // Disables submit at once, so a second tap cannot start another submission while this
            // one is deciding or running.
            btnSubmit.isEnabled = false
            val todayDate = SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH).format(Date())
            // Exact string equality with today's date in MM/dd/yyyy form. A stored date in any
            // other format always leads to the confirmation path.
            if (todayDate == fragment.selectedDateObject!!.date) {
                fragment.submitFinalBids(userBal, deductPnt, dialog)
            } else {
                // Bid date differs from today: ask the user to confirm before submitting
                btnSubmit.isEnabled = false
                val todayDisplayDate = display.parseDateToddMMyyyy(todayDate)
                val todayDateInfo = display.getDayName(todayDisplayDate)
                val bidDisplayDate = DateFormatToDisplay().parseDateToddMMyyyy(fragment.selectedDateObject!!.date)
                val bidDateInfo = display.getDayName(bidDisplayDate)
                // Submission happens only from the confirm callback. The submit button stays
                // disabled whichever way this dialog is closed.
                Alerts.AlertDialogDate(
                    fragment.context,
                    "Today Date is $todayDisplayDate ($todayDateInfo) \nAnd Your Bid is For Date $bidDisplayDate ($bidDateInfo) \nDo You Want to Proceed ?"
                ) { fragment.submitFinalBids(userBal, deductPnt, dialog) }
            }
        }

        /**
         * Both dialog buttons only dismiss the dialog, leaving the bid list untouched.
         */
        @JvmStatic
        fun onFirstDialogClick(dialog: Dialog, view: View) = dialog.dismiss()

        @JvmStatic
        fun onSecondDialogClick(dialog: Dialog, view: View) = dialog.dismiss()

        @JvmStatic
        fun onDialogDismissClick(dialog: AlertDialog, view: View) = dialog.dismiss()

        /**
         * Only the "submit" tag ends the host activity after the dialog closes; every other tag
         * just dismisses it.
         */
        @JvmStatic
        fun onDialogButtonClick(from: String, dialog: AlertDialog, fragment: JodiDigitBulkFragmentDashBoard, view: View) {
            dialog.dismiss()
            if (from == "submit") fragment.requireActivity().finish()
        }
    }
}
