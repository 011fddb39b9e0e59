package com.zalvalor.ui.fragment.dashboard_games_fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.Window
import android.view.animation.DecelerateInterpolator
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView
import com.google.gson.Gson
import com.takusemba.spotlight.OnSpotlightListener
import com.takusemba.spotlight.Spotlight
import com.takusemba.spotlight.Target
import com.takusemba.spotlight.shape.RoundedRectangle
import com.zalvalor.R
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
 * Bid screen for the "SP Motor" game: from 4 to 10 different digits, a bid on every single panna
 * (the table SP DP TP keeps) made only of those digits, all at the same points; each Add replaces
 * the list, as in DP Motor.
 */
class SPMotorFragmentDashBoard : Fragment(), View.OnClickListener {
    private var mContext: Context? = null
    private var rootView: View? = null
    private var retrofitApiClient: RetrofitApiClient? = null
    private var providerResultData: Result? = null
    private var selectedDateObject: DateObject? = null
    private var gameSession: DaySession? = null
    private var strGameSession = ""
    private val bidItems = ArrayList<BidData>()
    private var gameId = ""
    private var gameTypeName = ""
    private var gameTypePrice = "0"
    private var bidAdapter: BidListToSubmitAdapter? = null
    private var tvGameSession: TextView? = null
    private var actDigits: MaterialAutoCompleteTextView? = null
    private var etPoints: TextInputEditText? = null
    private val singlePannas = with(SpDpTpFragmentDashBoard()) {
        listOf(singlePannaZeros, singlePannaOnes, singlePannaTwos, singlePannaThrees, singlePannaFours,
            singlePannaFives, singlePannaSixes, singlePannaSevens, singlePannaEights, singlePannaNines).flatMap { it.asList() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.fragment_sp_motor, container, false)
        mContext = activity
        retrofitApiClient = AuthHeaderRetrofitService.getRetrofit(requireContext())
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tvGameSession = view.findViewById(R.id.tvGameSession)
        actDigits = view.findViewById(R.id.actDigits)
        etPoints = view.findViewById(R.id.etPoints)
        actDigits!!.hint = "SP MOTOR"
        actDigits!!.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(10))
        tvGameSession!!.setOnClickListener(SPMotorClickListener(2, this))
        actDigits!!.setOnKeyListener(DashboardKeyListener(this, 1))
        view.findViewById<View>(R.id.btnAddBid).setOnClickListener(SPMotorClickListener(0, this))
        view.findViewById<View>(R.id.btnSubmitSpMotor).setOnClickListener(SPMotorClickListener(1, this))

        if (requireArguments().getString("From") == "GamaDashboard") {
            providerResultData = requireArguments().getParcelable("PROVIDER")
            val providerInfo = Gson().fromJson(requireArguments().getString("providerInfo"), ProviderInfoModel::class.java)
            providerInfo.gameTypes?.forEach {
                if (it.gameName == "Single Pana") {
                    gameId = it.id
                    gameTypeName = it.gameName
                    gameTypePrice = it.gamePrice.toString()
                }
            }
            selectedDateObject = providerInfo.gameDate
            view.findViewById<TextView>(R.id.tvGameDate).text =
                DateFormatToDisplay().parseDateToddMMyyyy(selectedDateObject!!.date)
            gameSession = providerInfo.gameSession
            val open = gameSession!!.openSession.equals("open", true)
            if (open || gameSession!!.closeSession.equals("open", true)) selectSession(if (open) "Open" else "Close")
        }
    }

    private fun bidLimit(name: String, default: Int): Int {
        val settings = JSONObject(AppPreference.getStringPreference(mContext, "appSettings").ifEmpty { "{}" })
        return if (settings.has(name)) settings.getInt(name) else default
    }

    /**
     * Checks in DP Motor's order: at least 4 digits, points, leading 0, minimum, maximum, wallet,
     * session, date, then that some single panna is made of the digits.
     */
    private fun createBid() {
        val digits = actDigits!!.text.toString().trim()
        val points = etPoints!!.text.toString().trim()
        val minBid = bidLimit("minBidAmount", 5)
        val maxBid = bidLimit("maxBidAmount", 10000)
        when {
            digits.length < 4 || digits.toSet().size != digits.length -> actDigits!!.error = getString(R.string.please_enter_valid_pana)
            points.isEmpty() -> etPoints!!.error = getString(R.string.please_enter_points)
            points.startsWith("0") -> dialogBoxMessage(getString(R.string.please_enter_valid_points), "")
            points.toInt() < minBid -> dialogBoxMessage(getString(R.string.arg_msg_min_bid_point, minBid), "")
            points.toInt() > maxBid -> dialogBoxMessage(getString(R.string.arg_msg_max_bid_point, maxBid), "")
            AppPreference.getIntegerPreference(mContext, "userWalletBalance") < points.toInt() ->
                dialogBoxMessage("You don't have required bid amount please add fund.", "cancel")
            strGameSession.isEmpty() -> {
                tvGameSession!!.error = getString(R.string.please_select_game_type)
                spotLightEffect()
            }
            selectedDateObject!!.date.isEmpty() -> dialogBoxMessage(getString(R.string.please_select_game_date), "cancel")
            singlePannas.none { panna -> panna.all { it in digits } } ->
                dialogBoxMessage(getString(R.string.please_enter_valid_pana), "Cancel")
            else -> {
                bidItems.clear()
                singlePannas.filter { panna -> panna.all { it in digits } }.forEach {
                    bidItems.add(BidData(it, points, gameTypeName, strGameSession, selectedDateObject!!.date, gameTypePrice, gameId))
                }
                actDigits!!.setText("")
                etPoints!!.setText("")
                showBids()
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun showBids() {
        if (bidAdapter == null) {
            bidAdapter = BidListToSubmitAdapter(mContext, bidItems, this)
            val rvBidList = requireView().findViewById<RecyclerView>(R.id.rvBidList)
            rvBidList.layoutManager = LinearLayoutManager(mContext)
            rvBidList.adapter = bidAdapter
        }
        bidAdapter!!.notifyDataSetChanged()
        requireView().findViewById<MaterialTextView>(R.id.tvBidsSpMotor).text = bidItems.size.toString()
        requireView().findViewById<MaterialTextView>(R.id.tvPointsSpMotor).text = totalPoints().toString()
        val shown = if (bidItems.isEmpty()) View.INVISIBLE else View.VISIBLE
        requireView().findViewById<Group>(R.id.groupBidsSpMotor).visibility = shown
        requireView().findViewById<Group>(R.id.groupPointsSpMotor).visibility = shown
    }

    private fun totalPoints() = bidItems.sumOf { it.points.toInt() }

    override fun onClick(p0: View?) {
        if (p0?.id == R.id.btnDelete) {
            bidItems.removeAt(p0.tag as Int)
            showBids()
        }
    }

    /** Changing the session drops the bids, which carry the session they were made for. */
    private fun selectSession(session: String) {
        bidItems.clear()
        bidAdapter?.notifyDataSetChanged()
        strGameSession = session
        tvGameSession!!.text = session
        tvGameSession!!.error = null
    }

    private fun dialogSelectBidType(gameSession: DaySession) {
        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(R.layout.dialog_select_bid)
        dialog.window!!.setLayout(MATCH_PARENT, WRAP_CONTENT)
        val ncvOpenBid = dialog.findViewById<NeumorphCardView>(R.id.ncvOpenBid)
        val ncvCloseBid = dialog.findViewById<NeumorphCardView>(R.id.ncvCloseBid)
        ncvOpenBid.visibility = if (gameSession.openSession.equals("open", true)) View.VISIBLE else View.GONE
        ncvCloseBid.visibility = if (gameSession.closeSession.equals("open", true)) View.VISIBLE else View.GONE
        dialog.findViewById<TextView>(R.id.tvOpenBid).text = getString(R.string.lbl_open) + providerResultData?.providerName
        dialog.findViewById<TextView>(R.id.tvCloseBid).text = getString(R.string.lbl_close) + providerResultData?.providerName
        ncvOpenBid.setOnClickListener(SPMotorDialogClickListener(this, dialog, 0))
        ncvCloseBid.setOnClickListener(SPMotorDialogClickListener(this, dialog, 1))
        dialog.findViewById<View>(R.id.ivClose).setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    private fun dialogBitSubmit() {
        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(R.layout.dialog_final_bid_summary)
        dialog.window!!.setLayout(MATCH_PARENT, WRAP_CONTENT)
        dialog.findViewById<TextView>(R.id.tvGameName).text = providerResultData!!.providerName
        dialog.findViewById<TextView>(R.id.tvGameDate).text = DateFormatToDisplay().parseDateToddMMyyyy(selectedDateObject!!.date)
        dialog.findViewById<TextView>(R.id.tvTotalBids).text = bidItems.size.toString()
        dialog.findViewById<TextView>(R.id.tvPoints).text = totalPoints().toString()
        val rvGameBidList = dialog.findViewById<RecyclerView>(R.id.rvGameBidList)
        rvGameBidList.layoutManager = LinearLayoutManager(mContext)
        rvGameBidList.adapter = BidListFinalAdapter(mContext, bidItems)
        dialog.findViewById<MaterialTextView>(R.id.lblNoteCancel).text =
            HtmlCompat.fromHtml(getString(R.string.bid_played_toast), HtmlCompat.FROM_HTML_MODE_COMPACT)
        val walletBal = AppPreference.getIntegerPreference(mContext, "userWalletBalance")
        val btnSubmit = dialog.findViewById<TextView>(R.id.btnSubmit)
        btnSubmit.setOnClickListener { onGameTypeSelected(btnSubmit, this, walletBal, totalPoints(), dialog, it) }
        dialog.findViewById<View>(R.id.btnCancel).setOnClickListener { dialog.dismiss() }
        dialog.findViewById<View>(R.id.ivClose).setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /** Bids for another day than today are sent only once the user confirms that day. */
    private fun confirmBids(button: TextView, walletBal: Int, pntDeduct: Int, dialog: Dialog) {
        button.isEnabled = false
        val today = SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH).format(Date())
        if (today == selectedDateObject!!.date) {
            submitFinalBids(walletBal, pntDeduct, dialog)
        } else {
            val format = DateFormatToDisplay()
            val todayShown = format.parseDateToddMMyyyy(today)
            val bidDate = format.parseDateToddMMyyyy(selectedDateObject!!.date)
            Alerts.AlertDialogDate(context, "Today Date is $todayShown (${format.getDayName(todayShown)}) \nAnd Your Bid " +
                "is For Date $bidDate (${format.getDayName(bidDate)}) \nDo You Want to Proceed ?") {
                submitFinalBids(walletBal, pntDeduct, dialog)
            }
        }
    }

    private fun submitFinalBids(walletBal: Int, pntDeduct: Int, dialog: Dialog) {
        if (walletBal < pntDeduct) {
            dialog.dismiss()
            dialogBoxMessage("You don't have required bid amount please add fund.", "cancel")
            return
        }
        OnSubmitBidManager().submitBids(requireContext(), retrofitApiClient!!, bidItems, providerResultData!!,
            selectedDateObject!!, strGameSession, object : OnSubmitBid {
                override fun onSuccess(response: String?) {
                    val json = JSONObject(response!!)
                    if (json.getInt("status") == 1) {
                        bidItems.clear()
                        showBids()
                        val balance = json.getDouble("updatedWalletBal")
                        AppPreference.setIntegerPreference(mContext, "userWalletBalance", balance.toInt())
                        AppPreference.setDoublePreference(mContext, "userWalletBalanceFloat", balance)
                        dialog.dismiss()
                        Alerts.AlertDialogSuccessAutoClose(context, activity, json.getString("message"))
                    } else {
                        Alerts.AlertDialogWarning(context, json.getString("message"))
                    }
                }

                override fun onFail(response: String?) = Alerts.AlertDialogWarning(context, response)
            })
    }

    /** A "submit" message cannot be dismissed and its OK closes the screen. */
    private fun dialogBoxMessage(message: String, type: String) {
        val dialogLayout = layoutInflater.inflate(R.layout.dialog_view_toast_message, null)
        val dialog = AlertDialog.Builder(requireContext()).setView(dialogLayout).setCancelable(type != "submit").create()
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialogLayout.findViewById<MaterialTextView>(R.id.tvMessage).text = message
        dialogLayout.findViewById<View>(R.id.btnOk).setOnClickListener { onDialogButtonClick(type, dialog, this, it) }
        dialogLayout.findViewById<View>(R.id.ivClose).setOnClickListener { onDialogDismissClick(dialog, it) }
        dialog.show()
    }

    /** Points the user at the session label, as the siblings do when a bid has no session. */
    private fun spotLightEffect() {
        val overlay = layoutInflater.inflate(R.layout.layout_select_gametype, FrameLayout(requireContext()))
        val target = Target.Builder().setAnchor(tvGameSession!!)
            .setShape(RoundedRectangle(tvGameSession!!.height.toFloat(), tvGameSession!!.width.toFloat(), 15f))
            .setOverlay(overlay).build()
        val spotlight = Spotlight.Builder(requireActivity()).setTargets(listOf(target))
            .setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.spotlightBackground))
            .setDuration(500L).setAnimation(DecelerateInterpolator(2f))
            .setOnSpotlightListener(object : OnSpotlightListener {
                override fun onStarted() = tvGameSession!!.setTextColor(ContextCompat.getColor(requireContext(), R.color.new_colorAccent))

                override fun onEnded() = tvGameSession!!.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_gray))
            }).build()
        spotlight.start()
        overlay.findViewById<Button>(R.id.btnOk).setOnClickListener { onSpotlightClick(spotlight, it) }
    }

    companion object {
        @JvmStatic
        fun onSessionClick(fragment: SPMotorFragmentDashBoard, view: View) {
            fragment.gameSession?.let { fragment.dialogSelectBidType(it) }
        }

        @JvmStatic
        fun onAddClick(fragment: SPMotorFragmentDashBoard, view: View) = fragment.createBid()

        @JvmStatic
        fun onSubmitClick(fragment: SPMotorFragmentDashBoard, view: View) {
            if (fragment.bidItems.isNotEmpty()) fragment.dialogBitSubmit()
            else fragment.dialogBoxMessage(fragment.getString(R.string.please_enter_bids), "cancel")
        }

        @JvmStatic
        fun onDialogConfirmClick(fragment: SPMotorFragmentDashBoard, dialog: Dialog, view: View) {
            fragment.selectSession("Open")
            dialog.dismiss()
        }

        @JvmStatic
        fun onDialogCloseClick(fragment: SPMotorFragmentDashBoard, dialog: Dialog, view: View) {
            fragment.selectSession("Close")
            dialog.dismiss()
        }

        @JvmStatic
        fun onGameTypeSelected(
            button: TextView, fragment: SPMotorFragmentDashBoard, walletBal: Int, pntDeduct: Int, dialog: Dialog, view: View
        ) = fragment.confirmBids(button, walletBal, pntDeduct, dialog)

        @JvmStatic
        fun onSpotlightClick(spotlight: Spotlight, view: View) = spotlight.finish()

        @JvmStatic
        fun onDialogButtonClick(type: String, dialog: AlertDialog, fragment: SPMotorFragmentDashBoard, view: View) {
            dialog.dismiss()
            if (type == "submit") fragment.requireActivity().finish()
        }

        @JvmStatic
        fun onDialogDismissClick(dialog: AlertDialog, view: View) = dialog.dismiss()

        /** The Enter key on the digits adds the bids, as in SP Motor starline. */
        @JvmStatic
        fun onInputKey(fragment: SPMotorFragmentDashBoard, view: View, keyCode: Int, event: KeyEvent): Boolean =
            (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP)
                .also { if (it) fragment.createBid() }
    }
}
