/*
 * Lets a user turn a two-digit entry and a point amount into a list of three-digit pana bids,
 * review the list and submit it for the provider, date and session passed in the fragment
 * arguments. onViewCreated reads those arguments, including the id, price and name of the single,
 * double and triple pana game types. createBid validates the entry, then generateSpMotor builds
 * candidate numbers from the two digits, keeps those found in the three pana lists and refills
 * bidItems. dialogBitSubmit shows a summary, and submitFinalBids checks the wallet before
 * OnSubmitBidManager sends the list. A session must be chosen before bids can be added, and
 * picking a session through the companion handlers clears the list.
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
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.EditText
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

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

import org.json.JSONObject

import soup.neumorphism.NeumorphCardView

/**
 * The fragment is its own View.OnClickListener: generateSpMotor passes `this` to
 * BidListToSubmitAdapter, and onClick handles only btnDelete, removing one bid.
 */
class TwoDigitPanelFragmentDashBoard : Fragment(), View.OnClickListener {

    // global variable
    private var rootView: View? = null

    /**
     * Membership list for single pana: a generated candidate equal to one of these strings becomes
     * a bid with the single pana id, price and name. A candidate can be in more than one list and
     * then yields more than one bid before the duplicate pass.
     */
    private var singlePannaArray: Array<String> = arrayOf(
        "127",
        "128",
        "129",
        "120",
        "130",
        "140",
        "123",
        "124",
        "125",
        "126",
        "136",
        "137",
        "138",
        "139",
        "149",
        "159",
        "150",
        "160",
        "134",
        "135",
        "145",
        "146",
        "147",
        "148",
        "158",
        "168",
        "169",
        "179",
        "170",
        "180",
        "190",
        "236",
        "156",
        "157",
        "167",
        "230",
        "178",
        "250",
        "189",
        "234",
        "235",
        "245",
        "237",
        "238",
        "239",
        "249",
        "240",
        "269",
        "260",
        "270",
        "280",
        "290",
        "246",
        "247",
        "248",
        "258",
        "259",
        "278",
        "279",
        "289",
        "370",
        "380",
        "345",
        "256",
        "257",
        "267",
        "268",
        "340",
        "350",
        "360",
        "389",
        "470",
        "390",
        "346",
        "347",
        "348",
        "349",
        "359",
        "369",
        "379",
        "460",
        "489",
        "480",
        "490",
        "356",
        "357",
        "358",
        "368",
        "378",
        "450",
        "479",
        "560",
        "570",
        "580",
        "590",
        "456",
        "367",
        "458",
        "459",
        "469",
        "569",
        "579",
        "589",
        "670",
        "680",
        "690",
        "457",
        "467",
        "468",
        "478",
        "578",
        "678",
        "679",
        "689",
        "789",
        "780",
        "790",
        "890",
        "567",
        "568"
    )

    /**
     * Membership list for double pana, checked the same way as singlePannaArray for every
     * candidate in generateSpMotor.
     */
    private var doublePannaArray: Array<String> = arrayOf(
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
     * Ten strings, each one digit repeated three times, used as the triple pana membership list.
     */
    private var triplePannaArray: Array<String> =
        arrayOf("000", "111", "222", "333", "444", "555", "666", "777", "888", "999")
// retrofit
    private var retrofitApiClient: RetrofitApiClient? = null

    /**
     * Set only in onViewCreated, and only for a game type whose name is exactly "Single Pana",
     * "Double Pana" or "Triple Pana". A type missing from providerInfo leaves its id and name
     * empty, and its price stays "0".
     */
    private var singlePanaId = ""
    private var doublePanaId = ""
    private var triplePanaId = ""
    private var singlePanaPrice = "0"
    private var doublePanaPrice = "0"
    private var triplePanaPrice = "0"
    private var singlePanaGame = ""
    private var doublePanaGame = ""
    private var triplePanaGame = ""
    /**
     * Value of the required "From" argument. Provider, date and session are loaded only when it
     * equals "GamaDashboard".
     */
    private var from: String = ""
    /**
     * Used with !! in dialogBitSubmit and submitFinalBids, so it must have been set from the
     * "PROVIDER" argument before the user reaches the summary.
     */
    private var providerResultData: Result? = null
    private var providerInfo: ProviderInfoModel? = null

/** Initialize the layout ID **/
    private var actDigits: AutoCompleteTextView? = null
    private var etPoints: EditText? = null
    private var btnAddBid: MaterialButton? = null
    private var btnSubmitTwoDigitPanel: MaterialButton? = null

/** RecyclerView Init **/
    private var rvBidList: RecyclerView? = null
    /**
     * The working bid list, shared by the entry adapter, the summary adapter and the submit call.
     * After each change the code calls notifyDataSetChanged on the adapter.
     */
    private var bidItems: ArrayList<BidData>? = ArrayList()
    private var bidAdapter: BidListToSubmitAdapter? = null
    private var submitBidData: BidListFinalAdapter? = null

    /** Date Session **/
    private var tvGameSession: TextView? = null
    /**
     * Empty means no session is chosen, and createBid then refuses to add bids. It becomes "Open"
     * or "Close", and addBid copies the current value into each BidData.
     */
    private var strGameSession = ""
    private var gameSession: DaySession? = null
    private var tvGameDate: TextView? = null
    /**
     * Its date string is copied into every bid, shown in the summary and compared with today's
     * date before submitting. It is read with !! in several places, so it must be set first.
     */
    private var selectedDateObject: DateObject? = null

    private var gameId = ""
    private var gameTypeName = ""
    private var gameTypePrice = "0"

    /** Count && Points **/
    private var dbCnt: String = ""
    private var dbPnt: String = ""

    /**
     * Static handlers that receive the fragment, dialog or spotlight as parameters. Being inside
     * the class, they can reach its private members.
     */
    companion object {
        @JvmStatic
        fun onFirstDialogClick(dialog: Dialog, view: View) {
            dialog.dismiss()
        }

        /**
         * Only the Done action adds bids. It returns false in every case, so the event is not
         * consumed and the default editor handling still runs.
         */
        private fun onBidEditorAction(
            fragment: TwoDigitPanelFragmentDashBoard,
            view: TextView,
            i: Int,
            event: KeyEvent?
        ): Boolean {
            if (i == EditorInfo.IME_ACTION_DONE) {
                fragment.createBid()
            }
            return false
        }

        @JvmStatic
        fun onFirstViewClick(fragment: TwoDigitPanelFragmentDashBoard, view: View) {
            // Does nothing while gameSession is null, which is the case when the arguments did not
            // come from "GamaDashboard".
            fragment.gameSession?.let { fragment.dialogSelectBidType(it) }
        }

        @JvmStatic
        fun onSecondDialogClick(dialog: Dialog, view: View) {
            dialog.dismiss()
        }

        @JvmStatic
        fun onDialogConfirmClick(
            fragment: TwoDigitPanelFragmentDashBoard,
            dialog: Dialog,
            view: View
        ) {
            // The list is cleared before the session changes because each BidData keeps the
            // session it was created under. Keeping the old bids would submit them with a
            // different session than the one shown.
            fragment.resetBidTableOnChangeDateOrSession()
            fragment.strGameSession = "Open"
            fragment.tvGameSession?.text = "Open"
            dialog.dismiss()
        }

        @JvmStatic
        fun onSecondViewClick(fragment: TwoDigitPanelFragmentDashBoard, view: View) {
            fragment.createBid()
        }

        @JvmStatic
        fun onDialogCloseClick(
            fragment: TwoDigitPanelFragmentDashBoard,
            dialog: Dialog,
            view: View
        ) {
            fragment.resetBidTableOnChangeDateOrSession()
            fragment.strGameSession = "Close"
            fragment.tvGameSession?.text = "Close"
            dialog.dismiss()
        }

        @JvmStatic
        fun onThirdViewClick(fragment: TwoDigitPanelFragmentDashBoard, view: View) {
            // The summary opens only when bids exist. Every path that fills bidItems also sets
            // dbCnt and dbPnt, so dialogBitSubmit can parse dbPnt.
            if (fragment.bidItems!!.size > 0) fragment.dialogBitSubmit("Two Digit(CP,SR)")
            else fragment.dialogBoxMessage(fragment.getString(R.string.please_enter_bids), "cancel")
        }

        @JvmStatic
        fun onThirdDialogClick(dialog: Dialog, view: View) {
            dialog.dismiss()
        }

        @JvmStatic
        fun onGameTypeSelected(
            v: TextView,
            fragment: TwoDigitPanelFragmentDashBoard,
            walletBal: Int,
            pntDeduct: Int,
            b1: Dialog,
            view: View
        ) {
            // The tapped view is disabled first, so a second tap cannot start a second submission
            // while this one runs.
            v.isEnabled = false
            // Today Date
            val dateFormat: DateFormat = SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH)
            val date = Date()
            val stDate: String = dateFormat.format(date).toString()
            val displayDate = DateFormatToDisplay().parseDateToddMMyyyy(stDate)

            // Bid Date
            val gamesDate = fragment.selectedDateObject!!.date
            val bidDate = DateFormatToDisplay().parseDateToddMMyyyy(gamesDate)
            if (stDate == fragment.selectedDateObject!!.date) {
                fragment.submitFinalBids(walletBal, pntDeduct, b1)
            } else {
                Alerts.AlertDialogDate(
                    fragment.context,
                    "Today Date is $displayDate (${DateFormatToDisplay().getDayName(displayDate)}) \nAnd Your Bid is For Date $bidDate (${DateFormatToDisplay().getDayName(bidDate)}) \nDo You Want to Proceed ?"
                ) { confirmView ->
                    onSubmitConfirmClick(fragment, walletBal, pntDeduct, b1, confirmView)
                }
            }
        }

        @JvmStatic
        fun onDialogButtonClick(btn: String, dialog: AlertDialog?, fragment: TwoDigitPanelFragmentDashBoard, view: View) {
            // Only the "submit" button text finishes the host activity. Any other text, such as
            // "cancel" or "Cancel", only dismisses the dialog.
            val flag = btn == "submit"
            dialog?.dismiss()
            if (flag) {
                fragment.requireActivity().finish()
            }
        }

        @JvmStatic
        fun onDialogDismissClick(dialog: AlertDialog?, view: View) {
            dialog?.dismiss()
        }

        @JvmStatic
        fun onSpotlightClick(spotlight: Spotlight, view: View) {
            spotlight.finish()
        }

        private fun onSubmitConfirmClick(fragment: TwoDigitPanelFragmentDashBoard, walletBal: Int, pntDeduct: Int, b1: Dialog, view: View) {
            fragment.submitFinalBids(walletBal, pntDeduct, b1)
        }
    }


    /**
     * Removes the bid at the index stored in the delete view's tag, then recomputes the count and
     * the total from the remaining items. For example, bids of 10, 10 and 20 points with the 20
     * removed give dbCnt "2" and dbPnt "20".
     */
    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.btnDelete -> {
                bidItems!!.removeAt(p0.tag as Int)
                bidAdapter!!.notifyDataSetChanged()
                dbCnt = bidItems!!.size.toString()
                dbPnt = bidItems!!.sumOf { it.points.toInt() }.toString()
                view!!.findViewById<MaterialTextView>(R.id.tvBidsTwoDigitPanel).text = dbCnt
                view!!.findViewById<MaterialTextView>(R.id.tvPointsTwoDigitPanel).text = dbPnt
                // Both summary groups are hidden once the last bid is deleted, matching what
                // generateSpMotor does for an empty result.
                val shown = if (bidItems!!.isEmpty()) View.INVISIBLE else View.VISIBLE
                view!!.findViewById<Group>(R.id.groupBidsTwoDigitPanel).visibility = shown
                view!!.findViewById<Group>(R.id.groupPointsTwoDigitPanel).visibility = shown
            }
        }
    }

    /**
     * Must run after onCreateView, because every lookup goes through rootView. It wires the
     * session field, the add button, the points watcher and the Done action.
     */
    private fun initViews() {
        btnSubmitTwoDigitPanel = rootView?.findViewById(R.id.btnSubmitTwoDigitPanel)
        btnAddBid = rootView?.findViewById(R.id.btnAddBid)
        actDigits = rootView?.findViewById(R.id.actDigits)
        etPoints = rootView?.findViewById(R.id.etPoints)
        rvBidList = rootView?.findViewById(R.id.rvBidList)

        retrofitApiClient = AuthHeaderRetrofitService.getRetrofit(requireContext())

        tvGameSession = rootView?.findViewById(R.id.tvGameSession)
        tvGameDate = rootView?.findViewById(R.id.tvGameDate)
        // limit digits input to two characters
        actDigits?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(2))

        tvGameSession!!.setOnClickListener(TwoDigitPanelClickListener(0, this))
        btnAddBid?.setOnClickListener(TwoDigitPanelClickListener(1, this))

        // appSettings is a JSON string in preferences. When it is missing or empty, "{}" is used
        // so JSONObject parses and the defaults apply, such as 10000 for maxBidAmount.
        var appSettings = AppPreference.getStringPreference(requireContext(), "appSettings")
        if (appSettings.isNullOrEmpty()) appSettings = "{}"
        val appSettingsObj = JSONObject(appSettings)
        val maxBidAmount = if (appSettingsObj.has("maxBidAmount")) appSettingsObj.getInt("maxBidAmount") else 10000
        etPoints!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Only warns while typing and leaves the text as it is. The hard limit is enforced
            // again in createBid. Parsing to BigInteger means an entry longer than Int can hold,
            // such as "99999999999", is still compared and not silently skipped.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.toString()?.let { input ->
                    if (input.isNotEmpty()) {
                        val points = input.toBigIntegerOrNull()
                        if (points != null && points > maxBidAmount.toBigInteger()) {
                            Alerts.show(context, getString(R.string.arg_msg_max_bid_point, maxBidAmount))
                        }
                    }
                }
            }
        })

        etPoints!!.setOnEditorActionListener { v, actionId, event -> onBidEditorAction(this, v, actionId, event) }

        actDigits?.hint = "Two Digit(CP,SR)"
    }

    /**
     * Builds one bid from the current strGameSession and the selected date, so both must be set
     * before this is called, and appends it to bidItems.
     */
    private fun addBid(digit: String, amount: String, gameType: String, gamePrice: String, gameId: String) {
        val btData = BidData(digit, amount, gameType, strGameSession, selectedDateObject!!.date, gamePrice, gameId)
        Log.i("BID : ", "${btData.digits} : ${btData.gameType}")
        bidItems!!.add(btData)
    }

    /**
     * Replaces the whole bid list with the panas derived from a two-digit entry such as "12":
     * dgCom1 is the second digit and dgCom2 the first. Each candidate is checked against all three
     * pana lists, and each hit adds a bid priced by its list. Duplicates are then dropped, the
     * inputs are cleared, the adapter is rebuilt and the totals are refreshed. createBid calls it
     * only after validating the digits and points.
     */
    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
   private fun generateSpMotor(stDigits: String, stPoints: String) {
        // Earlier bids are dropped, so each call leaves only the bids from this entry.
        bidItems!!.clear()
        val digits = stDigits.toCharArray()

        val dg1 = digits[0]
        val dg2 = digits[1]
        val dgC1 = dg1.toString().toInt()
        val dgC2 = dg2.toString().toInt()
        val dgCom1 = digits[1].toString().toInt()
        val dgCom2 = digits[0].toString().toInt()

        // type 1
        var counter = ""
        counter += dg1
        counter += dg2

        // Appends a third digit that is 0 or not less than the second digit. For "12" the
        // candidates are "120" and "122" through "129". Among them, "120" and "123" match the
        // single list and "122" matches the double list.
        for (i in 0..9) {
            if (i >= dgCom1 || i == 0) {
                counter += i
                if (singlePannaArray.contains(counter)) addBid(counter, stPoints, singlePanaGame, singlePanaPrice, singlePanaId)
                if (doublePannaArray.contains(counter)) addBid(counter, stPoints, doublePanaGame, doublePanaPrice, doublePanaId)
                if (triplePannaArray.contains(counter)) addBid(counter, stPoints, triplePanaGame, triplePanaPrice, triplePanaId)
                counter = ""
                counter += dg1
                counter += dg2
            }
        }

        // type 2
        if (dgCom2 == 0 && dgCom1 == 0) {
            // Runs only for "00" and prefixes each digit 0 to 9, giving "000" through "900".
            counter = ""
            for (i in 0..9) {
                counter += i
                counter += dg1
                counter += dg2
                if (singlePannaArray.contains(counter)) addBid(counter, stPoints, singlePanaGame, singlePanaPrice, singlePanaId)
                if (doublePannaArray.contains(counter)) addBid(counter, stPoints, doublePanaGame, doublePanaPrice, doublePanaId)
                if (triplePannaArray.contains(counter)) addBid(counter, stPoints, triplePanaGame, triplePanaPrice, triplePanaId)
                counter = ""
            }
        }

        // REVERSE
        counter = ""
        // Prefixes the digits 1 up to the first digit, and does nothing when the first digit is 0.
        // For "12" the only candidate is "112", found in the double list.
        for (i in 1..9) {
            if (dgCom2 != 0) {
                if (i <= dgCom2) {
                    counter += i
                    counter += dg1
                    counter += dg2
                    if (singlePannaArray.contains(counter)) addBid(counter, stPoints, singlePanaGame, singlePanaPrice, singlePanaId)
                    if (doublePannaArray.contains(counter)) addBid(counter, stPoints, doublePanaGame, doublePanaPrice, doublePanaId)
                    if (triplePannaArray.contains(counter)) addBid(counter, stPoints, triplePanaGame, triplePanaPrice, triplePanaId)
                    counter = ""
                }
            }
        }
        // reverse for
        for (i in 0..9) {
            // Builds first digit, (i + first digit + 1), second digit. For "12" this gives "122",
            // "132", and so on up to "1102" and "1112". When the middle part exceeds 9 the string
            // has four characters and matches no list.
            val reverseFirstDigit = i + dgCom2 + 1
            if (dgCom2 <= reverseFirstDigit) {
                counter += "$dgCom2$reverseFirstDigit$dgCom1"
                if (singlePannaArray.contains(counter)) addBid(counter, stPoints, singlePanaGame, singlePanaPrice, singlePanaId)
                if (doublePannaArray.contains(counter)) addBid(counter, stPoints, doublePanaGame, doublePanaPrice, doublePanaId)
                if (triplePannaArray.contains(counter)) addBid(counter, stPoints, triplePanaGame, triplePanaPrice, triplePanaId)
                counter = ""
            }
        }


        // distinct for avoid duplicate data
        val bidItemsDistinct = bidItems!!.distinctBy { it.digits }
        // distinctBy keeps the first bid for each number string, so a number produced by two
        // loops, such as "122" for "12", is listed once.
        bidItems!!.clear()
        bidItems!!.addAll(bidItemsDistinct)

        // clear digitInput and point Input (R.id:actDigits,etPoints)
        etPoints!!.setText("")
        actDigits!!.setText("")

        // check for invalid pana
        if (bidItems!!.isEmpty()) {
            // No candidate matched any list. The message is shown, the adapter below is still
            // rebuilt over the empty list and the summary groups are hidden.
            bidAdapter?.notifyDataSetChanged()
            val strMessage = getString(R.string.please_enter_valid_pana)
            dialogBoxMessage(strMessage, "Cancel")
        }
        // A new adapter and layout manager are attached on every call, so the RecyclerView always
        // shows the refreshed list.
        bidAdapter = BidListToSubmitAdapter(context, bidItems, this)
        rvBidList!!.layoutManager = LinearLayoutManager(context)
        rvBidList!!.adapter = bidAdapter
        bidAdapter!!.notifyDataSetChanged()
        // Each bid carries the full entered amount, so the total is amount times count. For
        // example, 6 bids of 10 points give "6" and "60".
        if (bidItems!!.size > 0) {
            val totCnt = bidItems!!.size.toString()
            dbCnt = bidItems!!.size.toString()
            val totPoints = bidItems!!.sumOf { it.points.toInt() }.toString()
            dbPnt = bidItems!!.sumOf { it.points.toInt() }.toString()

            val tvBids = view!!.findViewById<MaterialTextView>(R.id.tvBidsTwoDigitPanel)
            tvBids.text = totCnt
            val tvPoints = view!!.findViewById<MaterialTextView>(R.id.tvPointsTwoDigitPanel)
            tvPoints.text = totPoints

            view!!.findViewById<Group>(R.id.groupBidsTwoDigitPanel).visibility = View.VISIBLE
            view!!.findViewById<Group>(R.id.groupPointsTwoDigitPanel).visibility = View.VISIBLE
        } else {
            view!!.findViewById<Group>(R.id.groupBidsTwoDigitPanel).visibility = View.INVISIBLE
            view!!.findViewById<Group>(R.id.groupPointsTwoDigitPanel).visibility = View.INVISIBLE
        }
    }

    /**
     * If the wallet balance is below the total, the summary is closed and a message is shown.
     * Otherwise the list is sent with the provider, date and session, and the response JSON is
     * read in the callback.
     */
    private fun submitFinalBids(walletBal: Int, pntDeduct: Int, b1: Dialog) {
        val flag = walletBal < pntDeduct
        if (flag) {
            b1.dismiss()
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
                    @SuppressLint("NotifyDataSetChanged")
                    override fun onSuccess(response: String?) {
                        // Only status 1 counts as success. The inputs and the list are then
                        // cleared, the wallet is updated and a closing success alert is shown. Any
                        // other status shows the server message and keeps the bids and the summary
                        // open.
                        val obj = JSONObject(response)
                        if (obj.getInt("status") == 1) {
                            actDigits!!.setText("")
                            etPoints!!.setText("")
                            bidItems!!.clear()
                            view!!.findViewById<Group>(R.id.groupBidsTwoDigitPanel).visibility = View.INVISIBLE
                            view!!.findViewById<Group>(R.id.groupPointsTwoDigitPanel).visibility = View.INVISIBLE
                            bidAdapter!!.notifyDataSetChanged()
                            // The new balance is stored twice, truncated as an Int for the checks
                            // in createBid and dialogBitSubmit, and as a Double for the summary.
                            val walletBal = obj.getDouble("updatedWalletBal")
                            AppPreference.setIntegerPreference(context, "userWalletBalance", walletBal.toInt())
                            AppPreference.setDoublePreference(context, "userWalletBalanceFloat", walletBal)
                            b1.dismiss()
                            Alerts.AlertDialogSuccessAutoClose(context, activity, obj.getString("message"))
                        } else {
                            Alerts.AlertDialogWarning(context, obj.getString("message"))
                        }
                    }

                    // The failure text is shown as it is. The bid list and the summary dialog are
                    // left unchanged.
                    override fun onFail(response: String?) {
                        Alerts.AlertDialogWarning(context, response)
                    }
                }
            )
        }
    }

    /**
     * Calls initViews first, because the code below writes to tvGameDate and tvGameSession. Then
     * it loads the provider, game types, date and session from the arguments.
     */
    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        val args = requireArguments()
        // The !! means a missing "From" argument throws here.
        from = args.getString("From")!!

        if (from == "GamaDashboard") {
            providerResultData = args.getParcelable("PROVIDER")
            val gson = Gson()
            val jsonType = requireArguments().getString("providerInfo")
            providerInfo = gson.fromJson(jsonType, ProviderInfoModel::class.java)
            // Matches game types by exact name. A later entry with the same name overwrites an
            // earlier one.
            providerInfo?.gameTypes?.forEach {
                if (it.gameName == "Single Pana") {
                    singlePanaId = it.id
                    singlePanaPrice = it.gamePrice.toString()
                    singlePanaGame = it.gameName
                }
                if (it.gameName == "Double Pana") {
                    doublePanaId = it.id
                    doublePanaPrice = it.gamePrice.toString()
                    doublePanaGame = it.gameName
                }
                if (it.gameName == "Triple Pana") {
                    triplePanaId = it.id
                    triplePanaPrice = it.gamePrice.toString()
                    triplePanaGame = it.gameName
                }
            }
            selectedDateObject = providerInfo?.gameDate
            tvGameDate!!.text =
                DateFormatToDisplay().parseDateToddMMyyyy(selectedDateObject!!.date)

            gameSession = providerInfo?.gameSession
            gameSession?.let {
                resetBidTableOnChangeDateOrSession()
                val stOpen = it.openSession
                val stClose = it.closeSession
                // The session is reset to empty, then set from the open and close states. When
                // both are open it is "Open", when only close is open it is "Close", and when only
                // open is open it is "Open". Any other pair, such as both closed, leaves it empty
                // and leaves the label text as it was.
                if (stOpen.equals("open", true) && stClose.equals("open", true))
                    strGameSession = "Open"
                else if (stOpen.equals("close", true) && stClose.equals("open", true))
                    strGameSession = "Close"
                else if (stOpen.equals("open", true) && stClose.equals("close", true))
                    strGameSession = "Open"
                else
                    return@let
                tvGameSession!!.text = strGameSession
            }

        }

        // Registered after the arguments are read, so the submit path cannot run before
        // providerResultData and the date are loaded.
        btnSubmitTwoDigitPanel!!.setOnClickListener(TwoDigitPanelClickListener(2, this))
    }

    /**
     * Shows a message dialog whose button text decides both cancelability and what
     * onDialogButtonClick does.
     */
    private fun dialogBoxMessage(strMsg: String, btn: String) {
        val currentContext = context
        // With no context the builder and the dialog are null. The layout is still inflated and
        // wired, but nothing is shown.
        val builder: AlertDialog.Builder? = if (currentContext != null) {
            AlertDialog.Builder(currentContext)
        } else {
            null
        }
        val inflater = layoutInflater
        val dialogLayout: View = inflater.inflate(R.layout.dialog_view_toast_message, null)
        builder?.setView(dialogLayout)
        // "submit" makes the dialog non-cancelable, so it can be closed only through its buttons.
        if (btn == "submit") builder?.setCancelable(false) else builder?.setCancelable(true)
        val dialog = builder?.create()
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        val tvMessage = dialogLayout.findViewById<MaterialTextView>(R.id.tvMessage)
        tvMessage.text = strMsg
        val btnOk = dialogLayout.findViewById<MaterialButton>(R.id.btnOk)
        btnOk.setOnClickListener(ClickDispatchListener(btn, dialog, 15, this))
        dialogLayout.findViewById<AppCompatImageView>(R.id.ivClose).setOnClickListener(DialogClickListener(dialog, 17))
        dialog?.show()
    }

    /**
     * Shows only the session cards that are open. Both open shows both cards, close open shows
     * only Close, open open shows only Open, and both closed shows neither.
     */
    private fun dialogSelectBidType(gameSession: DaySession?) {
        tvGameSession!!.error = null
        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(R.layout.dialog_select_bid)
        dialog.window!!.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        val ncvOpenBid = dialog.findViewById<NeumorphCardView>(R.id.ncvOpenBid)
        val ncvCloseBid = dialog.findViewById<NeumorphCardView>(R.id.ncvCloseBid)
        val tvOpenBid = dialog.findViewById<TextView>(R.id.tvOpenBid)
        val tvCloseBid = dialog.findViewById<TextView>(R.id.tvCloseBid)
        val ivClose = dialog.findViewById<ImageView>(R.id.ivClose)
        ivClose.setOnClickListener(DashboardDialogClickListener(dialog, 9))

        ncvOpenBid.visibility = View.GONE
        ncvCloseBid.visibility = View.GONE
        // These are nullable. Kotlin's String?.equals with ignoreCase returns false for null, so a
        // null session matches no case and both cards stay hidden.
        val stOpen = gameSession?.openSession
        val stClose = gameSession?.closeSession

        if (stOpen.equals("open", true) && stClose.equals("open", true)) {
            ncvOpenBid.visibility = View.VISIBLE
            ncvCloseBid.visibility = View.VISIBLE
            tvOpenBid.text = getString(R.string.lbl_open) + providerResultData?.providerName
            tvCloseBid.text = getString(R.string.lbl_close) + providerResultData?.providerName
        }

        if (stOpen.equals("close", true) && stClose.equals("open", true)) {
            ncvOpenBid.visibility = View.GONE
            ncvCloseBid.visibility = View.VISIBLE
            tvCloseBid.text = getString(R.string.lbl_close) + providerResultData?.providerName
            tvOpenBid.text = ""
        }

        if (stOpen.equals("close", true) && stClose.equals("close", true)) {
            ncvOpenBid.visibility = View.GONE
            ncvCloseBid.visibility = View.GONE
            tvOpenBid.text = ""
            tvCloseBid.text = ""
        }

        if (stOpen.equals("open", true) && stClose.equals("close", true)) {
            ncvOpenBid.visibility = View.VISIBLE
            ncvCloseBid.visibility = View.GONE
            tvOpenBid.text = getString(R.string.lbl_open) + providerResultData?.providerName
            tvCloseBid.text = ""
        }

        // The same listener class receives 0 for the Open card and 1 for the Close card, so each
        // card has its own action.
        ncvOpenBid.setOnClickListener(TwoDigitDialogClickListener(this, dialog, 0))
        ncvCloseBid.setOnClickListener(TwoDigitDialogClickListener(this, dialog, 1))

        dialog.show()
    }

    /**
     * Builds the summary dialog over bidItems, using dbCnt and dbPnt for the totals. The Int
     * wallet balance and the parsed point total are passed to the submit listener.
     */
    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    private fun dialogBitSubmit(selectedGame: String) {

        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(R.layout.dialog_final_bid_summary)
        dialog.window!!.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )

        val tvGameName = dialog.findViewById<TextView>(R.id.tvGameName)
        tvGameName.text = providerResultData!!.providerName
        val tvDate = dialog.findViewById<TextView>(R.id.tvGameDate)
        tvDate.text = DateFormatToDisplay().parseDateToddMMyyyy(selectedDateObject!!.date)

        val ivClose = dialog.findViewById<AppCompatImageView>(R.id.ivClose)
        ivClose.setOnClickListener(DashboardDialogClickListener(dialog, 10))

        val rvGameBidList = dialog.findViewById<RecyclerView>(R.id.rvGameBidList)
        val tvTotalBids = dialog.findViewById<TextView>(R.id.tvTotalBids)
        val tvPoints = dialog.findViewById<TextView>(R.id.tvPoints)
        val tvNote = dialog.findViewById<MaterialTextView>(R.id.lblNoteCancel)
        val btnSubmit = dialog.findViewById<TextView>(R.id.btnSubmit)
        val btnCancel = dialog.findViewById<TextView>(R.id.btnCancel)
        // Read from the Int preference, which onSuccess writes truncated, so a fractional balance
        // is compared without its fraction.
        val walletBal = AppPreference.getIntegerPreference(context, "userWalletBalance")
        tvTotalBids.text = dbCnt
        tvPoints.text = dbPnt
        // Parses dbPnt, so it relies on dbPnt holding a number. onThirdViewClick opens this dialog
        // only when bids exist.
        val pntDeduct = dbPnt.toInt()
        val balAfter = AppPreference.getDoublePreference(context, "userWalletBalanceFloat") - dbPnt.toInt()

        submitBidData = BidListFinalAdapter(
            context,
            bidItems
        )
        rvGameBidList.layoutManager = LinearLayoutManager(context)
        rvGameBidList.adapter = submitBidData

        submitBidData!!.notifyDataSetChanged()

        tvNote.text = HtmlCompat.fromHtml(getString(R.string.bid_played_toast), HtmlCompat.FROM_HTML_MODE_COMPACT)

        btnSubmit.setOnClickListener(DashboardGameClickListener(btnSubmit, this, walletBal, pntDeduct, dialog, 12))

        btnCancel.setOnClickListener(DashboardDialogClickListener(dialog, 11))
        dialog.show()
    }

    /**
     * Inflates the layout into rootView, which initViews later searches for every view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_two_digit_panel, container, false)
        retrofitApiClient = AuthHeaderRetrofitService.getRetrofit(requireContext())
        return rootView
    }

    /**
     * Validates the entry in a fixed order and stops at the first failure. Passing entries go to
     * generateSpMotor. The digit check is last, so a bad point amount or a missing session is
     * reported before an invalid digit pair.
     */
    private fun createBid() {
        hideKeyboard()
        val stDigits = actDigits!!.text.toString().trim()
        val stPoints = etPoints!!.text.toString().trim()
        // The Int wallet balance is read here, and a single bid's amount must not exceed it.
        val walletBalance = AppPreference.getIntegerPreference(context, "userWalletBalance")
        var appSettings = AppPreference.getStringPreference(requireContext(), "appSettings")
        if (appSettings.isNullOrEmpty()) appSettings = "{}"
        val appSettingsObj = JSONObject(appSettings)
        // The minimum and maximum come from appSettings, defaulting to 5 and 10000 when a key is
        // missing.
        val minPointValue = if (appSettingsObj.has("minBidAmount")) appSettingsObj.getInt("minBidAmount") else 5
        val maxPointValue = if (appSettingsObj.has("maxBidAmount")) appSettingsObj.getInt("maxBidAmount") else 10000

        if (stDigits.isEmpty()) {
            actDigits!!.error = "Please Enter Bid Digits!!!"
            actDigits!!.requestFocus()
            return
        } else if (stPoints.isEmpty()) {
            etPoints!!.error = getString(R.string.please_enter_points)
            etPoints!!.requestFocus()
            return
        } else if (stPoints.toIntOrNull() == null) {
            dialogBoxMessage(getString(R.string.please_enter_valid_points), "cancel")
            return
        } else if (stPoints.toInt() < minPointValue) {
            dialogBoxMessage(getString(R.string.arg_msg_min_bid_point, minPointValue), "cancel")
            return
        } else if (stPoints.startsWith("0")) {
            // Leading zeros are rejected only after the minimum check. "007" parses as 7, passes a
            // minimum of 5 and is rejected here, while "03" fails the minimum check first.
            dialogBoxMessage(getString(R.string.please_enter_valid_points), "cancel")
            return
        } else if (stPoints.toInt() > maxPointValue) {
            dialogBoxMessage(getString(R.string.arg_msg_max_bid_point, maxPointValue), "cancel")
            return
        } else if (walletBalance < stPoints.toInt()) {
            // Only the amount of a single bid is compared with the balance here. The full total is
            // checked again in submitFinalBids.
            dialogBoxMessage("You don't have required bid amount please add fund.", "cancel")
            return
        } else if (strGameSession.isEmpty()) {
            // An empty session flags the session field and highlights it with a spotlight and a
            // vibration.
            tvGameSession!!.error = getString(R.string.please_select_game_type)
            spotLightEffect()
            return
        } else if (selectedDateObject!!.date.isEmpty()) {
            dialogBoxMessage("Please Select date", "cancel")
            return
        } else {
            // The input filter caps the entry at two characters, so only a single character
            // reaches this branch.
            if (stDigits.length < 2) {
                actDigits!!.error = "Please Enter Two Digits!!!"
                actDigits!!.requestFocus()
                return
            } else {
                val digits = stDigits.toCharArray()
                val dgC1 = digits[0].toString().toInt()
                val dgC2 = digits[1].toString().toInt()
                // && binds tighter than ||. The pair is accepted when the second digit is 0, or
                // when the first digit is non-zero and not greater than the second. "30", "12" and
                // "00" pass, while "21" and "05" fail.
                if (dgC1 >= 0 && dgC2 == 0 || dgC1 <= dgC2 && dgC1 != 0) {
                    // Any exception from generateSpMotor is swallowed, which leaves the list in
                    // whatever state it reached.
                    try {
                        generateSpMotor(stDigits, stPoints)
                    } catch (ex: Exception) {
                    }
                    return
                }
                actDigits!!.error = "Please Enter Valid Digits!!!"
                actDigits!!.requestFocus()
                return
            }
        }
    }

    /**
     * Failures are swallowed, including when no view has focus.
     */
    private fun hideKeyboard() {
        try {
            val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(requireActivity().currentFocus!!.windowToken, InputMethodManager.SHOW_FORCED)
        } catch (e: Exception) {
        }
    }

    /**
     * Clears the session and the bids. The session handlers then set the new session, and
     * onViewCreated sets it from the provider's session states.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun resetBidTableOnChangeDateOrSession() {
        strGameSession = ""
        bidItems?.let {
            it.clear()
            bidAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Inflates the hint layout into a new FrameLayout and uses it as the overlay for a rounded
     * rectangle around tvGameSession. The spotlight colors the label while active, the device
     * vibrates, and the overlay's OK button gets a listener built from the spotlight.
     */
    private fun spotLightEffect() {
        val targets = java.util.ArrayList<Target>()
        val layout = FrameLayout(requireContext())
        val layoutInflater = layoutInflater

        val spotlightMessage = layoutInflater.inflate(R.layout.layout_select_gametype, layout)

        // The shape uses the label's current height and width, so its size matches the label only
        // once it has been laid out.
        val targetTime = Target.Builder()
            .setAnchor(tvGameSession!!)
            .setShape(RoundedRectangle(tvGameSession!!.height.toFloat(), tvGameSession!!.width.toFloat(), 15f))
            .setOverlay(spotlightMessage)
            .build()

        targets.add(targetTime)

        val spotlight = Spotlight.Builder(requireActivity())
            .setTargets(targets)
            .setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.spotlightBackground))
            .setDuration(500L)
            .setAnimation(DecelerateInterpolator(2f))
            .setOnSpotlightListener(object : OnSpotlightListener {
                // The label takes the accent color while the spotlight shows and returns to gray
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

        spotlightMessage.findViewById<Button>(R.id.btnOk).setOnClickListener(SpotlightClickListener(spotlight, 13))
    }
    /**
     * Vibrates once for 500 ms. On API 31 and later the vibrator comes from VibratorManager, on
     * older versions from the vibrator service.
     */
    @SuppressLint("WrongConstant")
    fun vibrate() {
        val vibratorService = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) { // if build sdk >= 31
            val vibratorManager = requireContext().getSystemService(
                Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager // get vibrator service param
            vibratorManager.defaultVibrator // return as default vibrator
        } else {
            requireContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator // get normal service param return as vibrator
        }

        // Check if the device version is at least Android Oreo
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // VibrationEffect exists only from API 26, so older devices use the deprecated
            // duration overload.
            vibratorService.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            vibratorService.vibrate(500)
        }
    }
}
