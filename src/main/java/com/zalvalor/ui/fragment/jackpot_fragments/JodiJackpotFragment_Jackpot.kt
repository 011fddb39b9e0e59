/*
 * Shows a jackpot betting table of the 100 two-digit Jodi numbers 00 to 99 for one provider, lets
 * the user enter points per number and submits the entered bids. When the "From" argument is "Jodi
 * Jackpot", onViewCreated reads the provider, then fetchStarlineGameId looks up the game type
 * named "Jodi", stores its id, name and price, fills bidItems and attaches JodiJackpotBidAdapter.
 * The submit button checks every entered amount against min and max values from the stored app
 * settings, copies the rows that have points into finalBidItem and checks the wallet balance
 * before opening a summary dialog. Confirming runs onGameTypeSelected, which submits finalBidItem
 * through OnSubmitBidManager and, on status 1, rebuilds the table and saves the new wallet
 * balance. bidItems, finalBidItem and the game-type fields are shared between these steps, so the
 * game type has to be loaded before any rows exist.
 */
package com.zalvalor.ui.fragment.jackpot_fragments

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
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
import com.google.android.material.textview.MaterialTextView
import com.zalvalor.R
import com.zalvalor.adapter.ClickDispatchListener
import com.zalvalor.adapter.bid_list_submit.BidListFinalAdapter
import com.zalvalor.adapter.jackpot_adapter.JodiJackpotBidAdapter
import com.zalvalor.modal.game_bid_data.BidData
import com.zalvalor.modal.jackpot_modal.gametype_id.GameType
import com.zalvalor.modal.jackpot_modal.gametype_id.GameTypeIdList
import com.zalvalor.retrofit_provider.AuthHeaderRetrofitService
import com.zalvalor.retrofit_provider.RetrofitApiClient
import com.zalvalor.retrofit_provider.WebResponse
import com.zalvalor.ui.fragment.OnSubmitBid
import com.zalvalor.ui.fragment.OnSubmitBidManager
import com.zalvalor.ui.fragment.dashboard_games_fragment.DashboardGameClickListener
import com.zalvalor.ui.fragment.jackpot_fragments.modal.Result
import com.zalvalor.utils.Alerts
import com.zalvalor.utils.AppPreference
import com.zalvalor.utils.DateFormatToDisplay
import com.zalvalor.utils.Utils
import ui.listeners.jackpot.JackpotDialogClickListener
import org.json.JSONObject
import retrofit2.Response

/**
 * Implements View.OnClickListener so that delete buttons can report to onClick. The companion
 * object holds static handlers whose parameters match the listener classes this fragment creates.
 */
class JodiJackpotFragment_Jackpot : Fragment(), View.OnClickListener {

    /**
     * Assigned only when the game-type response has status 1 and a non-empty list.
     */
    internal lateinit var gameTypeArray          : ArrayList<GameType>
    private var from                             : String                       = ""
    private var btnSubmitJodiJackpot             : MaterialButton?              = null
    private var rootView                         : View?                        = null
    /**
     * Copied into every BidData row and passed as the session when bids are submitted.
     */
    private var strGameSession                   : String                       = "Jodi"
    /**
     * The rows shown in the table. An empty points string means no bid was entered for that
     * number.
     */
    internal var bidItems                        : ArrayList<BidData>?          = ArrayList()
    internal var gameId                          : String                       = ""
    internal var gameTypeName                    : String                       = ""
    /**
     * Stays "0" until the "Jodi" game type is found, and each row stores the value it had at the
     * time the row was created.
     */
    internal var gameTypePrice                   : String                       = "0"
    /**
     * Count and point total of the entered bids, kept as strings. They are rewritten by onClick
     * and by the submit handler.
     */
    private var dbCnt                            : String                       = ""
    private var dbPnt                            : String                       = ""
    /**
     * Only the rows that have points, rebuilt on each submit press. The summary dialog lists it
     * and it is the list that gets sent.
     */
    private var finalBidItem                     : ArrayList<BidData>?          = ArrayList()

    internal var rvJodiJackpot                   : RecyclerView?                = null
    internal var bidAdapter                      : JodiJackpotBidAdapter?       = null
    private var submitBidData                    : BidListFinalAdapter?         = null
    private var retrofitApiClient                : RetrofitApiClient?           = null
    private var tvGameDate                       : TextView?                    = null
    private var tvGameProvider                   : TextView?                    = null
    /**
     * Read from the "PROVIDER" argument. It supplies the game date and provider name for the
     * header, the dialog and every row.
     */
    private var providerResultData               : Result?                      = null

    /**
     * The authenticated Retrofit client is created here, so it exists before onViewCreated starts
     * the game-type request.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.fragment_jodi_jackpot, container, false)
        retrofitApiClient = AuthHeaderRetrofitService.getRetrofit(requireContext())
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The `!!` throws if the "From" argument is missing. Any value other than "Jodi Jackpot"
        // leaves providerResultData null and loads no rows.
        from = requireArguments().getString("From")!!
        when (from) {
            "Jodi Jackpot" -> {
                providerResultData = requireArguments().getParcelable("PROVIDER")
                fetchStarlineGameId(1)
            }
        }
        // initViews writes the provider's date and name into the header, so it runs after
        // providerResultData has been read.
        initViews()
        rvJodiJackpot = rootView?.findViewById(R.id.rvJodiJackpot)
    }

    /**
     * Appends one row per number from 0 to 99 with empty points and the current game name, price
     * and id. It does not clear the list first, so callers that rebuild the table clear bidItems
     * before calling it.
     */
    internal fun addListBids() {
        for (i in 0..99) {
            var num = i.toString()
            // Only single-digit numbers are padded: i = 7 becomes "07", while i = 42 stays "42".
            // Both branches add the same kind of row.
            if (num.length == 1) {
                num = "0$num"
                bidItems?.add(
                    BidData(
                    num,
                    "",
                    gameTypeName,
                    strGameSession,
                    providerResultData?.gameDate,
                    gameTypePrice,
                    gameId
                )
                )
            } else {
                bidItems?.add(
                    BidData(
                    num,
                    "",
                    gameTypeName,
                    strGameSession,
                    providerResultData?.gameDate,
                    gameTypePrice,
                    gameId
                )
                )
            }
        }

    }

    /**
     * The attempt number goes to the shared request helper together with a progress dialog.
     * retryHandler calls back into this method with the attempt number that the helper supplies.
     */
    internal fun fetchStarlineGameId(attempt: Int) {
        val progressDialog = Dialog(requireActivity())
        val call = retrofitApiClient?.kuberJackpotGameTypeId()
        AuthHeaderRetrofitService.getJackpotGameTypeId(
            progressDialog,
            call,
            object : WebResponse(requireContext()) {
                override fun onResponseSuccess(result: Response<*>?) {
                    // The body is cast to GameTypeIdList. Status 1 means success, and any other
                    // status shows the server's message as a warning.
                    val gameTypeIdList: GameTypeIdList = result?.body() as GameTypeIdList
                    when(gameTypeIdList.status) {
                        1 -> {
                            if(gameTypeIdList.gameTypes.size > 0) {
                                gameTypeArray = gameTypeIdList.gameTypes as ArrayList<GameType>
                                // Only entries whose name is exactly "Jodi" are used. For such an
                                // entry, the id, price and name are stored first because
                                // addListBids copies them into every row.
                                for(i in gameTypeArray) {
                                    if(i.gameName == "Jodi") {
                                        gameId = i.id
                                        gameTypePrice = i.gamePrice.toString()
                                        gameTypeName = i.gameName
                                        addListBids()
                                        // A new adapter wraps the same bidItems list and receives
                                        // this fragment, which is the click listener for the rows.
                                        bidAdapter = JodiJackpotBidAdapter(this@JodiJackpotFragment_Jackpot.context, bidItems, this@JodiJackpotFragment_Jackpot, activity)
                                        rvJodiJackpot?.layoutManager = LinearLayoutManager(this@JodiJackpotFragment_Jackpot.context)
                                        rvJodiJackpot?.adapter = bidAdapter
                                        bidAdapter?.notifyDataSetChanged()
                                    }
                                }
                            }
                        }
                        else -> Alerts.AlertDialogWarning(
                            requireContext(),
                            gameTypeIdList.message
                        )
                    }
                }

                // On failure the error text is shown as a toast. An empty table stays in place.
                override fun onResponseFailed(error: String?) {
                    Utils.displayToast(requireContext(), "$error")
                }

                override fun retryHandler(attempt: Int) {
                    fetchStarlineGameId(attempt)
                }

            }, attempt)
    }

    /**
     * Builds the confirmation summary dialog. The count and total come from bidItems: rows "12"
     * with 50 and "34" with 20 give 2 bids and 70 points. The list inside the dialog shows
     * finalBidItem.
     */
    @SuppressLint("SetTextI18n")
    private fun dialogBitSubmit(string: String) {
        val bidDialog = Dialog(requireActivity())
        bidDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        bidDialog.setCancelable(true)
        // The window is checked before use because a Dialog may not have a window yet.
        if (bidDialog.window != null) {
            bidDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        }
        bidDialog.setContentView(R.layout.dialog_final_bid_summary)
        // Called after setContentView so the dialog spans the full screen width.
        bidDialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val tvGameName = bidDialog.findViewById(R.id.tvGameName) as TextView
        val tvGameDate = bidDialog.findViewById(R.id.tvGameDate) as TextView
        val ivClose = bidDialog.findViewById(R.id.ivClose) as AppCompatImageView
        ivClose.setOnClickListener(JackpotDialogClickListener(bidDialog, 0))
        val rvGameBidList = bidDialog.findViewById(R.id.rvGameBidList) as RecyclerView
        val tvTotalBids = bidDialog.findViewById(R.id.tvTotalBids) as TextView
        val tvPoints = bidDialog.findViewById(R.id.tvPoints) as TextView
        val lblNoteCancel = bidDialog.findViewById(R.id.lblNoteCancel) as MaterialTextView
        val btnConfirm = bidDialog.findViewById(R.id.btnSubmit) as TextView
        val btnCancel = bidDialog.findViewById(R.id.btnCancel) as TextView
        // The integer wallet balance stored in preferences. The `!!` throws if no value is
        // returned.
        val userBalance = AppPreference.getIntegerPreference(context, "userWalletBalance")!!
        tvGameName.text = "Jackpot ${providerResultData!!.providerName}"
        tvGameDate.text = DateFormatToDisplay().parseDateToddMMyyyy(providerResultData?.gameDate)
        // The dialog is shown only when the table has rows. Otherwise nothing opens.
        if (bidItems!!.size > 0) {
            var bidCount = 0
            var bidPnt = 0
            for (i in bidItems!!) {
                if (i.points.isNotEmpty()) {
                    bidPnt += i.points.toInt()
                    bidCount++
                }
            }
            tvTotalBids.text = bidCount.toString()
            tvPoints.text = bidPnt.toString()
            val balanceD = AppPreference.getDoublePreference(context, "userWalletBalanceFloat")!!
            submitBidData = BidListFinalAdapter(context, finalBidItem)
            rvGameBidList.layoutManager = LinearLayoutManager(context)
            rvGameBidList.adapter = submitBidData
            submitBidData!!.notifyDataSetChanged()
            // The cancellation note is a string resource rendered as HTML in compact mode.
            lblNoteCancel.text = HtmlCompat.fromHtml(getString(R.string.bid_played_toast), HtmlCompat.FROM_HTML_MODE_COMPACT)
            // The confirm listener receives the button, balance, point total, dialog and this
            // fragment, the same set of arguments that onGameTypeSelected takes.
            btnConfirm.setOnClickListener(DashboardGameClickListener(btnConfirm, userBalance, bidPnt, bidDialog, this, 22))
            btnCancel.setOnClickListener(JackpotDialogClickListener(bidDialog, 1))
            bidDialog.show()
        }
    }

    /**
     * Shows a custom message dialog. Key "submit" makes it non-cancelable, and any other key lets
     * Back or an outside tap close it. OK passes the key on through ClickDispatchListener, and the
     * close icon only dismisses.
     */
    private fun dialogBoxMessage(string: String, key: String) {
        val builder = context?.let { AlertDialog.Builder(it) }
        val inflater = this.layoutInflater
        val dialogLayout = inflater.inflate(R.layout.dialog_view_toast_message, null)
        builder?.setView(dialogLayout)
        when (key) {
            "submit" -> {
                builder?.setCancelable(false)
            }

            else -> {
                builder?.setCancelable(true)
            }
        }
        val dialog = builder?.create()
        // The background is made transparent so the custom layout's own shape shows. The views are
        // looked up after show(), which works because dialogLayout was inflated beforehand.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.show()
        val textView = dialogLayout.findViewById<MaterialTextView>(R.id.tvMessage)
        textView.text = string
        val buttonOk = dialogLayout.findViewById<MaterialButton>(R.id.btnOk)
        buttonOk.setOnClickListener(ClickDispatchListener(key, dialog!!, 25, this))
        val ivClose = dialogLayout.findViewById<AppCompatImageView>(R.id.ivClose)
        ivClose.setOnClickListener(DialogClickListener(dialog!!, 27))
    }

    /**
     * Hides the soft keyboard for the focused view. If nothing has focus, the `!!` throws and the
     * catch block absorbs it.
     */
    private fun hideKeyboard() {
        try {
            val imm =
                requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(requireActivity().currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        } catch (ignored: Exception) {
        }
    }

    /**
     * Only views with id btnDelete are handled. Their tag holds the row index in bidItems, so the
     * tag must match the row's current position.
     */
    override fun onClick(v: View?) {
        when {
            v?.id == R.id.btnDelete -> {
                val pos = v.tag as Int
                bidItems!!.removeAt(pos)
                bidAdapter!!.notifyDataSetChanged()
                // The count and total are recomputed over the remaining rows: two rows left with
                // 10 and 25 points show "2" and "35". INVISIBLE hides the groups but keeps their
                // layout space.
                when {
                    bidItems!!.size > 0 -> {
                        val dbBids = bidItems!!.count { it.points.isNotEmpty() }.toString()
                        dbCnt = dbBids
                        var points = 0
                        for (j in bidItems!!) {
                            if (j.points.isNotEmpty()) points += j.points.toInt()
                        }
                        dbPnt = points.toString()

                        requireView().findViewById<MaterialTextView>(R.id.tvBidsJodiJackpot).text = dbBids
                        requireView().findViewById<MaterialTextView>(R.id.tvPointsJodiJackpot).text = points.toString()

                        requireView().findViewById<Group>(R.id.groupBidsJodiJackpot).visibility=View.VISIBLE
                        requireView().findViewById<Group>(R.id.groupPointsJodiJackpot).visibility=View.VISIBLE
                    }
                    else -> {
                        requireView().findViewById<Group>(R.id.groupBidsJodiJackpot).visibility=View.INVISIBLE
                        requireView().findViewById<Group>(R.id.groupPointsJodiJackpot).visibility=View.INVISIBLE
                    }
                }
            }
        }
    }

    /**
     * Empties bidItems in place. Because the adapter holds the same list object, notifying it is
     * enough to clear the screen.
     */
    private fun resetBidTableOnChangeDateOrSession() {
        if (bidItems != null) {
            bidItems?.clear()
            bidAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Looks up the header views and wires the submit button. The header reads as the formatted
     * game date followed by the provider name in parentheses.
     */
    private fun initViews() {
        btnSubmitJodiJackpot = rootView?.findViewById(R.id.btnSubmitJodiJackpot)
        tvGameProvider = rootView?.findViewById(R.id.tvGameSession)
        tvGameDate = rootView?.findViewById(R.id.tvGameDate)
        tvGameDate?.text = "${DateFormatToDisplay().parseDateToddMMyyyy(providerResultData?.gameDate)} (${providerResultData?.providerName})"
        // finalBidItem is cleared first so that repeated presses do not add the same bids twice.
        btnSubmitJodiJackpot?.setOnClickListener {
            finalBidItem?.clear()
            val obj = AppPreference.getStringPreference(requireContext(),
                "appSettings"
            )
            // Missing or empty settings become "{}", so the defaults of 5 and 10000 apply.
            // Settings of {"minBidAmount":10} give min 10 and max 10000.
            val appSettings = when {
                (obj?.length == 0 || obj == null) -> "{}"
                else -> obj
            }
            val jsonObject =  JSONObject(appSettings)
            val minBid = when (jsonObject.has("minBidAmount")) {
                true -> jsonObject.getInt("minBidAmount")
                false -> 5
            }
            val maxBid = when (jsonObject.has("maxBidAmount")) {
                true -> jsonObject.getInt("maxBidAmount")
                false -> 10000
            }
            // Every entered bid must lie within the configured min/max before the summary is shown
            var isValid = true
            var index = 0
            var inValidPointPosition = 0
            // First pass: only rows with points are checked. A leading "0" is always rejected, as
            // are amounts below min or above max. With min 5 and max 10000, "3" and "05" fail and
            // "500" passes. inValidPointPosition ends on the last failing row.
            bidItems?.forEach {
                if (it.points.isNotEmpty()) {
                    if (!it.points.toString()
                            .startsWith("0")
                    ) {
                        if (it.points.toInt() < minBid) {
                            isValid = false
                            inValidPointPosition = index
                        }
                        else if (it.points.toInt() > maxBid) {
                            isValid = false
                            inValidPointPosition = index
                        }
                    } else {
                        isValid = false
                        inValidPointPosition = index
                    }
                }
                // The decision runs inside the loop once index reaches the list size, that is, on
                // the last row. With an empty bidItems it never runs and pressing submit does
                // nothing.
                index++
                if (index == bidItems?.size) {
                    if (isValid) {
                        var bidPoints = 0
                        var bidCount = 0
                        var bidIndex = 0
                        // Second pass: it totals the points and copies each row that has points
                        // into finalBidItem, adding the session, date and game id. The result is
                        // checked once bidIndex reaches the last row.
                        bidItems?.forEach {pos ->
                            if (pos.points.isNotEmpty()) {
                                bidPoints += pos.points.toInt()
                                bidCount++
                                finalBidItem?.add(
                                    BidData(
                                        pos.digits,
                                        pos.points,
                                        pos.gameType,
                                        strGameSession,
                                        providerResultData?.gameDate,
                                        pos.gameTypePrice,
                                        gameId
                                    )
                                )
                            }
                            bidIndex++
                            if (bidIndex == bidItems?.size) {
                                dbPnt = bidPoints.toString()
                                dbCnt = bidCount.toString()
                                val balance = AppPreference.getIntegerPreference(
                                    context,
                                    "userWalletBalance"
                                )!!
                                val message : String
                                when {
                                    // Points above zero with enough balance open the summary, and
                                    // return@forEach skips the message on that final iteration. A
                                    // balance of 100 against 150 points gives "Insufficient wallet
                                    // balance", and no points gives the please-enter-bids text.
                                    bidPoints > 0 -> {
                                        when{
                                            balance >= bidPoints-> {
                                                dialogBitSubmit("Jodi Jackpot")
                                                return@forEach
                                            }
                                            else -> message = "Insufficient wallet balance"
                                        }
                                    }
                                    else -> message = getString(R.string.please_enter_bids)
                                }
                                dialogBoxMessage(message, "cancel")
                            }
                        }
                    } else {
                        // findViewHolderForLayoutPosition returns null for rows that are not laid
                        // out. So the field error is set only when the invalid row is on screen,
                        // while the dialog is always shown.
                        if (rvJodiJackpot?.findViewHolderForLayoutPosition(inValidPointPosition) is JodiJackpotBidAdapter.ViewHolder) {
                            val viewHolder: JodiJackpotBidAdapter.ViewHolder =
                                rvJodiJackpot?.findViewHolderForLayoutPosition(inValidPointPosition)!! as JodiJackpotBidAdapter.ViewHolder
                            viewHolder.etPoints.error =
                                "Please enter valid point.\n Min $minBid & Max $maxBid"
                        }
                        // The empty key leaves the message cancelable, and its OK only dismisses
                        // it.
                        dialogBoxMessage(
                            "Please enter valid point.\n Min $minBid & Max $maxBid",
                            ""
                        )
                    }
                }
            }
        }
    }

    /**
     * Static handlers called by the listener classes created in this fragment. Each one receives
     * the fragment or dialog it acts on as an argument.
     */
    companion object {
        @JvmStatic
        fun onGameTypeSelected(
            it: TextView,
            userBalance: Int,
            bidPnt: Int,
            bidDialog: Dialog,
            fragment: JodiJackpotFragment_Jackpot,
            v: View
        ) {
            // The confirm button is disabled at once so that further taps do nothing while the
            // submission runs. The balance is checked again using the value captured when the
            // dialog was built.
            it.isEnabled = false
            when {
                userBalance < bidPnt -> {
                    bidDialog.dismiss()
                    fragment.dialogBoxMessage("You don't have required bid amount please add fund.", "cancel")
                }
                else -> {
                    // Sends finalBidItem with the provider, its game date and the session string.
                    OnSubmitBidManager().submitJackportBids(
                        fragment.requireContext(),
                        fragment.retrofitApiClient!!,
                        fragment.finalBidItem!!,
                        fragment.providerResultData!!,
                        fragment.providerResultData!!.gameDate,
                        fragment.strGameSession,
                        object : OnSubmitBid {
                            override fun onSuccess(response: String?) {
                                // The response is parsed as JSON. On status 1 both lists are
                                // cleared and 100 fresh empty rows are built behind a new adapter,
                                // so the table starts again.
                                val jsonObject = JSONObject(response)
                                when (jsonObject.getInt("status")) {
                                    1 -> {
                                        fragment.bidItems!!.clear()
                                        fragment.finalBidItem!!.clear()
                                        fragment.addListBids()
                                        fragment.bidAdapter = JodiJackpotBidAdapter(
                                            fragment.context,
                                            fragment.bidItems,
                                            fragment,
                                            fragment.activity
                                        )
                                        fragment.rvJodiJackpot!!.layoutManager = LinearLayoutManager(fragment.context)
                                        fragment.rvJodiJackpot!!.adapter = fragment.bidAdapter
                                        fragment.bidAdapter!!.notifyDataSetChanged()
                                        // The new balance is stored twice: truncated as an integer
                                        // (245.75 becomes 245) for the balance checks here, and as
                                        // a double.
                                        val totalWalletBal = jsonObject.getDouble("updatedWalletBal")
                                        AppPreference.setIntegerPreference(fragment.context, "userWalletBalance", totalWalletBal.toInt())
                                        AppPreference.setDoublePreference(fragment.context, "userWalletBalanceFloat", totalWalletBal)
                                        bidDialog.dismiss()
                                        Alerts.AlertDialogSuccessAutoClose(
                                            fragment.context,
                                            fragment.activity,
                                            jsonObject.getString("message")

                                        )
                                    }
                                    else -> Alerts.AlertDialogWarning(
                                        fragment.context,
                                        jsonObject.getString("message")
                                    )
                                }
                            }

                            // The failure text is shown as a warning. The summary dialog stays
                            // open with its confirm button still disabled.
                            override fun onFail(response: String?) {
                                Alerts.AlertDialogWarning(fragment.context, response)
                            }


                        })
                }
            }
        }

        /**
         * Both primary and secondary clicks only close the dialog.
         */
        @JvmStatic
        fun onDialogPrimaryClick(dialog: Dialog, view: View) = dialog.dismiss()

        @JvmStatic
        fun onDialogSecondaryClick(dialog: Dialog, view: View) = dialog.dismiss()

        /** The message's OK: "submit" makes the message non-cancelable and OK closes the activity; "cancel" or "" only dismisses it. */
        @JvmStatic
        fun onDialogButtonClick(key: String, dialog: AlertDialog, fragment: JodiJackpotFragment_Jackpot, view: View) {
            dialog.dismiss()
            if (key == "submit") fragment.requireActivity().finish()
        }

        /**
         * Closes the message dialog from its close icon and leaves the activity running.
         */
        @JvmStatic
        fun onDialogDismissClick(dialog: AlertDialog, view: View) = dialog.dismiss()
    }
}
