/*
 * Holds the typed bids of one game in bidItems, the list both of its adapters show. onViewCreated
 * loads the provider and game type ids when the arguments name this game. createBid validates the
 * digits and points and adds or merges the numbers numbersFor returns; reviewBids shows a summary
 * of the whole list. confirmBids checks the stored wallet balance and sends the list through the
 * subclass's sendBids. The subclass supplies the labels, the digit rule, the requests and every
 * click listener, which lead back into these methods through the companion handlers.
 */
package com.zalvalor.ui.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView
import com.zalvalor.R
import com.zalvalor.adapter.bid_list_submit.BidListFinalAdapter
import com.zalvalor.adapter.bid_list_submit.BidListToSubmitAdapter
import com.zalvalor.modal.game_bid_data.BidData
import com.zalvalor.retrofit_provider.AuthHeaderRetrofitService
import com.zalvalor.retrofit_provider.RetrofitApiClient
import com.zalvalor.utils.Alerts
import com.zalvalor.utils.AppPreference
import com.zalvalor.utils.DateFormatToDisplay
import org.json.JSONObject

/**
 * The bid entry shared by the starline and jackpot games that have no screen of their own: the
 * typed digits stand for one or more numbers (each game's rule, in numbersFor), all played with
 * the typed points; the list is reviewed in the summary dialog and sent. Each game hands its own
 * click dispatchers to the views.
 */
abstract class MarketBidFragment : Fragment(), View.OnClickListener {
    /**
     * Set to the activity in onCreateView and used as the context for adapters and preferences.
     */
    var mContext: Context? = null
    internal var retrofitApiClient: RetrofitApiClient? = null
    /**
     * The same list object is given to both adapters, so changes here show after a notify without
     * handing them a new list.
     */
    internal val bidItems = ArrayList<BidData>()
    /**
     * Kept so showTotals can notify it after adds, deletes and a successful submit.
     */
    private var bidAdapter: BidListToSubmitAdapter? = null
    private var actDigits: TextInputEditText? = null
    private var etPoints: TextInputEditText? = null

    /** The game type found for the game's main name; the others by name in gameTypeIds. */
    var gameId = ""
    var gameTypeName = ""
    /**
     * Fallback price for a type with no entry in gameTypePrices.
     */
    var gameTypePrice = "0"
    /**
     * Keyed by the game type names numbersFor returns; createBid falls back to gameId and
     * gameTypePrice for a name missing here.
     */
    internal val gameTypeIds = HashMap<String, String>()
    internal val gameTypePrices = HashMap<String, String>()

    /** The label the game list sends, under fromKey; the fragment loads its provider only for it. */
    abstract val game: String
    abstract val fromKey: String
    abstract val session: String
    abstract val digitsHint: String
    abstract val providerName: String?
    abstract val gameDate: String?

    /** The numbers the digits stand for, each with the game type it is played as; none when invalid. */
    abstract fun numbersFor(digits: String): List<Pair<String, String>>
    /**
     * Called once from onViewCreated, before fetchStarlineGameId, and only when the arguments name
     * this game.
     */
    abstract fun loadProvider(arguments: Bundle)
    abstract fun fetchStarlineGameId(attempt: Int)
    /**
     * Receives the callback confirmBids builds, whose onSuccess parses the reply text as JSON with
     * status, updatedWalletBal and message.
     */
    abstract fun sendBids(onSubmitBid: OnSubmitBid)

    abstract fun submitListener(): View.OnClickListener
    abstract fun addListener(): View.OnClickListener
    abstract fun summaryCloseListener(dialog: Dialog): View.OnClickListener
    abstract fun summaryCancelListener(dialog: Dialog): View.OnClickListener
    abstract fun summaryConfirmListener(btnSubmit: TextView, walletBalance: Int, points: Int, dialog: Dialog): View.OnClickListener
    abstract fun messageOkListener(type: String, dialog: AlertDialog): View.OnClickListener
    abstract fun messageCloseListener(dialog: AlertDialog): View.OnClickListener

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mContext = activity
        // Created before the view, so subclass requests made from onViewCreated can use it.
        retrofitApiClient = AuthHeaderRetrofitService.getRetrofit(requireContext())
        return inflater.inflate(R.layout.fragment_market_bid, container, false)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without this match nothing is loaded, and new bids carry the default ids and price.
        if (requireArguments().getString(fromKey) == game) {
            loadProvider(requireArguments())
            fetchStarlineGameId(1)
        }
        actDigits = view.findViewById(R.id.actDigits)
        etPoints = view.findViewById(R.id.etPoints)
        actDigits?.hint = digitsHint
        // Shows the game date reformatted by parseDateToddMMyyyy, followed by the provider name in
        // parentheses.
        view.findViewById<TextView>(R.id.tvGameDate).text =
            "${DateFormatToDisplay().parseDateToddMMyyyy(gameDate)} ($providerName)"
        // This fragment is passed too; onClick expects the delete buttons' clicks, with the bid's
        // position as tag.
        bidAdapter = BidListToSubmitAdapter(mContext, bidItems, this)
        view.findViewById<RecyclerView>(R.id.rvBidList).apply {
            layoutManager = LinearLayoutManager(mContext)
            adapter = bidAdapter
        }
        view.findViewById<MaterialButton>(R.id.btnAddBid).setOnClickListener(addListener())
        view.findViewById<MaterialButton>(R.id.btnSubmitBid).setOnClickListener(submitListener())
    }

    internal fun createBid() {
        val digits = actDigits?.text.toString()
        val points = etPoints?.text.toString()
        // A missing or empty "appSettings" preference parses as an empty object, so the limits
        // fall back to 5 and 10000. FundsFragment's wallet check is what stores this preference.
        val appSettings = JSONObject(AppPreference.getStringPreference(mContext, "appSettings").ifEmpty { "{}" })
        val minBidAmount = if (appSettings.has("minBidAmount")) appSettings.getInt("minBidAmount") else 5
        val maxBidAmount = if (appSettings.has("maxBidAmount")) appSettings.getInt("maxBidAmount") else 10000
        // Computed before the checks below, so numbersFor must also accept empty or non-numeric
        // digits.
        val numbers = numbersFor(digits)
        // The first failing check wins. With no settings, points "3" passes the zero check and
        // stops at the minimum message with 5; "05" stops at the zero check before any toInt.
        when {
            digits.isEmpty() -> actDigits?.error = getString(R.string.please_enter_bid_digits)
            points.isEmpty() -> etPoints?.error = getString(R.string.please_enter_points)
            points.startsWith("0") -> dialogBoxMessage(getString(R.string.please_enter_valid_points), "")
            points.toInt() < minBidAmount -> dialogBoxMessage(getString(R.string.arg_msg_min_bid_point, minBidAmount), "")
            points.toInt() > maxBidAmount -> dialogBoxMessage(getString(R.string.arg_msg_max_bid_point, maxBidAmount), "")
            numbers.isEmpty() -> dialogBoxMessage(getString(R.string.please_enter_valid_digits), "")
            else -> {
                // A number already listed gets the new points added to it.
                numbers.forEach { (number, type) ->
                    val listed = bidItems.find { it.digits == number && it.gameType == type }
                    // Only a listed bid with the same number and the same type is merged; for
                    // example, a listed "10" plus a new "20" becomes "30".
                    if (listed != null) listed.points = (listed.points.toInt() + points.toInt()).toString()
                    else bidItems.add(
                        BidData(number, points, type, session, gameDate,
                            gameTypePrices[type] ?: gameTypePrice, gameTypeIds[type] ?: gameId)
                    )
                }
                // Cleared only after a successful add; on an error the typed values stay for
                // correction.
                actDigits?.setText("")
                etPoints?.setText("")
                showTotals()
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun showTotals() {
        bidAdapter?.notifyDataSetChanged()
        // The count and point sum are recomputed from the whole list each time.
        requireView().findViewById<MaterialTextView>(R.id.tvBids).text = bidItems.size.toString()
        requireView().findViewById<MaterialTextView>(R.id.tvTotalPoints).text =
            bidItems.sumOf { it.points.toInt() }.toString()
    }

    /** The delete button of a listed bid: its tag is the bid's position. */
    override fun onClick(v: View?) {
        if (v != null && v.id == R.id.btnDelete) {
            // removeAt shifts the later bids down one place, and the full refresh in showTotals
            // rebinds the rows.
            bidItems.removeAt(v.tag as Int)
            showTotals()
        }
    }

    internal fun reviewBids() {
        // A "cancel" message stays cancellable, and onMessageOk only closes it.
        if (bidItems.isEmpty()) {
            dialogBoxMessage(getString(R.string.please_enter_bids), "cancel")
            return
        }
        val dialog = Dialog(requireActivity())
        dialog.apply {
            // requestWindowFeature must come before setContentView, since Android refuses window
            // features once content is set.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(true)
            window?.setBackgroundDrawableResource(android.R.color.transparent)
            setContentView(R.layout.dialog_final_bid_summary)
            // Set after the content so the dialog spans the screen width and wraps its height.
            window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
        // Summed once here; later changes to the list do not update the total passed to the submit
        // listener.
        val points = bidItems.sumOf { it.points.toInt() }
        dialog.findViewById<TextView>(R.id.tvGameName).text = "$providerName $game"
        dialog.findViewById<TextView>(R.id.tvGameDate).text = DateFormatToDisplay().parseDateToddMMyyyy(gameDate)
        dialog.findViewById<TextView>(R.id.tvTotalBids).text = bidItems.size.toString()
        dialog.findViewById<TextView>(R.id.tvPoints).text = points.toString()
        dialog.findViewById<MaterialTextView>(R.id.lblNoteCancel).text =
            HtmlCompat.fromHtml(getString(R.string.bid_played_toast), HtmlCompat.FROM_HTML_MODE_COMPACT)
        dialog.findViewById<RecyclerView>(R.id.rvGameBidList).apply {
            layoutManager = LinearLayoutManager(mContext)
            adapter = BidListFinalAdapter(mContext, bidItems)
        }
        dialog.findViewById<AppCompatImageView>(R.id.ivClose).setOnClickListener(summaryCloseListener(dialog))
        dialog.findViewById<TextView>(R.id.btnCancel).setOnClickListener(summaryCancelListener(dialog))
        val btnSubmit = dialog.findViewById<TextView>(R.id.btnSubmit)
        btnSubmit.setOnClickListener(
            summaryConfirmListener(btnSubmit, AppPreference.getIntegerPreference(mContext, "userWalletBalance"), points, dialog)
        )
        dialog.show()
    }

    /** The summary's submit: walletBalance was read when the summary opened. */
    internal fun confirmBids(btnSubmit: TextView, walletBalance: Int, points: Int, dialog: Dialog) {
        // Disabled first so a second tap cannot send the list twice while the request runs; each
        // failure that keeps the summary open enables it again.
        btnSubmit.isEnabled = false
        // For example, a balance of 50 against 100 points closes the summary and asks for funds
        // without sending anything.
        if (walletBalance < points) {
            dialog.dismiss()
            dialogBoxMessage("You don't have required bid amount please add fund.", "cancel")
            return
        }
        sendBids(object : OnSubmitBid {
            override fun onSuccess(response: String?) {
                val obj = JSONObject(response ?: "{}")
                // A missing status counts as 0 through optInt, the same as a refused submit.
                if (obj.optInt("status") == 1) {
                    bidItems.clear()
                    showTotals()
                    // The new balance is kept twice: truncated to an int for the balance check in
                    // confirmBids (99.5 becomes 99), and whole as a double.
                    val walletBal = obj.getDouble("updatedWalletBal")
                    AppPreference.setIntegerPreference(mContext, "userWalletBalance", walletBal.toInt())
                    AppPreference.setDoublePreference(mContext, "userWalletBalanceFloat", walletBal)
                    dialog.dismiss()
                    Alerts.AlertDialogSuccessAutoClose(context, activity, obj.getString("message"))
                } else {
                    btnSubmit.isEnabled = true
                    Alerts.AlertDialogWarning(context, obj.optString("message"))
                }
            }

            override fun onFail(response: String?) {
                btnSubmit.isEnabled = true
                Alerts.AlertDialogWarning(context, response)
            }
        })
    }

    internal fun dialogBoxMessage(message: String, type: String) {
        val view = layoutInflater.inflate(R.layout.dialog_view_toast_message, null)
        // Only "submit" messages ignore back presses and outside taps, so the user must use the
        // dialog's buttons.
        val dialog = AlertDialog.Builder(requireContext()).setView(view).setCancelable(type != "submit").create()
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        view.findViewById<MaterialTextView>(R.id.tvMessage).text = message
        view.findViewById<MaterialButton>(R.id.btnOk).setOnClickListener(messageOkListener(type, dialog))
        view.findViewById<AppCompatImageView>(R.id.ivClose).setOnClickListener(messageCloseListener(dialog))
        dialog.show()
    }

    /** The message's OK: a "submit" message also closes the game. */
    internal fun onMessageOk(type: String, dialog: AlertDialog) {
        dialog.dismiss()
        if (type == "submit") requireActivity().finish()
    }

    /** The handlers the games' Java dispatchers call through each game's class. */
    companion object {
        @JvmStatic
        fun onPrimaryClick(fragment: MarketBidFragment, view: View) = fragment.reviewBids()

        @JvmStatic
        fun onSecondaryClick(fragment: MarketBidFragment, view: View) = fragment.createBid()

        /**
         * Both dialog handlers only dismiss, so the summary's close and cancel behave alike and
         * leave bidItems as it was.
         */
        @JvmStatic
        fun onDialogPrimaryClick(dialog: Dialog, view: View) = dialog.dismiss()

        @JvmStatic
        fun onDialogSecondaryClick(dialog: Dialog, view: View) = dialog.dismiss()

        /**
         * Forwards the summary submit's captured balance, total and dialog to confirmBids.
         */
        @JvmStatic
        fun onGameTypeSelected(
            btnSubmit: TextView,
            walletBalance: Int,
            points: Int,
            dialog: Dialog,
            fragment: MarketBidFragment,
            view: View
        ) = fragment.confirmBids(btnSubmit, walletBalance, points, dialog)

        @JvmStatic
        fun onDialogDismissClick(dialog: AlertDialog, view: View) = dialog.dismiss()
    }
}
