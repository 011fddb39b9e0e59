/*
 * Shows a ten-row single-digit bid table for a starline provider, checks the entered points
 * against app-setting limits and the stored wallet balance, and opens a summary dialog whose
 * confirm path submits the bids. onViewCreated reads the FROM and PROVIDER arguments and starts a
 * game-type request. SingleDigitGameTypeResponse then fills gameId, gameTypeName and gameTypePrice
 * before it calls addListBids and attaches the adapter. validateAndSubmitBids turns the filled
 * rows into finalBidItem and the totals dbCnt and dbPnt, which dialogBitSubmit displays. The
 * companion callbacks, reached through listener objects, submit finalBidItem, and on success they
 * rebuild the table and store the new wallet balance.
 */
package com.zalvalor.ui.fragment.startline_game_fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.zalvalor.R
import com.zalvalor.adapter.SingleDigitAdapter
import com.zalvalor.adapter.bid_list_submit.BidListFinalAdapter
import com.zalvalor.modal.game_bid_data.BidData
import com.zalvalor.modal.kuber_starline.game_type.KsGameTypeModel
import com.zalvalor.retrofit_provider.AuthHeaderRetrofitService
import com.zalvalor.retrofit_provider.RetrofitApiClient
import com.zalvalor.ui.fragment.OnSubmitBid
import com.zalvalor.ui.fragment.OnSubmitBidManager
import com.zalvalor.ui.fragment.dashboard_games_fragment.DashboardGameClickListener
import com.zalvalor.ui.fragment.startline_game_fragment.modal.Result
import com.zalvalor.utils.Alerts
import com.zalvalor.utils.AppPreference
import com.zalvalor.utils.DateFormatToDisplay
import org.json.JSONObject
import retrofit2.Call
import ui.listeners.jackpot.JackpotDialogClickListener
import ui.listeners.startline.AlertDialogStarlineClickListener

class SingleDigitFragmentStarline : Fragment() {
    /**
     * Inflated in onCreateView. initViews finds every widget through it, so initViews must run
     * after onCreateView.
     */
    private var rootView: View? = null
    private var btnSubmitSingleDigits: MaterialButton? = null
    /**
     * Set to the hosting activity in onCreateView and used for preference access and for building
     * the message dialog.
     */
    private var mContext: Context? = null
    private var retrofitApiClient: RetrofitApiClient? = null
    /**
     * Internal so SingleDigitGameTypeResponse and the companion success path can attach a new
     * adapter and grid layout to it.
     */
    internal var rvSingleDigit: RecyclerView? = null
    internal var bidAdapter: SingleDigitAdapter? = null
    /**
     * Rows that have points and passed validation, rebuilt on each submit click.
     * onGameTypeSelected sends these rows and clears them after a successful submit.
     */
    private var finalBidItem: ArrayList<BidData>? = ArrayList()
    private var submitBidData: BidListFinalAdapter? = null
    /**
     * Value of the FROM argument. Only "Single Digit" loads the provider and the game type, and
     * the value also appears in the summary dialog title.
     */
    private var from: String = ""
    private var providerResultData: Result? = null
    private var tvGameSession: TextView? = null
    private var tvGameDate: TextView? = null
    /**
     * Session label copied into every BidData row and passed to the submit call. No code in this
     * class assigns it a value other than "Open".
     */
    private var strGameSession: String = "Open"

    /**
     * Table rows, one BidData per digit from 1 to 9 and then 0, each starting with empty points.
     * validateAndSubmitBids reads the points from these rows.
     */
    internal var bidItems: ArrayList<BidData>? = ArrayList()

    /**
     * These three values are copied into each row by addListBids, so they must be set before it
     * runs. SingleDigitGameTypeResponse sets them from the matching game type.
     */
    internal var gameId: String = ""
    internal var gameTypeName: String = ""
    internal var gameTypePrice: String = "0"

    /**
     * Bid count and point total from the last validation that passed, kept as strings for the
     * summary dialog. dialogBitSubmit parses dbPnt back to an Int.
     */
    private var dbCnt: String = ""
    private var dbPnt: String = ""

    /**
     * Handed to every SingleDigitAdapter this fragment creates, so point edits in the grid update
     * the totals shown in this fragment's view.
     */
    internal var bidsItemListener = SingleDigitBidsItemListener(this)

    /**
     * Binds the widgets and shows the provider's date and name. It runs after the arguments are
     * read in onViewCreated, so providerResultData is already set when it is shown.
     */
    private fun initViews() {
        btnSubmitSingleDigits = rootView?.findViewById(R.id.btnSubmitSingleDigits)
        rvSingleDigit = rootView?.findViewById(R.id.rvSingleDigit)
        retrofitApiClient = AuthHeaderRetrofitService.getRetrofit(requireContext())
        tvGameSession = rootView?.findViewById(R.id.tvGameSession)
        tvGameDate = rootView?.findViewById(R.id.tvGameDate)

        // When FROM is not "Single Digit", providerResultData stays null, so a null date reaches
        // the formatter and the session label gets null text.
        tvGameDate?.let {
            val getDateFormat = DateFormatToDisplay()
            it.text = getDateFormat.parseDateToddMMyyyy(providerResultData?.gameDate)
        }
        tvGameSession?.text = providerResultData?.providerName
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // FROM is required: a missing arguments bundle or a missing key throws here.
        from = requireArguments().getString("FROM")!!
        if (from == "Single Digit") {
            providerResultData = requireArguments().getParcelable("PROVIDER")
            // The request needs only retrofitApiClient, which onCreateView has already created.
            // The table is filled later by the response handler, not here.
            fetchStarlineGameId(1)
        }

        initViews()

        // The button only validates and opens the summary. The network submit starts from the
        // summary dialog's confirm button.
        btnSubmitSingleDigits?.setOnClickListener { validateAndSubmitBids(it) }
    }

    /**
     * Works in two passes over bidItems. The first pass marks the whole set invalid if any
     * non-empty points string starts with 0 or parses below minBidAmount or above maxBidAmount,
     * and it keeps the index of the last such row. At the final row it either reports that row or
     * runs the second pass, which builds finalBidItem and the totals. Example: rows with 10 and 50
     * under the default limits of 5 to 10000 give amountTotal 60 and bidCount 2.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun validateAndSubmitBids(view: View) {
        // Cleared first so repeated clicks do not append duplicate rows.
        finalBidItem?.clear()
        val strAppSettings = AppPreference.getStringPreference(mContext, "appSettings")
        // Missing or empty appSettings falls back to an empty object so the defaults apply. A
        // stored string that is not valid JSON makes the JSONObject constructor throw.
        val appSetting = if (!strAppSettings.isNullOrEmpty()) JSONObject(strAppSettings) else JSONObject("{}")
        val minBidAmount: Int = if (appSetting.has("minBidAmount")) appSetting.getInt("minBidAmount") else 5
        val maxBidAmount: Int = if (appSetting.has("maxBidAmount")) appSetting.getInt("maxBidAmount") else 10000

        var isSuccess = true
        var positionFailed = 0
        var amountTotal = 0
        var newCnt = 0
        var posCnt = 0
        var bidCount = 0
        bidItems?.forEach { data ->
            if (data.points.isNotEmpty()) {
                // remember the last invalid row so it can be highlighted
                if (data.points.startsWith("0") || data.points.toInt() < minBidAmount || data.points.toInt() > maxBidAmount) {
                    // "007" fails on the leading zero alone, "3" fails the default minimum of 5,
                    // and a non-digit string makes toInt throw before either check.
                    isSuccess = false
                    positionFailed = newCnt
                }
            }
            newCnt++

            if (bidItems != null && newCnt == bidItems!!.size) {
                // Runs only once, at the last row, after the first pass has checked every row.
                if (!isSuccess) {
                    // findViewHolderForLayoutPosition returns null for a row that is not laid out,
                    // such as one scrolled off screen. In that case only the dialog appears, with
                    // no field error.
                    val viewHolder = rvSingleDigit?.findViewHolderForLayoutPosition(positionFailed)
                    if (viewHolder is SingleDigitAdapter.SingleDigitViewHolder) {
                        viewHolder.binding.etPoints.error =
                            "Please enter valid point.\n Min $minBidAmount & Max $maxBidAmount"
                        viewHolder.binding.etPoints.requestFocus()
                    }
                    dialogBoxMessage("Please enter valid point.\n Min $minBidAmount & Max $maxBidAmount", "")
                } else {
                    // Second pass: rows with empty points are skipped. The other rows keep their
                    // own digit, points, game type and price, and take this fragment's session,
                    // provider date and gameId.
                    bidItems?.forEach { data1 ->
                        posCnt++
                        if (data1.points.isNotEmpty()) {
                            amountTotal += data1.points.toInt()

                            bidCount++
                            finalBidItem?.add(
                                BidData(
                                    data1.digits,
                                    data1.points,
                                    data1.gameType,
                                    strGameSession,
                                    providerResultData?.gameDate,
                                    data1.gameTypePrice,
                                    gameId
                                )
                            )
                        }

                        Log.d(SingleDigitFragmentStarline::class.java.name, "onViewCreated: inside gone: $posCnt")
                        // Again only at the last row. The totals are stored for the dialog, and
                        // then the wallet decides the outcome. Example: a total of 60 against a
                        // wallet of 50 gives the insufficient-balance message, and a total of 0
                        // means no row had points.
                        if (bidItems != null && posCnt == bidItems!!.size) {
                            dbPnt = amountTotal.toString()
                            dbCnt = bidCount.toString()
                            val iWallet = AppPreference.getIntegerPreference(context, "userWalletBalance")
                            if (amountTotal > 0 && iWallet >= amountTotal)
                                dialogBitSubmit("Single Digit")
                            else if (amountTotal <= 0) {
                                dialogBoxMessage(getString(R.string.please_enter_bids), "cancel")
                            } else {
                                dialogBoxMessage("Insufficient wallet balance", "cancel")
                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * Builds a title-less, full-width summary of finalBidItem, dbCnt and dbPnt. The title combines
     * the fragment's from field with the provider name, so providerResultData must be non-null
     * here.
     */
    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    private fun dialogBitSubmit(from: String) {
        val dialogBidsSummary = Dialog(requireActivity())
        dialogBidsSummary.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(true)
            window?.setBackgroundDrawableResource(android.R.color.transparent)
            setContentView(R.layout.dialog_final_bid_summary)
            window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }

        val tvGameName = dialogBidsSummary.findViewById<TextView>(R.id.tvGameName)
        dialogBidsSummary.findViewById<AppCompatImageView>(R.id.ivClose)
            .setOnClickListener(JackpotDialogClickListener(dialogBidsSummary, 10))

        val rvGameBidList = dialogBidsSummary.findViewById<RecyclerView>(R.id.rvGameBidList)
        val tvTotalBids = dialogBidsSummary.findViewById<TextView>(R.id.tvTotalBids)
        val tvPoints = dialogBidsSummary.findViewById<TextView>(R.id.tvPoints)
        val lblNoteCancel = dialogBidsSummary.findViewById<MaterialTextView>(R.id.lblNoteCancel)
        val btnConfirm = dialogBidsSummary.findViewById<TextView>(R.id.btnSubmit)
        val btnCancel = dialogBidsSummary.findViewById<TextView>(R.id.btnCancel)
        val iWallet = AppPreference.getIntegerPreference(mContext, "userWalletBalance")

        tvGameName.text = "Starline ${this.from} ${providerResultData!!.providerName}"
        tvTotalBids.text = dbCnt
        tvPoints.text = dbPnt

        // dbPnt was written from an Int total, so this parse succeeds. The confirm listener
        // receives this total together with the integer wallet balance.
        val iPoints = dbPnt.toInt()
        val dWallet = AppPreference.getDoublePreference(mContext, "userWalletBalanceFloat")
        val dPoints = dbPnt.toInt().toDouble()

        // The list adapter shows finalBidItem exactly as the last validation built it.
        submitBidData = BidListFinalAdapter(mContext, finalBidItem)
        rvGameBidList.layoutManager = LinearLayoutManager(mContext)
        rvGameBidList.adapter = submitBidData
        submitBidData!!.notifyDataSetChanged()

        // The note string resource holds HTML, rendered here in compact mode.
        lblNoteCancel.text = HtmlCompat.fromHtml(getString(R.string.bid_played_toast), HtmlCompat.FROM_HTML_MODE_COMPACT)

        btnConfirm.setOnClickListener(DashboardGameClickListener(btnConfirm, iWallet, iPoints, dialogBidsSummary, this, 27))

        btnCancel.setOnClickListener(JackpotDialogClickListener(dialogBidsSummary, 11))
        dialogBidsSummary.show()
    }

    /**
     * Shows a custom message dialog. Only action "submit" makes it non-cancelable and makes OK
     * finish the activity through onDialogOptionClick. Any other action, such as "" or "cancel",
     * only dismisses the dialog. mContext must be set: a null builder leaves d null, and the d!!
     * calls below then throw.
     */
    private fun dialogBoxMessage(message: String, action: String) {
        val builder = mContext?.let { AlertDialog.Builder(it) }
        val inflater: LayoutInflater = layoutInflater
        val dialogLayout: View = inflater.inflate(R.layout.dialog_view_toast_message, null)
        builder?.setView(dialogLayout)
        if (action == "submit") {
            builder?.setCancelable(false)
        } else {
            builder?.setCancelable(true)
        }
        val d: AlertDialog? = builder?.create()
        d?.window?.setBackgroundDrawableResource(android.R.color.transparent)

        dialogLayout.findViewById<MaterialTextView>(R.id.tvMessage).text = message

        dialogLayout.findViewById<MaterialButton>(R.id.btnOk).setOnClickListener { view ->
            onDialogOptionClick(action, d!!, this, view)
        }

        dialogLayout.findViewById<AppCompatImageView>(R.id.ivClose)
            .setOnClickListener(AlertDialogStarlineClickListener(d!!, 2))

        d!!.show()
    }

    /**
     * Inflates the layout, keeps the activity as mContext and creates the API client that
     * fetchStarlineGameId needs in onViewCreated.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.fragment_single_digit, container, false)
        mContext = activity
        retrofitApiClient = AuthHeaderRetrofitService.getRetrofit(requireContext())
        return rootView
    }

    /**
     * Empties the table rows and redraws the grid. The adapter then shows no rows until
     * addListBids fills bidItems again.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun resetBidTableOnChangeDateOrSession() {
        if (bidItems != null) {
            bidItems!!.clear()
            bidAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Appends ten rows with empty points, for digits 1 to 9 and then 0, using the current game
     * type fields, session and provider date. It appends without clearing, so callers must clear
     * bidItems before refilling it.
     */
    internal fun addListBids() {
        var from = 1
        var bidData: BidData?
        while (from < 10) {
            val toString = from.toString()
            if (toString.length == 1) {
                bidData = BidData(toString, "", gameTypeName, strGameSession, providerResultData?.gameDate, gameTypePrice, gameId)
                bidItems?.add(bidData)
            } else {
                bidData = BidData(toString, "", gameTypeName, strGameSession, providerResultData?.gameDate, gameTypePrice, gameId)
                bidItems?.add(bidData)
            }
            from++
        }
        // 0 is added after the loop, so it sits at index 9, after digits 1 to 9.
        bidData = BidData("0", "", gameTypeName, strGameSession, providerResultData?.gameDate, gameTypePrice, gameId)
        bidItems?.add(bidData)
    }

    /**
     * Requests the starline game types with a new progress dialog and SingleDigitGameTypeResponse
     * as the handler. retryCount goes to AuthHeaderRetrofitService, and the handler's retryHandler
     * calls back here with the count it receives. retrofitApiClient must already exist, which
     * onCreateView ensures.
     */
    internal fun fetchStarlineGameId(retryCount: Int) {
        val progressDialog = Dialog(requireActivity())
        val call: Call<KsGameTypeModel> = retrofitApiClient!!.kuberStarlineGameTypeId()
        AuthHeaderRetrofitService.getKsGameTypeId(
            progressDialog,
            call,
            SingleDigitGameTypeResponse(this, requireContext()),
            retryCount
        )
    }

    companion object {

        /**
         * Submits finalBidItem after the wallet is checked again against the points. If the wallet
         * is short, the summary closes and a message appears. On status 1, both lists are cleared,
         * a new ten-row table with a new adapter and a two-column grid is built, and the wallet
         * balance is stored before the summary closes. Any other status, or a null response, shows
         * a warning with the message, and nothing in this path enables the button again.
         */
        @JvmStatic
        fun onGameTypeSelected(
            btnConfirm: TextView,
            iWallet: Int,
            iPoints: Int,
            dialogBidsSummary: Dialog,
            singleDigitFragmentStarline: SingleDigitFragmentStarline,
            view: View
        ) {
            // Disabled before the request so further taps on this button cannot start another
            // submit.
            btnConfirm.isEnabled = false
            if (iWallet >= iPoints) {
                OnSubmitBidManager().submitStarLineBids(
                    singleDigitFragmentStarline.requireContext(),
                    singleDigitFragmentStarline.retrofitApiClient!!,
                    singleDigitFragmentStarline.finalBidItem!!,
                    singleDigitFragmentStarline.providerResultData!!,
                    singleDigitFragmentStarline.providerResultData!!.gameDate,
                    singleDigitFragmentStarline.strGameSession,
                    object : OnSubmitBid {
                        override fun onFail(response: String?) {
                            Alerts.AlertDialogWarning(singleDigitFragmentStarline.context, response)
                        }

                        override fun onSuccess(response: String?) {
                            val obj = if (response != null) JSONObject(response) else null
                            // getInt throws if status is missing from the response.
                            if (obj != null && obj.getInt("status") == 1) {
                                // bidItems must be cleared before addListBids, because addListBids
                                // only appends.
                                singleDigitFragmentStarline.bidItems!!.clear()
                                singleDigitFragmentStarline.finalBidItem!!.clear()

                                singleDigitFragmentStarline.addListBids()
                                singleDigitFragmentStarline.bidAdapter = SingleDigitAdapter(
                                    singleDigitFragmentStarline.requireContext(),
                                    singleDigitFragmentStarline.bidItems,
                                    singleDigitFragmentStarline.bidsItemListener
                                )
                                singleDigitFragmentStarline.rvSingleDigit?.layoutManager =
                                    GridLayoutManager(
                                        singleDigitFragmentStarline.requireContext(),
                                        2
                                    )
                                singleDigitFragmentStarline.rvSingleDigit?.adapter =
                                    singleDigitFragmentStarline.bidAdapter
                                singleDigitFragmentStarline.bidAdapter?.notifyDataSetChanged()

                                // updatedWalletBal is required here. The Int copy truncates the
                                // value, so 99.75 becomes 99, while the Double copy keeps the
                                // fraction.
                                val dCoinBalance = obj.getDouble("updatedWalletBal")
                                AppPreference.setIntegerPreference(
                                    singleDigitFragmentStarline.mContext,
                                    "userWalletBalance",
                                    dCoinBalance.toInt()
                                )
                                AppPreference.setDoublePreference(
                                    singleDigitFragmentStarline.mContext,
                                    "userWalletBalanceFloat",
                                    dCoinBalance
                                )
                                dialogBidsSummary.dismiss()

                                Alerts.AlertDialogSuccessAutoClose(
                                    singleDigitFragmentStarline.context,
                                    singleDigitFragmentStarline.activity,
                                    obj.getString("message")
                                )
                            } else {
                                Alerts.AlertDialogWarning(
                                    singleDigitFragmentStarline.context,
                                    obj?.getString("message")
                                )
                            }
                        }
                    })
            } else {
                dialogBidsSummary.dismiss()
                singleDigitFragmentStarline.dialogBoxMessage(
                    "You don't have required bid amount please add fund.",
                    "cancel"
                )
            }
        }

        /**
         * Dismisses the summary dialog; the clicked view is not used.
         */
        @JvmStatic
        fun onDialogPrimaryClick(dialogBidsSummary: Dialog, view: View) {
            dialogBidsSummary.dismiss()
        }

        @JvmStatic
        fun onDialogSecondaryClick(dialogBidsSummary: Dialog, view: View) {
            dialogBidsSummary.dismiss()
        }

        /**
         * Dismisses the message dialog, and only for action "submit" also finishes the hosting
         * activity. The dismiss comes first so the dialog does not outlive the activity window.
         */
        @JvmStatic
        fun onDialogOptionClick(
            action: String,
            d: AlertDialog,
            singleDigitFragmentStarline: SingleDigitFragmentStarline,
            view: View
        ) {
            val isFinish = action == "submit"
            d.dismiss()
            if (isFinish)
                singleDigitFragmentStarline.requireActivity().finish()
        }

        /**
         * Dismisses the alert dialog; the clicked view is not used.
         */
        @JvmStatic
        fun onAlertDialogClick(d: AlertDialog, view: View) {
            d.dismiss()
        }
    }
}
