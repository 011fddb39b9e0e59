/*
 * Lets a user place bulk bids on groups of three-digit numbers for one provider's date and
 * session: tapping a digit button adds or removes a bid for each of the nine strings the pana map
 * lists under that digit, all at the amount typed in etPoints. onViewCreated reads the provider,
 * the "Double Pana" game type, the date and the session from the fragment arguments. createBid
 * checks the amount against the stored wallet balance and the min/max limits from the
 * "appSettings" preference, then merges each bid into bidItems, and sumValues keeps dbCnt, dbPnt
 * and the on-screen totals in step with that list. onFirstViewClick opens a summary dialog over
 * the same list, and confirmFinalBidsClick and onGameTypeSelected lead to submitFinalBids, which
 * sends the bids through OnSubmitBidManager and stores the returned wallet balance. Picking a
 * session through the bid-type dialog first clears the list and every digit button.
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
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView
import com.google.gson.Gson
import com.takusemba.spotlight.OnSpotlightListener
import com.takusemba.spotlight.Spotlight
import com.takusemba.spotlight.Target
import com.takusemba.spotlight.shape.RoundedRectangle
import app.listeners.DialogClickListener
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

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import org.json.JSONException
import org.json.JSONObject

import soup.neumorphism.NeumorphCardView

/**
 * onCreateView must run before onViewCreated because initViews looks every view up under rootView,
 * which onCreateView inflates; the Fragment lifecycle keeps that order. The View.OnClickListener
 * implementation serves only the delete button of a bid row.
 */
class DoublePanaBulkFragmentDashBoard : Fragment(), View.OnClickListener {


    /**
     * Every handler here is static and takes the fragment as an argument; because it sits inside
     * the class, it can read and write the fragment's private fields directly.
     */
    companion object {
        @JvmStatic
        fun dismissBidSummaryDialog(dialog: Dialog, view: View) {
            dialog.dismiss()
        }

        @JvmStatic
        fun onSecondDialogActionClick(fragment: DoublePanaBulkFragmentDashBoard, dialog: Dialog, view: View) {
            // The reset also empties bidItems, so bids entered for the previous session are
            // discarded rather than carried over to "Close".
            fragment.resetBidTableOnChangeDateOrSession()
            fragment.strGameSession = "Close"
            fragment.tvGameSession!!.text = fragment.strGameSession
            dialog.dismiss()
        }

        @JvmStatic
        fun onDialogDismissClick(dialog: AlertDialog, view: View) {
            dialog.dismiss()
        }

        @JvmStatic
        fun onFirstViewClick(fragment: DoublePanaBulkFragmentDashBoard, view: View) {
            // The check uses the list itself; dbCnt and dbPnt, which the summary dialog shows and
            // parses, are set only while the list is non-empty, so they hold numbers whenever this
            // branch opens the dialog.
            if (fragment.bidItems.size>0){
                fragment.dialogBitSubmit("Double Pana")
            }else{
                val msg=fragment.getString(R.string.please_enter_bids)
                fragment.dialogBoxMessage(msg,"cancel")
            }
        }

        @JvmStatic
        fun onSpotlightClick(spotlight: Spotlight, view: View) {
            spotlight.finish()
        }

        @JvmStatic
        fun onThirdViewClick(fragment: DoublePanaBulkFragmentDashBoard, view: View) {
            // Nothing happens when gameSession is null, which is the case when the arguments did
            // not come from "GamaDashboard" or carried no session.
            fragment.gameSession?.let { day ->
                fragment.dialogSelectBidType(day)
            }
        }

        @JvmStatic
        fun confirmFinalBidsClick(
            fragment: DoublePanaBulkFragmentDashBoard,
            walletBal: Int,
            pntDeduct: Int,
            dialog: Dialog,
            view: View
        ) {
            fragment.submitFinalBids(walletBal, pntDeduct, dialog)
        }

        @JvmStatic
        fun onGameTypeSelected(
            button: TextView,
            fragment: DoublePanaBulkFragmentDashBoard,
            walletBal: Int,
            pntDeduct: Int,
            dialog: Dialog,
            view: View?
        ) {

            // The button is disabled before anything else, so a repeated tap cannot start a second
            // submission while this one is being decided.
            button.isEnabled=false
            // Today is formatted as MM/dd/yyyy, the same form the selected date is compared in;
            // the comparison is plain string equality.
            val date = SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH).format(Date())
            // A bid for today goes straight to submitFinalBids, while a bid for any other day
            // first needs the user to confirm in a dialog.
            if (date == fragment.selectedDateObject!!.date) {

                // bid place for current date. no need to check
                fragment.submitFinalBids(walletBal, pntDeduct, dialog)
            } else {
                button.isEnabled = false
                val dateStringWithDay = DateFormatToDisplay().parseDateToddMMyyyy(date)
                // If the display string cannot be parsed, dayOfWeek returns "", and the message
                // then shows empty brackets instead of a day name.
                val s=dayOfWeek(dateStringWithDay)
                val selectDate=DateFormatToDisplay().parseDateToddMMyyyy(fragment.selectedDateObject!!.date)
                val psD=dayOfWeek(selectDate)
                // The confirmation text puts today's date and the bid date side by side, each with
                // its English day name; the summary dialog, balance and total are handed on to
                // BidConfirmCallback.
                Alerts.AlertDialogDate(
                    fragment.context, "Today Date is $dateStringWithDay ($s) \n" +
                            "And Your Bid is For Date $selectDate ($psD) \n" + "Do You Want to Proceed ?",
                    BidConfirmCallback(fragment, walletBal, pntDeduct, dialog, 2)
                )
            }
        }

        // Day name of a date shown as dd/MM/yyyy
        private fun dayOfWeek(displayDate: String?): String {
            // A null input, a parse failure or any other exception gives "" instead of throwing.
            // The English locale keeps day names in English whatever the device language is.
            return try {
                SimpleDateFormat("EEEE", Locale.ENGLISH)
                    .format(SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).parse(displayDate!!)!!)
            } catch (e: Exception) {
                ""
            }
        }


        @JvmStatic
        fun onFirstDialogActionClick(fragment: DoublePanaBulkFragmentDashBoard, dialog: Dialog, view: View) {
            // The reset must come before the assignment, as in onSecondDialogActionClick, or the chosen
            // session would be wiped.
            fragment.resetBidTableOnChangeDateOrSession()
            fragment.strGameSession = "Open"
            fragment.tvGameSession!!.text = fragment.strGameSession
            dialog.dismiss()
        }

        @JvmStatic
        fun dismissBidTypeDialog(dialog: Dialog, view: View) {
            dialog.dismiss()
        }

        @JvmStatic
        fun onPanaLongClick(it: View): Boolean {
            // When this is used as a long-click handler, returning true marks the press as
            // handled, so Android does not also deliver a click when the finger lifts.
            return true
        }

        @JvmStatic
        fun cancelBidSummaryDialog(dialog: Dialog, view: View) {
            dialog.dismiss()
        }

        @JvmStatic
        fun onDialogButtonClick(
            tag: String,
            dialog: AlertDialog,
            fragment: DoublePanaBulkFragmentDashBoard,
            view: View
        ) {
            // Only the exact tag "submit" ends the host activity; any other tag, including
            // "Cancel" with a capital letter, just closes the dialog.
            val isEnd = tag == "submit"
            dialog.dismiss()
            if (isEnd){
                fragment.requireActivity().finish()
            }
        }

        @JvmStatic
        fun onSecondViewClick(fragment: DoublePanaBulkFragmentDashBoard, view: View) {
            var isPanaBidAdded=false
            // The view must be one of the digit buttons; its label is the key into the pana map,
            // and its tag records whether that digit's group is already bid on.
            val btn = view as AppCompatButton
            val panaNumber = btn.text
            // A button that was never tapped has a null tag, which counts as not selected.
            val selected = btn.tag?.let {
                it as Boolean
            } ?: false
            if (selected) {
                // Deselecting removes every bid whose digits match any of the nine strings,
                // whatever their points. The list only ever holds one session, because changing
                // the session clears it.
                fragment.pana[panaNumber]?.forEach { digit ->
                    fragment.bidItems.removeAll { it.digits!! == digit }
                }

                // A fresh adapter is bound to the same bidItems list, so the RecyclerView shows
                // the list after the removal.
                fragment.bidAdapter = BidListToSubmitAdapter(fragment.mContext, fragment.bidItems, fragment)
                fragment.rvBidList?.layoutManager = LinearLayoutManager(fragment.mContext)
                fragment.rvBidList?.adapter = fragment.bidAdapter
                fragment.bidAdapter?.notifyDataSetChanged()
                // The count, the point total and dbCnt/dbPnt are recomputed; when the list is now
                // empty the totals are hidden.
                fragment.sumValues()
                btn.tag = false
                btn.setTextColor(fragment.resources.getColor(R.color.black))
                btn.setBackgroundResource(R.drawable.input_bg)

            } else {
                // createBid's checks depend only on the typed amount, the stored settings and
                // balance, the session and the date, and none of these change inside the loop. So
                // either the first call fails and nothing is added, or every one of the nine
                // succeeds.
                fragment.pana[panaNumber]?.forEach { digit ->
                   isPanaBidAdded= fragment.createBid(digit)
                    if (!isPanaBidAdded) {
                        return
                    }
                }

                    // The button is marked selected only after all nine bids were added; its next
                    // tap removes them again.
                    btn.tag = true
                    btn.setTextColor(fragment.resources.getColor(R.color.white))
                    btn.setBackgroundResource(R.drawable.input_bg_accent)
            }
        }
    }

    private var btnSubmitDoublePanaBulk: MaterialButton? = null
    private var btn1Pana: AppCompatButton? = null
    private var btn2Pana: AppCompatButton? = null
    private var btn3Pana: AppCompatButton? = null
    private var btn4Pana: AppCompatButton? = null
    private var btn5Pana: AppCompatButton? = null
    private var btn6Pana: AppCompatButton? = null
    private var btn7Pana: AppCompatButton? = null
    private var btn8Pana: AppCompatButton? = null
    private var btn9Pana: AppCompatButton? = null
    private var btn0Pana: AppCompatButton? = null
    private var etPoints: TextInputEditText? = null
    private var tvGameSession: TextView? = null
    private var tvGameDate: TextView? = null

    private var rvBidList: RecyclerView? = null
    private var rootView: View? = null

    /**
     * Stays "" until onViewCreated reads the "From" argument; only "GamaDashboard" makes it load
     * the provider, date and session.
     */
    private var from: String = ""
    private var providerResultData: Result? = null
    private var providerInfo: ProviderInfoModel? = null
    private var gameSession: DaySession? = null
    private var selectedDateObject: DateObject? = null

    /**
     * "" means no session has been chosen, and createBid then refuses every bid; otherwise it
     * holds "Open" or "Close" and is copied into each new BidData.
     */
    private var strGameSession = ""
    /**
     * This one list is shared by the row adapter, the summary adapter and OnSubmitBidManager, so
     * every change has to be followed by a notify call and sumValues.
     */
    private var bidItems = ArrayList<BidData>()
    private var bidAdapter: BidListToSubmitAdapter? = null
    private var gameId: String = ""
    private var gameTypeName: String = ""
    /**
     * Stays "0", like gameId and gameTypeName staying "", when the provider info has no game type
     * named "Double Pana".
     */
    private var gameTypePrice: String = "0"

    private var retrofitApiClient: RetrofitApiClient? = null
    private var submitBidData: BidListFinalAdapter? = null
    private var mContext: Context? = null
    /**
     * dbCnt and dbPnt hold the bid count and the point total as strings for the summary dialog;
     * they are updated only while the list is non-empty.
     */
    private var dbCnt: String = ""
    private var dbPnt: String = ""

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        // The "From" argument is required; without it the !! throws before any listener is set.
        from = requireArguments().getString("From")!!
        if (from == "GamaDashboard") {
            providerResultData = requireArguments().getParcelable("PROVIDER")
            val json = requireArguments().getString("providerInfo")
            val gson = Gson();
            providerInfo = gson.fromJson(json, ProviderInfoModel::class.java)
            // Each game type named "Double Pana" overwrites the id, name and price, so if there
            // are several, the last one wins.
            providerInfo?.gameTypes?.let {list->
                list.forEach {
                    if (it.gameName=="Double Pana"){
                        gameId=it.id
                        gameTypeName=it.gameName
                        gameTypePrice=it.gamePrice.toString()
                    }
                }
            }

            selectedDateObject = providerInfo?.gameDate
            val date = DateFormatToDisplay()
            // selectedDateObject must be set at this point; the !! throws if the provider info had
            // no game date.
            tvGameDate!!.text = date.parseDateToddMMyyyy(selectedDateObject!!.date)
            gameSession = providerInfo?.gameSession
            gameSession?.let { gameSession ->
                resetBidTableOnChangeDateOrSession()
                val openSession = gameSession?.openSession
                val closeSession = gameSession?.closeSession

                // Both sessions open, or only open, start on "Open", and only close starts on
                // "Close". With both closed, strGameSession stays "" and createBid refuses every
                // bid until a session is chosen.
                if (openSession == "open" && closeSession == "open") {
                    strGameSession = "Open"
                    tvGameSession!!.text = strGameSession
                }

                if (openSession == "close" && closeSession == "open") {
                    strGameSession = "Close"
                    tvGameSession!!.text = strGameSession
                }

                if (openSession == "open" && closeSession == "close") {
                    strGameSession = "Open"
                    tvGameSession!!.text = strGameSession
                }
            }
        }
        btnSubmitDoublePanaBulk?.setOnClickListener(DoublePanaBulkClickListener(
            this,0))
        // One listener instance serves all ten digit buttons; it tells them apart by the view it
        // receives.
        val panaClick=DoublePanaBulkClickListener(this,1)
        // One long-click listener is shared in the same way by all ten buttons.
        val floatingViewPanaScanLongClick=PanaBulkLongClickListener(0)
        btn1Pana?.setOnClickListener(panaClick)
        btn2Pana?.setOnClickListener(panaClick)
        btn3Pana?.setOnClickListener(panaClick)
        btn4Pana?.setOnClickListener(panaClick)
        btn5Pana?.setOnClickListener(panaClick)
        btn6Pana?.setOnClickListener(panaClick)
        btn7Pana?.setOnClickListener(panaClick)
        btn8Pana?.setOnClickListener(panaClick)
        btn9Pana?.setOnClickListener(panaClick)
        btn0Pana!!.setOnClickListener(panaClick)
        btn1Pana!!.setOnLongClickListener(floatingViewPanaScanLongClick)
        btn2Pana!!.setOnLongClickListener(floatingViewPanaScanLongClick)
        btn3Pana!!.setOnLongClickListener(floatingViewPanaScanLongClick)
        btn4Pana!!.setOnLongClickListener(floatingViewPanaScanLongClick)
        btn5Pana!!.setOnLongClickListener(floatingViewPanaScanLongClick)
        btn6Pana!!.setOnLongClickListener(floatingViewPanaScanLongClick)
        btn7Pana!!.setOnLongClickListener(floatingViewPanaScanLongClick)
        btn8Pana!!.setOnLongClickListener(floatingViewPanaScanLongClick)
        btn9Pana!!.setOnLongClickListener(floatingViewPanaScanLongClick)
        btn0Pana!!.setOnLongClickListener(floatingViewPanaScanLongClick)
    }

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    private fun createBid(stDigits: String): Boolean {
        hideKeyboard()
        // The limits come from the "appSettings" JSON; when the preference is null or empty, "{}"
        // is parsed and the defaults of 5 and 10000 apply.
        val stPoints = etPoints?.text.toString()
        val walletBal = AppPreference.getIntegerPreference(mContext, "userWalletBalance")
        val settings =
            AppPreference.getStringPreference(mContext, "appSettings").let { if (it.isNullOrEmpty()) "{}" else it }
        val json = JSONObject(settings)
        val minBid = if (json.has("minBidAmount")) json.getInt("minBidAmount") else 5
        val maxBid = if (json.has("maxBidAmount")) json.getInt("maxBidAmount") else 10000

        // The checks run in this order: empty, leading zero, below minimum, above maximum, then
        // wallet. The first one that fails shows its message and the method returns false. With
        // the defaults and a balance of 50, an amount of 20 passes, 3 fails the minimum check and
        // 60 fails the wallet check.
        if (stPoints.isEmpty()) {
            etPoints!!.error = getString(R.string.please_enter_points)
            etPoints!!.requestFocus()

        } else if (stPoints.startsWith("0")) {
            dialogBoxMessage(getString(R.string.please_enter_valid_points), "Cancel")

        } else if (stPoints.toInt() < minBid) {
            dialogBoxMessage(getString(R.string.arg_msg_min_bid_point, minBid), "cancel")

        } else if (stPoints.toInt() > maxBid) {
            dialogBoxMessage(getString(R.string.arg_msg_max_bid_point, maxBid), "cancel")
        } else if (walletBal < stPoints.toInt()) {
            dialogBoxMessage("You don't have required bid amount please add fund.", "cancel")
        } else {
            // The session and date are checked only after the amount is valid. Returning false
            // here stops onSecondViewClick at the first pana.
            if (strGameSession.isEmpty()) {
                tvGameSession!!.error = getString(R.string.please_select_game_type)
                tvGameSession!!.requestFocus()
                spotLightEffect()
                return false
            }
            if (selectedDateObject!!.date.isEmpty()) {
                dialogBoxMessage("Please Select date", "cancel")
                return false
            }

            // The adapter is rebuilt on the same list for each bid, so the RecyclerView is bound
            // even if no bid has been added yet.
            bidAdapter = BidListToSubmitAdapter(mContext, bidItems, this)
            rvBidList!!.layoutManager = LinearLayoutManager(mContext)
            rvBidList!!.adapter = bidAdapter
            bidAdapter!!.notifyDataSetChanged()
            if (stDigits.isNotEmpty()) {

                // flag becomes 1 once the bid has been merged into an existing row or added as the
                // first row; 0 means it still has to be appended.
                var flag = 0

                val bidsObject = BidData(
                    stDigits, stPoints, gameTypeName,
                    strGameSession, selectedDateObject!!.date,
                    gameTypePrice, gameId
                )

                if (bidItems.isNotEmpty()) {
                    for (model in bidItems) {
                        // A bid with the same session and digits is merged rather than duplicated:
                        // an existing "119" at 20 points plus a new "119" at 20 leaves one row at
                        // 40.
                        if (model.gemeSession == bidsObject.gemeSession && model.digits == bidsObject.digits) {
                            model.points = (model.points.toInt() + bidsObject.points.toInt()).toString()
                            flag = 1
                            break
                        }
                    }
                } else {
                    bidItems.add(bidsObject)
                    flag = 1
                }

                if (flag == 0){
                    bidItems.add(bidsObject)
                }

                bidAdapter!!.notifyDataSetChanged()
            }
            // This returns true whenever the list is non-empty, which tells onSecondViewClick to
            // mark the button selected.
            return sumValues()
        }

        // Reached after any validation message; false stops onSecondViewClick at the first pana.
        return false
    }

    @SuppressLint("SetTextI18n")
    private fun dialogBitSubmit(pointsTitle: String?) {

        val dialog = Dialog(requireActivity())
        // Feature 1 is Window.FEATURE_NO_TITLE, and the layout of (-1, -2) below means full width
        // and height wrapped to the content.
        dialog.requestWindowFeature(1)
        dialog.setCancelable(true)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(R.layout.dialog_final_bid_summary)
        val window = dialog.window!!
        window.setLayout(-1, -2)
        val tvGameNameDialog = window
            .findViewById<TextView>(R.id.tvGameName)
        val tvDateDialog = window.findViewById<TextView>(R.id.tvGameDate)
        val ivClose = window.findViewById<AppCompatImageView>(R.id.ivClose)
        val rvGameSessionDialog =
            window.findViewById<RecyclerView>(R.id.rvGameBidList)
        val tvBidsDialog = window.findViewById<TextView>(R.id.tvTotalBids)
        val tvPointsDialog = window.findViewById<TextView>(R.id.tvPoints)
        val tvNote = window.findViewById<MaterialTextView>(R.id.lblNoteCancel)

        val btnSumbitBid = window.findViewById<TextView>(R.id.btnSubmit)
        val btnCancel = window.findViewById<TextView>(R.id.btnCancel)
        val layoutManager = LinearLayoutManager(mContext)
        // The integer balance and the total parsed from dbPnt are passed to the confirm listener;
        // submitFinalBids later refuses to send when the total is larger than the balance.
        val walletBal = AppPreference.getIntegerPreference(mContext, "userWalletBalance")

        tvNote.text =  HtmlCompat.fromHtml(
            getString(R.string.bid_played_toast),
            HtmlCompat.FROM_HTML_MODE_COMPACT
        )

        tvGameNameDialog.text = providerResultData!!.providerName
        tvDateDialog.text = DateFormatToDisplay().parseDateToddMMyyyy(selectedDateObject!!.date)
        tvBidsDialog.text = "$dbCnt"
        tvPointsDialog.text = "$dbPnt"

        // dbPnt must hold a number here, which onFirstViewClick ensures by opening this dialog
        // only when the list is non-empty.
        val pnt = "$dbPnt".toInt()
        val walletBalance =
            AppPreference.getDoublePreference(mContext, "userWalletBalanceFloat")
        val totalBal = "$dbPnt".toInt()
        val finalBalance = walletBalance - totalBal
        // The summary adapter reads the same bidItems list, so its rows are exactly the bids that
        // will be sent.
        submitBidData = BidListFinalAdapter(mContext, bidItems)
        rvGameSessionDialog.layoutManager = layoutManager
        rvGameSessionDialog.adapter = submitBidData
        submitBidData!!.notifyDataSetChanged()
        btnSumbitBid.setOnClickListener(DashboardGameClickListener(
            btnSumbitBid,this,walletBal,pnt,dialog,2))
        btnCancel.setOnClickListener(DismissClickListener(dialog,8))
        ivClose.setOnClickListener(DismissClickListener(dialog,7))
        dialog.show()
    }

    private fun dialogBoxMessage(msg: String?, action: String) {
        var alertDialog: AlertDialog? = null
        // The builder is null when mContext is null, and the dialog is created only from a
        // non-null builder.
        val builder = if (mContext!=null)AlertDialog.Builder(mContext!!) else null
        val inflater = layoutInflater
        val dialogView = inflater.inflate(R.layout.dialog_view_toast_message, null)
        builder?.setView(dialogView)
        // A "submit" message cannot be dismissed by tapping outside, so the user has to press a
        // button; every other action can be cancelled.
        if (action == "submit") {
            builder?.setCancelable(false)
        } else {
            builder?.setCancelable(true)
        }
        if (builder!=null) builder?.let {
            alertDialog = builder.create()
        }
        // The transparent window background lets the rounded shape of the inflated layout show
        // through.
        alertDialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        val tvMessage = dialogView.findViewById<MaterialTextView>(R.id.tvMessage)
        tvMessage.text = msg
        val btnOK = dialogView.findViewById<MaterialButton>(R.id.btnOk)
        val ivClose = dialogView.findViewById<AppCompatImageView>(R.id.ivClose)
       // The OK button receives the action string, so the button handler can decide whether the
       // activity should be closed.
       btnOK.setOnClickListener(
            ClickDispatchListener(action,alertDialog!!,6,this)
        )
        ivClose.setOnClickListener(DialogClickListener(alertDialog!!, 8))
        alertDialog!!.show()
}

    private fun dialogSelectBidType(day: DaySession?) {
        // This clears the error that createBid put on the session label when no session had been
        // chosen.
        tvGameSession!!.error=null
        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(1)
        dialog.setCancelable(true)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(R.layout.dialog_select_bid)

        val window = dialog.window!!
        window.setLayout(-1, -2)

        val ncvOpenBid = window.findViewById<NeumorphCardView>(R.id.ncvOpenBid)
        val ncvCloseBid = window.findViewById<NeumorphCardView>(R.id.ncvCloseBid)
        val tvOpenBid = window.findViewById<TextView>(R.id.tvOpenBid)
        val tvCloseBid = window.findViewById<TextView>(R.id.tvCloseBid)
        val ivClose = window.findViewById<ImageView>(R.id.ivClose)
        ivClose.setOnClickListener(DismissClickListener(dialog,6))

        // Both cards start hidden; each state below shows only the sessions that are still open,
        // each labelled with the provider's name.
        ncvOpenBid.visibility = View.GONE
        ncvCloseBid.visibility = View.GONE

        val openSession = day?.openSession
        val closeSession = day?.closeSession

        if (openSession == "open" && closeSession == "open") {
            ncvOpenBid.visibility = View.VISIBLE
            ncvCloseBid.visibility = View.VISIBLE
            StringBuilder()
                .append(getString(R.string.lbl_open))
                .append(providerResultData?.providerName)
                .toString()
                .also {
                    tvOpenBid.text = it
                }
            val close = "${getString(R.string.lbl_close)}${providerResultData?.providerName}"
            tvCloseBid.text = close
        }

        if (openSession == "close" && closeSession == "open") {
            ncvOpenBid.visibility = View.GONE
            ncvCloseBid.visibility = View.VISIBLE
            tvCloseBid.text = "${getString(R.string.lbl_close)}${providerResultData?.providerName}"
            tvOpenBid.text = ""
        }

        if (openSession == "open" && closeSession == "close") {
            ncvOpenBid.visibility = View.VISIBLE
            ncvCloseBid.visibility = View.GONE
            tvOpenBid.text = "${getString(R.string.lbl_open)}${providerResultData?.providerName}"
            tvCloseBid.text = ""
        }

        // With both sessions closed, neither card is shown, and the dialog can only be closed. A
        // null day or any other value also leaves both cards hidden.
        if (openSession == "close" && closeSession == "close") {
            ncvOpenBid.visibility = View.GONE
            ncvCloseBid.visibility = View.GONE

            tvOpenBid.text = ""
            tvCloseBid.text = ""
        }
        // Index 0 belongs to the Open card and index 1 to the Close card; a tap there chooses the
        // session for every bid that follows.
        ncvOpenBid.setOnClickListener(DoublePanaBulkDialogClickListener(this,dialog,0))
        ncvCloseBid.setOnClickListener(DoublePanaBulkDialogClickListener(this,dialog,1))
        dialog.show()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnDelete -> {
                // The delete button's tag must be an Int position into bidItems, so the removal
                // matches the row that was tapped.
                val pos = v.tag as Int
                bidItems.removeAt(pos)
                bidAdapter!!.notifyDataSetChanged()
                // This repeats the work of sumValues inline. The digit buttons keep their tags, so
                // a later tap on a selected button removes whatever bids of its group remain.
                if (bidItems.isNotEmpty()) {
                    dbCnt = bidItems.size.toString()
                    var total = 0
                    bidItems.forEach { total += it.points.toInt() }
                    dbPnt = total.toString()
                    requireView().findViewById<MaterialTextView>(R.id.tvBidsDoublePanaBulk).text=dbCnt
                    requireView().findViewById<MaterialTextView>(R.id.tvPointsDoublePanaBulk).text=dbPnt
                    requireView().findViewById<Group>(R.id.groupBidsDoublePanaBulk).visibility=View.VISIBLE
                    requireView().findViewById<Group>(R.id.groupPointsDoublePanaBulk).visibility=View.VISIBLE
                } else {
                    requireView().findViewById<Group>(R.id.groupBidsDoublePanaBulk).visibility=View.INVISIBLE
                    requireView().findViewById<Group>(R.id.groupPointsDoublePanaBulk).visibility=View.INVISIBLE
                }
            }
        }
    }

    private fun submitFinalBids(walletBal: Int, pntDeduct: Int, b: Dialog) {
        // When the total is larger than the balance, the summary is closed, a message is shown and
        // no request is sent.
        if (walletBal < pntDeduct) {
            b.dismiss()
            dialogBoxMessage("You don't have required bid amount please add fund.", "cancel")
            return
        }
        val onSubmitBidManager=OnSubmitBidManager()
        // The whole list is sent together with the provider, the selected date and the current
        // session; a null client, provider or date throws here.
        onSubmitBidManager.submitBids(requireContext(),retrofitApiClient!!,bidItems,
            providerResultData!!,selectedDateObject!!,strGameSession,object :OnSubmitBid{
                override fun onFail(response: String?) {
                    Alerts.AlertDialogWarning(context, response)
                }
                @Throws(JSONException::class)
                override fun onSuccess(response: String?) {
                    // The response is expected to be a JSON object with "status" and "message",
                    // plus "updatedWalletBal" on success; a missing key throws JSONException.
                    val jsonObject = JSONObject(response)
                    val errCode = jsonObject.getInt("status")
                    // On status 1 the list is cleared and the new balance is stored twice:
                    // truncated as an integer (152.75 becomes 152) for the checks in createBid and
                    // dialogBitSubmit, and in full as a double.
                    if (errCode == 1) {
                        bidItems.clear()
                        btnSubmitDoublePanaBulk!!.text = "Submit"
                        bidAdapter!!.notifyDataSetChanged()
                        val walletBalance = jsonObject.getDouble("updatedWalletBal")
                        AppPreference.setIntegerPreference(
                            mContext,
                            "userWalletBalance",
                            walletBalance.toInt()
                        )
                        AppPreference.setDoublePreference(
                            mContext,
                            "userWalletBalanceFloat",
                            walletBalance
                        )
                        b.dismiss()
                        val msg=jsonObject.getString("message")
                        Alerts.AlertDialogSuccessAutoClose(context, activity, msg)
                    }else{
                        val msg=jsonObject.getString("message")
                        Alerts.AlertDialogWarning(context, msg)
                    }
                }
            })

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.fragment_bulk_double_pana, container, false)
        // mContext is the host activity, captured once here; the preferences, adapters and dialogs
        // all use it.
        mContext = activity
        retrofitApiClient = AuthHeaderRetrofitService.getRetrofit(requireContext())
        return rootView
    }


    private fun sumValues():Boolean {
        val rootView=requireView()
        // On a non-empty list the count and the point sum are shown: bids of 20, 20 and 30 give
        // "3" and "70". An empty list hides both groups with INVISIBLE, which keeps their layout
        // space, and leaves dbCnt and dbPnt at their old values.
        if (bidItems.size > 0)
        {
            val bidCount = bidItems.size.toString()
            dbCnt=bidItems.size.toString()
        val points =  bidItems.sumOf { it.points.toInt() }
         dbPnt= points.toString()
            rootView.findViewById<MaterialTextView>(R.id.tvBidsDoublePanaBulk).text=bidCount
            rootView.findViewById<MaterialTextView>(R.id.tvPointsDoublePanaBulk).text=points.toString()
            rootView.findViewById<Group>(R.id.groupBidsDoublePanaBulk).visibility=View.VISIBLE
            rootView.findViewById<Group>(R.id.groupPointsDoublePanaBulk).visibility=View.VISIBLE
            // createBid passes this result on, so true means at least one bid is in the list.
            return true
        }else{
    rootView.findViewById<Group>(R.id.groupBidsDoublePanaBulk).visibility=View.INVISIBLE
    rootView.findViewById<Group>(R.id.groupPointsDoublePanaBulk).visibility=View.INVISIBLE
}
        return false
    }

    /**
     * Each of the ten digit labels maps to nine three-digit strings, and one tap on a digit button
     * bids on all nine of them at the same amount.
     */
    private val pana: Map<String, Array<String>> =
        mapOf(
            "1" to arrayOf("100", "119", "155", "227", "335", "344", "399", "588", "669"),
            "2" to arrayOf("110", "200", "228", "255", "336", "499", "660", "688", "778"),
            "3" to arrayOf("166", "229", "300", "337", "355", "445", "599", "779", "788"),
            "4" to arrayOf("112", "220", "266", "338", "400", "446", "455", "699", "770"),
            "5" to arrayOf("113", "122", "177", "339", "366", "447", "500", "799", "889"),
            "6" to arrayOf("600", "114", "277", "330", "448", "466", "556", "880", "899"),
            "7" to arrayOf("115", "133", "188", "223", "377", "449", "557", "566", "700"),
            "8" to arrayOf("116", "224", "233", "288", "440", "477", "558", "800", "990"),
            "9" to arrayOf("117", "144", "199", "225", "388", "559", "577", "667", "900"),
            "0" to arrayOf("118", "226", "244", "299", "334", "488", "550", "668", "677")
        )


    private fun hideKeyboard() {
        // Any failure, including a missing focused view, is swallowed, so a hidden keyboard is
        // never a reason for a bid to fail.
        try {
            val imm: InputMethodManager = requireActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            if (imm != null) {
                imm.hideSoftInputFromWindow(requireActivity().currentFocus!!.windowToken, 2)
            }
        } catch (ignored: Exception) {
        }
    }


    private fun initViews() {
        btnSubmitDoublePanaBulk = rootView!!.findViewById(R.id.btnSubmitDoublePanaBulk)
        btn1Pana = rootView!!.findViewById(R.id.btnPana1)
        btn2Pana = rootView!!.findViewById(R.id.btnPana2)
        btn3Pana = rootView!!.findViewById(R.id.btnPana3)
        btn4Pana = rootView!!.findViewById(R.id.btnPana4)
        btn5Pana = rootView!!.findViewById(R.id.btnPana5)
        btn6Pana = rootView!!.findViewById(R.id.btnPana6)
        btn7Pana = rootView!!.findViewById(R.id.btnPana7)
        btn8Pana = rootView!!.findViewById(R.id.btnPana8)
        btn9Pana = rootView!!.findViewById(R.id.btnPana9)
        btn0Pana = rootView!!.findViewById(R.id.btnPana0)
        etPoints = rootView!!.findViewById(R.id.etPoints)
        rvBidList = rootView!!.findViewById(R.id.rvBidList)
        retrofitApiClient = AuthHeaderRetrofitService.getRetrofit(requireContext())
        tvGameSession = rootView!!.findViewById(R.id.tvGameSession)
        // The session label takes a click listener, so tapping it can bring up the Open/Close
        // choice.
        tvGameSession!!.setOnClickListener(DoublePanaBulkClickListener(this,2))
        tvGameDate = rootView!!.findViewById(R.id.tvGameDate)
    }

    /**
     * Clearing the list also hides the count and point groups, through sumValues.
     */
    private fun resetBidTableOnChangeDateOrSession() {
        strGameSession = ""
        // sumValues at the end needs the view to exist; onViewCreated calls this method only after
        // the view has been created.
        if (bidItems != null) {
            bidItems.clear()
            if (bidAdapter != null) {
                bidAdapter!!.notifyDataSetChanged()
            }
        }
        // The emptied list leaves no digit button selected, or its next tap would remove nothing.
        listOf(btn0Pana, btn1Pana, btn2Pana, btn3Pana, btn4Pana, btn5Pana, btn6Pana, btn7Pana, btn8Pana, btn9Pana).forEach {
            it?.tag = false
            it?.setTextColor(resources.getColor(R.color.black))
            it?.setBackgroundResource(R.drawable.input_bg)
        }
        sumValues()
    }

    private fun spotLightEffect() {
        val targets = ArrayList<Target>()
        val context = requireContext()
        val layout = FrameLayout(context)
        // The overlay layout is inflated into a throwaway FrameLayout and shown over the
        // highlighted session label.
        val v1 = layoutInflater.inflate(R.layout.layout_select_gametype, layout)
        targets.add(
            Target.Builder()
                .setAnchor(tvGameSession!!)
                .setShape(RoundedRectangle(tvGameSession!!.height.toFloat(),tvGameSession!!.width.toFloat(),15f))
                .setOverlay(v1)
                .build()
        )
        val spotlight = Spotlight.Builder(requireActivity())
            .setTargets(targets)
            .setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.spotlightBackground))
            .setDuration(500L)
            .setAnimation(DecelerateInterpolator(2f))
            .setOnSpotlightListener(object : OnSpotlightListener {
                // The label turns to the accent colour while the spotlight is showing and to grey
                // once it ends.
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
        val btnGotIt = v1.findViewById<Button>(R.id.btnOk)
        // The overlay's own button finishes the spotlight, which triggers onEnded.
        btnGotIt.setOnClickListener(SpotlightClickListener(spotlight,2))
    }

    @SuppressLint("WrongConstant")
    fun vibrate() {
        val vibrator: Vibrator
        // From API 31 the default vibrator comes from VibratorManager; older versions use the
        // vibrator service directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager =
                requireContext().getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
            vibrator = vibratorManager.defaultVibrator
        } else {
            vibrator =
                requireContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }
        // From API 26 a one-shot effect is used; older versions fall back to the plain
        // vibrate(long) call. Either way the vibration lasts 500 ms.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            vibrator.vibrate(500)
        }
    }
}
