/*
 * Builds and submits DP motor bids: the user types a set of distinct digits and a point value, and
 * each entry of doublePannaArray whose characters all appear among those digits becomes one bid
 * with those points. Input flows from the digits and points fields through createBid, which
 * validates in order, to generateDpMotor, which fills bidItems and the count and total labels.
 * From there dialogBitSubmit shows a summary, onGameTypeSelected checks the date, and
 * submitFinalBids sends the list through OnSubmitBidManager and stores the returned wallet
 * balance. bidItems, strGameSession, selectedDateObject, dbCnt and dbPnt are shared across these
 * steps, and a session must be chosen before any bid is created. The companion functions are entry
 * points that listener classes call with the fragment, so they can reach its private state.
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
import android.text.InputFilter
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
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
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import org.json.JSONObject
import soup.neumorphism.NeumorphCardView

/**
 * Its onClick only reacts to views with id btnDelete; clicks on any other view fall through the
 * when and do nothing.
 */
class DPMotorFragmentDashBoard : Fragment(), View.OnClickListener {
    /**
     * Text of the digits field as it was just before the latest edit, saved in beforeTextChanged.
     * afterTextChanged compares against it to find the newly typed characters, then trims it to
     * the characters the edit removed, which onInputKey gives back to numberList on delete.
     */
    private var endDigit: String = ""
    /**
     * Pool of digits still unused. Characters are taken out by checkNumber and afterTextChanged,
     * and put back by onInputKey when delete is pressed.
     */
    private var numberList = "0123456789"
    /**
     * Route name read from the "From" argument; only "GamaDashboard" loads provider, game type,
     * date and session data.
     */
    private var from = ""
    /**
     * Bids produced by generateDpMotor. The same list backs both adapters, the totals, the delete
     * handler and the submit call, and it is cleared on a session change or after a successful
     * submit.
     */
    private var bidItems: ArrayList<BidData>? = ArrayList()
    private var bidAdapter: BidListToSubmitAdapter? = null
    private var rvBidList: RecyclerView? = null

    /**
     * These three are copied from the game type named "Double Pana" and then into every BidData.
     * If no such type is found, gameTypePrice stays "0" and the other two stay empty.
     */
    private var gameId = ""
    private var gameTypeName = ""
    private var gameTypePrice = "0"
    /**
     * Bid count and point total as strings, recomputed by generateDpMotor and after each delete.
     * dialogBitSubmit shows both and parses dbPnt as the amount to deduct.
     */
    private var dbCnt = ""
    private var dbPnt = ""
    /**
     * Set to the hosting activity in onCreateView; used for preferences, adapters and dialog
     * builders.
     */
    var mContext: Context? = null
    private var rootView: View? = null
    private var actDigits: MaterialAutoCompleteTextView? = null
    private var etPoints: TextInputEditText? = null
    private var btnAddBid: MaterialButton? = null
    private var btnSubmitSpMotor: MaterialButton? = null
    /**
     * Open/close state of the day's two sessions, taken from providerInfo. It stays null unless
     * the route is "GamaDashboard", and in that case the session picker never opens.
     */
    private var gameSession: DaySession? = null
    /**
     * Chosen session, either "Open" or "Close". Empty means none is chosen, and createBid then
     * stops and highlights the session label.
     */
    private var strGameSession: String = ""
    /**
     * Its date string is copied into each bid and compared with today's date formatted as
     * MM/dd/yyyy before submitting.
     */
    private var selectedDateObject: DateObject? = null
    private var providerResultData: Result? = null
    private var providerInfo: ProviderInfoModel? = null
    private var submitBidData: BidListFinalAdapter? = null
    private var retrofitApiClient: RetrofitApiClient? = null

    private var tvGameSession: TextView? = null
    private var tvGameDate: TextView? = null

    /**
     * Candidate three-character values. generateDpMotor reads the first three characters of each
     * entry and keeps those fully covered by the entered digits, and bids are listed in this array
     * order.
     */
    private val doublePannaArray = arrayOf(
        "118",
        "100",
        "110",
        "166",
        "112",
        "113",
        "114",
        "115",
        "116",
        "117",
        "226",
        "119",
        "200",
        "229",
        "220",
        "122",
        "277",
        "133",
        "224",
        "144",
        "244",
        "155",
        "228",
        "300",
        "266",
        "177",
        "330",
        "188",
        "233",
        "199",
        "299",
        "227",
        "255",
        "337",
        "338",
        "339",
        "448",
        "223",
        "288",
        "225",
        "334",
        "335",
        "336",
        "355",
        "400",
        "366",
        "466",
        "377",
        "440",
        "388",
        "488",
        "344",
        "499",
        "445",
        "446",
        "447",
        "556",
        "449",
        "477",
        "559",
        "550",
        "399",
        "660",
        "599",
        "455",
        "500",
        "600",
        "557",
        "558",
        "577",
        "668",
        "588",
        "688",
        "779",
        "699",
        "799",
        "880",
        "566",
        "800",
        "667",
        "677",
        "669",
        "778",
        "788",
        "770",
        "889",
        "899",
        "700",
        "990",
        "900"
    )

    /**
     * Views are bound first, then the arguments are read. The "From" argument must exist because
     * of the !!. The digits field gets a watcher that rejects repeated digits and a key listener
     * that restores digits on delete.
     */
    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()

        from = requireArguments().getString("From")!!

        if (from == "GamaDashboard") {
            providerResultData = requireArguments().getParcelable("PROVIDER")
            val jsonStrProvider = requireArguments().getString("providerInfo")
            // providerInfo arrives as a JSON string and is parsed with Gson into
            // ProviderInfoModel.
            providerInfo = Gson().fromJson(jsonStrProvider, ProviderInfoModel::class.java)

            // The loop does not stop at a match, so if several game types are named "Double Pana"
            // the last one wins.
            providerInfo?.gameTypes?.forEach {
                if (it.gameName == "Double Pana") {
                    gameId = it.id
                    gameTypeName = it.gameName
                    gameTypePrice = it.gamePrice.toString()
                }
            }

            selectedDateObject = providerInfo?.gameDate
            val dateFormatToDisplay = DateFormatToDisplay()
            // On this route selectedDateObject must be present, or the !! throws before the
            // session is handled.
            tvGameDate!!.text = dateFormatToDisplay.parseDateToddMMyyyy(selectedDateObject!!.date)
            gameSession = providerInfo?.gameSession
            if (gameSession != null) {
                // clear the bid table, then preselect the first active session
                resetBidTableOnChangeDateOrSession()
                // Kotlin's equals on a nullable String returns false when the receiver is null, so
                // a missing session field matches none of these cases.
                val isOpenOpenActive =
                    gameSession?.openSession.equals(
                        "open",
                        ignoreCase = true
                    ) && gameSession?.closeSession.equals("open", ignoreCase = true)
                val isOpenCloseActive =
                    gameSession?.openSession.equals(
                        "open",
                        ignoreCase = true
                    ) && gameSession?.closeSession.equals("close", ignoreCase = true)
                val isCloseOpenActive =
                    gameSession?.openSession.equals(
                        "close",
                        ignoreCase = true
                    ) && gameSession?.closeSession.equals(
                        "open",
                        ignoreCase = true
                    )
                // Example: open "open" with close "close" sets isOpenCloseActive and selects
                // "Open". Both "close" gives null, so strGameSession stays empty from the reset
                // and the label keeps its current text.
                val selectedSession = when {
                    isOpenOpenActive -> "Open"   // default first active session
                    isCloseOpenActive -> "Close"
                    isOpenCloseActive -> "Open"
                    else -> null
                }
                if (selectedSession != null) {
                    strGameSession = selectedSession
                    tvGameSession!!.text = strGameSession
                }
            }
        }

        btnSubmitSpMotor!!.setOnClickListener(DPMotorClickListener(2, this))

        // Keeps each digit at most once. beforeTextChanged snapshots the old text, and
        // afterTextChanged works out which characters were added and reverts the text when all of
        // them were already there.
        actDigits?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
                // Snapshot of the text before the change, used both by afterTextChanged and by
                // onInputKey.
                endDigit = s.toString()

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {

                Log.v("start", "" + start)
                Log.v("before", "" + before)
                Log.v("count", "" + count)


            }

            override fun afterTextChanged(s: Editable?) {
                // Skipped for empty text, so clearing the field does no bookkeeping here.
                if (actDigits?.text.toString().length > 0) {
                    checkNumber(s.toString())

                    val lastChar =
                        actDigits?.text.toString().substring(actDigits?.text.toString().length - 1)
                    val afterLastChar =
                        actDigits?.text.toString().substring(0, actDigits?.text.toString().length - 1)
                    Log.v("Edittext value ", "" + afterLastChar)
                    Log.v("String  value ", "" + lastChar)
                    val value = actDigits?.text.toString()

                    // Only growth is examined. Example: old "12" plus a typed "1" gives "121";
                    // removing every '1' and '2' leaves "", endDigit contains the empty string, so
                    // the text is reset to "12". Typing "3" instead leaves "3", which is not in
                    // "12", so "3" is removed from numberList.
                    if (value.length > endDigit.length) {
                        var newDigit = value
                        val avd: CharArray = endDigit.toCharArray()
                        for (i in avd.indices) {
                            newDigit =
                                newDigit.replace(
                                    avd[i].toString(),
                                    ""
                                )
                        }

                        if (endDigit.contains(newDigit)) {
                            // Replacing the Editable re-enters this watcher with the reverted
                            // text.
                            s?.replace(0, s.length, endDigit)
                        } else {
                            numberList = numberList.replace(newDigit, "")
                            Log.v("numberList", "" + numberList)
                        }
                    }
                    // Removes every character of the current text from endDigit. With old "12" and
                    // new "123", endDigit becomes "", so it only keeps characters that the edit
                    // deleted.
                    for (element in value) {
                        endDigit = endDigit.replace(element.toString(), "")
                    }
                }


            }
        })

        actDigits?.setOnKeyListener(DashboardKeyListener(this, 0))
    }

    /**
     * Compares the total deduction with the wallet balance passed in. If the balance is too low,
     * it closes the summary dialog b and shows a cancelable add-fund message. Otherwise it sends
     * bidItems with the provider, date and session through OnSubmitBidManager.
     */
    private fun submitFinalBids(walletBal: Int, pntDeduct: Int, b: Dialog) {
        if (walletBal < pntDeduct) {
            b.dismiss()
            val msg = "You don't have required bid amount please add fund."
            dialogBoxMessage(msg, "cancel")
        } else {
            OnSubmitBidManager().submitBids(
                requireContext(),
                retrofitApiClient!!,
                bidItems!!,
                providerResultData!!,
                selectedDateObject!!,
                strGameSession,
                onSubmitBid = object : OnSubmitBid {
                    @SuppressLint("NotifyDataSetChanged")
                    override fun onSuccess(response: String?) {
                        val jsonObject = JSONObject(response)
                        // A status of 1 means success: the inputs, the bid list and the totals are
                        // cleared. Any other status only shows the server message as a warning,
                        // and the summary dialog stays open.
                        if (jsonObject.getInt("status") == 1) {
                            actDigits!!.setText("")
                            etPoints!!.setText("")
                            bidItems!!.clear()
                            requireView().findViewById<Group>(R.id.groupBidsSpMotor)!!.visibility =
                                View.INVISIBLE
                            requireView().findViewById<Group>(R.id.groupPointsSpMotor)!!.visibility =
                                View.INVISIBLE
                            bidAdapter!!.notifyDataSetChanged()
                            // The balance is stored twice, truncated to an Int and as a Double.
                            // For example, 123.75 becomes 123 and 123.75; createBid and the
                            // summary read the Int copy.
                            val updatedWalletBal = jsonObject.getDouble("updatedWalletBal")
                            AppPreference.setIntegerPreference(
                                mContext,
                                "userWalletBalance",
                                updatedWalletBal.toInt()
                            )
                            AppPreference.setDoublePreference(
                                mContext, "userWalletBalanceFloat", updatedWalletBal
                            )
                            b.dismiss()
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

                    // Failure text from the submit manager is shown as is, and the summary dialog
                    // is left open.
                    override fun onFail(response: String?) {
                        Alerts.AlertDialogWarning(context, response)
                    }
                }
            )
        }
    }

    /**
     * Builds the confirmation dialog from the current totals. onThirdViewClick opens it only when
     * bidItems is non-empty, so dbPnt has already been set by generateDpMotor or onClick and
     * parseInt gets a number.
     */
    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    private fun dialogBitSubmit(s: String) {
        val b = Dialog(requireActivity())
        with(b) {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCanceledOnTouchOutside(true)
            window?.setBackgroundDrawableResource(android.R.color.transparent)
            setContentView(R.layout.dialog_final_bid_summary)
            window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
        val tvGameName = b.findViewById<TextView>(R.id.tvGameName)
        val tvDate = b.findViewById<TextView>(R.id.tvGameDate)

        b.findViewById<AppCompatImageView>(R.id.ivClose)
            .setOnClickListener { b.dismiss() }

        val rvGameBidList = b.findViewById<RecyclerView>(R.id.rvGameBidList)
        val tvTotalBids = b.findViewById<TextView>(R.id.tvTotalBids)
        val tvPoints = b.findViewById<TextView>(R.id.tvPoints)
        val lblNoteCancel = b.findViewById<MaterialTextView>(R.id.lblNoteCancel)
        val btnSubmit = b.findViewById<TextView>(R.id.btnSubmit)
        val btnCancel = b.findViewById<TextView>(R.id.btnCancel)

        // The Int balance read here is what submitFinalBids later checks against pntDeduct.
        val walletBal = AppPreference.getIntegerPreference(mContext, "userWalletBalance")

        tvGameName.text = providerResultData!!.providerName
        tvDate.text = DateFormatToDisplay().parseDateToddMMyyyy(selectedDateObject!!.date)

        tvTotalBids.text = dbCnt
        tvPoints.text = dbPnt
        val pntDeduct = Integer.parseInt(dbPnt)
        val walletBalFloat = AppPreference.getDoublePreference(mContext, "userWalletBalanceFloat")
        val isBalanceLow = Integer.parseInt(dbPnt) > walletBalFloat.toDouble()

        // A new BidListFinalAdapter is made on each opening over the same bidItems list, so the
        // summary shows the bids as they are now.
        submitBidData = BidListFinalAdapter(mContext, bidItems)
        rvGameBidList.layoutManager = LinearLayoutManager(mContext)
        rvGameBidList.adapter = submitBidData
        submitBidData!!.notifyDataSetChanged()

        lblNoteCancel.text = HtmlCompat.fromHtml(getString(R.string.bid_played_toast), HtmlCompat.FROM_HTML_MODE_COMPACT)

        // The wallet balance and deduction are read when the dialog opens and handed to the
        // listener, so later changes are not seen by this submit button.
        btnSubmit.setOnClickListener(DashboardGameClickListener(btnSubmit, this, walletBal, pntDeduct, b, 1))

        btnCancel.setOnClickListener { b.dismiss() }
        b.show()
    }

    /**
     * Shows a one-button message. Type "submit" makes it non-cancelable, and onDialogButtonClick
     * then finishes the activity; every other type just dismisses. mContext must already be set,
     * or the builder is null and the !! on b throws.
     */
    private fun dialogBoxMessage(msg: String, type: String) {
        val dialogBuilder = this.mContext?.let { AlertDialog.Builder(it) }
        val inflater = layoutInflater
        val dialogView = inflater.inflate(R.layout.dialog_view_toast_message, null)
        dialogBuilder?.setView(dialogView)
        if (type == "submit") {
            dialogBuilder?.setCancelable(false)
        } else {
            dialogBuilder?.setCancelable(true)
        }
        val b = dialogBuilder?.create()
        b?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        val status = dialogView.findViewById<MaterialTextView>(R.id.tvMessage)
        status.text = msg
        val btnOk = dialogView.findViewById<MaterialButton>(R.id.btnOk)

        btnOk.setOnClickListener(ClickDispatchListener(type, b!!, 5, this))
        dialogView.findViewById<AppCompatImageView>(R.id.ivClose).setOnClickListener(DialogClickListener(b!!, 7))
        b?.show()
    }

    /**
     * Looks views up in rootView, so it must run after onCreateView has inflated the layout. The
     * max bid comes from the stored appSettings JSON; an empty value is replaced by "{}" so has()
     * fails and 10000 is used.
     */
    @SuppressLint("SetTextI18n")
    private fun initViews() {
        btnSubmitSpMotor = rootView?.findViewById(R.id.btnSubmitSpMotor)
        btnAddBid = rootView?.findViewById(R.id.btnAddBid)
        actDigits = rootView?.findViewById(R.id.actDigits)
        etPoints = rootView!!.findViewById(R.id.etPoints)
        rvBidList = rootView!!.findViewById(R.id.rvBidList)

        retrofitApiClient = AuthHeaderRetrofitService.getRetrofit(requireContext())

        tvGameSession = rootView!!.findViewById(R.id.tvGameSession)
        tvGameDate = rootView!!.findViewById(R.id.tvGameDate)
        // With repeats rejected by the watcher, ten characters is enough for every digit once.
        actDigits!!.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(10))

        tvGameSession!!.setOnClickListener(DPMotorClickListener(0, this))
        btnAddBid?.setOnClickListener(DPMotorClickListener(1, this))

        var strAppSettings = AppPreference.getStringPreference(mContext, "appSettings")
        if (strAppSettings.isNullOrEmpty()) {
            strAppSettings = "{}"
        }
        val objectSettings = JSONObject(strAppSettings)

        // Read once here, so this watcher keeps using the value that was stored when the views
        // were set up.
        val maxPointValue = if (objectSettings.has("maxBidAmount")) objectSettings.getInt("maxBidAmount") else 10000

        etPoints!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // No operation
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null && s.isNotEmpty()) {
                    // Parsing to BigInteger avoids Int overflow on long input, and non-numeric
                    // text gives null and no warning. The warning only informs and does not change
                    // the text.
                    val points = s.toString().toBigIntegerOrNull()
                    if (points != null && points > maxPointValue.toBigInteger()) {
                        Alerts.show(
                            mContext, getString(R.string.arg_msg_max_bid_point, maxPointValue)
                        )
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
                // No operation
            }
        })

        // Pressing Done runs the same createBid path as the add button. Returning false lets the
        // default IME handling continue.
        etPoints!!.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                createBid()
            }
            false
        })

        actDigits?.hint = "DP MOTOR"
    }

    /**
     * Clears any earlier session error, then shows one card per open session. Each card is
     * labelled with the lbl_open or lbl_close string followed by the provider name. When both
     * sessions are closed no card is shown and only the close icon remains.
     */
    private fun dialogSelectBidType(gameSession: DaySession) {
        tvGameSession!!.error = null
        val b = Dialog(requireActivity())
        with(b) {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCanceledOnTouchOutside(true)
            window?.setBackgroundDrawableResource(android.R.color.transparent)
            setContentView(R.layout.dialog_select_bid)
            window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }

        val ncvOpenBid = b.findViewById<NeumorphCardView>(R.id.ncvOpenBid)
        val ncvCloseBid = b.findViewById<NeumorphCardView>(R.id.ncvCloseBid)
        val tvOpenBid = b.findViewById<TextView>(R.id.tvOpenBid)
        val tvCloseBid = b.findViewById<TextView>(R.id.tvCloseBid)

        b.findViewById<ImageView>(R.id.ivClose)
            .setOnClickListener { b.dismiss() }

        ncvOpenBid.visibility = View.GONE
        ncvCloseBid.visibility = View.GONE

        val openSession = gameSession?.openSession
        val closeSession = gameSession?.closeSession

        // The four checks cover each pairing of "open" and "close". Any other value leaves both
        // cards hidden from the GONE set above.
        if (openSession.equals("open", ignoreCase = true)
            && closeSession.equals("open", ignoreCase = true)
        ) {
            ncvOpenBid.visibility = View.VISIBLE
            ncvCloseBid.visibility = View.VISIBLE

            tvOpenBid.text = "${getString(R.string.lbl_open)}" + providerResultData?.providerName
            tvCloseBid.text = "${getString(R.string.lbl_close)}" + providerResultData?.providerName

        }
        if (openSession.equals("close", ignoreCase = true)
            && closeSession.equals("open", ignoreCase = true)
        ) {
            ncvOpenBid.visibility = View.GONE
            ncvCloseBid.visibility = View.VISIBLE

            tvCloseBid.text = "${getString(R.string.lbl_close)}" + providerResultData?.providerName
            tvOpenBid.text = ""
        }
        if (openSession.equals("close", ignoreCase = true)
            && closeSession.equals("close", ignoreCase = true)
        ) {
            ncvOpenBid.visibility = View.GONE
            ncvCloseBid.visibility = View.GONE

            tvOpenBid.text = ""
            tvCloseBid.text = ""
        }

        if (openSession.equals("open", ignoreCase = true)
            && closeSession.equals("close", ignoreCase = true)
        ) {
            ncvOpenBid.visibility = View.VISIBLE
            ncvCloseBid.visibility = View.GONE

            tvOpenBid.text = "${getString(R.string.lbl_open)}" + providerResultData?.providerName
            tvCloseBid.text = ""
        }
        // Listeners are attached even to hidden cards; a GONE card cannot be tapped.
        ncvOpenBid.setOnClickListener(DPMotorDialogClickListener(this, b, 0))
        ncvCloseBid.setOnClickListener(DPMotorDialogClickListener(this, b, 1))

        b.show()
    }

    /**
     * Replaces bidItems with one bid per matching entry; every bid shares the same points,
     * session, date and game type. A new adapter is attached to rvBidList on each call.
     */
    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    private fun generateDpMotor(stDigits: String, stPoints: String) {
        // every double pana whose three digits all occur in the entered digits becomes a bid
        bidItems!!.clear()
        bidAdapter = BidListToSubmitAdapter(mContext, bidItems, this@DPMotorFragmentDashBoard)
        rvBidList!!.layoutManager = LinearLayoutManager(mContext)
        rvBidList!!.adapter = bidAdapter
        bidAdapter!!.notifyDataSetChanged()
        for (motor in doublePannaArray) {
            val chr: CharArray = motor.toCharArray()
            val g1 = chr[0].toString()
            val g2 = chr[1].toString()
            val g3 = chr[2].toString()
            // contains only checks presence, so a character repeated in an entry needs just one
            // occurrence in stDigits. Example: with "1238", "118" matches and "100" does not.
            if (stDigits.contains(g1) && stDigits.contains(g2) && stDigits.contains(g3)) {
                val bidData = BidData(
                    motor, stPoints, gameTypeName, strGameSession,
                    selectedDateObject!!.date, gameTypePrice, gameId
                )
                bidItems!!.add(bidData)
            }
        }
        bidAdapter!!.notifyDataSetChanged()
        // Both inputs are cleared whether or not anything matched.
        actDigits!!.setText("")
        etPoints!!.setText("")


        if (bidItems!!.size == 0) { // no pana matched the entered digits
            bidAdapter!!.notifyDataSetChanged()
            etPoints!!.setText("")
            actDigits!!.setText("")
            val msg = getString(R.string.please_enter_valid_pana)
            dialogBoxMessage(msg, "cancel")
        }
        if (bidItems!!.size > 0) { // show bid count and total points
            // Locals shadow the fields of the same names, which is why the field writes go through
            // the qualified this.
            val dbCnt = bidItems!!.size.toString()
            this@DPMotorFragmentDashBoard.dbCnt =
                bidItems!!.size.toString()
            // Every bid carries stPoints, so the total is count times points: 5 bids of 10 give
            // dbCnt "5" and dbPnt "50".
            val dbPnt: Int = bidItems!!.sumOf { it.points.toInt() }
            val dbPntTemp = "" + dbPnt
            this@DPMotorFragmentDashBoard.dbPnt = "" + dbPnt
            requireView().findViewById<MaterialTextView>(R.id.tvBidsSpMotor)!!.text = dbCnt
            requireView().findViewById<MaterialTextView>(R.id.tvPointsSpMotor)!!.text = dbPntTemp
            requireView().findViewById<Group>(R.id.groupBidsSpMotor)!!.visibility = View.VISIBLE
            requireView().findViewById<Group>(R.id.groupPointsSpMotor)!!.visibility = View.VISIBLE

        } else {
            requireView().findViewById<Group>(R.id.groupBidsSpMotor)!!.visibility = View.INVISIBLE
            requireView().findViewById<Group>(R.id.groupPointsSpMotor)!!.visibility = View.INVISIBLE
        }
    }

    /**
     * The row index is read from the view's tag, which must be an Int. That bid is removed and the
     * same totals as in generateDpMotor are recomputed, and they are hidden once the list is
     * empty.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnDelete -> {
                val position = v.tag as Int
                bidItems!!.removeAt(position)
                bidAdapter!!.notifyDataSetChanged()
                if (bidItems!!.size > 0) {
                    val dbCnt =
                        bidItems!!.size.toString()
                    this@DPMotorFragmentDashBoard.dbCnt =
                        bidItems!!.size.toString()
                    val dbPnt: Int = bidItems!!.sumOf { it.points.toInt() }
                    val dbPntTemp = "" + dbPnt
                    this@DPMotorFragmentDashBoard.dbPnt = "" + dbPnt
                    requireView().findViewById<MaterialTextView>(R.id.tvBidsSpMotor)!!.text = dbCnt
                    requireView().findViewById<MaterialTextView>(R.id.tvPointsSpMotor)!!.text = dbPntTemp

                    requireView().findViewById<Group>(R.id.groupBidsSpMotor)!!.visibility = View.VISIBLE
                    requireView().findViewById<Group>(R.id.groupPointsSpMotor)!!.visibility = View.VISIBLE

                } else {
                    requireView().findViewById<Group>(R.id.groupBidsSpMotor)!!.visibility = View.INVISIBLE
                    requireView().findViewById<Group>(R.id.groupPointsSpMotor)!!.visibility = View.INVISIBLE
                }
            }
        }

    }

    /**
     * Removes the whole str from numberList, not only its last character, when that character is
     * still in the pool. Example: numberList "0123456789" and str "12" give "03456789"; str "21"
     * changes nothing because "21" is not a substring.
     */
    fun checkNumber(str: String) {
        Log.v("In check num", "" + str)
        val length: Int = str.length
        Log.v("length", "" + length)
        val checker: String = numberList
        val last10: String = str.substring(length - 1)
        if (checker.contains(last10)) {
            numberList = numberList.replace(str, "")
            Log.v("numberList", "" + numberList)
        }
    }

    /**
     * Inflates the layout into rootView, which initViews depends on, and keeps the activity as
     * mContext.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.fragment_sp_motor, container, false)
        mContext = activity
        retrofitApiClient = AuthHeaderRetrofitService.getRetrofit(requireContext())
        return rootView
    }

    /**
     * Picks the vibrator by API level, using VibratorManager from Android 12 and the older service
     * before that, then vibrates once. spotLightEffect calls it.
     */
    @SuppressLint("WrongConstant")
    fun vibrate() {
        val vibrator: Vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val manager = requireContext().getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
            manager.defaultVibrator
        } else {
            @Suppress("DEPRECATION")
            requireContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }
        // Vibrate for 500 milliseconds
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(
                VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE)
            )
        } else {
            // Deprecated in API 26
            @Suppress("DEPRECATION")
            vibrator.vibrate(500)
        }
    }

    /**
     * If no view has focus, currentFocus!! throws and the empty catch turns the call into a no-op.
     */
    private fun hideKeyboard() {
        try {
            val inputMethodManager =
                requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(
                requireActivity().currentFocus!!.windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        } catch (e: Exception) {
        }
    }

    /**
     * Runs before each session change. The adapter is still null until the first generateDpMotor,
     * hence the safe calls.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun resetBidTableOnChangeDateOrSession() {
        strGameSession = ""
        bidItems?.clear()
        bidAdapter?.notifyDataSetChanged()
    }

    /**
     * Highlights the session label with a rounded rectangle the size of the label and shows the
     * select-game-type overlay beside it. The label turns accent-coloured while the spotlight runs
     * and gray when it ends.
     */
    private fun spotLightEffect() {
        @SuppressLint("InflateParams") val overlayView: View
        val targets: MutableList<Target> = ArrayList()

        //dynamic view
        val layout = requireContext().let { FrameLayout(it) }
        // The overlay is inflated into a new FrameLayout, so btnOk can be looked up from
        // overlayView below.
        overlayView = layoutInflater.inflate(R.layout.layout_select_gametype, layout)
        targets.add(
            Target.Builder()
                .setAnchor(tvGameSession!!)
                .setShape(
                    RoundedRectangle(
                        tvGameSession!!.height.toFloat(),
                        tvGameSession!!.width.toFloat(),
                        15f
                    )
                )
                .setOverlay(overlayView)
                .build()
        )
        val spotlight = Spotlight.Builder(requireActivity())
            .setTargets(targets)
            .setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.spotlightBackground))
            .setDuration(500L)
            .setAnimation(DecelerateInterpolator(2f))
            .setOnSpotlightListener(object : OnSpotlightListener {
                override fun onStarted() {
                    tvGameSession!!.setTextColor(resources.getColor(R.color.new_colorAccent))
                }

                override fun onEnded() {
                    tvGameSession!!.setTextColor(resources.getColor(R.color.text_gray))
                }

            })
            .build()

        spotlight.start()
        // Vibrates as the spotlight starts, to draw attention to the missing session.
        vibrate()

        val btnOkSpotlight: Button = overlayView.findViewById(R.id.btnOk)
        btnOkSpotlight.setOnClickListener(SpotlightClickListener(spotlight, 1))

    }

    /**
     * Validates the input and, if every check passes, builds the bids. Field errors set an error
     * on the field and move focus to it; all other problems show a message dialog.
     */
    private fun createBid() {
        hideKeyboard()
        var isIfError = true
        var views: View? = null

        val stDigits = actDigits!!.getText().toString().trim { it <= ' ' }
        val stPoints = etPoints?.text.toString().trim()

        val walletBal = AppPreference.getIntegerPreference(mContext, "userWalletBalance")
        var strAppSettings = AppPreference.getStringPreference(mContext, "appSettings")
        if (strAppSettings.isNullOrEmpty()) {
            strAppSettings = "{}"
        }
        val objectSettings = JSONObject(strAppSettings)

        val minPointValue = if (objectSettings.has("minBidAmount")) objectSettings.getInt("minBidAmount") else 5
        val maxPointValue = if (objectSettings.has("maxBidAmount")) objectSettings.getInt("maxBidAmount") else 10000
        // Fewer than four characters is rejected before the points are looked at.
        if (stDigits.isEmpty() || stDigits.length < 4) {
            actDigits!!.error = "Minimum 4 Digit Motor is Required!!!"
            views = actDigits
        } else {
            if (stPoints.isNotEmpty()) {
                var infoMsg = ""
                var dialogType = ""
                // The first failing check wins, in this order: leading zero or non-integer, below
                // the minimum (default 5), above the maximum (default 10000), then the wallet
                // balance. Example: "04" fails the first check, and "3" fails the minimum when
                // appSettings has no minBidAmount.
                if (stPoints.startsWith("0") || stPoints.toIntOrNull() == null) {
                    infoMsg = getString(R.string.please_enter_valid_points)
                } else if (stPoints.toInt() < minPointValue) {
                    infoMsg = getString(R.string.arg_msg_min_bid_point, minPointValue)
                } else if (stPoints.toInt() > maxPointValue) {
                    infoMsg = getString(R.string.arg_msg_max_bid_point, maxPointValue)
                } else if (walletBal < stPoints.toInt()) {
                    dialogType = "cancel"
                    infoMsg = "You don't have required bid amount please add fund."
                } else {
                    // With no session chosen, the label is flagged and focused and the spotlight
                    // runs, and the method returns without a dialog.
                    if (strGameSession.isEmpty()) {
                        tvGameSession!!.error = getString(R.string.please_select_game_type)
                        tvGameSession!!.requestFocus()
                        spotLightEffect()
                        return
                    }
                    if (selectedDateObject!!.date.isNotEmpty()) {
                        // Any exception from validateDigits or generateDpMotor is swallowed.
                        // isIfError stays true but infoMsg is still empty, so no message appears.
                        try {
                            val finalDigits = validateDigits(stDigits)
                            generateDpMotor(finalDigits, stPoints)
                            isIfError = false
                        } catch (e: Exception) {
                        }
                    } else {
                        dialogType = "cancel"
                        infoMsg = "Select Date"
                    }
                }
                if (isIfError && infoMsg.isNotEmpty()) {
                    dialogBoxMessage(infoMsg, dialogType)
                }
                // This branch always returns, so the requestFocus below runs only after one of the
                // two field errors, each of which sets views.
                return
            } else {
                etPoints!!.error = getString(R.string.please_enter_points)
                views = etPoints
            }
        }
        views!!.requestFocus()
    }

    // a leading zero is moved to the end of the digits
    private fun validateDigits(stDigits: String): String {
        var digits = stDigits
        // Example: "0123" becomes "1230", and input without a leading zero is returned unchanged.
        // stDigits is never empty here because createBid already checked its length.
        if (digits.substring(0, 1) == "0") {
            digits = digits.substring(1) + "0"
        }
        return digits
    }

    /**
     * Static entry points that listener classes call with the fragment. Because they sit in the
     * companion, they can read and change the fragment's private state.
     */
    companion object {
        /**
         * Disables the submit button first so it cannot be tapped again. Today's date, formatted
         * as MM/dd/yyyy in an English locale, is compared with the selected date string. A match
         * submits at once; any other value first asks for confirmation with both dates shown, then
         * calls submitFinalBids.
         */
        @JvmStatic
        fun onGameTypeSelected(
            button: TextView, fragment: DPMotorFragmentDashBoard, walletBal: Int, pntDeduct: Int, b: Dialog, view: View
        ) {
            button.isEnabled = false
            val simpleDateFormat = SimpleDateFormat(
                "MM/dd/yyyy", Locale.ENGLISH
            )
            val currentDate = simpleDateFormat.format(Date())
            if (currentDate == fragment.selectedDateObject!!.date) {
                fragment.submitFinalBids(walletBal, pntDeduct, b)
            } else {
                val currentSelectedDate = DateFormatToDisplay.formatDate(currentDate, false, currentDate)
                val formatCurrentSelectedDate = "${DateFormatToDisplay.formatCurrentDate(currentSelectedDate)}"
                val selectedDate = DateFormatToDisplay().parseDateToddMMyyyy(fragment.selectedDateObject!!.date)
                val selectedDateFormatFormat = DateFormatToDisplay.formatCurrentDate(selectedDate)
                Alerts.AlertDialogDate(
                    fragment.context,
                    "Today Date is $currentSelectedDate ($formatCurrentSelectedDate) \nAnd Your Bid is For Date $selectedDate ($selectedDateFormatFormat) \nDo You Want to Proceed ?"
                ) {
                    fragment.submitFinalBids(walletBal, pntDeduct, b)
                }
            }
        }

        /**
         * On delete, the characters that the last edit removed are returned to numberList and
         * endDigit is cleared. Returning false lets the key event continue to the field.
         */
        @JvmStatic
        fun onInputKey(fragment: DPMotorFragmentDashBoard, view: View, keyCode: Int, event: KeyEvent): Boolean {
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                Log.v("Last ", "Adding :" + fragment.endDigit)
                fragment.numberList += fragment.endDigit
                Log.v("Number List ", "Added :" + fragment.numberList)
                fragment.endDigit = ""
            }
            return false
        }

        /**
         * Only a "submit" message finishes the hosting activity; every other type just closes the
         * dialog.
         */
        @JvmStatic
        fun onDialogButtonClick(type: String, dialog: AlertDialog, fragment: DPMotorFragmentDashBoard, view: View) {
            val onSubmit = type == "submit"
            dialog.dismiss()
            if (onSubmit) {
                fragment.requireActivity().finish()
            }
        }

        @JvmStatic
        fun onDialogDismissClick(dialog: AlertDialog, view: View) = dialog.dismiss()

        @JvmStatic
        fun onSpotlightClick(spotlight: Spotlight, view: View) = spotlight.finish()

        /**
         * Opens the session picker only when session data was loaded, that is, on the
         * "GamaDashboard" route.
         */
        @JvmStatic
        fun onFirstViewClick(fragment: DPMotorFragmentDashBoard, view: View) {
            if (fragment.gameSession != null) {
                fragment.dialogSelectBidType(fragment.gameSession!!)
            }
        }

        @JvmStatic
        fun onSecondViewClick(fragment: DPMotorFragmentDashBoard, view: View) = fragment.createBid()

        /**
         * The summary opens only when at least one bid exists; otherwise the user is asked to
         * enter bids.
         */
        @JvmStatic
        fun onThirdViewClick(fragment: DPMotorFragmentDashBoard, view: View) {
            if (fragment.bidItems!!.size > 0) {
                fragment.dialogBitSubmit("DP MOTOR")
            } else {
                val msg = fragment.getString(R.string.please_enter_bids)
                fragment.dialogBoxMessage(msg, "cancel")
            }
        }

        /**
         * Resetting first throws away bids built for the other session, then "Open" is stored and
         * shown.
         */
        @JvmStatic
        fun onFirstDialogActionClick(fragment: DPMotorFragmentDashBoard, b: Dialog, view: View) {
            fragment.resetBidTableOnChangeDateOrSession()
            fragment.strGameSession = "Open"
            fragment.tvGameSession?.text = fragment.strGameSession
            b.dismiss()
        }

        /**
         * Same as the open action, but stores and shows "Close".
         */
        @JvmStatic
        fun onSecondDialogActionClick(fragment: DPMotorFragmentDashBoard, b: Dialog, view: View) {
            fragment.resetBidTableOnChangeDateOrSession()
            fragment.strGameSession = "Close"
            fragment.tvGameSession?.text = fragment.strGameSession
            b.dismiss()
        }
    }
}
