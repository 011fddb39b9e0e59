/*
 * Lets the user enter one two-digit jodi and a point amount, expands it into a group of related
 * jodis, and submits the group as bids for the provider and date passed in the fragment arguments.
 * onViewCreated reads the provider, the Jodi Digit game type and the date, and createBid checks
 * the inputs against limits in the stored appSettings JSON before generateJodiDigits fills
 * bidItems. bidItems is the one list shared by the on-screen adapter, the summary dialog and the
 * submit call, and dbCnt and dbPnt carry its count and point total into that dialog. The companion
 * functions take the fragment as a parameter and cover dialog dismissal, bid creation, opening the
 * summary and the date-checked final submit. On a response with status 1, submitFinalBids clears
 * the list and stores the new wallet balance.
 */
package com.zalvalor.ui.fragment.dashboard_games_fragment.jodi_games

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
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
import com.google.android.material.textfield.MaterialAutoCompleteTextView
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
import java.util.ArrayList
import java.util.Date
import java.util.Locale

import org.json.JSONObject

import ui.listeners.dashboard.GroupJodiClickListener

/**
 * Its onClick handles views with id btnDelete, and the fragment itself is passed to
 * BidListToSubmitAdapter.
 */
class GroupJodiFragmentDashBoard : Fragment(), View.OnClickListener {
    /**
     * Scratch list of generated jodis, rebuilt on each generateJodiDigits call; the contains
     * checks there keep its entries unique and in insertion order.
     */
    private var myList = ArrayList<String>()

    // Each digit in onesArray is paired with the digit at the same index in twosArray
    private val onesArray = arrayOf("1", "2", "3", "4", "5")
    private val twosArray = arrayOf("6", "7", "8", "9", "0")
    /**
     * Origin marker read from the arguments; only the value GamaDashboard loads the provider, game
     * type and date.
     */
    private var from: String = ""
    /**
     * Session label copied into every BidData built here.
     */
    private var strGameSession: String = "Close"

    private var rootView: View? = null
    var mContext: Context? = null
    private var btnSubmitGroupJodi: MaterialButton? = null
    private var btnAddBid: MaterialButton? = null
    private var actDigits: MaterialAutoCompleteTextView? = null
    private var etPoints: TextInputEditText? = null
    private var rvBidList: RecyclerView? = null
    private var bidAdapter: BidListToSubmitAdapter? = null
    /**
     * The single bid list shared by both adapters and the submit call; it is cleared and edited in
     * place, and the adapters see the change after notifyDataSetChanged.
     */
    private var bidItems: ArrayList<BidData>? = ArrayList()
    private var gameId: String = ""
    private var gameTypeName: String = ""
    /**
     * Price of the Jodi Digit game type as text; it stays 0 when no game type has that name.
     */
    private var gameTypePrice: String = "0"
    /**
     * Bid count and point total as strings, set whenever the list is regenerated or a row is
     * deleted, and read by the summary dialog, which parses dbPnt with toInt.
     */
    private var dbCnt: String = ""
    private var dbPnt: String = ""
    private var tvGameDate: TextView? = null
    private var tvGameSession: TextView? = null
    private var providerResultData: Result? = null
    private var providerInfo: ProviderInfoModel? = null
    /**
     * Date chosen for the bids, taken from providerInfo.gameDate; its date string is compared with
     * today's MM/dd/yyyy string before submit.
     */
    private var selectedDateObject: DateObject? = null
    private var retrofitApiClient: RetrofitApiClient? = null
    private var submitBidData: BidListFinalAdapter? = null

    /**
     * Binds the views, builds the authorized API client and wires up input behaviour; every lookup
     * goes through rootView, so this runs from onViewCreated after onCreateView has set it.
     */
    @SuppressLint("SetTextI18n")

    private fun initViews() {
        btnSubmitGroupJodi = rootView?.findViewById(R.id.btnSubmitGroupJodi)
        btnAddBid = rootView?.findViewById(R.id.btnAddBid)
        actDigits = rootView?.findViewById(R.id.actDigits)
        etPoints = rootView?.findViewById(R.id.etPoints)
        rvBidList = rootView?.findViewById(R.id.rvBidList)
        retrofitApiClient = AuthHeaderRetrofitService.getRetrofit(this@GroupJodiFragmentDashBoard.requireContext())
        tvGameDate = rootView?.findViewById<TextView>(R.id.tvSelectDate)
        actDigits?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(2)) // Jodi digits are 2
        btnAddBid?.setOnClickListener(GroupJodiClickListener(1, this))
        // Missing or empty appSettings falls back to an empty JSON object, so the has check below
        // picks the default maximum of 10000.
        var appSettings = AppPreference.getStringPreference(mContext, "appSettings")
        if (appSettings.isNullOrEmpty()) appSettings = "{}"
        val settingsJson = JSONObject(appSettings)
        val maxBidAmount =
            if (settingsJson.has("maxBidAmount")) settingsJson.getInt("maxBidAmount") else 10000

        // Warns on each keystroke once the typed amount is above the maximum; parsing as
        // BigInteger lets long digit strings compare without overflowing Int, and text that does
        // not parse is ignored.
        etPoints?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.toString()?.takeIf { it.isNotEmpty() }?.toBigIntegerOrNull()?.let { bidAmt ->
                    if (bidAmt > maxBidAmount.toBigInteger()) {
                        Alerts.show(
                            mContext, getString(R.string.arg_msg_max_bid_point, maxBidAmount)
                        )
                    }
                }
            }
            override fun afterTextChanged(s: Editable?) {}
        })
        // Done on the keyboard creates the bids; returning false leaves the action unconsumed, so
        // the default handling still runs.
        etPoints?.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                createBid()
            }
            false
        }
        actDigits?.hint = "Jodi Digit"
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()

        // The From argument is required; a missing value throws here.
        from = requireArguments().getString("From")!!
        if (from == "GamaDashboard") {
            providerResultData = requireArguments().getParcelable<Result>("PROVIDER")
            providerInfo = Gson().fromJson(
                requireArguments().getString("providerInfo"),
                ProviderInfoModel::class.java
            )
            // If several game types are named Jodi Digit, the last one wins; if none is, the id,
            // name and price keep their defaults.
            providerInfo?.gameTypes?.forEach { gameType ->
                if (gameType.gameName == "Jodi Digit") {
                    gameId = gameType.id
                    gameTypeName = gameType.gameName
                    gameTypePrice = gameType.gamePrice.toString()
                }
            }

            // createBid, the summary dialog and submit all dereference selectedDateObject, so they
            // rely on this branch having set it.
            selectedDateObject = providerInfo?.gameDate
            tvGameDate!!.text =
                DateFormatToDisplay().parseDateToddMMyyyy(selectedDateObject!!.date)
        }

        btnSubmitGroupJodi!!.setOnClickListener(GroupJodiClickListener(0, this))

    }

    /**
     * Reads the jodi and points, checks them against the appSettings limits and the stored wallet
     * balance, then rebinds the list adapter and generates the group. A failed check in the when
     * block shows a message and returns before bidItems changes.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun createBid() {
        hideKeyboard()

        val digits = actDigits?.text.toString() // Must be 2 digits
        val points = etPoints?.text.toString()
        // Stored wallet balance as an Int; it is compared with the points entered for one jodi.
        val wallet = AppPreference.getIntegerPreference(mContext, "userWalletBalance")

        var appSettings = AppPreference.getStringPreference(mContext, "appSettings")
        if (appSettings.isNullOrEmpty()) appSettings = "{}"
        val settings = JSONObject(appSettings)

        // The limits default to 5 and 10000 when appSettings lacks minBidAmount or maxBidAmount.
        val minPointValue = if (settings.has("minBidAmount")) settings.getInt("minBidAmount") else 5
        val maxPointValue =
            if (settings.has("maxBidAmount")) settings.getInt("maxBidAmount") else 10000

        // Validation Logic
        when {
            // This condition holds only for an empty entry; a one-digit jodi passes here and is
            // turned away by the length check after the adapter is rebound.
            digits.isEmpty() && digits.length != 2 -> { actDigits?.error = getString(R.string.please_enter_bid_digits); actDigits?.requestFocus(); return }
            points.isEmpty() -> { etPoints?.error = getString(R.string.please_enter_points); etPoints!!.requestFocus(); return }
            // A leading zero or text that does not fit an Int is rejected before the range checks,
            // so the toInt calls below cannot throw; for example, 05 and 99999999999 both stop
            // here.
            points.startsWith("0") || points.toIntOrNull() == null -> { dialogBoxMessage(getString(R.string.please_enter_valid_points), ""); return }
            points.toInt() < minPointValue -> { dialogBoxMessage(getString(R.string.arg_msg_min_bid_point, minPointValue), ""); return }
            points.toInt() > maxPointValue -> { dialogBoxMessage(getString(R.string.arg_msg_max_bid_point, maxPointValue), ""); return }
            wallet < points.toInt() -> { dialogBoxMessage("You don't have required bid amount please add fund.", "cancel"); return }
            strGameSession.isEmpty() -> {
                tvGameSession!!.error = getString(R.string.please_select_game_type)
                tvGameSession!!.requestFocus()
                Alerts.AlertDialogWarning(context, getString(R.string.please_select_game_type))
                return
            }
        }

        // Reached only when every check above passed; an empty stored date stops bid creation.
        if (selectedDateObject!!.date.isEmpty()) {
            dialogBoxMessage("Select Date", "cancel")
            return
        }

        // A new adapter is built on every call but wraps the same bidItems list, so rows already
        // shown stay until generateJodiDigits clears them.
        bidAdapter = BidListToSubmitAdapter(mContext, bidItems, this)
        rvBidList!!.layoutManager = LinearLayoutManager(mContext)
        rvBidList!!.adapter = bidAdapter
        bidAdapter!!.notifyDataSetChanged()

        // Only a two-character jodi is expanded; any other length empties the current table and
        // both inputs before the warning.
        if (digits.length == 2) {
            generateJodiDigits(digits, points)
        } else {
            resetBidTableOnChangeDateOrSession()
            actDigits!!.setText("")
            etPoints!!.setText("")
            dialogBoxMessage("Please Enter valid Jodi", "Cancel")
        }
    }


    /**
     * Empties the shared list in place and refreshes the adapter if one exists; the bid totals and
     * their visibility groups are left unchanged.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun resetBidTableOnChangeDateOrSession() {
        if (bidItems != null) {
            bidItems!!.clear()
            bidAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Expands a two-digit jodi into its group using the pairing of onesArray and twosArray,
     * replaces bidItems with one BidData per result carrying the same points, then clears the
     * inputs and updates the count and total shown. It reads digits[0] and digits[1], so callers
     * pass exactly two characters.
     */
    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    private fun generateJodiDigits(digits: String, stPoints: String) {
        myList!!.clear()
        if (digits.isNotEmpty()) {
            val digit1 = digits[0].toString()
            val digit2 = digits[1].toString()
            var digitPair1 = ""
            var digitPair2 = ""

            var equalList = ""

            // Distinct digits: each digit and its partner fill both positions, giving up to eight
            // jodis; for example, 12 pairs 1 with 6 and 2 with 7, giving 21, 26, 12, 17, 71, 76,
            // 62 and 67.
            if (digit1 != digit2) {

                // Every digit from 0 to 9 sits in exactly one of the two arrays, so one branch
                // matches for any digit character.
                if (onesArray.contains(digit1)) {
                    val index = onesArray.indexOf(digit1)
                    digitPair1 = twosArray[index] // Get the corresponding value from twosArray
                } else if (twosArray.contains(digit1)) {
                    val index = twosArray.indexOf(digit1)
                    digitPair1 = onesArray[index] // Get the corresponding value from onesArray
                }

                // The second digit's partner is found the same way. When the two digits are
                // partners of each other, the contains checks below drop the repeats: 16 gives
                // partners 6 and 1, so only 61, 66, 16 and 11 are kept.
                if (onesArray.contains(digit2)) {
                    val index = onesArray.indexOf(digit2)
                    digitPair2 = twosArray[index] // Get the corresponding value from twosArray
                } else if (twosArray.contains(digit2)) {
                    val index = twosArray.indexOf(digit2)
                    digitPair2 = onesArray[index] // Get the corresponding value from onesArray
                }

                //digit 1 changes
                if (!myList.contains(digit2 + digit1)) {
                    myList.add(digit2 + digit1)
                }
                if (!myList.contains(digit2 + digitPair1)) {
                    myList.add(digit2 + digitPair1)
                }
                // digit2 changes
                if (!myList.contains(digit1 + digit2)) {
                    myList.add(digit1 + digit2)
                }
                if (!myList.contains(digit1 + digitPair2)) {
                    myList.add(digit1 + digitPair2)
                }
                //digit1 pair changes
                if (!myList.contains(digitPair2 + digit1)) {
                    myList.add(digitPair2 + digit1)
                }
                if (!myList.contains(digitPair2 + digitPair1)) {
                    myList.add(digitPair2 + digitPair1)
                }

                // digit2 pair changes
                if (!myList.contains(digitPair1 + digit2)) {
                    myList.add(digitPair1 + digit2)
                }
                if (!myList.contains(digitPair1 + digitPair2)) {
                    myList.add(digitPair1 + digitPair2)
                }

            } else {

                // Equal digits: the digit and its partner give four jodis; for example, 33 pairs
                // with 8, giving 33, 38, 83 and 88.
                if (onesArray.contains(digit1)) {
                    val index = onesArray.indexOf(digit1)
                    equalList = twosArray[index] // Get the corresponding value from twosArray
                } else if (twosArray.contains(digit1)) {
                    val index = twosArray.indexOf(digit1)
                    equalList = onesArray[index] // Get the corresponding value from onesArray
                }
                if (!myList.contains(digit1 + digit1)) {
                    myList.add(digit1 + digit1)
                }
                if (!myList.contains(digit1 + equalList)) {
                    myList.add(digit1 + equalList)
                }
                if (!myList.contains(equalList + digit1)) {
                    myList.add(equalList + digit1)
                }
                if (!myList.contains(equalList + equalList)) {
                    myList.add(equalList + equalList)
                }
            }

            // The old bids are replaced, not appended to, so each new group overwrites the
            // previous one.
            bidItems?.clear()
            bidAdapter?.notifyDataSetChanged()
            for (i in myList!!) {

                val bidData = BidData(
                    i, stPoints, gameTypeName, strGameSession,
                    selectedDateObject!!.date, gameTypePrice, gameId
                )
                bidItems?.add(bidData)
            }
            bidAdapter?.notifyDataSetChanged()
        }
        // The inputs are cleared whether or not any bid was produced.
        actDigits!!.setText("")
        etPoints!!.setText("")
        // An empty result shows a warning, and the else branch below keeps the totals hidden.
        if (bidItems!!.size == 0) {
            actDigits!!.setText("")
            etPoints!!.setText("")
            bidAdapter!!.notifyDataSetChanged()
            dialogBoxMessage(getString(R.string.please_enter_valid_digits), "cancel")
        }
        // Every generated bid has the same points, so the total is count times points; eight bids
        // at 10 points give dbCnt 8 and dbPnt 80. The toInt calls rely on createBid having already
        // checked that the points parse as an Int.
        if (bidItems!!.size > 0) {
                val tvBids = bidItems!!.size.toString()
                dbCnt = tvBids
                var tvPoints = 0
                for (items in bidItems!!) {
                    tvPoints += items.points.toInt()
                }
                dbPnt = tvPoints.toString()
                requireView().findViewById<MaterialTextView>(R.id.tvBidsGroupJodi)!!.text = tvBids
                requireView().findViewById<MaterialTextView>(R.id.tvPointsGroupJodi)!!.text =
                    tvPoints.toString()
                requireView().findViewById<Group>(R.id.groupBidsGroupJodi)!!.visibility = View.VISIBLE
                requireView().findViewById<Group>(R.id.groupPointsGroupJodi)!!.visibility = View.VISIBLE
        } else {
                requireView().findViewById<Group>(R.id.groupBidsGroupJodi)!!.visibility = View.INVISIBLE
                requireView().findViewById<Group>(R.id.groupPointsGroupJodi)!!.visibility =View.INVISIBLE
        }
    }



    /**
     * Builds the full-width summary dialog showing the provider name, bid date, count, total and a
     * list of bidItems. Its submit button's listener receives the Int wallet balance, the point
     * total to deduct and this dialog.
     */
    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    private fun dialogBitSubmit(s: String) {
        val lastDialog = Dialog(requireActivity())
        lastDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        lastDialog.setCancelable(true)
        lastDialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        lastDialog.setContentView(R.layout.dialog_final_bid_summary)
        lastDialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

        val tvGameName = lastDialog.findViewById<TextView>(R.id.tvGameName)
        val tvGameDate = lastDialog.findViewById<TextView>(R.id.tvGameDate)
        val ivClose = lastDialog.findViewById<AppCompatImageView>(R.id.ivClose)
        ivClose.setOnClickListener(DashboardDialogClickListener(lastDialog, 16))

        val rvBidList = lastDialog.findViewById<RecyclerView>(R.id.rvGameBidList)
        val tvBids2 = lastDialog.findViewById<TextView>(R.id.tvTotalBids)
        val tvPoints2 = lastDialog.findViewById<TextView>(R.id.tvPoints)
        val lblNoteCancel = lastDialog.findViewById<MaterialTextView>(R.id.lblNoteCancel)
        val btnSubmit = lastDialog.findViewById<TextView>(R.id.btnSubmit)
        val btnCancel = lastDialog.findViewById<TextView>(R.id.btnCancel)
        val walBal = AppPreference.getIntegerPreference(mContext, "userWalletBalance")

        tvGameName.text = providerResultData!!.providerName
        tvGameDate.text = DateFormatToDisplay().parseDateToddMMyyyy(selectedDateObject!!.date)
        tvBids2.text = dbCnt
        tvPoints2.text = dbPnt

        val userWalletBalanceFloat = AppPreference.getDoublePreference(mContext, "userWalletBalanceFloat")
        // The amount to deduct is the whole group's total, parsed from dbPnt.
        val manageWallet = dbPnt.toInt()
        val lastpoint = userWalletBalanceFloat.toDouble() - dbPnt.toInt()

        submitBidData = BidListFinalAdapter(mContext, bidItems)
        rvBidList.layoutManager = LinearLayoutManager(mContext)
        rvBidList.adapter = submitBidData
        submitBidData!!.notifyDataSetChanged()

        // The cancellation note is an HTML string resource rendered in compact mode.
        lblNoteCancel.text = HtmlCompat.fromHtml(getString(R.string.bid_played_toast), HtmlCompat.FROM_HTML_MODE_COMPACT)
        btnSubmit.setOnClickListener(DashboardGameClickListener(btnSubmit, this, walBal, manageWallet, lastDialog, 15))
        btnCancel.setOnClickListener(DashboardDialogClickListener(lastDialog, 17))
        lastDialog.show()
    }

    /**
     * Submits every bid in bidItems for the selected provider, date and session, unless the wallet
     * balance is below the total, in which case the summary closes and a warning shows. The
     * response message is parsed as JSON, and status 1 counts as success.
     */
    private fun submitFinalBids(walletBal:Int, pntDeduct:Int,dialog: Dialog) {
        if (walletBal < pntDeduct) {
            dialog.dismiss()
            dialogBoxMessage("You don't have required bid amount please add fund.", "cancel")
        } else {
            OnSubmitBidManager().submitBids(
                requireContext(),
                retrofitApiClient!!,
                bidItems!!,
                providerResultData!!,
                selectedDateObject!!,
                selectedDateObject!!.gameSession,

                object : OnSubmitBid {
                    @SuppressLint("NotifyDataSetChanged")
                    override fun onSuccess(message: String?) {

                        // A null message gives a null object, which fails the status check and
                        // falls through to the warning branch.
                        val jsonObj = message?.let { JSONObject(it) }
                        if (jsonObj?.getInt("status") == 1) {

                            actDigits!!.setText("")
                            etPoints!!.setText("")
                            bidItems!!.clear()
                            requireView().findViewById<Group>(R.id.groupBidsGroupJodi)!!.visibility =
                                View.INVISIBLE
                            requireView().findViewById<Group>(R.id.groupPointsGroupJodi)!!.visibility =
                                View.INVISIBLE
                            bidAdapter!!.notifyDataSetChanged()

                            // update wallet Balance
                            val updatewalletBal = jsonObj.getDouble("updatedWalletBal")
                            // The updated balance from the response is stored twice: truncated to
                            // Int for the validation checks and as the exact Double; for example,
                            // 152.75 is saved as 152 and as 152.75.
                            AppPreference.setIntegerPreference(mContext, "userWalletBalance", updatewalletBal.toInt())
                            AppPreference.setDoublePreference(mContext, "userWalletBalanceFloat", updatewalletBal)

                            dialog.dismiss()
                            Alerts.AlertDialogSuccessAutoClose(
                                context,
                                activity,
                                jsonObj.getString("message")
                            )
                        }
                        else {
                            Alerts.AlertDialogWarning(context,jsonObj?.getString("message"))
                        }
                    }

                    // A failure only shows the message; the list and the summary dialog stay as
                    // they were.
                    override fun onFail(message: String?) {
                        Alerts.AlertDialogWarning(context,message)

                    }
                })

        }
    }

    /**
     * Inflates the layout and stores the activity as mContext; initViews uses both, so they must
     * be set before it runs.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.fragment_group_jodi, container, false)
        mContext = activity
        retrofitApiClient = AuthHeaderRetrofitService.getRetrofit(requireContext())

        return rootView
    }

    /**
     * Keeps the first occurrence of each element in its original order, using each element's
     * equals; the contains scan makes this quadratic in the list size.
     */
    fun <T> removeDuplicates(itemList: ArrayList<T>): ArrayList<T> {
        // Create a new list to hold unique elements
        val uniqueList = ArrayList<T>()

        // Loop through each item in the original list
        for (item in itemList) {
            // Add the item to the unique list if it doesn't already exist
            if (!uniqueList.contains(item)) {
                uniqueList.add(item)
            }
        }

        // Return the list with duplicates removed
        return uniqueList
    }

    /**
     * Deletes a row: the delete button's tag must hold the row position as an Int, which indexes
     * bidItems directly. The count and total are then recomputed the same way as in
     * generateJodiDigits, and both are hidden once the list is empty.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onClick(v: View?) {
        when (v?.id) {

            R.id.btnDelete -> {
                val pos = v.tag as Int
                bidItems!!.removeAt(pos)
                bidAdapter!!.notifyDataSetChanged()
                if (bidItems!!.size > 0) {
                    val tvBids = bidItems!!.size.toString()
                    dbCnt = tvBids
                    var tvPoints = 0
                    for (items in bidItems!!) {
                        tvPoints += items.points.toInt()
                    }
                    dbPnt = tvPoints.toString()
                    requireView().findViewById<MaterialTextView>(R.id.tvBidsGroupJodi)!!.text = tvBids
                    requireView().findViewById<MaterialTextView>(R.id.tvPointsGroupJodi)!!.text =
                        tvPoints.toString()
                    requireView().findViewById<Group>(R.id.groupBidsGroupJodi)!!.visibility = View.VISIBLE
                    requireView().findViewById<Group>(R.id.groupPointsGroupJodi)!!.visibility = View.VISIBLE
                } else {
                    requireView().findViewById<Group>(R.id.groupBidsGroupJodi)!!.visibility =
                        View.INVISIBLE
                    requireView().findViewById<Group>(R.id.groupPointsGroupJodi)!!.visibility =
                        View.INVISIBLE
                }
            }

        }
    }

    /**
     * Shows a message dialog with a transparent background; only the action submit makes it
     * non-cancellable. The action string goes to the OK button's listener along with the dialog,
     * so values such as cancel and Cancel behave alike here.
     */
    private fun dialogBoxMessage(titleMsg: String, actionUSed: String) {
        val builder = mContext?.let { AlertDialog.Builder(it) }
        val inflater = layoutInflater
        val dialogLayout = inflater.inflate(R.layout.dialog_view_toast_message, null)
        builder?.setView(dialogLayout)
        if (actionUSed == "submit") builder?.setCancelable(false) else builder?.setCancelable(true)
        val alertDialog = builder?.create()

        // A null mContext leaves the builder null and this line throws, so the fragment must be
        // attached when a message is shown.
        alertDialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)

        val tvMessage = dialogLayout.findViewById<MaterialTextView>(R.id.tvMessage)
        tvMessage.text = titleMsg

        val btnOk = dialogLayout.findViewById<MaterialButton>(R.id.btnOk)
        btnOk.setOnClickListener(ClickDispatchListener(actionUSed, alertDialog, 18, this))

        dialogLayout.findViewById<AppCompatImageView>(R.id.ivClose).setOnClickListener(DialogClickListener(alertDialog, 20))
        alertDialog.show()
    }

    /**
     * Hides the soft keyboard using the focused view's window token; with no focused view the !!
     * throws, and the catch turns the call into a no-op.
     */
    private fun hideKeyboard() {
        try {
            val inputMethodManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            //Find the currently focused view, so we can grab the correct window token from it.
            val view: View = requireActivity().currentFocus!!
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }catch (e:Exception){}
    }

    /**
     * Static entry points for click handlers; they take the fragment as a parameter and, as
     * members of its companion, can reach its private members.
     */
    companion object {
        @JvmStatic
        fun onFirstDialogClick(dialog: Dialog, view: View) = dialog.dismiss()

        @JvmStatic
        fun onSecondDialogClick(dialog: Dialog, view: View) = dialog.dismiss()

        @JvmStatic
        fun onDialogDismissClick(dialog: AlertDialog, view: View) = dialog.dismiss()

        /**
         * Disables the submit button first so it cannot be pressed again, then submits at once
         * when the bid date is today; otherwise it shows both dates with their weekday names and
         * passes the submit to that dialog's callback.
         */
        @JvmStatic
        fun onGameTypeSelected(btnSubmit: TextView, fragment: GroupJodiFragmentDashBoard, walBal: Int, manageWallet: Int, lastDialog: Dialog, view: View) {
            btnSubmit.isEnabled = false
            val todaymillis = SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH).format(Date())
            val bidMillis = fragment.selectedDateObject!!.date
            // This is plain string equality, so the stored date must use the same MM/dd/yyyy
            // pattern to count as today.
            if (todaymillis == bidMillis) {
                fragment.submitFinalBids(walBal, manageWallet, lastDialog)
            } else {
                btnSubmit.isEnabled = false
                // The display date is parsed back with dd/MM/yyyy to get the weekday, so this
                // relies on parseDateToddMMyyyy returning that pattern; a null parse result
                // throws.
                val newTodaymillis = DateFormatToDisplay().parseDateToddMMyyyy(todaymillis)
                // weekday name of the displayed date
                val appTodaymillis = SimpleDateFormat("EEEE", Locale.ENGLISH)
                    .format(SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).parse(newTodaymillis)!!)
                val newBidDate = DateFormatToDisplay().parseDateToddMMyyyy(fragment.selectedDateObject!!.date)
                val appBidDate = SimpleDateFormat("EEEE", Locale.ENGLISH)
                    .format(SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).parse(newBidDate)!!)
                Alerts.AlertDialogDate(fragment.context, "Today Date is $newTodaymillis ($appTodaymillis) \nAnd Your Bid is For Date $newBidDate ($appBidDate) \nDo You Want to Proceed ?") {
                    fragment.submitFinalBids(walBal, manageWallet, lastDialog)
                }
            }
        }

        /**
         * Closes the message dialog and, for the submit action, also finishes the hosting
         * activity.
         */
        @JvmStatic
        fun onDialogButtonClick(type: String, dialog: AlertDialog, fragment: GroupJodiFragmentDashBoard, view: View) {
            dialog.dismiss()
            if (type == "submit") fragment.requireActivity().finish()
        }

        /**
         * Opens the summary only when there is at least one bid; otherwise it asks the user to
         * enter bids.
         */
        @JvmStatic
        fun onPrimaryClick(fragment: GroupJodiFragmentDashBoard, view: View) {
            if (fragment.bidItems!!.size > 0) {
                fragment.dialogBitSubmit("Group Jodi")
            } else {
                fragment.dialogBoxMessage(fragment.getString(R.string.please_enter_bids), "cancel")
            }
        }

        /**
         * Runs the same createBid path as the keyboard Done action.
         */
        @JvmStatic
        fun onSecondaryClick(fragment: GroupJodiFragmentDashBoard, view: View) = fragment.createBid()
    }
}
