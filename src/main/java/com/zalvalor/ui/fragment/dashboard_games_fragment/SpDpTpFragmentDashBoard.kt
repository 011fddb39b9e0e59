/*
 * Builds a bidding screen where the user picks a session, enters one digit and a point value, and
 * ticks SP, DP and/or TP boxes to expand that digit into a list of three-digit bids taken from
 * fixed tables. onCreateView inflates the layout, initViews wires it up, and onViewCreated reads
 * the provider, game types, date and session from the fragment arguments. createBid validates the
 * input and hands off to generateSpMotor, which refills the shared bidItems list, stores the
 * totals in dbCnt and dbPnt and refreshes the adapter; onClick deletes single rows. The submit
 * path opens a summary dialog, checks the bid date against today and the wallet balance, then
 * calls OnSubmitBidManager; on success it clears the list and stores the new balance in
 * AppPreference. Companion functions take the fragment as an argument and reach its private
 * members on behalf of click listeners.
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
import android.view.Window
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
import com.google.android.material.checkbox.MaterialCheckBox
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
import java.util.Date
import java.util.Locale

import org.json.JSONObject

import soup.neumorphism.NeumorphCardView

/**
 * Implements View.OnClickListener because createBid passes this fragment as the third argument to
 * BidListToSubmitAdapter; onClick handles only views whose id is btnDelete and whose tag holds a
 * row position.
 */
class SpDpTpFragmentDashBoard : Fragment(), View.OnClickListener {
    //Declare Fields of Layout

    var btnSubmitSpDpTp: MaterialButton? = null
    private var btnAddBid: MaterialButton? = null
    private var etPoints: TextInputEditText? = null
    private var actDigits: MaterialAutoCompleteTextView? = null
    private var rvBidList: RecyclerView? = null
    /**
     * Assigned in onCreateView and again in initViews. submitFinalBids dereferences it with !!, so
     * it must be set before any submit.
     */
    private var retrofitApiClient: RetrofitApiClient? = null

    private var tvGameSession: TextView? = null
    private var tvGameDate: TextView? = null


    /**
     * Set to the host activity in onCreateView. AppPreference reads and both adapters receive it,
     * so it is null until the view has been created.
     */
    var mContext: Context? = null
    private var bidAdapter: BidListToSubmitAdapter? = null

    private var rootView: View? = null
    /**
     * Read from the "PROVIDER" parcelable argument. Its providerName labels both dialogs, and
     * submitFinalBids dereferences it with !!.
     */
    private var providerResultData: Result? = null
    /**
     * Parsed by Gson from the "providerInfo" JSON string argument. It supplies the game types, the
     * bid date and the session state.
     */
    private var providerInfo: ProviderInfoModel? = null
    /**
     * Open and close state of the day's session. onFirstViewClick opens the session picker only
     * when this is non-null.
     */
    private var gameSession: DaySession? = null
    private var submitBidData: BidListFinalAdapter? = null

    /**
     * Comes from providerInfo.gameDate. Many paths dereference it with !!, and onGameTypeSelected
     * compares its date string with today's date, so it must be set before bids are created or
     * submitted.
     */
    private var selectedDateObject: DateObject?=null
    /**
     * Ids are filled in onViewCreated from the provider game types whose gameName matches exactly.
     * Each stays empty when no game type matches.
     */
    private var singlePanaId = ""
    private var doublePanaId = ""
    private var triplePanaId = ""
    private var singleDigitId = ""

    /**
     * Prices stay "0" unless a matching game type supplies gamePrice. Each generated bid carries
     * the price string of its own kind.
     */
    private var singlePanaPrice = "0"
    private var doublePanaPrice = "0"
    private var triplePanaPrice = "0"
    private var singleDigitPrice = "0"

    /**
     * Game names are copied from the matched game types, so they equal the match string, for
     * example "Single Pana". They stay empty when nothing matched.
     */
    private var singlePanaGame = ""
    private var doublePanaGame = ""
    private var triplePanaGame = ""
    private var singleDigitGame = ""


    //Single Pana  //Single Digit
    val singlePannaZeros = arrayOf("127", "136", "145", "190", "235", "280", "370", "389", "460", "479", "569", "578")
    /**
     * The ten single tables hold twelve strings each. Each string has three different digits, and
     * it sits in the table whose name matches the last digit of its digit sum: 1+2+8 = 11 and
     * 4+8+9 = 21 both end in 1, so both are in the Ones table.
     */
    val singlePannaOnes = arrayOf("128", "137", "146", "236", "245", "290", "380", "470", "489", "560", "579", "678")
    val singlePannaTwos = arrayOf("129", "138", "147", "156", "237", "246", "345", "390", "480", "570", "589", "679")
    val singlePannaThrees = arrayOf("120", "139", "148", "157", "238", "247", "256", "346", "490", "580", "670", "689")
    val singlePannaFours = arrayOf("130", "149", "158", "167", "239", "248", "257", "347", "356", "590", "680", "789")
    val singlePannaFives = arrayOf("140", "159", "168", "230", "249", "258", "267", "348", "357", "456", "690", "780")
    val singlePannaSixes = arrayOf("123", "150", "169", "178", "240", "259", "268", "349", "358", "367", "457", "790")
    val singlePannaSevens = arrayOf("124", "160", "278", "179", "250", "269", "340", "359", "368", "458", "467", "890")
    val singlePannaEights = arrayOf("125", "134", "170", "189", "260", "279", "350", "369", "468", "378", "459", "567")
    val singlePannaNines = arrayOf("126", "135", "180", "234", "270", "289", "360", "379", "450", "469", "478", "568")

    //Double Pana
    val doublePannaZeros = arrayOf("118", "226", "244", "299", "334", "488", "550", "668", "677")
    /**
     * The double tables hold nine strings each, and in every string exactly two digits are equal.
     * They are grouped by the same digit-sum rule: 1+0+0 = 1 and 3+9+9 = 21 both belong to the
     * Ones table.
     */
    val doublePannaOnes = arrayOf("100", "119", "155", "227", "335", "344", "399", "588", "669")
    val doublePannaTwos = arrayOf("110", "200", "228", "255", "336", "499", "660", "688", "778")
    val doublePannaThrees = arrayOf("166", "229", "300", "337", "355", "445", "599", "779", "788")
    val doublePannaFours = arrayOf("112", "220", "266", "338", "400", "446", "455", "699", "770")
    val doublePannaFives = arrayOf("113", "122", "177", "339", "366", "447", "500", "799", "889")
    val doublePannaSixes = arrayOf("600", "114", "277", "330", "448", "466", "556", "880", "899")
    val doublePannaSevens = arrayOf("115", "133", "188", "223", "377", "449", "557", "566", "700")
    val doublePannaEights = arrayOf("116", "224", "233", "288", "440", "477", "558", "800", "990")
    val doublePannaNines = arrayOf("117", "144", "199", "225", "388", "559", "577", "667", "900")

    //Triple Digit
    var tripleDigitZero = "000"
    /**
     * Each triple string repeats one digit three times, and the last digit of its digit sum
     * matches the name. For example, 7+7+7 = 21 gives One and 4+4+4 = 12 gives Two.
     * generateSpMotor adds exactly one of these when TP is ticked.
     */
    var tripleDigitOne = "777"
    var tripleDigitTwo = "444"
    var tripleDigitThree = "111"
    var tripleDigitFour = "888"
    var tripleDigitFive = "555"
    var tripleDigitSix = "222"
    var tripleDigitSeven = "999"
    var tripleDigitEight = "666"
    var tripleDigitNine = "333"

    /**
     * Holds the "From" argument. Provider data and game types are loaded in onViewCreated only
     * when this equals "GamaDashboard".
     */
    var from = ""
    /**
     * Holds "Open", "Close" or an empty string. While it is empty, createBid refuses new bids and
     * shows the spotlight hint. Every generated BidData and the submit call carry its value.
     */
    var strGameSession = ""

     /**
      * A single list shared by both adapters and by the submit call. generateSpMotor replaces its
      * contents instead of appending. Deletions, session changes and a successful submit also
      * change it in place, so the adapter must be notified after each change.
      */
     var bidItems = arrayListOf<BidData>()


    /**
     * Hold the bid count and the summed points as strings for the totals and the summary dialog.
     * generateSpMotor and onClick recompute them, and dialogBitSubmit parses dbPnt with toInt.
     */
    var dbCnt = ""
    var dbPnt = ""

    //************************************************* Alert Dialog ***************************************************************************
    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    private fun dialogBitSubmit(game: String) {

        // Builds the confirmation dialog that lists every pending bid with the provider name, the
        // formatted date, the count and the points. Its submit button receives the integer wallet
        // balance and the summed points as the amount to deduct.
        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        // A transparent window background lets the layout's own shape show. setLayout runs after
        // setContentView so that the dialog spans the full width.
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(R.layout.dialog_final_bid_summary)
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        val tvGameName = dialog.findViewById<TextView>(R.id.tvGameName)
        val tvGameDate= dialog.findViewById<TextView>(R.id.tvGameDate)
        val ivClose = dialog.findViewById<AppCompatImageView>(R.id.ivClose)

        ivClose.setOnClickListener(DashboardDialogClickListener(dialog, 4))

        val rvGameBidList = dialog.findViewById<RecyclerView>(R.id.rvGameBidList)


        val tvTotalBids = dialog.findViewById<TextView>(R.id.tvTotalBids)
        val tvPoints = dialog.findViewById<TextView>(R.id.tvPoints)
        val lblNoteCancel = dialog.findViewById<MaterialTextView>(R.id.lblNoteCancel)
        val btnSubmit = dialog.findViewById<TextView>(R.id.btnSubmit)
        val btnCancel = dialog.findViewById<TextView>(R.id.btnCancel)


        // This integer balance, not the double read below, is what gets passed on for the balance
        // check in submitFinalBids.
        val walletBal = AppPreference.getIntegerPreference(mContext, "userWalletBalance")
        tvGameName.text = providerResultData!!.providerName
        tvGameDate.text= DateFormatToDisplay().parseDateToddMMyyyy(selectedDateObject!!.date)
        tvTotalBids.text= dbCnt
        tvPoints.text= dbPnt

        // Parsed from dbPnt. The only shown caller, onThirdViewClick, opens this dialog only when
        // bidItems is non-empty, and by then generateSpMotor has stored a numeric total there.
        val submitPnt = dbPnt.toInt()
        var userBalanceFloat = AppPreference.getDoublePreference(mContext, "userWalletBalanceFloat")

        val pnts = userBalanceFloat - (dbPnt.toInt())

        // A new final-list adapter wraps the same bidItems list, so the summary shows exactly the
        // rows that are pending on the main screen.
        submitBidData = BidListFinalAdapter(mContext, bidItems)
        rvGameBidList.layoutManager = LinearLayoutManager(mContext)
        rvGameBidList.adapter = submitBidData
        submitBidData!!.notifyDataSetChanged()
        // The note string is parsed as HTML in compact mode, so markup inside the string resource
        // is rendered instead of shown as text.
        lblNoteCancel.text= HtmlCompat.fromHtml(getString(R.string.bid_played_toast), HtmlCompat.FROM_HTML_MODE_COMPACT)


        // The listener is given the button, this fragment, the balance, the amount and the dialog.
        // These match the parameters of onGameTypeSelected.
        btnSubmit.setOnClickListener(DashboardGameClickListener(btnSubmit, this, walletBal, submitPnt, dialog, 10))
        btnCancel.setOnClickListener(DashboardDialogClickListener(dialog, 5))
        dialog.show()

    }

    //******************************************************* Submit Bid Data :- Dialog Reusable Code *****************************************************************************************
    private fun dialogBoxMessage(message: String, type: String) {
        // The builder is created only when mContext is non-null. Type "submit" makes the dialog
        // non-cancelable, and onDialogButtonClick finishes the activity for that same type. Other
        // types, such as "cancel" or "Cancel", only dismiss the dialog.
        val builder: AlertDialog.Builder? = mContext?.let { AlertDialog.Builder(it) }
        val inflater: LayoutInflater = layoutInflater
        val dialogLayout: View = inflater.inflate(R.layout.dialog_view_toast_message, null)
        builder?.setView(dialogLayout)
        if (type == "submit") {
            builder?.setCancelable(false)
        } else {
            builder?.setCancelable(true)
        }
        val dialog: AlertDialog? = builder?.create()
        dialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        val tvMessage = dialogLayout.findViewById<MaterialTextView>(R.id.tvMessage)
        tvMessage.text = message

        val btnOk = dialogLayout.findViewById<MaterialButton>(R.id.btnOk)
        // The OK listener receives the type, the dialog and this fragment. These match the
        // parameters of onDialogButtonClick.
        btnOk.setOnClickListener(ClickDispatchListener(type, dialog, 13, this))
        val dialogIvClose = dialogLayout.findViewById<AppCompatImageView>(R.id.ivClose)
        dialogIvClose.setOnClickListener(DialogClickListener(dialog, 15))
        dialog.show()
    }

    //********************************************************** Dialog Select Bid Type ***********************************************
    private fun dialogSelectBidType(gameSession: DaySession?) {
        // Clears the error that createBid sets on the session label when no session has been
        // chosen.
        tvGameSession!!.error = null

        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(R.layout.dialog_select_bid)
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)


        val ncvOpenBid = dialog.findViewById<NeumorphCardView>(R.id.ncvOpenBid)
        val ncvCloseBid = dialog.findViewById<NeumorphCardView>(R.id.ncvCloseBid)
        val tvOpenBid = dialog.findViewById<TextView>(R.id.tvOpenBid)
        val tvCloseBid = dialog.findViewById<TextView>(R.id.tvCloseBid)

        val ivClose = dialog.findViewById<ImageView>(R.id.ivClose)
        ivClose.setOnClickListener(DashboardDialogClickListener(dialog, 3))

        // Both cards start hidden, and each of the four open/close combinations below reveals the
        // matching cards. Any other value, including a null session field (null equals "open" is
        // false), leaves both cards hidden, and the dialog then offers no choice.
        ncvOpenBid.visibility = View.GONE
        ncvCloseBid.visibility = View.GONE
        val openSession = gameSession?.openSession
        val closeSession = gameSession?.closeSession

        if (openSession.equals("open", ignoreCase = true) && closeSession.equals("open", ignoreCase = true)) {
            ncvOpenBid.visibility = View.VISIBLE
            ncvCloseBid.visibility = View.VISIBLE
            // The card label is the lbl_open string followed directly by the provider name. A null
            // provider would render the text "null".
            tvOpenBid.text ="${getString(R.string.lbl_open)}${providerResultData?.providerName}"
            tvCloseBid.text ="${getString(R.string.lbl_close)}${providerResultData?.providerName}"
        }

        if (openSession.equals("close", ignoreCase = true) && closeSession.equals("open", ignoreCase = true)) {
            ncvOpenBid.visibility = View.GONE
            ncvCloseBid.visibility = View.VISIBLE
            tvCloseBid.text ="${getString(R.string.lbl_close)}${providerResultData?.providerName}"
            tvOpenBid.text=""
        }
        if (openSession.equals("close", ignoreCase = true) && closeSession.equals("close", ignoreCase = true)) {
            ncvOpenBid.visibility = View.GONE
            ncvCloseBid.visibility = View.GONE
            tvOpenBid.text = ""
            tvCloseBid.text = ""

        }
        if (openSession.equals("open", ignoreCase = true) && closeSession.equals("close", ignoreCase = true)) {
            ncvOpenBid.visibility = View.VISIBLE
            ncvCloseBid.visibility = View.GONE
            tvOpenBid.text = "${getString(R.string.lbl_open)}${providerResultData?.providerName}"
            tvCloseBid.text = ""
        }
        // Index 0 is the open card and index 1 the close card. Each listener receives this
        // fragment and the dialog, matching onFirstDialogActionClick and
        // onSecondDialogActionClick.
        ncvOpenBid.setOnClickListener(SpDpTpDialogClickListener(this, dialog, 0))
        ncvCloseBid.setOnClickListener(SpDpTpDialogClickListener(this, dialog, 1))
        dialog.show()
    }

    //************************************************** Generate bids Pattern based on SP DP TP *****************************************************************************************************************
    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    private fun generateSpMotor(stDigits: String, stPoints: String) {
        // Clearing first means each call replaces any earlier bids with the expansion of one
        // digit. A second Add Bid therefore discards the first batch.
        bidItems.clear()

        // The check boxes are looked up through requireView each time they are read. requireView
        // throws if the fragment's view is gone.
        if (!requireView().findViewById<MaterialCheckBox>(R.id.cbSp).isChecked
            && !requireView().findViewById<MaterialCheckBox>(R.id.cbDp).isChecked
            && !requireView().findViewById<MaterialCheckBox>(R.id.cbTp).isChecked) {
            bidAdapter?.notifyDataSetChanged()
            // With no box ticked, the list has already been cleared and the adapter refreshed, so
            // the screen shows no bids beside the warning.
            Alerts.AlertDialogWarning(context, "Please Select SP, DP or TP CheckBox")
        }
        else {
            // stDigits selects one table row per kind. Any value outside "0" to "9" matches no
            // branch, leaves bidItems empty and ends in the invalid-pana message below. Example:
            // digit "3" with SP and TP ticked adds the twelve entries of singlePannaThrees, then
            // "111".
            when (stDigits) {
                "0" -> {
                    //If Select Checkbox SP then generate zeros
                    if (requireView().findViewById<MaterialCheckBox>(R.id.cbSp).isChecked) {
                        for (i in singlePannaZeros.indices) {
                            // BidData is built from, in order: the pana string, the points, the
                            // game name, the session, the bid date, the price and the game id.
                            bidItems.add(BidData(singlePannaZeros[i], stPoints, singlePanaGame, strGameSession, selectedDateObject!!.date, singlePanaPrice, singlePanaId))
                        }
                    }

                    //If Select Checkbox DP then generate zeros
                    if (requireView().findViewById<MaterialCheckBox>(R.id.cbDp).isChecked) {
                        for (j in doublePannaZeros.indices) {
                            bidItems.add(BidData(doublePannaZeros[j], stPoints, doublePanaGame, strGameSession, selectedDateObject!!.date, doublePanaPrice, doublePanaId))
                        }
                    }

                    //If Select Checkbox TP then generate zeros
                    if (requireView().findViewById<MaterialCheckBox>(R.id.cbTp).isChecked) {

                        bidItems.add(BidData(tripleDigitZero, stPoints, triplePanaGame, strGameSession, selectedDateObject!!.date, triplePanaPrice, triplePanaId))
                    }
                }
                "1" -> {
                    //If Select Checkbox then generate ones
                    if (requireView().findViewById<MaterialCheckBox>(R.id.cbSp).isChecked) {
                        for (i in singlePannaOnes.indices) {
                            bidItems.add(BidData(singlePannaOnes[i], stPoints, singlePanaGame, strGameSession, selectedDateObject!!.date, singlePanaPrice, singlePanaId))
                        }
                    }

                    //If Select Checkbox DP then generate ones
                    if (requireView().findViewById<MaterialCheckBox>(R.id.cbDp).isChecked) {
                        for (j in doublePannaOnes.indices) {
                            bidItems.add(BidData(doublePannaOnes[j], stPoints, doublePanaGame, strGameSession, selectedDateObject!!.date, doublePanaPrice, doublePanaId))
                        }
                    }
                    //If Select Checkbox TP then generate ones
                    if (requireView().findViewById<MaterialCheckBox>(R.id.cbTp).isChecked) {

                        bidItems.add(BidData(tripleDigitOne, stPoints, triplePanaGame, strGameSession, selectedDateObject!!.date, triplePanaPrice, triplePanaId))
                    }
                }
                "2" -> {
                    //If Select Checkbox twos
                    if (requireView().findViewById<MaterialCheckBox>(R.id.cbSp).isChecked) {
                        for (i in singlePannaTwos.indices) {
                            bidItems.add(BidData(singlePannaTwos[i], stPoints, singlePanaGame, strGameSession, selectedDateObject!!.date, singlePanaPrice, singlePanaId))
                        }
                    }
                    //If Select Checkbox DP then generate twos
                    if (requireView().findViewById<MaterialCheckBox>(R.id.cbDp).isChecked) {
                        for (j in doublePannaTwos.indices) {
                            bidItems.add(BidData(doublePannaTwos[j], stPoints, doublePanaGame, strGameSession, selectedDateObject!!.date, doublePanaPrice, doublePanaId))
                        }
                    }
                    //If Select Checkbox TP then generate twos
                    if (requireView().findViewById<MaterialCheckBox>(R.id.cbTp).isChecked) {

                        bidItems.add(BidData(tripleDigitTwo, stPoints, triplePanaGame, strGameSession, selectedDateObject!!.date, triplePanaPrice, triplePanaId))
                    }
                }
                "3" -> {
                    //If Select Checkbox then generate threes
                    if (requireView().findViewById<MaterialCheckBox>(R.id.cbSp).isChecked) {
                        for (i in singlePannaThrees.indices) {
                            bidItems.add(BidData(singlePannaThrees[i], stPoints, singlePanaGame, strGameSession, selectedDateObject!!.date, singlePanaPrice, singlePanaId))
                        }
                    }
                    //If Select Checkbox DP then generate threes
                    if (requireView().findViewById<MaterialCheckBox>(R.id.cbDp).isChecked) {
                        for (j in doublePannaThrees.indices) {
                            bidItems.add(BidData(doublePannaThrees[j], stPoints, doublePanaGame, strGameSession, selectedDateObject!!.date, doublePanaPrice, doublePanaId))
                        }
                    }

                    //If Select Checkbox TP then generate threes
                    if (requireView().findViewById<MaterialCheckBox>(R.id.cbTp).isChecked) {

                        bidItems.add(BidData(tripleDigitThree, stPoints, triplePanaGame, strGameSession, selectedDateObject!!.date, triplePanaPrice, triplePanaId))
                    }
                }
                "4" -> {
                    //If Select Checkbox then generate fours
                    if (requireView().findViewById<MaterialCheckBox>(R.id.cbSp).isChecked) {
                        for (i in singlePannaFours.indices) {
                            bidItems.add(BidData(singlePannaFours[i], stPoints, singlePanaGame, strGameSession, selectedDateObject!!.date, singlePanaPrice, singlePanaId))
                        }
                    }
                    //If Select Checkbox DP then generate fours
                    if (requireView().findViewById<MaterialCheckBox>(R.id.cbDp).isChecked) {
                        for (j in doublePannaFours.indices) {
                            bidItems.add(BidData(doublePannaFours[j], stPoints, doublePanaGame, strGameSession, selectedDateObject!!.date, doublePanaPrice, doublePanaId))
                        }
                    }
                    //If Select Checkbox TP then generate fours
                    if (requireView().findViewById<MaterialCheckBox>(R.id.cbTp).isChecked) {

                        bidItems.add(BidData(tripleDigitFour, stPoints, triplePanaGame, strGameSession, selectedDateObject!!.date, triplePanaPrice, triplePanaId))
                    }
                }
                "5" -> {
                    //If Select Checkbox then generate fives
                    if (requireView().findViewById<MaterialCheckBox>(R.id.cbSp).isChecked) {
                        for (i in singlePannaFives.indices) {
                            bidItems.add(BidData(singlePannaFives[i], stPoints, singlePanaGame, strGameSession, selectedDateObject!!.date, singlePanaPrice, singlePanaId))
                        }
                    }
                    //If Select Checkbox DP then generate fives
                    if (requireView().findViewById<MaterialCheckBox>(R.id.cbDp).isChecked) {
                        for (j in doublePannaFives.indices) {
                            bidItems.add(BidData(doublePannaFives[j], stPoints, doublePanaGame, strGameSession, selectedDateObject!!.date, doublePanaPrice, doublePanaId))
                        }
                    }
                    //If Select Checkbox TP then generate fives
                    if (requireView().findViewById<MaterialCheckBox>(R.id.cbTp).isChecked) {

                        bidItems.add(BidData(tripleDigitFive, stPoints, triplePanaGame, strGameSession, selectedDateObject!!.date, triplePanaPrice, triplePanaId))
                    }
                }
                "6" -> {
                    //If Select Checkbox then generate sixs
                    if (requireView().findViewById<MaterialCheckBox>(R.id.cbSp).isChecked) {
                        for (i in singlePannaSixes.indices) {
                            bidItems.add(BidData(singlePannaSixes[i], stPoints, singlePanaGame, strGameSession, selectedDateObject!!.date, singlePanaPrice, singlePanaId))
                        }
                    }
                    //If Select Checkbox DP then generate sixs
                    if (requireView().findViewById<MaterialCheckBox>(R.id.cbDp).isChecked) {
                        for (j in doublePannaSixes.indices) {
                            bidItems.add(BidData(doublePannaSixes[j], stPoints, doublePanaGame, strGameSession, selectedDateObject!!.date, doublePanaPrice, doublePanaId))
                        }
                    }

                    //If Select Checkbox TP then generate sixs
                    if (requireView().findViewById<MaterialCheckBox>(R.id.cbTp).isChecked) {

                        bidItems.add(BidData(tripleDigitSix, stPoints, triplePanaGame, strGameSession, selectedDateObject!!.date, triplePanaPrice, triplePanaId))
                    }
                }
                "7" -> {
                    //If Select Checkbox then generate sevens
                    if (requireView().findViewById<MaterialCheckBox>(R.id.cbSp).isChecked) {
                        for (i in singlePannaSevens.indices) {
                            bidItems.add(BidData(singlePannaSevens[i], stPoints, singlePanaGame, strGameSession, selectedDateObject!!.date, singlePanaPrice, singlePanaId))
                        }
                    }
                    //If Select Checkbox DP then generate sevens
                    if (requireView().findViewById<MaterialCheckBox>(R.id.cbDp).isChecked) {
                        for (j in doublePannaSevens.indices) {
                            bidItems.add(BidData(doublePannaSevens[j], stPoints, doublePanaGame, strGameSession, selectedDateObject!!.date, doublePanaPrice, doublePanaId))
                        }
                    }
                    //If Select Checkbox TP then generate sevens
                    if (requireView().findViewById<MaterialCheckBox>(R.id.cbTp).isChecked) {

                        bidItems.add(BidData(tripleDigitSeven, stPoints, triplePanaGame, strGameSession, selectedDateObject!!.date, triplePanaPrice, triplePanaId))
                    }
                }
                "8" -> {
                    //If Select Checkbox then generate eights
                    if (requireView().findViewById<MaterialCheckBox>(R.id.cbSp).isChecked) {
                        for (i in singlePannaEights.indices) {
                            bidItems.add(BidData(singlePannaEights[i], stPoints, singlePanaGame, strGameSession, selectedDateObject!!.date, singlePanaPrice, singlePanaId))
                        }
                    }

                    //If Select Checkbox DP then generate eights
                    if (requireView().findViewById<MaterialCheckBox>(R.id.cbDp).isChecked) {
                        for (j in doublePannaEights.indices) {
                            bidItems.add(BidData(doublePannaEights[j], stPoints, doublePanaGame, strGameSession, selectedDateObject!!.date, doublePanaPrice, doublePanaId))
                        }
                    }
                    //If Select Checkbox TP then generate eights
                    if (requireView().findViewById<MaterialCheckBox>(R.id.cbTp).isChecked) {

                        bidItems.add(BidData(tripleDigitEight, stPoints, triplePanaGame, strGameSession, selectedDateObject!!.date, triplePanaPrice, triplePanaId))
                    }
                }
                "9" -> {
                    //If Select Checkbox then generate nines
                    if (requireView().findViewById<MaterialCheckBox>(R.id.cbSp).isChecked) {
                        for (i in singlePannaNines.indices) {
                            bidItems.add(BidData(singlePannaNines[i], stPoints, singlePanaGame, strGameSession, selectedDateObject!!.date, singlePanaPrice, singlePanaId))
                        }
                    }

                    //If Select Checkbox DP then generate nines
                    if (requireView().findViewById<MaterialCheckBox>(R.id.cbDp).isChecked) {
                        for (j in doublePannaNines.indices) {
                            bidItems.add(BidData(doublePannaNines[j], stPoints, doublePanaGame, strGameSession, selectedDateObject!!.date, doublePanaPrice, doublePanaId))
                        }
                    }
                    //If Select Checkbox TP then generate nines
                    if (requireView().findViewById<MaterialCheckBox>(R.id.cbTp).isChecked) {

                        bidItems.add(BidData(tripleDigitNine, stPoints, triplePanaGame, strGameSession, selectedDateObject!!.date, triplePanaPrice, triplePanaId))
                    }
                }
            }

            // The inputs are cleared after every expansion, so the next digit and points must be
            // typed again.
            bidAdapter!!.notifyDataSetChanged()
            etPoints!!.setText("")
            actDigits!!.setText("")

            // No bids means the digit matched no branch, because at least one box is known to be
            // ticked here.
            if (bidItems.size == 0) {
                etPoints!!.setText("")
                actDigits!!.setText("")
                bidAdapter!!.notifyDataSetChanged()
                dialogBoxMessage(getString(R.string.please_enter_valid_pana), "Cancel")
            }

            if (bidItems.size > 0) {
                // dbPnt is first set to the count and then overwritten with the summed points two
                // lines below.
                dbPnt = bidItems.size.toString()
                dbCnt = bidItems.size.toString()
                // Every generated bid shares stPoints, so the total equals count times points.
                // Example: digit "1" with SP, DP and TP ticked and 10 points gives 12+9+1 = 22
                // bids and 220 points.
                val totalPoints = bidItems.sumOf { it.points.toInt() }
                dbPnt = totalPoints.toString()
                requireView().findViewById<MaterialTextView>(R.id.tvBidsSpDpTp).text = dbCnt
                requireView().findViewById<MaterialTextView>(R.id.tvPointsSpDpTp).text = totalPoints.toString()
                // The totals groups become visible only once there is at least one bid. They are
                // set to INVISIBLE, not GONE, so the layout keeps their space.
                requireView().findViewById<Group>(R.id.groupBidsSpDpTp).visibility = View.VISIBLE
                requireView().findViewById<Group>(R.id.groupPointsSpDpTp).visibility = View.VISIBLE
            } else {
                requireView().findViewById<Group>(R.id.groupBidsSpDpTp).visibility = View.INVISIBLE
                requireView().findViewById<Group>(R.id.groupPointsSpDpTp).visibility = View.INVISIBLE
            }
        }
    }

    //***************************************************** Click on Dynamic Delete Button in Recyclerview ***********************************************************************
    @SuppressLint("NotifyDataSetChanged")
    override fun onClick(v: View?) {
        // Only views with id btnDelete are handled. Their tag must be an Int row position or the
        // cast throws, and removeAt throws if that position is outside the current list.
        when (v?.id) {
            R.id.btnDelete -> {
                val position = v!!.tag as Int
                bidItems.removeAt(position)
                bidAdapter!!.notifyDataSetChanged()
                // The count and points are recomputed from the remaining rows, so the summary
                // dialog stays consistent with the list.
                if (bidItems.size > 0) {
                    val cnt = bidItems.size.toString()
                    dbCnt = bidItems.size.toString()
                    val totalPoints = bidItems.sumOf { it.points.toInt() }
                    dbPnt = totalPoints.toString()

                    requireView().findViewById<MaterialTextView>(R.id.tvBidsSpDpTp).text = cnt
                    requireView().findViewById<MaterialTextView>(R.id.tvPointsSpDpTp).text = totalPoints.toString()

                } else {
                    // When the last row is removed, the totals are hidden. dbCnt and dbPnt keep
                    // their old values, but onThirdViewClick blocks the summary while the list is
                    // empty.
                    requireView().findViewById<Group>(R.id.groupBidsSpDpTp).visibility = View.INVISIBLE
                    requireView().findViewById<Group>(R.id.groupPointsSpDpTp).visibility = View.INVISIBLE
                }

              btnSubmitSpDpTp!!.text="Submit"

            }


        }
    }

    //**************************************************************** OnViewCreated Method ******************************************************************
    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews looks views up through rootView, which onCreateView has already set by the
        // time onViewCreated runs.
        initViews()
        // The "From" argument is required, and the !! throws if it is missing.
        from = requireArguments().getString("From")!!
        if (from == "GamaDashboard") {
            providerResultData = requireArguments().getParcelable("PROVIDER")
            providerInfo = Gson().fromJson(requireArguments().getString("providerInfo"), ProviderInfoModel::class.java)
            // Each game type whose name matches one of four exact strings fills that kind's id,
            // price and name. A later duplicate overwrites an earlier one, and an unmatched kind
            // keeps its empty id and "0" price.
            providerInfo?.gameTypes?.forEach {
                // Single Pana
                if (it.gameName == "Single Pana") {
                    singlePanaId = it.id
                    singlePanaPrice = it.gamePrice.toString()
                    singlePanaGame = it.gameName
                }
                // Double Pana
                if (it.gameName == "Double Pana") {
                    doublePanaId = it.id
                    doublePanaPrice = it.gamePrice.toString()
                    doublePanaGame = it.gameName
                }

                // Triple Pana
                if (it.gameName == "Triple Pana") {
                    triplePanaId = it.id
                    triplePanaPrice = it.gamePrice.toString()
                    triplePanaGame = it.gameName
                }

                // Single Digit
                if (it.gameName == "Single Digit") {
                    singleDigitId = it.id
                    singleDigitPrice = it.gamePrice.toString()
                    singleDigitGame = it.gameName
                }
            }

            selectedDateObject=providerInfo?.gameDate
            // The bid date is shown in the day-month-year form produced by DateFormatToDisplay.
            // The !! requires providerInfo to carry a gameDate.
            tvGameDate!!.text=DateFormatToDisplay().parseDateToddMMyyyy(selectedDateObject!!.date)
            gameSession = providerInfo?.gameSession
            if (gameSession != null) {
                // The reset empties strGameSession and the list, so the session is derived fresh
                // from the provider's state.
                resetBidTableOnChangeDateOrSession()
                val openSession = gameSession?.openSession
                val closeSession = gameSession?.closeSession
                // "Open" is chosen whenever the open session is open, and "Close" only when just
                // the close session is open. If both are closed, strGameSession stays empty and
                // the label keeps its layout text, so createBid will ask for a session.
                if (openSession.equals("open", ignoreCase = true) && closeSession.equals("open", ignoreCase = true)) {
                    strGameSession = "Open"
                }
                if (openSession.equals("close", ignoreCase = true) && closeSession.equals("open", ignoreCase = true)) {
                    strGameSession = "Close"
                }
                if (openSession.equals("open", ignoreCase = true) && closeSession.equals("close", ignoreCase = true)) {
                    strGameSession = "Open"
                }
                // The session label is only updated when one of the sessions is still open
                if (strGameSession.isNotEmpty()) {
                    tvGameSession!!.text = strGameSession
                }
            }
        }

        // The submit listener gets index 2 and this fragment. In initViews, the session label and
        // the add button get 0 and 1.
        btnSubmitSpDpTp!!.setOnClickListener(SpDpTpClickListener(2, this))
    }

    //******************************************************* Hide KeyBoard ******************************************************************************
    private fun hideKeyboard() {
        // currentFocus is null when no view has focus. The !! then throws, and the empty catch
        // ignores it, leaving the keyboard unchanged.
        try {
            val inputMethodManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(requireActivity().currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        } catch (e: Exception) {
        }
    }


    //**************************************************************** Initialize Variable *****************************************************************************
    @SuppressLint("SetTextI18n")
    private fun initViews() {
        // These lookups go through rootView, so initViews must run after onCreateView has inflated
        // the layout.
        btnSubmitSpDpTp = rootView?.findViewById(R.id.btnSubmitSpDpTp)
        btnAddBid = rootView?.findViewById(R.id.btnAddBid)
        etPoints = rootView?.findViewById(R.id.etPoints)
        actDigits = rootView?.findViewById(R.id.actDigits)
        rvBidList = rootView?.findViewById(R.id.rvBidList)
        retrofitApiClient = AuthHeaderRetrofitService.getRetrofit(requireContext())
        tvGameSession = rootView?.findViewById(R.id.tvGameSession)
        tvGameDate= rootView?.findViewById(R.id.tvGameDate)

        tvGameSession!!.setOnClickListener(SpDpTpClickListener(0, this))
        btnAddBid?.setOnClickListener(SpDpTpClickListener(1, this))
      
        // A missing or empty setting becomes "{}" so that the defaults below apply. Malformed JSON
        // makes JSONObject throw JSONException, which is not caught here.
        var appSettings = AppPreference.getStringPreference(mContext, "appSettings")
        if (appSettings.isNullOrEmpty()) appSettings = "{}"
        val settingsObj = org.json.JSONObject(appSettings)
        // Falls back to 10000, the same default createBid uses, so typing and validation agree
        // when the setting is absent.
        val maxBidAmount = if (settingsObj.has("maxBidAmount")) {
            settingsObj.getInt("maxBidAmount")
        } else {
            10000
        }
        etPoints?.addTextChangedListener(MaxBidTextWatcher(maxBidAmount,this))
        // The keyboard Done action submits the same way as the add button. Returning false leaves
        // the action unconsumed, so the keyboard's default handling still runs.
        etPoints?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                createBid()
            }
            false
        }
        if (actDigits != null) {
            actDigits!!.hint = "DIGIT"
        }

    }

    //********************************************************************************* On Change Reset Bid table *********************************************************************************
    @SuppressLint("NotifyDataSetChanged")
    private fun resetBidTableOnChangeDateOrSession() {
        // The bids are cleared together with the session because every BidData records the session
        // it was created under. bidItems is a non-null list, so the let block always runs.
        strGameSession=""
        bidItems?.let {
            it.clear()
            bidAdapter?.notifyDataSetChanged()
        }
    }

    //*************************************************************************** Spot Light ****************************************************************************
    private fun spotLightEffect() {
        // The spotlight is anchored on the session label with a rounded rectangle sized to the
        // label's current height and width and a corner radius of 15. If the label has not been
        // measured yet, both sizes are 0.
        val targets = ArrayList<Target>()
        val parent = FrameLayout(requireContext())
        val layout = layoutInflater.inflate(R.layout.layout_select_gametype, parent)
        val target = Target.Builder().setAnchor(tvGameSession!!).setShape(RoundedRectangle(tvGameSession!!.height.toFloat(), tvGameSession!!.width.toFloat(), 15.0f)).setOverlay(layout).build()
        targets.add(target)
        // Dims the screen with spotlightBackground and animates over 500 ms with a decelerate
        // factor of 2. The listener recolours the label while the spotlight is shown and restores
        // the gray colour when it ends.
        val spotlight: Spotlight = Spotlight.Builder(requireActivity()).setTargets(targets).setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.spotlightBackground)).setDuration(500L).setAnimation(DecelerateInterpolator(2F)).setOnSpotlightListener(object : OnSpotlightListener {
            override fun onStarted() {
                tvGameSession!!.setTextColor(resources.getColor(R.color.new_colorAccent))
            }

            override fun onEnded() {
                tvGameSession!!.setTextColor(resources.getColor(R.color.text_gray))
            }
        }).build()
        spotlight.start()
        // Vibrates for 500 ms as the hint appears, to draw attention to the missing session.
        vibrate()
        val btnGotIt = layout.findViewById<Button>(R.id.btnOk)
        // The overlay's OK button gets a listener holding the spotlight. onSpotlightClick takes
        // the same spotlight and finishes it.
        btnGotIt.setOnClickListener(SpotlightClickListener(spotlight, 11))
    }

    //************************************************* Create Bid *****************************************************************************************
    @SuppressLint("NotifyDataSetChanged")
    private fun createBid() {
        // Validates the typed digit and points, then rebuilds the bid list. It runs from the add
        // button listener and the keyboard Done action.
        hideKeyboard()
        // Trimming drops every character at or below a space, including control characters, from
        // both ends.
        val digits: String = actDigits!!.text.toString().trim { it <= ' ' }
        val points = etPoints!!.text.toString().trim { it <= ' ' }

        var errMsg = ""
        var msgType = ""
        var focusView: View? = null
        // The integer wallet balance is read from AppPreference. submitFinalBids writes it after
        // each successful submit.
        val walletBalance = AppPreference.getIntegerPreference(mContext, "userWalletBalance")



        // Read min/max bid amounts from AppPreference
        val appSettings = AppPreference.getStringPreference(mContext, "appSettings")
        // The min and max bid limits default to 5 and 10000 when the setting is absent or empty.
        // Malformed JSON throws here without a catch.
        val settingsObj = org.json.JSONObject(if (appSettings.isNullOrEmpty()) "{}" else appSettings)
        val minBidAmount = if (settingsObj.has("minBidAmount")) settingsObj.getInt("minBidAmount") else 5
        val maxBidAmount = if (settingsObj.has("maxBidAmount")) settingsObj.getInt("maxBidAmount") else 10000


        // The checks run in order and the first failing one wins. With limits 5 and 10000: "007"
        // fails the leading-zero check, "3" fails the minimum, "20000" fails the maximum, and
        // "12a" or a value beyond the Int range fails toIntOrNull.
        when {
            digits.isEmpty() -> {
                errMsg = getString(R.string.please_enter_bid_digits)
                actDigits!!.error = errMsg
                focusView = actDigits
            }
            points.isEmpty() -> {
                errMsg = getString(R.string.please_enter_points)
                etPoints!!.error = errMsg
                focusView = etPoints
            }

            points.startsWith("0") || points.toIntOrNull() == null -> {
                errMsg = getString(R.string.please_enter_valid_points)
            }
            points.toInt() < minBidAmount -> {
                errMsg = getString(R.string.arg_msg_min_bid_point, minBidAmount)
            }
            points.toInt() > maxBidAmount -> {
                errMsg = getString(R.string.arg_msg_max_bid_point, maxBidAmount)
            }
            // Compares the balance with the points of a single bid. The summed total of all
            // generated bids is checked again in submitFinalBids.
            walletBalance < points.toInt() -> {
                errMsg = "You don't have required bid amount please add fund."
                msgType = "cancel"
            }
            // A missing session is reported on the label and through the spotlight instead of a
            // message dialog. The early return skips the dispatch below.
            strGameSession.isEmpty() -> {
                tvGameSession!!.error = getString(R.string.please_select_game_type)
                tvGameSession!!.requestFocus()
                spotLightEffect()
                return
            }
            selectedDateObject!!.date.isEmpty() -> {
                errMsg = "Select Date"
                msgType = "cancel"
            }

        }
        // Only the empty-digit and empty-points branches set focusView. All other failures carry a
        // message and go to dialogBoxMessage.
        if (focusView != null) {
            // Input field errors are shown on the field itself
            focusView.requestFocus()
        } else if (errMsg.isNotEmpty()) {
            dialogBoxMessage(errMsg, msgType)
        } else {
            try {
                // Each valid entry creates a fresh adapter around the same bidItems list before
                // generating. Any exception from either step is caught and discarded without a
                // message.
                bidAdapter = BidListToSubmitAdapter(mContext,bidItems,this)
                rvBidList!!.layoutManager = LinearLayoutManager(mContext)
                rvBidList!!.adapter = bidAdapter
                bidAdapter!!.notifyDataSetChanged()
                generateSpMotor(digits, points)
            } catch (ex: Exception) {
            }
        }
    }
 
    //***************************************************************************** Submit API ***************************************************************************************************
    private fun submitFinalBids(walletBal: Int, pntDeduct: Int, dialog: Dialog) {
        // walletBal is the integer balance captured when the summary opened, and pntDeduct is the
        // summed points. Example: a balance of 100 against 220 points closes the summary and shows
        // the add-fund message.
        if(walletBal < pntDeduct){

                dialog.dismiss()
                dialogBoxMessage("You don't have required bid amount please add fund.", "cancel")
        }else{
        val manager = OnSubmitBidManager()
        val ctx = requireContext()
        // Sends the whole pending list with the provider, the date and the current session. The
        // callback object receives the raw response text.
        manager.submitBids(
            ctx,
            retrofitApiClient!!,
            bidItems,
            providerResultData!!,
            selectedDateObject!!,
            strGameSession,
            object : OnSubmitBid {
                @SuppressLint("NotifyDataSetChanged")
                override fun onSuccess(response: String?) {
                    // The response is parsed as a JSON object. Text that is not a valid JSON
                    // object makes JSONObject throw.
                    val json = JSONObject(response)
                    // Status 1 counts as success. Any other status shows the server message and
                    // leaves the list and the summary dialog as they were.
                    if (json.getInt("status") == 1) {
                        etPoints!!.setText("")
                        actDigits!!.setText("")
                        bidItems.clear()
                        btnSubmitSpDpTp!!.text = "Submit"
                        bidAdapter!!.notifyDataSetChanged()
                        // The new balance is stored twice: truncated to Int for createBid and the
                        // summary, and as a double. For example, 150.75 becomes 150 and 150.75.
                        val updatedWalletBal = json.getDouble("updatedWalletBal")
                        AppPreference.setIntegerPreference(mContext, "userWalletBalance", updatedWalletBal.toInt())
                        AppPreference.setDoublePreference(mContext, "userWalletBalanceFloat", updatedWalletBal)
                        dialog.dismiss()
                        Alerts.AlertDialogSuccessAutoClose(context, activity, json.getString("message"))
                    } else {
                        Alerts.AlertDialogWarning(context, json.getString("message"))
                    }
                }

                override fun onFail(response: String?) {
                    // On failure, the raw response string is shown as the warning text.
                    Alerts.AlertDialogWarning(context, response)
                }
            },
        )
    }}

    //******************************************************* onCreateView ********************************************************************
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Only inflates the layout here. View lookups happen later in initViews, once
        // onViewCreated runs.
        rootView = inflater.inflate(R.layout.fragment_sp_dp_tp, container, false)
        // The activity is stored as the context used for preferences, dialogs and adapters.
        mContext = activity
        retrofitApiClient = AuthHeaderRetrofitService.getRetrofit(requireContext())
        return rootView
    }

    //*************************************************** Vibration when open SP DP TP ********************************************************************
    @SuppressLint("WrongConstant")
    fun vibrate() {
        // From Android 12 onward the default vibrator comes from VibratorManager. Older versions
        // use the vibrator service directly. For the vibration itself, VibrationEffect is used
        // from API 26.
        val vibrator: Vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager = requireContext().getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
            vibratorManager.defaultVibrator
        } else {
            requireContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }

        // 🔹 Handle different Android versions
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // ✅ For Android 8.0 (API 26) and above
            vibrator.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            // ⚠️ For Android 7 and below (deprecated API)
            @Suppress("DEPRECATION")
            vibrator.vibrate(500)
        }
    }

    /**
     * These are static entry points that take the fragment and views as arguments. Because they
     * are declared inside the class, they can reach its private members and methods.
     */
    companion object {
        @JvmStatic
        fun onGameTypeSelected(btnSubmit: TextView, fragment: SpDpTpFragmentDashBoard, walletBal: Int, submitPnt: Int, dialog: Dialog, view: View) {
            // Disabling the button first keeps repeated taps from starting more than one
            // submission while this one is pending.
            btnSubmit.isEnabled = false
            // Today's date, formatted as MM/dd/yyyy with English locale digits, is compared as a
            // plain string with the stored bid date. A bid date in any other format would never
            // match and would always take the confirmation branch.
            val currentDate = SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH).format(Date())
            if (currentDate == fragment.selectedDateObject!!.date) {
                fragment.submitFinalBids(walletBal, submitPnt, dialog)
            } else {
                // Bid is not for today: ask the user to confirm before submitting
                btnSubmit.isEnabled = false
                // Both dates are reformatted and given day names so that the confirmation text
                // shows today and the bid date side by side.
                val todayDate = DateFormatToDisplay().parseDateToddMMyyyy(currentDate)
                val todayDay = DateFormatToDisplay().getDayName(todayDate)
                val bidDate = DateFormatToDisplay().parseDateToddMMyyyy(fragment.selectedDateObject!!.date)
                val bidDay = DateFormatToDisplay().getDayName(bidDate)
                // Submission for a date other than today proceeds only when the user confirms. The
                // listener then calls submitFinalBids with the same balance, amount and dialog.
                Alerts.AlertDialogDate(
                    fragment.context,
                    "Today Date is $todayDate ($todayDay) \nAnd Your Bid is For Date $bidDate ($bidDay) \nDo You Want to Proceed ?",
                    View.OnClickListener { fragment.submitFinalBids(walletBal, submitPnt, dialog) }
                )
            }
        }

        @JvmStatic
        fun onDialogButtonClick(type: String, dialog: AlertDialog, fragment: SpDpTpFragmentDashBoard, view: View) {
            // The message dialog is always dismissed. Only the "submit" type also closes the host
            // activity.
            dialog.dismiss()
            if (type == "submit") {
                fragment.requireActivity().finish()
            }
        }

        /**
         * These helpers only dismiss the given dialog. The view argument is unused, and it matches
         * the click-handler shape the listeners pass in.
         */
        @JvmStatic
        fun onDialogDismissClick(dialog: AlertDialog, view: View) = dialog.dismiss()

        @JvmStatic
        fun onFirstDialogClick(dialog: Dialog, view: View) = dialog.dismiss()

        @JvmStatic
        fun onSecondDialogClick(dialog: Dialog, view: View) = dialog.dismiss()

        @JvmStatic
        fun onThirdDialogClick(dialog: Dialog, view: View) = dialog.dismiss()

        /**
         * Ends the spotlight, which triggers onEnded and restores the session label colour.
         */
        @JvmStatic
        fun onSpotlightClick(spotlight: Spotlight, view: View) = spotlight.finish()

        @JvmStatic
        fun onFirstViewClick(fragment: SpDpTpFragmentDashBoard, view: View) {
            // With no session data from the provider, tapping the session label does nothing.
            if (fragment.gameSession != null) {
                fragment.dialogSelectBidType(fragment.gameSession)
            }
        }

        @JvmStatic
        fun onSecondViewClick(fragment: SpDpTpFragmentDashBoard, view: View) = fragment.createBid()

        @JvmStatic
        fun onThirdViewClick(fragment: SpDpTpFragmentDashBoard, view: View) {
            // The summary opens only when there are pending bids. Otherwise a cancelable message
            // asks the user to enter bids.
            if (fragment.bidItems.size > 0) {
                fragment.dialogBitSubmit("SP DP TP")
            } else {
                fragment.dialogBoxMessage(fragment.getString(R.string.please_enter_bids), "cancel")
            }
        }

        @JvmStatic
        fun onFirstDialogActionClick(fragment: SpDpTpFragmentDashBoard, dialog: Dialog, view: View) {
            // The reset runs first because it empties strGameSession and the pending bids.
            // Switching to "Open" therefore discards bids made for the other session.
            fragment.resetBidTableOnChangeDateOrSession()
            fragment.strGameSession = "Open"
            fragment.tvGameSession?.text = "Open"
            dialog.dismiss()
        }

        @JvmStatic
        fun onSecondDialogActionClick(fragment: SpDpTpFragmentDashBoard, dialog: Dialog, view: View) {
            // Same as the open case, but sets the session and label to "Close" after clearing the
            // pending bids.
            fragment.resetBidTableOnChangeDateOrSession()
            fragment.strGameSession = "Close"
            fragment.tvGameSession?.text = "Close"
            dialog.dismiss()
        }
    }
}
