/*
 * Holds the bid flow the jodi and sangam screens share. onViewCreated reads the provider, game
 * type and date from the arguments. addBid checks the points and session, then merges the
 * subclass's readDigits result into bidItems. showTotals refreshes the counts. submit opens a
 * summary over the same list; its Submit reaches confirmBids, which asks about a day other than
 * today before submitFinalBids sends the list. On status 1 the new wallet balance is stored and
 * everything is emptied. Subclasses must call super.onViewCreated first, because etPoints and
 * tvGameSession are found there.
 */
package com.zalvalor.ui.fragment.dashboard_games_fragment.jodi_games

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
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
 * What the jodi and sangam screens written after GroupJodiFragmentDashBoard share with it: the
 * provider arguments, the points checks, the bid list with its totals, the summary dialog and the
 * submission. Each screen gives its layout, its totals ids, its game type, its cases of
 * DashboardGameClickListener (summary Submit), DashboardDialogClickListener (summary close and
 * Cancel) and DialogClickListener (message close), ClickDispatchListener (message OK), and how its inputs become bid digits.
 */
abstract class JodiGamesFragment(
    private val layoutId: Int,
    private val totalIds: IntArray,
    private val gameTypeMatch: String,
    private val submitCase: Int,
    private val closeCase: Int,
    private val cancelCase: Int,
    private val messageCloseCase: Int,
    private val messageOkCase: Int
) : Fragment(), View.OnClickListener {
    /**
     * Set to the hosting activity in onCreateView and used for preferences and adapters.
     */
    var mContext: Context? = null
    protected var etPoints: TextInputEditText? = null
    protected var tvGameSession: TextView? = null
    /** The session of the bids: the day's own (DateObject.gameSession) unless the screen picks one. */
    protected var strGameSession = ""
    /**
     * Both provider fields stay null unless the arguments say the screen came from GamaDashboard.
     */
    protected var providerResultData: Result? = null
    protected var providerInfo: ProviderInfoModel? = null
    /**
     * The on-screen adapter and the summary's BidListFinalAdapter are both given this list, so
     * addBid, deletions and resetBids all change what they show.
     */
    private val bidItems = ArrayList<BidData>()
    /**
     * Created on the first accepted Add, so resetBids and onClick before then find it null.
     */
    private var bidAdapter: BidListToSubmitAdapter? = null
    /**
     * Filled from the game type whose name equals gameTypeMatch. With no match, the id and name
     * stay empty and the price stays "0", and bids carry those values.
     */
    private var gameId = ""
    private var gameTypeName = ""
    private var gameTypePrice = "0"
    private var selectedDateObject: DateObject? = null
    private var retrofitApiClient: RetrofitApiClient? = null
    /**
     * Count and point totals as text, rewritten by showTotals. submit shows them in the summary
     * and passes the points total for the wallet check.
     */
    private var dbCnt = ""
    private var dbPnt = ""

    /** Group games replace the list on each Add; the others add to it, a repeat adding points. */
    protected open val replacesList = false

    /** The bid digits the inputs make, or null once the reason they are refused is shown. */
    protected abstract fun readDigits(): List<String>?

    protected abstract fun clearInputs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mContext = activity
        // The client from AuthHeaderRetrofitService is kept for submitFinalBids.
        retrofitApiClient = AuthHeaderRetrofitService.getRetrofit(requireContext())
        return inflater.inflate(layoutId, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        etPoints = view.findViewById(R.id.etPoints)
        tvGameSession = view.findViewById(R.id.tvGameSession)
        // The keyboard's Done key adds the bid. Returning false leaves the key unconsumed, so the
        // editor's default handling still runs.
        etPoints?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) addBid()
            false
        }
        // The arguments must hold "From"; without it the !! throws.
        if (requireArguments().getString("From")!! == "GamaDashboard") {
            providerResultData = requireArguments().getParcelable("PROVIDER")
            providerInfo = Gson().fromJson(requireArguments().getString("providerInfo"), ProviderInfoModel::class.java)
            // Every matching game type overwrites the previous one, so the last match wins.
            providerInfo?.gameTypes?.forEach { gameType ->
                if (gameType.gameName == gameTypeMatch) {
                    gameId = gameType.id
                    gameTypeName = gameType.gameName
                    gameTypePrice = gameType.gamePrice.toString()
                }
            }
            selectedDateObject = providerInfo?.gameDate
            // The date object must be present; the !! throws otherwise. Its session becomes the
            // default for every bid.
            strGameSession = selectedDateObject!!.gameSession
            view.findViewById<TextView>(R.id.tvGameDate).text =
                DateFormatToDisplay().parseDateToddMMyyyy(selectedDateObject!!.date)
        }
    }

    private fun appSetting(key: String, default: Int): Int {
        // A missing or empty stored value counts as an empty JSON object. With
        // {"maxBidAmount":5000} stored, the key gives 5000; an absent key gives the default.
        val settings = JSONObject(AppPreference.getStringPreference(mContext, "appSettings").let { if (it.isNullOrEmpty()) "{}" else it })
        return if (settings.has(key)) settings.getInt(key) else default
    }

    /**
     * Read again from the preferences on every call, so a changed setting applies at the next Add.
     */
    protected fun maxBid() = appSetting("maxBidAmount", 10000)

    /** False, with the error on the first empty input, until every input holds text. */
    protected fun entered(vararg inputs: TextView?): Boolean {
        // The first input whose text is null or empty gets the error. When none is found, the
        // inputs count as entered.
        val empty = inputs.firstOrNull { it?.text.isNullOrEmpty() } ?: return true
        empty.error = getString(R.string.please_enter_bid_digits)
        return false
    }

    /**
     * A pana of the single, double and triple pana tables: three digits in rising order, 0 counting
     * as the highest (e.g. 127, 100, 550, 000; not 721 or 012).
     */
    protected fun isPana(pana: String) = pana.matches(Regex("\\d{3}")) &&
        pana.map { if (it == '0') 10 else it - '0' }.zipWithNext().all { (a, b) -> a <= b }

    @SuppressLint("NotifyDataSetChanged")
    fun addBid() {
        hideKeyboard()
        // A null result means readDigits has already shown why, so nothing more is said.
        val digits = readDigits() ?: return
        val points = etPoints?.text.toString()
        val minBid = appSetting("minBidAmount", 5)
        // Checks run in this order and the first failure returns. A leading 0, as in 05, or a
        // number too large for Int is invalid. With the minimum of 5, an entry of 3 gets the
        // minimum message.
        when {
            points.isEmpty() -> { etPoints?.error = getString(R.string.please_enter_points); etPoints?.requestFocus(); return }
            points.startsWith("0") || points.toIntOrNull() == null -> { dialogBoxMessage(getString(R.string.please_enter_valid_points), ""); return }
            points.toInt() < minBid -> { dialogBoxMessage(getString(R.string.arg_msg_min_bid_point, minBid), ""); return }
            points.toInt() > maxBid() -> { dialogBoxMessage(getString(R.string.arg_msg_max_bid_point, maxBid()), ""); return }
            // The wallet is compared with this entry's points only; the summary's Submit later
            // compares it with the list total.
            AppPreference.getIntegerPreference(mContext, "userWalletBalance") < points.toInt() -> {
                dialogBoxMessage("You don't have required bid amount please add fund.", "cancel"); return
            }
            strGameSession.isEmpty() -> {
                tvGameSession?.error = getString(R.string.please_select_game_type)
                Alerts.AlertDialogWarning(context, getString(R.string.please_select_game_type))
                return
            }
            selectedDateObject!!.date.isEmpty() -> { dialogBoxMessage("Select Date", "cancel"); return }
        }
        if (bidAdapter == null) {
            bidAdapter = BidListToSubmitAdapter(mContext, bidItems, this)
            val rvBidList = requireView().findViewById<RecyclerView>(R.id.rvBidList)
            rvBidList.layoutManager = LinearLayoutManager(mContext)
            rvBidList.adapter = bidAdapter
        }
        // Clearing happens only after every check has passed, so a refused Add leaves the old
        // list.
        if (replacesList) bidItems.clear()
        for (digit in digits) {
            // A bid matching an existing row's session and digits adds to its points. Adding jodi
            // 45 for 10 and again for 20 in one session leaves one row at 30.
            val same = bidItems.find { it.gemeSession == strGameSession && it.digits == digit }
            if (same != null) {
                same.points = (same.points.toInt() + points.toInt()).toString()
            } else {
                bidItems.add(BidData(digit, points, gameTypeName, strGameSession, selectedDateObject!!.date, gameTypePrice, gameId))
            }
        }
        // The list is redrawn, then the inputs and points are cleared and the totals recomputed.
        bidAdapter!!.notifyDataSetChanged()
        clearInputs()
        etPoints?.setText("")
        showTotals()
    }

    /** Empties the list, as a change of session does: every bid carries the session. */
    @SuppressLint("NotifyDataSetChanged")
    protected fun resetBids() {
        // The adapter may not exist yet, so it is called null-safely.
        bidItems.clear()
        bidAdapter?.notifyDataSetChanged()
        showTotals()
    }

    private fun showTotals() {
        dbCnt = bidItems.size.toString()
        // Bids of 10 and 20 give a count of "2" and points of "30". Every stored points string
        // must parse as Int.
        dbPnt = bidItems.sumOf { it.points.toInt() }.toString()
        val view = requireView()
        view.findViewById<MaterialTextView>(totalIds[0]).text = dbCnt
        view.findViewById<MaterialTextView>(totalIds[1]).text = dbPnt
        // Positions 0 and 1 of totalIds are the count and points texts, and 2 and 3 are their
        // groups. The groups hide while the list is empty.
        val shown = if (bidItems.isEmpty()) View.INVISIBLE else View.VISIBLE
        view.findViewById<Group>(totalIds[2]).visibility = shown
        view.findViewById<Group>(totalIds[3]).visibility = shown
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onClick(v: View?) {
        // The delete button's tag is read as the bid's position in bidItems.
        if (v?.id == R.id.btnDelete) {
            bidItems.removeAt(v.tag as Int)
            bidAdapter!!.notifyDataSetChanged()
            showTotals()
        }
    }

    /** The summary of the listed bids, whose Submit sends them. */
    fun submit() {
        // An empty list gets a message in place of the summary.
        if (bidItems.isEmpty()) {
            dialogBoxMessage(getString(R.string.please_enter_bids), "cancel")
            return
        }
        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(R.layout.dialog_final_bid_summary)
        dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog.findViewById<TextView>(R.id.tvGameName).text = providerResultData!!.providerName
        dialog.findViewById<TextView>(R.id.tvGameDate).text =
            DateFormatToDisplay().parseDateToddMMyyyy(selectedDateObject!!.date)
        dialog.findViewById<TextView>(R.id.tvTotalBids).text = dbCnt
        dialog.findViewById<TextView>(R.id.tvPoints).text = dbPnt
        val rvGameBidList = dialog.findViewById<RecyclerView>(R.id.rvGameBidList)
        rvGameBidList.layoutManager = LinearLayoutManager(mContext)
        rvGameBidList.adapter = BidListFinalAdapter(mContext, bidItems)
        dialog.findViewById<MaterialTextView>(R.id.lblNoteCancel).text =
            HtmlCompat.fromHtml(getString(R.string.bid_played_toast), HtmlCompat.FROM_HTML_MODE_COMPACT)
        // The wallet balance is read when the summary opens and passed with the points total to
        // the Submit listener, which later hands them to confirmBids.
        val walletBal = AppPreference.getIntegerPreference(mContext, "userWalletBalance")
        val btnSubmit = dialog.findViewById<TextView>(R.id.btnSubmit)
        btnSubmit.setOnClickListener(DashboardGameClickListener(btnSubmit, this, walletBal, dbPnt.toInt(), dialog, submitCase))
        dialog.findViewById<View>(R.id.btnCancel).setOnClickListener(DashboardDialogClickListener(dialog, cancelCase))
        dialog.findViewById<View>(R.id.ivClose).setOnClickListener(DashboardDialogClickListener(dialog, closeCase))
        dialog.show()
    }

    /** Submit of the summary: a bid for another day than today is sent once the user agrees. */
    fun confirmBids(btnSubmit: TextView, walletBal: Int, pntDeduct: Int, dialog: Dialog) {
        // Disabled first so a second tap cannot send the list twice while the date prompt or
        // request is pending.
        btnSubmit.isEnabled = false
        // The bid date must use the same MM/dd/yyyy pattern to count as today; any other string is
        // treated as a different day and triggers the prompt.
        val today = SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH).format(Date())
        if (today == selectedDateObject!!.date) {
            submitFinalBids(walletBal, pntDeduct, dialog)
            return
        }
        val display = DateFormatToDisplay()
        val todayShown = display.parseDateToddMMyyyy(today)
        val bidShown = display.parseDateToddMMyyyy(selectedDateObject!!.date)
        // The lambda, and so the submission, runs only if the user agrees in the date alert.
        Alerts.AlertDialogDate(
            context,
            "Today Date is $todayShown (${display.getDayName(todayShown)}) \nAnd Your Bid is For Date $bidShown (${display.getDayName(bidShown)}) \nDo You Want to Proceed ?"
        ) { submitFinalBids(walletBal, pntDeduct, dialog) }
    }

    private fun submitFinalBids(walletBal: Int, pntDeduct: Int, dialog: Dialog) {
        // Not enough balance for the total closes the summary and shows the add-funds message
        // without sending anything.
        if (walletBal < pntDeduct) {
            dialog.dismiss()
            dialogBoxMessage("You don't have required bid amount please add fund.", "cancel")
            return
        }
        OnSubmitBidManager().submitBids(
            requireContext(), retrofitApiClient!!, bidItems, providerResultData!!, selectedDateObject!!, strGameSession,
            object : OnSubmitBid {
                override fun onSuccess(response: String?) {
                    val json = JSONObject(response!!)
                    // Status 1 empties the inputs and list and stores the new balance. The integer
                    // preference drops the fraction, so 152.75 is kept as 152 beside the exact
                    // double. Any other status shows the server's message and leaves the summary
                    // open.
                    if (json.getInt("status") == 1) {
                        clearInputs()
                        etPoints?.setText("")
                        resetBids()
                        val walletBalance = json.getDouble("updatedWalletBal")
                        AppPreference.setIntegerPreference(mContext, "userWalletBalance", walletBalance.toInt())
                        AppPreference.setDoublePreference(mContext, "userWalletBalanceFloat", walletBalance)
                        dialog.dismiss()
                        Alerts.AlertDialogSuccessAutoClose(context, activity, json.getString("message"))
                    } else {
                        Alerts.AlertDialogWarning(context, json.getString("message"))
                    }
                }

                override fun onFail(response: String?) {
                    // A failed request shows the response text as a warning; the list and summary
                    // are kept.
                    Alerts.AlertDialogWarning(context, response)
                }
            })
    }

    /** A message with OK; OK of a "submit" message also closes the screen. */
    protected fun dialogBoxMessage(message: String, type: String) {
        val view = layoutInflater.inflate(R.layout.dialog_view_toast_message, null)
        // Only a "submit" message cannot be dismissed by tapping outside.
        val dialog = AlertDialog.Builder(requireContext()).setView(view).setCancelable(type != "submit").create()
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        view.findViewById<MaterialTextView>(R.id.tvMessage).text = message
        // OK goes through ClickDispatchListener with this screen's case, and the screens'
        // onDialogButtonClick handlers hand it to onMessageOk.
        view.findViewById<MaterialButton>(R.id.btnOk).setOnClickListener(ClickDispatchListener(type, dialog, messageOkCase, this))
        view.findViewById<View>(R.id.ivClose).setOnClickListener(DialogClickListener(dialog, messageCloseCase))
        dialog.show()
    }

    fun onMessageOk(type: String, dialog: AlertDialog) {
        dialog.dismiss()
        if (type == "submit") requireActivity().finish()
    }

    private fun hideKeyboard() {
        try {
            val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // With nothing focused, the !! throws and the catch ignores it, so the keyboard is
            // simply left as it is.
            imm.hideSoftInputFromWindow(requireActivity().currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        } catch (e: Exception) {
        }
    }

    /**
     * The handlers DashboardGameClickListener, DashboardDialogClickListener and DialogClickListener
     * call on each jodi screen (Java reaches them through the screen's class).
     */
    companion object {
        /**
         * Forwards the summary's Submit, with the label, balance, total and dialog submit gave its
         * listener, to confirmBids.
         */
        @JvmStatic
        fun onGameTypeSelected(label: TextView, fragment: JodiGamesFragment, walletBal: Int, points: Int, dialog: Dialog, view: View) =
            fragment.confirmBids(label, walletBal, points, dialog)

        /**
         * The summary's close and Cancel handlers and the message close handler only dismiss their
         * dialog.
         */
        @JvmStatic
        fun onFirstDialogClick(dialog: Dialog, view: View) = dialog.dismiss()

        @JvmStatic
        fun onSecondDialogClick(dialog: Dialog, view: View) = dialog.dismiss()

        @JvmStatic
        fun onDialogDismissClick(dialog: AlertDialog, view: View) = dialog.dismiss()
    }
}
