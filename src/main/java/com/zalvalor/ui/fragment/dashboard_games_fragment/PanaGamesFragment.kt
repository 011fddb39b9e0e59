/*
 * Keeps one pana screen's bids in memory from opening to submission. onViewCreated reads the
 * provider, game types, date and session from the arguments and preselects a session. Each Add
 * runs createBid, which checks the input, merges the subclass's pannas into bidItems and redraws
 * through showBids. Submit opens the summary in reviewBids, whose Submit leads to confirmBids;
 * confirmBids asks about a date other than today, then submitFinalBids sends the list through
 * OnSubmitBidManager. All of these share bidItems, strGameSession and selectedDateObject, and
 * changing the session empties the list.
 */
package com.zalvalor.ui.fragment.dashboard_games_fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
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
import app.listeners.DialogClickListener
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
 * What the pana screens Single Pana, SP Motor, Panel Group and Choice Panna SP DP share: the
 * provider arguments, the session picker, the bid checks, the bid list with its totals, the
 * summary dialog and the submission. Each screen gives its layout, its totals ids, its rule for
 * the typed digits and the pannas (with their game type) they bid on, and its cases in the shared
 * dispatchers: SpotlightClickListener, DashboardGameClickListener and (for the message's close)
 * DialogClickListener and (for its OK) ClickDispatchListener, which Choice Panna lacks: its messages go through Alerts.
 */
abstract class PanaGamesFragment(
    private val layoutId: Int,
    private val totalIds: IntArray,
    private val spotlightCase: Int,
    private val gameCase: Int,
    private val dismissCase: Int? = null,
    private val messageOkCase: Int? = null
) : Fragment(), View.OnClickListener {
    /**
     * Set to the hosting activity in onCreateView and null before that; it is the context for
     * preferences, adapters and the message dialogs.
     */
    var mContext: Context? = null
    /**
     * Made once per view in onCreateView; submitFinalBids reads it with !!.
     */
    private var retrofitApiClient: RetrofitApiClient? = null
    /**
     * This field, with the date and session below, is set only when the arguments come from
     * GamaDashboard. Otherwise they stay null, and a null gameSession keeps dialogSelectBidType
     * from opening.
     */
    private var providerResultData: Result? = null
    private var selectedDateObject: DateObject? = null
    private var gameSession: DaySession? = null
    /**
     * Empty until a session is chosen, then Open or Close; createBid adds no bids while it is
     * empty.
     */
    private var strGameSession = ""
    /**
     * The single list read by the row adapter, the summary's adapter and the submission. It is
     * changed in place and never reassigned, so the adapter made in showBids always shows its
     * current contents after a notify.
     */
    private val bidItems = ArrayList<BidData>()
    /**
     * Keyed by gameName, so the kind names from pannasFor must match the server's names exactly. A
     * name with no match gives a bid with an empty type and id and a price of 0. If names repeat,
     * the last entry wins.
     */
    private var gameTypes = mapOf<String, ProviderInfoModel.GameType>()
    /**
     * Made on the first showBids call, once the view exists.
     */
    private var bidAdapter: BidListToSubmitAdapter? = null
    protected var tvGameSession: TextView? = null
    protected var actDigits: MaterialAutoCompleteTextView? = null
    protected var etPoints: TextInputEditText? = null
    /**
     * A fragment instance kept only to read its panna arrays, made on first use.
     */
    private val tables by lazy { SpDpTpFragmentDashBoard() }
    /**
     * Joins the ten single panna arrays into one list, in the order listed here.
     */
    protected val singlePannas by lazy {
        with(tables) {
            listOf(singlePannaZeros, singlePannaOnes, singlePannaTwos, singlePannaThrees, singlePannaFours,
                singlePannaFives, singlePannaSixes, singlePannaSevens, singlePannaEights, singlePannaNines).flatMap { it.asList() }
        }
    }
    protected val doublePannas by lazy {
        with(tables) {
            listOf(doublePannaZeros, doublePannaOnes, doublePannaTwos, doublePannaThrees, doublePannaFours,
                doublePannaFives, doublePannaSixes, doublePannaSevens, doublePannaEights, doublePannaNines).flatMap { it.asList() }
        }
    }
    /**
     * Unlike the two lists above, this is not flattened: each of the ten tripleDigit values
     * becomes one element.
     */
    protected val triplePannas by lazy {
        with(tables) {
            listOf(tripleDigitZero, tripleDigitOne, tripleDigitTwo, tripleDigitThree, tripleDigitFour,
                tripleDigitFive, tripleDigitSix, tripleDigitSeven, tripleDigitEight, tripleDigitNine)
        }
    }

    /** The motors and groups replace the list on each Add; the others add to it, a repeat adding points. */
    protected open val replacesList = true

    /** The error shown on the digits field when the typed digits break the screen's rule, else null. */
    protected abstract fun digitsError(digits: String): Int?

    /** The pannas the digits bid on, each with its game type's name; none if the digits make no bid. */
    protected abstract fun pannasFor(digits: String): List<Pair<String, String>>

    /** The open (case 0) or close (case 1) card of the session picker. */
    protected abstract fun sessionListener(dialog: Dialog, case: Int): View.OnClickListener

    /** The close of the session picker (case 0), of the summary (1) and the summary's Cancel (2). */
    protected open fun dismissListener(dialog: Dialog, case: Int) = View.OnClickListener { dialog.dismiss() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Taken here so that bidLimit, the adapters and the dialogs all have a context from the
        // view's creation on.
        mContext = activity
        retrofitApiClient = AuthHeaderRetrofitService.getRetrofit(requireContext())
        return inflater.inflate(layoutId, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tvGameSession = view.findViewById(R.id.tvGameSession)
        actDigits = view.findViewById(R.id.actDigits)
        etPoints = view.findViewById(R.id.etPoints)

        // Any other origin leaves the provider, types, date and session unset.
        if (requireArguments().getString("From") == "GamaDashboard") {
            providerResultData = requireArguments().getParcelable("PROVIDER")
            val providerInfo = Gson().fromJson(requireArguments().getString("providerInfo"), ProviderInfoModel::class.java)
            gameTypes = providerInfo.gameTypes.orEmpty().associateBy { it.gameName }
            selectedDateObject = providerInfo.gameDate
            view.findViewById<TextView>(R.id.tvGameDate).text =
                DateFormatToDisplay().parseDateToddMMyyyy(selectedDateObject!!.date)
            gameSession = providerInfo.gameSession
            // Example: openSession OPEN preselects Open whatever the close state is. A closed
            // openSession with an open closeSession preselects Close. With both closed nothing is
            // selected, and the picker shows neither card.
            val open = gameSession!!.openSession.equals("open", true)
            if (open || gameSession!!.closeSession.equals("open", true)) selectSession(if (open) "Open" else "Close")
        }
    }

    protected fun bidLimit(name: String, default: Int): Int {
        // An empty appSettings preference is read as an empty object, so both limits fall back to
        // their defaults. Example: appSettings {minBidAmount: 10} makes the minimum 10 and leaves
        // the maximum at 10000.
        val settings = JSONObject(AppPreference.getStringPreference(mContext, "appSettings").ifEmpty { "{}" })
        return if (settings.has(name)) settings.getInt(name) else default
    }

    /**
     * Checks in this order: the screen's digits rule, points, leading 0, minimum, maximum, wallet,
     * session, date, then that the digits make some bid.
     */
    internal fun createBid() {
        val digits = actDigits!!.text.toString().trim()
        val points = etPoints!!.text.toString().trim()
        val minBid = bidLimit("minBidAmount", 5)
        val maxBid = bidLimit("maxBidAmount", 10000)
        val digitsError = digitsError(digits)
        // Both are computed before the checks, but pannas is acted on only after every other check
        // has passed.
        val pannas = pannasFor(digits)
        when {
            digitsError != null -> actDigits!!.error = getString(digitsError)
            points.isEmpty() -> etPoints!!.error = getString(R.string.please_enter_points)
            // Catches a leading 0 such as 05 and anything toIntOrNull rejects, such as 1.5 or a
            // number past Int's range, so the toInt calls below cannot throw.
            points.startsWith("0") || points.toIntOrNull() == null -> dialogBoxMessage(getString(R.string.please_enter_valid_points), "")
            // With the default limits, 4 points brings the minimum message with 5, and 10001
            // brings the maximum message with 10000.
            points.toInt() < minBid -> dialogBoxMessage(getString(R.string.arg_msg_min_bid_point, minBid), "")
            points.toInt() > maxBid -> dialogBoxMessage(getString(R.string.arg_msg_max_bid_point, maxBid), "")
            // Compares the wallet with one bid's points, not the whole list. A motor of ten pannas
            // at 100 points passes here with a wallet of 500; the total of 1000 is compared only
            // in submitFinalBids.
            AppPreference.getIntegerPreference(mContext, "userWalletBalance") < points.toInt() ->
                dialogBoxMessage("You don't have required bid amount please add fund.", "cancel")
            strGameSession.isEmpty() -> {
                tvGameSession!!.error = getString(R.string.please_select_game_type)
                // Shows the spotlight over the session label as well as the error icon.
                spotLightEffect()
            }
            selectedDateObject!!.date.isEmpty() -> dialogBoxMessage(getString(R.string.please_select_game_date), "cancel")
            pannas.isEmpty() -> dialogBoxMessage(getString(R.string.please_enter_valid_pana), "Cancel")
            else -> {
                // Screens that replace the list start from empty, so only this Add's pannas
                // remain.
                if (replacesList) bidItems.clear()
                pannas.forEach { (panna, kind) ->
                    val same = bidItems.find { it.gemeSession == strGameSession && it.digits == panna }
                    // Example on a screen that adds to the list: 123 at 10 points, then 123 again
                    // at 20, leaves one bid at 30 instead of two rows.
                    if (same != null) {
                        same.points = (same.points.toInt() + points.toInt()).toString()
                    } else {
                        // kind is the game type name paired with the panna by pannasFor; gameTypes
                        // supplies that type's price and id.
                        val type = gameTypes[kind]
                        bidItems.add(BidData(panna, points, type?.gameName ?: "", strGameSession, selectedDateObject!!.date,
                            type?.gamePrice?.toString() ?: "0", type?.id ?: ""))
                    }
                }
                // The fields are cleared only after bids are made, so after an error the typed
                // values stay for correction.
                actDigits!!.setText("")
                etPoints!!.setText("")
                showBids()
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun showBids() {
        // The adapter and layout manager are set only once; later calls just notify and refresh
        // the totals.
        if (bidAdapter == null) {
            bidAdapter = BidListToSubmitAdapter(mContext, bidItems, this)
            val rvBidList = requireView().findViewById<RecyclerView>(R.id.rvBidList)
            rvBidList.layoutManager = LinearLayoutManager(mContext)
            rvBidList.adapter = bidAdapter
        }
        bidAdapter!!.notifyDataSetChanged()
        // totalIds holds, in order, the count text, the points text and the two groups that are
        // shown only while the list has bids.
        requireView().findViewById<MaterialTextView>(totalIds[0]).text = bidItems.size.toString()
        requireView().findViewById<MaterialTextView>(totalIds[1]).text = totalPoints().toString()
        // INVISIBLE rather than GONE keeps the groups' space in the layout while the list is
        // empty.
        val shown = if (bidItems.isEmpty()) View.INVISIBLE else View.VISIBLE
        requireView().findViewById<Group>(totalIds[2]).visibility = shown
        requireView().findViewById<Group>(totalIds[3]).visibility = shown
    }

    /**
     * Every points value was checked as an Int in createBid, and merged values are sums of such
     * Ints, so toInt parses here.
     */
    private fun totalPoints() = bidItems.sumOf { it.points.toInt() }

    override fun onClick(p0: View?) {
        // Handles only a row's delete button, whose tag must be that row's Int position in
        // bidItems.
        if (p0?.id == R.id.btnDelete) {
            bidItems.removeAt(p0.tag as Int)
            showBids()
        }
    }

    /** Changing the session drops the bids, which carry the session they were made for; the picker closes. */
    private fun selectSession(session: String, dialog: Dialog? = null) {
        // bidAdapter is still null before the first bid, in which case the notify is skipped.
        bidItems.clear()
        bidAdapter?.notifyDataSetChanged()
        strGameSession = session
        tvGameSession!!.text = session
        tvGameSession!!.error = null
        dialog?.dismiss()
    }

    internal fun dialogSelectBidType() {
        // Without session data from the arguments, nothing opens.
        val gameSession = gameSession ?: return
        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(R.layout.dialog_select_bid)
        dialog.window!!.setLayout(MATCH_PARENT, WRAP_CONTENT)
        val ncvOpenBid = dialog.findViewById<NeumorphCardView>(R.id.ncvOpenBid)
        val ncvCloseBid = dialog.findViewById<NeumorphCardView>(R.id.ncvCloseBid)
        // Each card appears only when the server marks that session open, ignoring case.
        ncvOpenBid.visibility = if (gameSession.openSession.equals("open", true)) View.VISIBLE else View.GONE
        ncvCloseBid.visibility = if (gameSession.closeSession.equals("open", true)) View.VISIBLE else View.GONE
        dialog.findViewById<TextView>(R.id.tvOpenBid).text = getString(R.string.lbl_open) + providerResultData?.providerName
        dialog.findViewById<TextView>(R.id.tvCloseBid).text = getString(R.string.lbl_close) + providerResultData?.providerName
        ncvOpenBid.setOnClickListener(sessionListener(dialog, 0))
        ncvCloseBid.setOnClickListener(sessionListener(dialog, 1))
        dialog.findViewById<View>(R.id.ivClose).setOnClickListener(dismissListener(dialog, 0))
        dialog.show()
    }

    internal fun reviewBids() {
        // An empty list shows a message instead of the summary.
        if (bidItems.isEmpty()) return dialogBoxMessage(getString(R.string.please_enter_bids), "cancel")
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
        // Read when the summary opens; this balance and the total passed with it are the values
        // submitFinalBids compares.
        val walletBal = AppPreference.getIntegerPreference(mContext, "userWalletBalance")
        val btnSubmit = dialog.findViewById<TextView>(R.id.btnSubmit)
        // gameCase selects this screen's handler in the shared dispatcher for the summary's
        // Submit.
        btnSubmit.setOnClickListener(DashboardGameClickListener(btnSubmit, this, walletBal, totalPoints(), dialog, gameCase))
        dialog.findViewById<View>(R.id.btnCancel).setOnClickListener(dismissListener(dialog, 2))
        dialog.findViewById<View>(R.id.ivClose).setOnClickListener(dismissListener(dialog, 1))
        dialog.show()
    }

    /** Bids for another day than today are sent only once the user confirms that day. */
    private fun confirmBids(button: TextView, walletBal: Int, pntDeduct: Int, dialog: Dialog) {
        // Disabled first so that a second tap cannot start a second submission while the prompt or
        // the request is open.
        button.isEnabled = false
        // Compared as a string against the date in MM/dd/yyyy form. Any other string, even one
        // that names today in another format, goes through the prompt.
        val today = SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH).format(Date())
        if (today == selectedDateObject!!.date) {
            submitFinalBids(walletBal, pntDeduct, dialog)
        } else {
            val format = DateFormatToDisplay()
            val todayShown = format.parseDateToddMMyyyy(today)
            val bidDate = format.parseDateToddMMyyyy(selectedDateObject!!.date)
            // The trailing block runs the submission; it is the only path from the prompt to
            // submitFinalBids.
            Alerts.AlertDialogDate(context, "Today Date is $todayShown (${format.getDayName(todayShown)}) \nAnd Your Bid " +
                "is For Date $bidDate (${format.getDayName(bidDate)}) \nDo You Want to Proceed ?") {
                submitFinalBids(walletBal, pntDeduct, dialog)
            }
        }
    }

    private fun submitFinalBids(walletBal: Int, pntDeduct: Int, dialog: Dialog) {
        // A wallet smaller than the total closes the summary and shows the add-funds message;
        // nothing is sent.
        if (walletBal < pntDeduct) {
            dialog.dismiss()
            dialogBoxMessage("You don't have required bid amount please add fund.", "cancel")
            return
        }
        // submitBids builds the request body from bidItems at once, so later changes to the list
        // do not alter this request.
        OnSubmitBidManager().submitBids(requireContext(), retrofitApiClient!!, bidItems, providerResultData!!,
            selectedDateObject!!, strGameSession, object : OnSubmitBid {
                override fun onSuccess(response: String?) {
                    // Expects reply text; a null response throws here.
                    val json = JSONObject(response!!)
                    if (json.getInt("status") == 1) {
                        bidItems.clear()
                        showBids()
                        // Example: updatedWalletBal 1234.75 stores 1234 as the integer balance
                        // that createBid checks, and 1234.75 as the exact balance.
                        val balance = json.getDouble("updatedWalletBal")
                        AppPreference.setIntegerPreference(mContext, "userWalletBalance", balance.toInt())
                        AppPreference.setDoublePreference(mContext, "userWalletBalanceFloat", balance)
                        dialog.dismiss()
                        Alerts.AlertDialogSuccessAutoClose(context, activity, json.getString("message"))
                    } else {
                        Alerts.AlertDialogWarning(context, json.getString("message"))
                    }
                }

                // The failure text is shown as it arrives, and the summary stays open.
                override fun onFail(response: String?) = Alerts.AlertDialogWarning(context, response)
            })
    }

    /** A "submit" message cannot be dismissed and its OK closes the screen. */
    protected open fun dialogBoxMessage(message: String, type: String) {
        val dialogLayout = layoutInflater.inflate(R.layout.dialog_view_toast_message, null)
        // A submit message can be closed only with its OK, which also finishes the activity.
        val dialog = AlertDialog.Builder(requireContext()).setView(dialogLayout).setCancelable(type != "submit").create()
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialogLayout.findViewById<MaterialTextView>(R.id.tvMessage).text = message
        // Both cases are read with !!, so a screen built without them must override this function,
        // as Choice Panna does.
        dialogLayout.findViewById<View>(R.id.btnOk).setOnClickListener(ClickDispatchListener(type, dialog, messageOkCase!!, this))
        dialogLayout.findViewById<View>(R.id.ivClose).setOnClickListener(DialogClickListener(dialog, dismissCase!!))
        dialog.show()
    }

    internal fun onMessageOk(type: String, dialog: AlertDialog) {
        dialog.dismiss()
        // Only a submit message closes the screen; other messages just close themselves.
        if (type == "submit") requireActivity().finish()
    }

    /** Points the user at the session label, as the siblings do when a bid has no session. */
    private fun spotLightEffect() {
        // Inflating into a new FrameLayout attaches the overlay and returns that frame, which is
        // searched for the OK button below.
        val overlay = layoutInflater.inflate(R.layout.layout_select_gametype, FrameLayout(requireContext()))
        // The shape takes the label's current size, so the label must already be laid out.
        val target = Target.Builder().setAnchor(tvGameSession!!)
            .setShape(RoundedRectangle(tvGameSession!!.height.toFloat(), tvGameSession!!.width.toFloat(), 15f))
            .setOverlay(overlay).build()
        val spotlight = Spotlight.Builder(requireActivity()).setTargets(listOf(target))
            .setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.spotlightBackground))
            .setDuration(500L).setAnimation(DecelerateInterpolator(2f))
            .setOnSpotlightListener(object : OnSpotlightListener {
                // The label is shown in the accent colour while the spotlight runs and turned gray
                // when it ends.
                override fun onStarted() = tvGameSession!!.setTextColor(ContextCompat.getColor(requireContext(), R.color.new_colorAccent))

                override fun onEnded() = tvGameSession!!.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_gray))
            }).build()
        spotlight.start()
        // spotlightCase picks this screen's handler in SpotlightClickListener.
        overlay.findViewById<Button>(R.id.btnOk).setOnClickListener(SpotlightClickListener(spotlight, spotlightCase))
    }

    /**
     * The handlers the screens' dispatchers call (Java reaches them through each screen's class):
     * SP Motor and Panel Group name the session, Add and Submit clicks and the picker's cards one
     * way, Single Pana and Choice Panna the cards another.
     */
    companion object {
        @JvmStatic
        fun onSessionClick(fragment: PanaGamesFragment, view: View) = fragment.dialogSelectBidType()

        @JvmStatic
        fun onAddClick(fragment: PanaGamesFragment, view: View) = fragment.createBid()

        @JvmStatic
        fun onSubmitClick(fragment: PanaGamesFragment, view: View) = fragment.reviewBids()

        /**
         * The Open and Close handlers also close the picker and empty the bid list through
         * selectSession.
         */
        @JvmStatic
        fun onDialogConfirmClick(fragment: PanaGamesFragment, dialog: Dialog, view: View) = fragment.selectSession("Open", dialog)

        @JvmStatic
        fun onDialogCloseClick(fragment: PanaGamesFragment, dialog: Dialog, view: View) = fragment.selectSession("Close", dialog)

        @JvmStatic
        fun onFirstDialogActionClick(fragment: PanaGamesFragment, dialog: Dialog, view: View) = fragment.selectSession("Open", dialog)

        @JvmStatic
        fun onSecondDialogActionClick(fragment: PanaGamesFragment, dialog: Dialog, view: View) = fragment.selectSession("Close", dialog)

        /**
         * The summary's Submit handler; the balance and total it passes on are the ones read when
         * the summary opened.
         */
        @JvmStatic
        fun onGameTypeSelected(
            button: TextView, fragment: PanaGamesFragment, walletBal: Int, pntDeduct: Int, dialog: Dialog, view: View
        ) = fragment.confirmBids(button, walletBal, pntDeduct, dialog)

        /**
         * Ends the spotlight when the overlay's OK is tapped.
         */
        @JvmStatic
        fun onSpotlightClick(spotlight: Spotlight, view: View) = spotlight.finish()

        @JvmStatic
        fun onDialogDismissClick(dialog: AlertDialog, view: View) = dialog.dismiss()
    }
}
