/*
 * Collects a two-digit jodi and a points amount, expands the pair into a group of jodis using
 * fixed digit counterparts, and submits that group as jackpot bids after a confirmation summary.
 * On view creation it reads the "From" argument; in "Group Jodi Jackpot" mode it loads the
 * provider result and fetches the "Jodi" game type, which supplies gameId, gameTypePrice and
 * gameTypeName for every BidData. createBid validates the input against wallet balance and
 * app-settings limits, then generateJodiDigits replaces bidItems with the expanded group. The list
 * adapter, delete handling, summary dialog and submission all share the one bidItems list and the
 * cached dbCnt/dbPnt totals. The companion functions receive the fragment explicitly and act on
 * its private state.
 */
package com.zalvalor.ui.fragment.jackpot_fragments

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.KeyEvent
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

import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView
import app.listeners.DialogClickListener
import com.zalvalor.R
import com.zalvalor.adapter.ClickDispatchListener
import com.zalvalor.adapter.bid_list_submit.BidListFinalAdapter
import com.zalvalor.adapter.bid_list_submit.BidListToSubmitAdapter
import com.zalvalor.modal.game_bid_data.BidData
import com.zalvalor.modal.jackpot_modal.gametype_id.GameType
import com.zalvalor.modal.jackpot_modal.gametype_id.GameTypeIdList
import com.zalvalor.retrofit_provider.AuthHeaderRetrofitService
import com.zalvalor.retrofit_provider.RetrofitApiClient
import com.zalvalor.retrofit_provider.WebResponse
import com.zalvalor.ui.fragment.OnSubmitBid
import com.zalvalor.ui.fragment.OnSubmitBidManager
import com.zalvalor.ui.fragment.dashboard_games_fragment.BidEditorActionListener
import com.zalvalor.ui.fragment.dashboard_games_fragment.DashboardDialogClickListener
import com.zalvalor.ui.fragment.dashboard_games_fragment.DashboardGameClickListener
import com.zalvalor.ui.fragment.jackpot_fragments.modal.Result
import com.zalvalor.utils.Alerts
import com.zalvalor.utils.AppPreference
import com.zalvalor.utils.DateFormatToDisplay

import ui.listeners.jackpot.GroupJodiJackpotClickListener

import org.json.JSONObject

import retrofit2.Response

/**
 * Also serves as the click listener for the row delete buttons, because createBid hands `this` to
 * BidListToSubmitAdapter.
 */
class GroupJodiFragmentJackpot : Fragment(), View.OnClickListener {
    private var rootView: View? = null
    private var actDigits: MaterialAutoCompleteTextView? = null
    private var btnAddBid: MaterialButton? = null
    private var rvBidList: RecyclerView? = null
    private var submitBidData: BidListFinalAdapter? = null
    private var bidAdapter: BidListToSubmitAdapter? = null
    private var btnSubmitJodiDigits: MaterialButton? = null
    private var retrofitApiClient: RetrofitApiClient? = null
    private var etPoints: TextInputEditText? = null
    private var tvGameDate: TextView? = null
    /**
     * onesArray and twosArray pair by index to give each digit its counterpart: 1↔6, 2↔7, 3↔8,
     * 4↔9, 5↔0.
     */
    private var onesArray: Array<String> = arrayOf("1", "2", "3", "4", "5")
    private var twosArray: Array<String> = arrayOf("6", "7", "8", "9", "0")
    /**
     * Scratch list that generateJodiDigits clears and refills on each call; bidItems is built from
     * it.
     */
    private val myList = ArrayList<String>()
    private var from: String = ""
    /**
     * Fixed at "Jodi"; copied into every BidData and passed on submission.
     */
    private var strGameSession: String = "Jodi"
    private var providerResultData: Result? = null
    /**
     * One list instance shared by BidListToSubmitAdapter and BidListFinalAdapter, so changes made
     * here show in both after a notify.
     */
    private var bidItems: ArrayList<BidData>? = ArrayList()
    /**
     * These keep their defaults ("", "0", "") until fetchStarlineGameId finds a game type named
     * "Jodi".
     */
    var gameId = ""
    var gameTypePrice = "0"
    var gameTypeName = ""
    lateinit var gameTypeArray: ArrayList<GameType>
    /**
     * String copies of the bid count and total points, refreshed whenever bidItems is rebuilt or a
     * row is deleted; dialogBitSubmit shows them and parses dbPnt with toInt.
     */
    private var dbCnt = ""
    private var dbPnt = ""
    var mContext: Context? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.fragment_jodi_digit, container, false)
        // mContext holds the hosting activity and serves as the context for preferences, adapters
        // and dialogs.
        mContext = activity
        retrofitApiClient = AuthHeaderRetrofitService.getRetrofit(requireContext())
        return rootView
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // "From" is required; the !! throws if the argument is missing.
        from = requireArguments().getString("From")!!
        if (from == "Group Jodi Jackpot") {
            // providerResultData is set only here, and later steps dereference it with !!, so
            // those steps depend on this mode.
            providerResultData = requireArguments().getParcelable("PROVIDER")
            fetchStarlineGameId(1)
        }

        // initViews assigns btnSubmitJodiDigits, so it has to run before the listener is attached
        // on the next line.
        initViews()
        btnSubmitJodiDigits!!.setOnClickListener(GroupJodiJackpotClickListener(this, 0))
    }

    /**
     * attemptId goes to getJackpotGameTypeId, and retryHandler calls back in with whatever attempt
     * number it is given.
     */
    fun fetchStarlineGameId(attemptId: Int) {
        val dialog = Dialog(requireActivity())
        val call = retrofitApiClient!!.kuberJackpotGameTypeId()
        AuthHeaderRetrofitService.getJackpotGameTypeId(dialog,call, object : WebResponse(requireContext()) {
            override fun onResponseSuccess(result: Response<*>?) {
                val jodiGameId: GameTypeIdList = result!!.body() as GameTypeIdList
                // Only status 1 is treated as success; any other status shows the server message
                // as a warning.
                if (jodiGameId?.status != null && jodiGameId?.status == 1) {
                    if (jodiGameId?.gameTypes?.size!! > 0) {
                        gameTypeArray = jodiGameId?.gameTypes as ArrayList<GameType>
                        // The loop does not stop at the first match, so if several entries are
                        // named "Jodi", the last one sets gameId, price and name.
                        for (item in gameTypeArray) {
                            if (item.gameName == "Jodi") {
                                gameId = item.id
                                gameTypePrice = item.gamePrice.toString()
                                gameTypeName = item.gameName
                            }
                        }
                    }
                } else {
                    Alerts.AlertDialogWarning(
                        this@GroupJodiFragmentJackpot.mContext,
                        jodiGameId.message
                    )
                }
            }

            override fun onResponseFailed(error: String?) {
                // Prefixing "" turns a null error into the text "null" rather than passing null
                // on.
                Alerts.AlertDialogError(this@GroupJodiFragmentJackpot.context, "" + error) { }
            }
            override fun retryHandler(attemptId: Int) {
                fetchStarlineGameId(attemptId)
            }
        }, attemptId)
    }


    @SuppressLint("SetTextI18n")
    private fun initViews() {
        btnSubmitJodiDigits = rootView?.findViewById<MaterialButton>(R.id.btnSubmitJodiDigits)
        btnAddBid = rootView?.findViewById<MaterialButton>(R.id.btnAddBid)
        actDigits = rootView?.findViewById<MaterialAutoCompleteTextView>(R.id.actDigits)
        etPoints = rootView?.findViewById<TextInputEditText>(R.id.etPoints)
        rvBidList = rootView?.findViewById<RecyclerView>(R.id.rvBidList)
        retrofitApiClient = AuthHeaderRetrofitService.getRetrofit(requireContext())
        tvGameDate = rootView?.findViewById<TextView>(R.id.tvGameDate)
        // Caps the digit field at two characters, the length createBid and generateJodiDigits
        // expect.
        actDigits?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(2))
        // Shows the formatted game date followed by the provider name in parentheses.
        tvGameDate?.text = "${
           DateFormatToDisplay().parseDateToddMMyyyy(
                providerResultData?.gameDate
            )
        } ${"(${providerResultData?.providerName})"}"
        btnAddBid?.setOnClickListener(GroupJodiJackpotClickListener(this, 1))
        // A missing or empty "appSettings" preference becomes "{}", so JSONObject parses cleanly
        // and the defaults below apply.
        val appSettings = AppPreference.getStringPreference(mContext, "appSettings")
            .let { if (it.isNullOrEmpty()) "{}" else it }
        val settingsObj = JSONObject(appSettings)
        // Without a "maxBidAmount" key the cap is 10000.
        val maxBidAmount = if (settingsObj.has("maxBidAmount")) settingsObj.getInt("maxBidAmount") else 10000
        etPoints?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // BigInteger parsing means a very long number cannot overflow, and non-numeric
                // text is ignored; for example, "10001" against a cap of 10000 raises the alert on
                // each change while the value stays above the cap. It only warns and does not
                // block input.
                if (s.toString().toBigIntegerOrNull()?.let { it > maxBidAmount.toBigInteger() } == true) {
                    Alerts.show(mContext, getString(R.string.arg_msg_max_bid_point, maxBidAmount))
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        etPoints?.setOnEditorActionListener(BidEditorActionListener(this, 18))
        actDigits?.hint = "Jodi Digit"
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun createBid() {
        hideKeyboard()
        val strDigit = actDigits?.text.toString()
        val stPoints = etPoints?.text.toString()
        // The wallet balance is read as an integer preference, separate from the double
        // "userWalletBalanceFloat" that the submit path also updates.
        val walletBalance = AppPreference.getIntegerPreference(mContext, "userWalletBalance")
        val appSettings = AppPreference.getStringPreference(mContext, "appSettings")
            .let { if (it.isNullOrEmpty()) "{}" else it }
        val settingsObj = JSONObject(appSettings)
        val minBidAmount = if (settingsObj.has("minBidAmount")) settingsObj.getInt("minBidAmount") else 5
        val maxBidAmount = if (settingsObj.has("maxBidAmount")) settingsObj.getInt("maxBidAmount") else 10000
        when {

            // The condition is true only for empty input; a single digit passes here and is
            // rejected further down by the length check.
            strDigit.isEmpty() && strDigit.length != 2 -> {
                actDigits?.error = getString(R.string.please_enter_bid_digits)
                actDigits?.requestFocus()
            }

            stPoints.isEmpty() -> {
                etPoints?.error = getString(R.string.please_enter_points)
                etPoints?.requestFocus()
            }

            else -> {
                when {
                    // Rejects leading zeros such as "05" and anything toIntOrNull cannot parse,
                    // including values beyond Int range such as "99999999999".
                    stPoints.startsWith("0") || stPoints.toIntOrNull() == null -> {
                        dialogBoxMessage(getString(R.string.please_enter_valid_points),"")
                        return
                    }
                    // Defaults are 5 for the minimum and 10000 for the maximum when the settings
                    // lack those keys.
                    stPoints.toInt() < minBidAmount -> {
                            dialogBoxMessage(getString(R.string.arg_msg_min_bid_point, minBidAmount),"")
                            return
                    }
                    stPoints.toInt() > maxBidAmount -> {
                            dialogBoxMessage(getString(R.string.arg_msg_max_bid_point, maxBidAmount),"")
                            return
                    }
                    else -> {
                        // Compares the balance with the points for one jodi; onGameTypeSelected
                        // later compares it with the group total.
                        if (walletBalance < stPoints.toInt()) {
                            dialogBoxMessage("You don't have required bid amount please add fund.","cancel")
                            return
                        }
                        if (strGameSession.isEmpty()) {
                            Alerts.AlertDialogWarning(
                                context,
                                getString(R.string.please_select_game_type)
                            )
                            return
                        }
                        // Requires providerResultData and a non-empty game date; the !! throws if
                        // the provider was never loaded.
                        if (providerResultData!!.gameDate!!.isEmpty()) {
                            dialogBoxMessage("Select Date","cancel")
                            return
                        }

                        // A new adapter is bound to the same bidItems on every add. It must exist
                        // before generateJodiDigits runs, because that method calls bidAdapter!!.
                        bidAdapter = BidListToSubmitAdapter(mContext, bidItems, this)
                        rvBidList!!.layoutManager = LinearLayoutManager(mContext)
                        rvBidList?.adapter = bidAdapter
                        bidAdapter!!.notifyDataSetChanged()



                        // Only an exact two-character entry is expanded; anything else clears the
                        // table and both fields, then shows an error.
                        if (strDigit.length == 2) {
                            generateJodiDigits(strDigit, stPoints)
                        } else {
                            resetBidTableOnChangeDateOrSession()
                            actDigits!!.setText("")
                            etPoints!!.setText("")
                            dialogBoxMessage("Please Enter valid Jodi","Cancel")
                        }
                    }
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onClick(v: View?) {
        // The delete button's tag carries the row position as an Int, and that position is removed
        // from bidItems.
        if (v != null && v.id == R.id.btnDelete) {
            val pos = v.tag as Int
            bidItems!!.removeAt(pos)
            bidAdapter!!.notifyDataSetChanged()
            // Recomputes the count and the point sum, for example two rows of 50 give "2" and
            // "100"; once the list is empty the totals are hidden, and dbCnt/dbPnt keep their last
            // values.
            if (bidItems!!.size > 0) {
                val strBidCount = bidItems!!.size.toString()
                dbCnt = bidItems!!.size.toString()
                // Each points string is parsed with toInt; createBid has already required these to
                // be valid integers.
                val total = bidItems!!.sumOf {
                        it.points.toInt()
                }
                val strPoints = total.toString()
                dbPnt =   total.toString()
                requireView().findViewById<MaterialTextView>(R.id.tvBidsJodiDigits).text = strBidCount
                requireView().findViewById<MaterialTextView>(R.id.tvPointsJodiDigits).text = strPoints
                requireView().findViewById<Group>(R.id.groupBidsJodiDigits).visibility = View.VISIBLE
                requireView().findViewById<Group>(R.id.groupPointsJodiDigits).visibility = View.VISIBLE
            } else {
                requireView().findViewById<Group>(R.id.groupBidsJodiDigits).visibility = View.INVISIBLE
                requireView().findViewById<Group>(R.id.groupPointsJodiDigits).visibility = View.INVISIBLE
            }
        }
    }

    // Builds the group of jodis from the entered pair and each digit's counterpart (1-6, 2-7, 3-8, 4-9, 5-0)
    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    private fun generateJodiDigits(
        strDigits: String,
        stPoints: String
    ) {
        // With equal digits the group is 4 jodis, for example "33" gives 33, 38, 83 and 88. With
        // different digits it is up to 8 jodis, for example "12" gives 21, 26, 12, 17, 71, 76, 62
        // and 67.
        myList.clear()
        if (strDigits.isNotEmpty()) {
            val first = strDigits[0].toString()
            // Indexing [1] relies on createBid calling this method only when the entry has length
            // 2.
            val second = strDigits[1].toString()
            if (first == second) {
                // A character outside both arrays maps to "", so the counterpart entries lose a
                // character.
                when {
                    onesArray.contains(first) -> {
                        twosArray[onesArray.indexOf(first)]
                    }

                    twosArray.contains(first) -> {
                        onesArray[twosArray.indexOf(first)]
                    }

                    else -> {
                        ""
                    }
                }.let {
                    myList.add(first + first)
                    myList.add(first + it)
                    myList.add(it + first)
                    myList.add(it + it)
                }
            } else {
                val firstLitter1: String = when {
                    onesArray.contains(first) -> {
                        twosArray[onesArray.indexOf(first)]
                    }

                    twosArray.contains(first) -> {
                        onesArray[twosArray.indexOf(first)]
                    }

                    else -> {
                        ""
                    }
                }
                val secondLitter2: String = when {
                    onesArray.contains(second) -> {
                        twosArray[onesArray.indexOf(second)]
                    }

                    twosArray.contains(second) -> {
                        onesArray[twosArray.indexOf(second)]
                    }

                    else -> {
                        ""
                    }
                }

                myList.add(second + first)
                myList.add(second + firstLitter1)
                myList.add(first + second)
                myList.add(first + secondLitter2)
                myList.add(secondLitter2 + first)
                myList.add(secondLitter2 + firstLitter1)
                myList.add(firstLitter1 + second)
                myList.add(firstLitter1 + secondLitter2)

                // Counterpart pairs can repeat. For example, "16" yields 61, 66, 16, 11, 11, 16,
                // 61 and 66, which reduce to 61, 66, 16 and 11.
                var uniqueData = ArrayList<String>()

                uniqueData = removeDuplicates(myList)
                myList.clear()
                myList.addAll(uniqueData)
            }

            // bidItems is cleared first, so each add replaces the previous group instead of
            // appending to it.
            bidItems!!.clear()
            // Every BidData uses the same points and the game type fetched earlier, so each jodi
            // in the group is bid at the entered points.
            for (item in myList) {
                val data = BidData(
                    item,
                    stPoints,
                    gameTypeName,
                    strGameSession,
                    providerResultData?.gameDate,
                    gameTypePrice,
                    gameId
                )
                bidItems!!.add(data)
            }

            // Both input fields are cleared after a successful expansion, ready for the next
            // entry.
            bidAdapter!!.notifyDataSetChanged()
            etPoints!!.setText("")
            actDigits!!.setText("")


        }

        // The list is empty here only when strDigits was empty, which clears the inputs and shows
        // the invalid-digits message.
        if (bidItems!!.size == 0) {
            actDigits!!.setText("")
            etPoints!!.setText("")
            dialogBoxMessage(getString(R.string.please_enter_valid_digits),"Cancel")
        }
        if (bidItems!!.size > 0) {
            val strBidCount = bidItems!!.size.toString()
            dbCnt = bidItems!!.size.toString()
            // Total points are the per-jodi points times the number of jodis, for example 8 jodis
            // at 10 points give 80.
            val total = bidItems!!.sumOf { it.points.toInt() }
            val strPoints = total.toString()
            dbPnt = total.toString()
            requireView().findViewById<MaterialTextView>(R.id.tvBidsJodiDigits).text = strBidCount
            requireView().findViewById<MaterialTextView>(R.id.tvPointsJodiDigits).text = strPoints
            requireView().findViewById<Group>(R.id.groupBidsJodiDigits).visibility = View.VISIBLE
            requireView().findViewById<Group>(R.id.groupPointsJodiDigits).visibility = View.VISIBLE
        } else {
            requireView().findViewById<Group>(R.id.groupBidsJodiDigits).visibility = View.INVISIBLE
            requireView().findViewById<Group>(R.id.groupPointsJodiDigits).visibility = View.INVISIBLE
        }
    }

    /**
     * The dialog can be dismissed only when type is not "submit"; type is passed on to
     * ClickDispatchListener for the OK button.
     */
    private fun dialogBoxMessage(message:String, type:String){
        val builder =  mContext?.let { it -> AlertDialog.Builder(it) }
        // The layout is inflated with no parent because the AlertDialog supplies the window it is
        // placed in.
        val view: View = layoutInflater.inflate(R.layout.dialog_view_toast_message, null)
        builder?.setView(view)
        builder?.setCancelable(type!="submit")
        val dialog: AlertDialog? = builder?.create()
        // The transparent window background lets the custom layout's own shape show.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        view.findViewById<MaterialTextView>(R.id.tvMessage).text = message
        view.findViewById<MaterialButton>(R.id.btnOk)
            .setOnClickListener(ClickDispatchListener(type, dialog, 24, this))
        view.findViewById<AppCompatImageView?>(R.id.ivClose).setOnClickListener(DialogClickListener(dialog, 26))
        dialog?.show()
    }

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    private fun dialogBitSubmit(dtGameDate: String) {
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
        val tvGameDate = dialog.findViewById<TextView>(R.id.tvGameDate)
        val ivDover = dialog.findViewById<AppCompatImageView>(R.id.ivClose)
        ivDover.setOnClickListener(DashboardDialogClickListener(dialog, 28))
        val rvGameBidList = dialog.findViewById<RecyclerView>(R.id.rvGameBidList)
        val tvTotalBids = dialog.findViewById<TextView>(R.id.tvTotalBids)
        val tvPoints = dialog.findViewById<TextView>(R.id.tvPoints)
        val lblNoteCancel = dialog.findViewById<MaterialTextView>(R.id.lblNoteCancel)
        val tvSubmit = dialog.findViewById<TextView>(R.id.btnSubmit)
        val tvCancel = dialog.findViewById<TextView>(R.id.btnCancel)
        val walletBalance = AppPreference.getIntegerPreference(mContext, "userWalletBalance")
        // Dereferences providerResultData with !!; the summary opens only after bids were built,
        // which itself needed the provider data.
        tvGameName.text = "Jackpot ${providerResultData!!.providerName}"
        tvGameDate.text = DateFormatToDisplay().parseDateToddMMyyyy(providerResultData?.gameDate)
        tvTotalBids.text = dbCnt
        tvPoints.text = dbPnt
        // dbPnt is non-empty here because onSubmitButtonClick opens this dialog only while
        // bidItems has entries, and every path that fills bidItems also sets dbPnt.
        val points = dbPnt.toInt()
        val walletBalanceFloat = AppPreference.getDoublePreference(mContext, "userWalletBalanceFloat")
        val tempPoint = dbPnt.toInt()
        val tempWalletBalance = walletBalanceFloat!!.toDouble()
        submitBidData = BidListFinalAdapter(
            mContext,
            bidItems
        )
        rvGameBidList.layoutManager = LinearLayoutManager(mContext)
        rvGameBidList.adapter = submitBidData
        submitBidData!!.notifyDataSetChanged()
        lblNoteCancel.text =
            HtmlCompat.fromHtml(getString(R.string.bid_played_toast), HtmlCompat.FROM_HTML_MODE_COMPACT)
        // The submit button gets the integer wallet balance and the total points, which
        // onGameTypeSelected compares before submitting.
        tvSubmit.setOnClickListener(DashboardGameClickListener(tvSubmit, walletBalance, points, dialog, this, 21))
        tvCancel.setOnClickListener(DashboardDialogClickListener(dialog, 29))
        dialog.show()
    }

    /**
     * Empties the shared list and refreshes the adapter if one has been created; the bid/points
     * groups are left as they are.
     */
    private fun resetBidTableOnChangeDateOrSession() {
        if (bidItems != null) {
            bidItems!!.clear()
            bidAdapter?.notifyDataSetChanged()
        }
    }


    /**
     * Keeps the first occurrence of each element in its original order; contains makes this
     * quadratic, which is fine for at most 8 entries.
     */
    private fun <T> removeDuplicates(list: ArrayList<T>): ArrayList<T> {
        val uniqueList = ArrayList<T>()
        for (element in list) {
            if (!uniqueList.contains(element)) {
                uniqueList.add(element)
            }
        }
        return uniqueList
    }

    /**
     * currentFocus can be null, and the !! then throws; that exception, and any other here, is
     * caught and ignored, so the keyboard simply stays as it is.
     */
    private fun hideKeyboard() {
        try {
            val imm: InputMethodManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(requireActivity().currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        } catch (ex: Exception) {
        }
    }

    /**
     * Static entry points that take the fragment as a parameter and reach its private fields and
     * methods.
     */
    companion object {
        @JvmStatic
        fun onGameTypeSelected(tvSubmit: TextView, walletBalance: Int, points: Int, dialog: Dialog, fragment: GroupJodiFragmentJackpot, view: View) {
            // Disables submit before the request, so repeated taps cannot send the same group
            // twice.
            tvSubmit.isEnabled = false
            // Compares the integer balance with the total points of the whole group, for example
            // 70 against a total of 80 closes the summary and shows the add-funds message.
            if (walletBalance < points) {
                dialog.dismiss()
                fragment.dialogBoxMessage("You don't have required bid amount please add fund.","cancel")
            } else {
                val submitBid = OnSubmitBidManager()
                submitBid.submitJackportBids(
                    fragment.requireContext(),
                    fragment.retrofitApiClient!!,
                    fragment.bidItems as MutableList<BidData>,
                    fragment.providerResultData!!,fragment.providerResultData!!.gameDate,fragment.strGameSession,
                    object : OnSubmitBid {
                        override fun onSuccess(response: String?) {
                            val jsonObject = JSONObject(response)
                            // Status 1 counts as success: inputs, list and totals are reset and
                            // the balance from "updatedWalletBal" is stored.
                            if (jsonObject.getInt("status") == 1) {
                                fragment.actDigits!!.setText("")
                                fragment.etPoints!!.setText("")
                                fragment.bidItems!!.clear()
                                fragment.requireView().findViewById<Group>(R.id.groupBidsJodiDigits).visibility = View.INVISIBLE
                                fragment.requireView().findViewById<Group>(R.id.groupPointsJodiDigits).visibility = View.INVISIBLE
                                fragment.bidAdapter!!.notifyDataSetChanged()
                                val walletBalance = jsonObject.getDouble("updatedWalletBal")
                                // The integer preference truncates the balance, so 1234.75 is
                                // stored as 1234 while the double preference keeps 1234.75.
                                AppPreference.setIntegerPreference(fragment.mContext,"userWalletBalance",walletBalance.toInt())
                                AppPreference.setDoublePreference(fragment.mContext,"userWalletBalanceFloat",walletBalance)
                                dialog.dismiss()
                                Alerts.AlertDialogSuccessAutoClose(
                                    fragment.context,
                                    fragment.activity,
                                    jsonObject.getString("message")
                                )

                            } else {
                                // On a non-success status the server message is shown and the
                                // summary dialog is left open.
                                Alerts.AlertDialogWarning(fragment.context, jsonObject.getString("message"))
                            }
                        }

                        override fun onFail(response: String?) {
                            fragment.let { Alerts.AlertDialogWarning(it.context, response) }
                        }
                    })
            }
        }

        @JvmStatic
        fun onSecondDialogClick(dialog: Dialog, view: View) {
            dialog.dismiss()
        }

        @JvmStatic
        fun onFirstDialogClick(dialog: Dialog, view: View) {
            dialog.dismiss()
        }

        @JvmStatic
        fun onAddBidClick(fragment: GroupJodiFragmentJackpot, view: View) {
            fragment.createBid()
        }

        @JvmStatic
        fun onSubmitButtonClick(fragment: GroupJodiFragmentJackpot, view: View) {
            // The !! throws if bidItems is null; an empty list shows the please-enter-bids message
            // instead of the summary.
            if (fragment.bidItems?.size!! > 0) {
                fragment.dialogBitSubmit("Group Jodi Jackpot")
            } else {
                fragment.dialogBoxMessage(fragment.getString(R.string.please_enter_bids),"cancel")
            }
        }

        @JvmStatic
        fun onPointsEditorAction(fragment: GroupJodiFragmentJackpot, v: TextView, actionId: Int, event: KeyEvent?): Boolean {
            // Only IME_ACTION_DONE triggers createBid; returning false in every case leaves the
            // event unconsumed, so the default editor handling still runs.
            if (actionId == EditorInfo.IME_ACTION_DONE) fragment.createBid()
            return false
        }
        @JvmStatic
        fun onDialogButtonClick(type:String, dialog: AlertDialog, fragment: GroupJodiFragmentJackpot, view: View) {
            // The match is case-sensitive, so only "submit" finishes the activity; "cancel" and
            // "Cancel" just dismiss the dialog.
            val isDone = type.equals("submit")
            dialog.dismiss()
            if (isDone) fragment.requireActivity().finish()
        }
        @JvmStatic
        fun onDialogDismissClick(dialog: AlertDialog, view: View) {
            dialog.dismiss()
        }
    }
}
