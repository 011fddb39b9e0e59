/*
 * Fragment for building a list of three-digit Double Pana bids for one provider, date and session,
 * then reviewing and submitting them. When opened with the "From" argument equal to
 * "GamaDashboard", onViewCreated reads the provider, the game types, the date and the session from
 * its arguments. Each edit to the digits field rebuilds myList, which both feeds the autocomplete
 * and decides whether createBid accepts the entered number. Accepted bids go into bidItems, which
 * is shared by the on-screen adapter, the final summary dialog and submitFinalBids. dbCnt and
 * dbPnt must be recomputed after every change to bidItems, because dialogBitSubmit reads them
 * without recounting.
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
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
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
 * Clicks are wired through listener objects built with this fragment and a numeric code, and the
 * static companion functions take the fragment explicitly so those objects can call back into its
 * private state.
 */
class DoublePannaFragmentDashBoard : Fragment(), View.OnClickListener {

    private var rootView: View? = null
    private var retrofitApiClient: RetrofitApiClient? = null
    private var mContext: Context? = null

    private var actDigits: MaterialAutoCompleteTextView? = null
    private var etPoints: TextInputEditText? = null
    private var btnAddBid: MaterialButton? = null
    private var btnSubmitSinglePana: MaterialButton? = null

    /**
     * Candidate pannas for the current digit prefix; it is cleared and refilled on each text
     * change, and createBid accepts only a number found here.
     */
    private val myList = ArrayList<String>()
    private var gameSession: DaySession? = null
    private var providerInfo: ProviderInfoModel? = null
    /**
     * Holds the "From" argument; the argument-reading setup runs only when it equals
     * "GamaDashboard".
     */
    private var from = ""
    /**
     * Empty means no session is chosen, and createBid then refuses to add a bid; otherwise it is
     * "Open" or "Close" and is stamped on each new bid.
     */
    private var strGameSession = ""
    private var selectedDateObject: DateObject? = null
    private var providerResultData: Result? = null

    private var tvGameDate: TextView? = null
    private var tvGameSession: TextView? = null
    private var rvBidList: RecyclerView? = null
    /**
     * Single list instance that the list adapter, the summary adapter and the submit call all
     * share, so a clear or removal here shows up in all three.
     */
    private var bidItems: ArrayList<BidData>? = ArrayList()
    private var bidAdapter: BidListToSubmitAdapter? = null
    private var submitBidData: BidListFinalAdapter? = null

    private var gameId = ""
    private var gameTypeName = ""
    /**
     * Kept as text because it is passed straight into BidData; it stays "0", and gameId stays
     * empty, when no game type is named "Double Pana".
     */
    private var gameTypePrice = "0"
    /**
     * Bid count and point total as display strings; dbPnt must hold an integer string before
     * dialogBitSubmit runs, since it is parsed there with toInt.
     */
    private var dbCnt = ""
    private var dbPnt = ""


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.fragment_single_pana, container, false)
        mContext = activity

        retrofitApiClient = AuthHeaderRetrofitService.getRetrofit(requireContext())

        return rootView
    }

    /**
     * Reads the fragment arguments, picks the Double Pana game type, shows the date and the
     * default session, and attaches the submit button and the digit watcher. initViews must run
     * first because every later step here dereferences the views it finds.
     */
    @SuppressLint("SetTextI18n")
    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)

        initViews()

        // The "From" argument is required; a missing value throws here.
        from = requireArguments().getString("From")!!
        if (from == "GamaDashboard") {
            providerResultData = requireArguments().getParcelable("PROVIDER")

            val json = requireArguments().getString("providerInfo")
            providerInfo = Gson().fromJson(json, ProviderInfoModel::class.java)
            // Scans all game types; if more than one is named "Double Pana", the last match wins.
            providerInfo?.gameTypes?.forEach { type ->
                if (type.gameName == "Double Pana") {
                    gameId = type.id
                    gameTypeName = type.gameName
                    gameTypePrice = type.gamePrice.toString()
                }
            }
            selectedDateObject = providerInfo?.gameDate
            // selectedDateObject must be non-null here, so providerInfo has to carry a gameDate
            // whenever From is "GamaDashboard".
            tvGameDate!!.text = DateFormatToDisplay().parseDateToddMMyyyy(selectedDateObject!!.date)

            gameSession = providerInfo?.gameSession
            gameSession?.let {

                // Clears bidItems and empties strGameSession before a session is picked, so a
                // session that matches no branch below leaves strGameSession empty.
                resetBidTableOnChangeDateOrSession()

                val openSession = it.openSession
                val closeSession = it.closeSession

                // Default session: open/open and open/close both give "Open", and close/open gives
                // "Close". Any other pair, for example close/close, leaves the session unset.
                if (openSession.equals("open", ignoreCase = true) && closeSession.equals(
                        "open", ignoreCase = true
                    )
                ) {
                    strGameSession = "Open"
                } else if (openSession.equals(
                        "close", ignoreCase = true
                    ) && closeSession.equals("open", ignoreCase = true)
                ) {
                    strGameSession = "Close"
                } else if (openSession.equals("open", ignoreCase = true) && closeSession.equals(
                        "close", ignoreCase = true
                    )
                ) {
                    strGameSession = "Open"
                } else {
                    // Skips updating tvGameSession, so the label keeps its layout text and
                    // createBid will later ask the user to choose a game type.
                    return@let
                }

                tvGameSession!!.text = strGameSession
            }
        }

        btnSubmitSinglePana!!.setOnClickListener(DoublePannaClickListener(this, 1))

        actDigits?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(
                s: CharSequence?, start: Int, before: Int, count: Int
            ) {
                // Runs on every keystroke. When one of the generators calls setText(""), the
                // watcher fires again with empty text, which matches no length branch.
                initAutoComplete(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    /**
     * Picks a generator by how many characters were typed, then binds a fresh ArrayAdapter over
     * myList. For a length of 0 or more than 3, myList keeps whatever the last generator left in
     * it.
     */
    private fun initAutoComplete(text: String) {
        val length = text.length
        when {
            length == 1 -> {
                generateThreeDigitsStartWithSingleInput(text.toInt())
            }

            length == 2 -> {
                generateThreeDigitsStartWithDoubleInput(text.toInt())
            }

            length == 3 -> {
                generateThreeDigitsStartWithThreeInput(text.toInt())
            }
        }

        // A new adapter is built on each call over the same myList instance, so the dropdown shows
        // the list just generated; a threshold of 1 lets suggestions appear after the first
        // character.
        val adapter = ArrayAdapter(requireActivity(), R.layout.row_act_item, myList)
        actDigits?.threshold = 1
        actDigits?.setAdapter(adapter)

        adapter.notifyDataSetChanged()
    }

    /**
     * Accepts a full three-digit entry only if it is itself a Double Pana in this scheme, so
     * myList holds either that one number or nothing. For example, 330 and 338 pass but 332 fails;
     * 344 passes but 345 fails; 500 passes but 510 fails.
     */
    private fun generateThreeDigitsStartWithThreeInput(input: Int) {
        myList.clear()
        val inputStr = input.toString()
        val digits = inputStr.toCharArray()
        val digit1 = digits[0].toString().toInt()
        val digit2 = digits[1].toString().toInt()
        val digit3 = digits[2].toString().toInt()

        if (digit1 > 0) {
            if (digit1 == digit2) {
                // Pattern d d x: the repeated digit must be followed by 0 or by a strictly larger
                // digit.
                if (digit3 == 0 || digit2 < digit3) {
                    myList.add("" + input)
                }
            } else if (digit1 < digit2) {
                if (digit2 == digit3) {
                    myList.add("" + input)
                }
            } else {
                // First digit larger than the second: only the form d00 counts, for example 700.
                if (digit2 == 0 && digit3 == 0) {
                    myList.add("" + input)
                }
            }
        } else {
            // A leading 0 is rejected: the field is cleared and an error is shown on it.
            actDigits!!.setText("")
            actDigits?.error = "Please select valid panna"
            actDigits!!.requestFocus()
        }
    }

    /**
     * Builds the candidates for a two-digit prefix. For example, 34 gives 344; 33 gives 330 and
     * 334 through 339; 50 gives 500; 53 gives nothing, because a larger first digit is allowed
     * only before 00.
     */
    private fun generateThreeDigitsStartWithDoubleInput(input: Int) {
        myList.clear()
        // The typed text was parsed to an Int, so a leading zero is lost; padding restores it, for
        // example "05" becomes 5 and then "05", so digit1 is 0 and the input is rejected.
        val inputStr = ("" + input).padStart(2, '0')
        val digits = inputStr.toCharArray()
        val digit1 = digits[0].toString().toInt()
        val digit2 = digits[1].toString().toInt()

        if (digit1 > 0) {
            if (digit1 < digit2) {
                myList.add("" + digit1 + digit2 + digit2)
            } else if (digit1 == digit2) {
                // The third digit can be 0 or any digit above the repeated one, which keeps the
                // three digits in the order that the three-digit check expects.
                for (i in 0..9) {
                    if (i > digit1) myList.add("" + digit1 + digit1 + i)
                    else if (i == 0) myList.add("" + digit1 + digit1 + i)
                }
            } else if (digit2 == 0) {
                myList.add("" + digit1 + digit2 + digit2)
            }
        } else {
            actDigits!!.setText("")
            actDigits?.error = "Please select valid panna"
            actDigits!!.requestFocus()
        }
    }

    /**
     * Builds every candidate that starts with the given digit. Tracing input 7: i=0 gives 700; i=7
     * adds 770, 778 and 779; i=8 gives 788; i=9 gives 799. Input 0 is rejected.
     */
    private fun generateThreeDigitsStartWithSingleInput(input: Int) {
        myList.clear()

        if (input > 0) {
            for (i in 0..9) {
                if (i > input) myList.add("" + input + i + i)
                else if (i == 0) myList.add("" + input + i + i)
                else if (i == input) {
                    for (j in 0..9) {
                        if (j > input) myList.add("" + input + input + j)
                        else if (j == 0) myList.add("" + input + input + j)
                    }
                }
            }
        } else {
            actDigits!!.setText("")
            actDigits?.error = "Please select valid panna"
            actDigits!!.requestFocus()
        }
    }

    /**
     * init views
     */
    private fun initViews() {
        // Every view is looked up in rootView, so this must run after onCreateView has inflated
        // the layout.
        btnSubmitSinglePana = rootView?.findViewById(R.id.btnSubmitSinglePana)
        btnAddBid = rootView?.findViewById(R.id.btnAddBid)
        actDigits = rootView?.findViewById(R.id.actDigits)
        etPoints = rootView?.findViewById(R.id.etPoints)
        rvBidList = rootView?.findViewById(R.id.rvBidList)
        retrofitApiClient = AuthHeaderRetrofitService.getRetrofit(requireContext())

        tvGameSession = rootView?.findViewById(R.id.tvGameSession)
        tvGameDate = rootView?.findViewById(R.id.tvGameDate)
        tvGameSession!!.setOnClickListener(DoublePannaClickListener(this, 2))
        btnAddBid?.setOnClickListener(DoublePannaClickListener(this, 0))
        // Pressing Done on the keyboard adds the bid just like the add button. Returning false
        // lets the system carry on with its own handling of the action.
        etPoints?.setOnEditorActionListener { _: TextView?, actionId: Int, event: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                createBid()
            }
            false
        }
        actDigits?.hint = "Double Pana"
    }


    /**
     * Shows a dialog with an Open card and a Close card, and hides whichever one the session's
     * open/close flags do not allow. When both flags are close, neither card is shown and the user
     * can only dismiss the dialog.
     */
    private fun dialogSelectBidType(gameSession: DaySession?) {
        tvGameSession!!.error = null
        val b = Dialog(requireActivity())
        b.requestWindowFeature(Window.FEATURE_NO_TITLE)
        b.setCancelable(true)
        b.window?.setBackgroundDrawableResource(android.R.color.transparent)
        b.setContentView(R.layout.dialog_select_bid)
        b.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )

        val ncvOpenBid: NeumorphCardView = b.findViewById(R.id.ncvOpenBid)
        val ncvCloseBid: NeumorphCardView = b.findViewById(R.id.ncvCloseBid)

        val tvOpenBid: TextView = b.findViewById(R.id.tvOpenBid)
        val tvCloseBid: TextView = b.findViewById(R.id.tvCloseBid)

        val close: ImageView = b.findViewById(R.id.ivClose)
        close.setOnClickListener { b.dismiss() }

        // Both cards start hidden, so if a flag pair matches none of the four checks below, no
        // card is shown.
        ncvOpenBid.visibility = View.GONE
        ncvCloseBid.visibility = View.GONE

        val openSession = gameSession?.openSession
        val closeSession = gameSession?.closeSession

        if (openSession.equals("open", ignoreCase = true) && closeSession.equals(
                "open", ignoreCase = true
            )
        ) {
            ncvOpenBid.visibility = View.VISIBLE
            ncvCloseBid.visibility = View.VISIBLE
            tvOpenBid.text =
                """${getString(R.string.lbl_open)}${providerResultData?.providerName}"""
            tvCloseBid.text =
                """${getString(R.string.lbl_close)}${providerResultData?.providerName}"""
        }

        if (openSession.equals("close", ignoreCase = true) && closeSession.equals(
                "open", ignoreCase = true
            )
        ) {
            ncvOpenBid.visibility = View.GONE
            ncvCloseBid.visibility = View.VISIBLE
            tvCloseBid.text = """${getString(R.string.lbl_close)}${providerResultData?.providerName}"""
            tvOpenBid.text = ""
        }

        if (openSession.equals("close", ignoreCase = true) && closeSession.equals(
                "close", ignoreCase = true
            )
        ) {
            ncvOpenBid.visibility = View.GONE
            ncvCloseBid.visibility = View.GONE
            tvOpenBid.text = ""
            tvCloseBid.text = ""
        }

        if (openSession.equals("open", ignoreCase = true) && closeSession.equals(
                "close", ignoreCase = true
            )
        ) {
            ncvOpenBid.visibility = View.VISIBLE
            ncvCloseBid.visibility = View.GONE
            tvOpenBid.text =
                """${getString(R.string.lbl_open)}${providerResultData?.providerName}"""
            tvCloseBid.text = ""
        }

        // The two cards share one listener class and differ only by the code passed in; the dialog
        // is passed along so the handler can dismiss it.
        ncvOpenBid.setOnClickListener(DoublePannaDialogClickListener(this, b, 0))

        ncvCloseBid.setOnClickListener(DoublePannaDialogClickListener(this, b, 1))

        b.show()
    }

    /**
     * Changing the session invalidates bids already built, because each bid carries its session.
     * This clears them in place, keeping the same list instance that the adapters hold. The totals
     * and their groups are not touched here.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun resetBidTableOnChangeDateOrSession() {
        strGameSession = ""
        if (bidItems != null) {
            bidItems!!.clear()
            bidAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Dims the screen around tvGameSession, overlays layout_select_gametype, and vibrates, to
     * point the user at the session selector. The accent text colour applies while the spotlight
     * is running and switches to gray when it ends.
     */
    private fun spotLightEffect() {
        val targets: MutableList<Target> = ArrayList()
        val root = FrameLayout(requireContext())
        val spotlight: View = layoutInflater.inflate(R.layout.layout_select_gametype, root)
        targets.add(
            Target.Builder().setAnchor(tvGameSession!!).setShape(
                RoundedRectangle(
                    tvGameSession!!.height.toFloat(), tvGameSession!!.width.toFloat(), 15f
                )
            ).setOverlay(spotlight).build()
        )

        // The background colour, the 500 ms duration and the decelerate interpolator set how the
        // spotlight fades in.
        val spotLight = Spotlight.Builder(requireActivity()).setTargets(targets)
            .setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(), R.color.spotlightBackground
                )
            ).setDuration(500L).setAnimation(DecelerateInterpolator(2f))
            .setOnSpotlightListener(object : OnSpotlightListener {
                override fun onStarted() {
                    tvGameSession!!.setTextColor(resources.getColor(R.color.new_colorAccent))
                }

                override fun onEnded() {
                    tvGameSession!!.setTextColor(resources.getColor(R.color.text_gray))
                }
            }).build()

        spotLight.start()

        vibrate()

        // The overlay's OK button is handed the spotlight so it can close it.
        spotlight.findViewById<Button>(R.id.btnOk).setOnClickListener(SpotlightClickListener(spotLight, 3))
    }

    /**
     * Handles the delete button of a bid row, whose tag holds that row's position in bidItems. It
     * removes the row and then recomputes the count and total, or hides the summary groups once
     * the list is empty.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onClick(v: View?) {
        if (v?.id == R.id.btnDelete) {
            val position = v.tag as Int
            bidItems!!.removeAt(position)
            bidAdapter!!.notifyDataSetChanged()

            if (bidItems!!.size>0){
                dbCnt = "${bidItems!!.size}"
                // The total is recomputed from every remaining row. For example, rows of 30 and 50
                // points give dbCnt "2" and dbPnt "80".
                val totalPoints = bidItems!!.sumOf { it.points!!.toInt() }.toString()
                dbPnt = totalPoints

                val tvBidsSinglePana = view!!.findViewById<MaterialTextView>(R.id.tvBidsSinglePana)
                tvBidsSinglePana.text = dbCnt

                val tvPointsSinglePana = view!!.findViewById<MaterialTextView>(R.id.tvPointsSinglePana)
                tvPointsSinglePana.text = dbPnt

                val groupBidsSinglePana = view!!.findViewById<Group>(R.id.groupBidsSinglePana)
                groupBidsSinglePana.visibility = View.VISIBLE

                val groupPointsSinglePana = view!!.findViewById<Group>(R.id.groupPointsSinglePana)
                groupPointsSinglePana.visibility = View.VISIBLE
            }else{
                val groupBidsSinglePana = view!!.findViewById<Group>(R.id.groupBidsSinglePana)
                groupBidsSinglePana.visibility = View.INVISIBLE

                val groupPointsSinglePana = view!!.findViewById<Group>(R.id.groupPointsSinglePana)
                groupPointsSinglePana.visibility = View.INVISIBLE
            }
        }
    }


    /**
     * Validates the points, the session and the date, then checks the digits against myList and
     * either merges the bid into bidItems or appends it. The checks run in a fixed order, and only
     * the first failure is reported.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun createBid() {
        hideKeyboard()
        val digits = actDigits?.text.toString()
        val points = etPoints?.text.toString()
        val walletBal = AppPreference.getIntegerPreference(mContext, "userWalletBalance")

        // Bid limits come from the stored app settings JSON. If it is missing or empty, "{}" is
        // parsed instead, so the defaults of 5 and 10000 apply.
        var settingsJson = AppPreference.getStringPreference(mContext, "appSettings")
        if (settingsJson.isNullOrEmpty()) settingsJson = "{}"
        val settings = JSONObject(settingsJson)
        val minBidAmount =
            if (settings.has("minBidAmount")) settings.getInt("minBidAmount") else 5
        val maxBidAmount =
            if (settings.has("maxBidAmount")) settings.getInt("maxBidAmount") else 10000

        if (digits.isEmpty()) {
            actDigits!!.error = getString(R.string.please_enter_digits)
            actDigits!!.requestFocus()
        } else if (points.isEmpty()) {
            etPoints!!.error = getString(R.string.please_enter_points)
            etPoints!!.requestFocus()
        } else if (points.startsWith("0") || points.toIntOrNull() == null) {
            Alerts.AlertDialogWarning(
                context, getString(R.string.please_enter_valid_points)
            )
        } else if (points.toInt() < minBidAmount) {
            Alerts.AlertDialogWarning(
                context, getString(R.string.arg_msg_min_bid_point, minBidAmount)
            )
        } else if (points.toInt() > maxBidAmount) {
            Alerts.AlertDialogWarning(
                context, getString(R.string.arg_msg_max_bid_point, maxBidAmount)
            )
        } else if (walletBal < points.toInt()) {
            Alerts.AlertDialogWarning(
                context, "You Don't Have Required Bid Amount\nPlease Add Fund?."
            )
        } else if (strGameSession.isEmpty()) {
            tvGameSession!!.error = getString(R.string.please_select_game_type)
            tvGameSession!!.requestFocus()
            spotLightEffect()
        } else if (selectedDateObject!!.date.isEmpty()) {
            Alerts.AlertDialogWarning(
                context, getString(R.string.please_select_game_date)
            )
        } else {
            // The adapter is rebuilt on each accepted attempt but wraps the same bidItems list,
            // and this fragment is passed as its click listener so row deletes reach onClick.
            bidAdapter = BidListToSubmitAdapter(mContext, bidItems, this)
            rvBidList!!.layoutManager = LinearLayoutManager(mContext)
            rvBidList!!.adapter = bidAdapter
            bidAdapter!!.notifyDataSetChanged()

            var isValidPanna = false
            if (digits.isNotEmpty()) {
                // Only a three-digit entry can match, because myList holds three-digit strings.
                if (digits.length == 3) {
                    for (sp in myList) {
                        if (digits == sp) {
                            isValidPanna = true
                            val bidData = BidData(
                                digits, points, gameTypeName, strGameSession,
                                selectedDateObject!!.date, gameTypePrice, gameId
                            )

                            // an existing bid on the same session and digits gets the new points added instead
                            val isValid = if (bidItems!!.isNotEmpty()) {
                                // none stops at the first element for which the lambda returns
                                // true, so only that first same-session, same-digits row gets the
                                // points added, and none then returns false. For example, an
                                // existing 344 Open bid of 10 plus a new 344 Open bid of 20
                                // becomes a single row of 30, while 344 Close would become a new
                                // row.
                                bidItems!!.none {
                                    if (it.gemeSession == bidData.gemeSession && it.digits == bidData.digits) {
                                        it.points = (it.points?.toInt()!! + bidData.points?.toInt()!!).toString()
                                        true
                                    } else false
                                }
                            } else true
                            if (isValid) bidItems!!.add(bidData)

                            bidAdapter!!.notifyDataSetChanged()
                        }
                    }
                }
            }

            // Both inputs are cleared whether or not the number matched.
            actDigits!!.setText("")
            etPoints!!.setText("")

            // The summary groups are refreshed only on a match, and a rejected number gets the
            // invalid-panna warning instead.
            if (isValidPanna) {
                if (bidItems!!.size > 0) {
                    dbCnt = "${bidItems!!.size}"
                    val totalPoints = bidItems!!.sumOf { it.points!!.toInt() }.toString()
                    dbPnt = totalPoints

                    val tvBidsSinglePana = view!!.findViewById<MaterialTextView>(R.id.tvBidsSinglePana)
                    tvBidsSinglePana.text = dbCnt

                    val tvPointsSinglePana = view!!.findViewById<MaterialTextView>(R.id.tvPointsSinglePana)
                    tvPointsSinglePana.text = dbPnt

                    val groupBidsSinglePana = view!!.findViewById<Group>(R.id.groupBidsSinglePana)
                    groupBidsSinglePana.visibility = View.VISIBLE

                    val groupPointsSinglePana = view!!.findViewById<Group>(R.id.groupPointsSinglePana)
                    groupPointsSinglePana.visibility = View.VISIBLE
                }else{
                    val groupBidsSinglePana = view!!.findViewById<Group>(R.id.groupBidsSinglePana)
                    groupBidsSinglePana.visibility = View.INVISIBLE

                    val groupPointsSinglePana = view!!.findViewById<Group>(R.id.groupPointsSinglePana)
                    groupPointsSinglePana.visibility = View.INVISIBLE
                }
            } else {
                etPoints!!.setText("")
                actDigits!!.setText("")
                bidAdapter!!.notifyDataSetChanged()
                Alerts.AlertDialogWarning(
                    context, getString(R.string.please_enter_valid_pana)
                )
            }
        }
    }

    /**
     * Submit Bids
     */
    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    private fun dialogBitSubmit(gameName: String) {

        // Builds the confirmation dialog from the current bidItems, dbCnt and dbPnt, so the totals
        // must already match the list. The stored integer wallet balance read here is what the
        // submit handler later checks against the total.
        val b = Dialog(requireActivity())
        b.requestWindowFeature(Window.FEATURE_NO_TITLE)
        b.setCancelable(true)
        b.window?.setBackgroundDrawableResource(android.R.color.transparent)
        b.setContentView(R.layout.dialog_final_bid_summary)
        b.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )

        val gameTypeNameFinal = b.findViewById<TextView>(R.id.tvGameName)
        val tvGameDate = b.findViewById<TextView>(R.id.tvGameDate)

        val close = b.findViewById<AppCompatImageView>(R.id.ivClose)
        close.setOnClickListener { b.dismiss() }

        val rvGameBidList = b.findViewById<RecyclerView>(R.id.rvGameBidList)
        val tvTotalBids = b.findViewById<TextView>(R.id.tvTotalBids)
        val tvPoints = b.findViewById<TextView>(R.id.tvPoints)
        val lblNoteCancel = b.findViewById<MaterialTextView>(R.id.lblNoteCancel)
        val tvSubmitFinal = b.findViewById<TextView>(R.id.btnSubmit)
        val tvCancelFinal = b.findViewById<TextView>(R.id.btnCancel)

        val updatedWalletBalanceInt =
            AppPreference.getIntegerPreference(mContext, "userWalletBalance")
        gameTypeNameFinal.text = providerResultData!!.providerName
        tvGameDate.text = DateFormatToDisplay().parseDateToddMMyyyy(selectedDateObject!!.date)
        tvTotalBids.text = dbCnt
        tvPoints.text = dbPnt
        // The total points are passed to the submit handler as pntDeduct and compared with the
        // wallet balance before sending.
        val pntDeduct = dbPnt.toInt()
        val updatedWalletBalanceFloat =
            AppPreference.getDoublePreference(mContext, "userWalletBalanceFloat")
        val pointsAfterDeduction: Double = updatedWalletBalanceFloat - dbPnt.toInt()

        // A summary adapter over the same bidItems list, so it shows exactly the rows that will be
        // submitted.
        submitBidData = BidListFinalAdapter(mContext, bidItems)
        rvGameBidList.layoutManager = LinearLayoutManager(mContext)
        rvGameBidList.adapter = submitBidData
        submitBidData!!.notifyDataSetChanged()

        lblNoteCancel.text =
            HtmlCompat.fromHtml(getString(R.string.bid_played_toast), HtmlCompat.FROM_HTML_MODE_COMPACT)

        // The submit button gets the wallet balance, the deduction and this dialog, so the handler
        // can dismiss it after a successful submit.
        tvSubmitFinal.setOnClickListener(DashboardGameClickListener(tvSubmitFinal, this, updatedWalletBalanceInt, pntDeduct, b, 3))
        tvCancelFinal.setOnClickListener { b.dismiss() }

        b.show()
    }

    /**
     * Day of the week for a date as shown by DateFormatToDisplay.
     */
    private fun dayName(date: String?): String {
        // Parses a day-first date string and formats its weekday name in English. It expects text
        // in dd/MM/yyyy form, and a string that does not parse throws.
        val parsed = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).parse(date)
        return SimpleDateFormat("EEEE", Locale.ENGLISH).format(parsed!!)
    }

    /**
     * Submit Bids
     */
    private fun submitFinalBids(walletBal: Int, pntDeduct: Int, b: Dialog) {
        // Compares the stored wallet balance with the total points. If the wallet is short, it
        // closes the summary and shows a cancellable message; otherwise it sends every bid with
        // the provider, the date and the session.
        if (walletBal < pntDeduct) {
            b.dismiss()
            dialogBoxMessage("You don't have required bid amount please add fund.", "cancel")
        } else {
            OnSubmitBidManager().submitBids(
                requireContext(), retrofitApiClient!!, bidItems!!, providerResultData!!, selectedDateObject!!, strGameSession, object : OnSubmitBid {
                @SuppressLint("NotifyDataSetChanged")
                override fun onSuccess(response: String?) {
                    val res = JSONObject(response)
                    val status = res.getInt("status")
                    // Only status 1 counts as success. It clears the inputs and the bids, hides
                    // the summary groups, and stores the returned wallet balance both as an Int,
                    // truncated, and as a Double.
                    if (status == 1) {
                        actDigits!!.setText("")
                        etPoints!!.setText("")

                        bidItems!!.clear()

                        val groupBidsSinglePana = view!!.findViewById<Group>(R.id.groupBidsSinglePana)
                        groupBidsSinglePana.visibility = View.INVISIBLE

                        val groupPointsSinglePana = view!!.findViewById<Group>(R.id.groupPointsSinglePana)
                        groupPointsSinglePana.visibility = View.INVISIBLE

                        bidAdapter!!.notifyDataSetChanged()

                        val updatedWalletBal = res.getDouble("updatedWalletBal")
                        AppPreference.setIntegerPreference(mContext, "userWalletBalance", updatedWalletBal.toInt())
                        AppPreference.setDoublePreference(mContext, "userWalletBalanceFloat", updatedWalletBal)

                        b.dismiss()

                        Alerts.AlertDialogSuccessAutoClose(context, activity, res.getString("message"))
                    } else {
                        // For a non-success status, the server's message is shown and the summary
                        // dialog stays open with the bids intact.
                        Alerts.AlertDialogWarning(context, res.getString("message"))
                    }
                }

                // On a failed call, the raw response text is shown and nothing is cleared.
                override fun onFail(response: String?) {
                    Alerts.AlertDialogWarning(context, response)
                }
            })
        }
    }

    /**
     * Shows a custom message dialog. The "from" value decides whether it can be cancelled
     * ("submit" cannot) and is also passed to the OK button's handler, which finishes the activity
     * only for "submit".
     */
    private fun dialogBoxMessage(message: String, from: String) {
        val builder = mContext?.let { AlertDialog.Builder(it) }
        val inflater: LayoutInflater = layoutInflater
        val dialogLayout: View = inflater.inflate(R.layout.dialog_view_toast_message, null)
        builder?.setView(dialogLayout)

        if (from == "submit") builder?.setCancelable(false)
        else builder?.setCancelable(true)

        val dialog = builder?.create()
        dialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)

        val tvMessage = dialogLayout.findViewById<MaterialTextView>(R.id.tvMessage)
        tvMessage.text = message

        val btnOk = dialogLayout.findViewById<MaterialButton>(R.id.btnOk)
        btnOk.setOnClickListener(ClickDispatchListener(from, dialog, 7, this))

        val ivClose = dialogLayout.findViewById<AppCompatImageView>(R.id.ivClose)
        ivClose.setOnClickListener(DialogClickListener(dialog, 9))
        dialog.show()
    }

    /**
     * Vibrates once for 500 ms. It gets the vibrator from VibratorManager on Android 12 and later,
     * and uses a VibrationEffect on Android 8 and later.
     */
    @SuppressLint("WrongConstant")
    fun vibrate() {
        val vibrator: Vibrator
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager = requireContext().getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
            vibrator = vibratorManager.defaultVibrator
        } else {
            @Suppress("DEPRECATION")
            vibrator = requireContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            vibrator.vibrate(500)
        }
    }

    /**
     * Hides the soft keyboard from the currently focused view. If no view has focus, the non-null
     * assertion throws, the exception is swallowed, and nothing happens.
     */
    private fun hideKeyboard() {
        try {
            val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(requireActivity().currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        } catch (ignore: Exception) {
        }
    }

    /**
     * Returns the live candidate list itself, so callers see later regenerations as they happen.
     */
    fun getMyList(): ArrayList<String>{
        return myList
    }

    companion object {
        /**
         * Runs when the final submit is tapped. It disables the button and compares today's date,
         * formatted as MM/dd/yyyy, with the bid date, which therefore has to use that same format
         * to count as today. A match submits at once; otherwise both dates and weekdays go into a
         * confirmation dialog.
         */
        @JvmStatic
        fun onGameTypeSelected(tvSubmitFinal: TextView, fragment: DoublePannaFragmentDashBoard, updatedWalletBalanceInt: Int, pntDeduct: Int, b: Dialog, view: View) {
            tvSubmitFinal.isEnabled = false
            val currentDate = SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH).format(Date())
            if (currentDate == fragment.selectedDateObject!!.date) {
                fragment.submitFinalBids(updatedWalletBalanceInt, pntDeduct, b)
            } else {
                // bid is for another day than today: ask before submitting
                tvSubmitFinal.isEnabled = false
                // Both dates are converted for display before dayName parses them, so dayName
                // receives the converted text.
                val todayDate = DateFormatToDisplay().parseDateToddMMyyyy(currentDate)
                val todayDay = fragment.dayName(todayDate)
                val bidDate = DateFormatToDisplay().parseDateToddMMyyyy(fragment.selectedDateObject!!.date)
                val bidDay = fragment.dayName(bidDate)
                Alerts.AlertDialogDate(
                    fragment.context,
                    "Today Date is $todayDate ($todayDay) \nAnd Your Bid is For Date $bidDate ($bidDay) \nDo You Want to Proceed ?"
                ) { fragment.submitFinalBids(updatedWalletBalanceInt, pntDeduct, b) }
            }
        }

        /**
         * Dismisses the message dialog and, for the "submit" type, also finishes the hosting
         * activity.
         */
        @JvmStatic
        fun onDialogButtonClick(type: String, dialog: AlertDialog, fragment: DoublePannaFragmentDashBoard, view: View) {
            dialog.dismiss()
            if (type == "submit") fragment.requireActivity().finish()
        }

        @JvmStatic
        fun onDialogDismissClick(dialog: AlertDialog, view: View) = dialog.dismiss()

        @JvmStatic
        fun onSpotlightClick(spotlight: Spotlight, view: View) = spotlight.finish()

        @JvmStatic
        fun onAddClick(fragment: DoublePannaFragmentDashBoard, v: View) = fragment.createBid()

        /**
         * Opens the summary only when at least one bid exists; otherwise it warns that bids must
         * be entered first.
         */
        @JvmStatic
        fun onSubmitClick(fragment: DoublePannaFragmentDashBoard, v: View) {
            if (fragment.bidItems!!.size>0){
                fragment.dialogBitSubmit("Double Pana")
            }else{
                Alerts.AlertDialogWarning(fragment.context,fragment.getString(R.string.please_enter_bids))
            }
        }

        @JvmStatic
        fun onSessionClick(fragment: DoublePannaFragmentDashBoard, v: View) {
            if (fragment.gameSession != null) fragment.dialogSelectBidType(fragment.gameSession)
        }

        /**
         * Chooses the Open session: it clears existing bids before setting the label, because
         * every stored bid carries the old session.
         */
        @JvmStatic
        fun onDialogConfirmClick(fragment: DoublePannaFragmentDashBoard, b: Dialog, v: View) {
            fragment.resetBidTableOnChangeDateOrSession()
            fragment.strGameSession = "Open"
            fragment.tvGameSession?.text = fragment.strGameSession
            b.dismiss()
        }

        /**
         * Chooses the Close session, with the same reset-then-label order as the Open handler.
         */
        @JvmStatic
        fun onDialogCloseClick(fragment: DoublePannaFragmentDashBoard, b: Dialog, v: View) {
            fragment.resetBidTableOnChangeDateOrSession()
            fragment.strGameSession = "Close"
            fragment.tvGameSession?.text = fragment.strGameSession
            b.dismiss()
        }
    }
}
