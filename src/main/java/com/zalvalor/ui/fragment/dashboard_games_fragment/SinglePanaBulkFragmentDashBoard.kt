/*
 * This fragment lets a user bet on a whole group of three-digit combinations at once. Tapping a
 * digit button turns the points typed in into one bid for each of the twelve combinations listed
 * for that digit, and tapping the same button again removes those bids. In onViewCreated,
 * arguments supply the provider, the game type and the date, and the provider's flags choose the
 * session. bidItems is the shared list that the digit buttons, the row delete callback, the totals
 * and the final summary dialog all read and change. The submit button opens a summary dialog,
 * which leads to a date check, a wallet check and the upload through OnSubmitBidManager.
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
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView
import com.google.gson.Gson
import com.takusemba.spotlight.OnSpotlightListener
import com.takusemba.spotlight.Spotlight
import com.takusemba.spotlight.Target
import com.takusemba.spotlight.shape.RoundedRectangle
import app.listeners.DialogClickListener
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
 * Implementing View.OnClickListener lets BidListToSubmitAdapter, which receives this fragment,
 * route each row's delete tap back to onClick.
 */
class SinglePanaBulkFragmentDashBoard : Fragment(), View.OnClickListener {

    /**
     * Set to the host activity in onCreateView. It serves as the context for preferences, adapters
     * and the message dialog.
     */
    private var mContext: Context? = null
    /**
     * Inflated in onCreateView. initViews dereferences it with !!, so onCreateView must run before
     * onViewCreated calls initViews.
     */
    private var rootView: View? = null
    private var btn1Pana: AppCompatButton? = null
    private var btn2Pana: AppCompatButton? = null
    private var btn3Pana: AppCompatButton? = null
    private var btn4Pana: AppCompatButton? = null
    private var btn5Pana: AppCompatButton? = null
    private var btn6Pana: AppCompatButton? = null
    private var btn7Pana: AppCompatButton? = null
    private var btn8Pana: AppCompatButton? = null
    private var btn9Pana: AppCompatButton? = null
    private var btn0Pana: AppCompatButton? = null
    private var btnSubmitSinglePanaBulk: MaterialButton? = null
    private var etPoints: TextInputEditText? = null
    private var rvBidList: RecyclerView? = null
    private var bidAdapter: BidListToSubmitAdapter? = null
    private var retrofitApiClient: RetrofitApiClient? = null
    private var tvGameSession: TextView? = null
    private var tvGameDate: TextView? = null
    /**
     * Read from the "From" argument. Provider, date and session data are loaded only when it
     * equals "GamaDashboard".
     */
    private var from: String = ""

    /**
     * Holds the provider's open and close flags. The session label's tap handler opens the picker
     * only when this is non-null.
     */
    private var gameSession: DaySession? = null

    private var providerInfo: ProviderInfoModel? = null
    private var selectedDateObject: DateObject? = null
    private var providerResultData: Result? = null
    /**
     * Holds "Open", "Close" or "". An empty value makes createBid show a field error and the
     * spotlight instead of adding bids.
     */
    private var strGameSession = ""
    /**
     * The one list of pending bids. Every adapter created here wraps this same instance, so a
     * change followed by notifyDataSetChanged shows up in the list.
     */
    private var bidItems: ArrayList<BidData> = ArrayList()

    /**
     * These three fields come from the provider's "Single Pana" game type and are copied into each
     * BidData. If several game types match, the last one wins. If none match, gameTypePrice stays
     * "0".
     */
    private var gameId = ""
    private var gameTypeName = ""
    private var gameTypePrice = "0"
    /**
     * The bid count and point total, kept as strings by sumValues and the delete handler.
     * dialogBitSubmit shows them and parses dbPnt as the amount to deduct.
     */
    private var dbCnt = ""
    private var dbPnt = ""
    private var submitBidData: BidListFinalAdapter? = null
    /**
     * Maps each digit key to twelve three-digit strings. In every list, the digits of each entry
     * sum to a number ending in the key, e.g. "128" under "1" sums to 11 and "589" under "2" sums
     * to 22. Digit buttons look up their own label here.
     */
    private val pana = mapOf(
        "1" to arrayOf("128", "137", "146", "236", "245", "290", "380", "470", "489", "560", "579", "678"),
        "2" to arrayOf("138", "129", "147", "156", "237", "246", "345", "390", "480", "570", "679", "589"),
        "3" to arrayOf("139", "120", "148", "157", "238", "247", "256", "346", "490", "580", "689", "670"),
        "4" to arrayOf("149", "130", "158", "167", "239", "248", "257", "347", "356", "590", "789", "680"),
        "5" to arrayOf("159", "140", "168", "230", "249", "258", "267", "348", "357", "456", "780", "690"),
        "6" to arrayOf("150", "123", "169", "178", "240", "259", "268", "349", "358", "367", "790", "457"),
        "7" to arrayOf("160", "124", "179", "250", "269", "278", "340", "359", "368", "458", "890", "467"),
        "8" to arrayOf("134", "125", "170", "189", "260", "279", "350", "369", "378", "459", "567", "468"),
        "9" to arrayOf("135", "126", "180", "234", "270", "289", "360", "379", "450", "469", "568", "478"),
        "0" to arrayOf("136", "127", "145", "190", "235", "280", "370", "389", "460", "479", "578", "569")
    )

    /**
     * Runs after onCreateView, so rootView exists for initViews. After that it loads the game
     * context from arguments and then attaches the shared click listeners to the submit and digit
     * buttons.
     */
    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        // The "From" argument is required. A missing value throws here.
        from = requireArguments().getString("From")!!
        if (from == "GamaDashboard") {
            providerResultData = requireArguments().getParcelable("PROVIDER")
            val gson = Gson()
            val json = requireArguments().getString("providerInfo") // Retrieve JSON string

            // Parses the provider JSON from the arguments. Its game types, date and session feed
            // the fields below.
            providerInfo = gson.fromJson(json,ProviderInfoModel::class.java)
            val matchesGameTypes = providerInfo?.gameTypes?.filter { gameType ->
                gameType.gameName == "Single Pana"
            }.orEmpty()
            for (data in matchesGameTypes) {
                gameId = data.id
                gameTypeName = data.gameName
                gameTypePrice = data.gamePrice.toString()
            }
            selectedDateObject = providerInfo?.gameDate
            // Shows the date in dd-MM-yyyy style through DateFormatToDisplay. A provider without a
            // game date throws here.
            tvGameDate!!.text = DateFormatToDisplay().parseDateToddMMyyyy(selectedDateObject!!.date)
            gameSession = providerInfo?.gameSession
            if (gameSession != null) {
                // Called before the session is derived because the reset empties strGameSession.
                // It also clears any bids and digit selections.
                resetBidTableOnChangeDateOrSession()
                // Maps the open and close flags to a session. open/open gives "Open", close/open
                // gives "Close" and open/close gives "Open". close/close matches no branch, so
                // strGameSession stays "".
                if (gameSession?.openSession.equals("open", true) && gameSession?.closeSession.equals("open", true)) {
                    strGameSession = "Open"
                } else if (gameSession?.openSession.equals("close", true) && gameSession?.closeSession.equals(
                        "open",
                        true
                    )
                ) {
                    strGameSession = "Close"
                } else if (gameSession?.openSession.equals("open", true) && gameSession?.closeSession.equals(
                        "close",
                        true
                    )
                ) {
                    strGameSession = "Open"
                }
                // The session label is only shown when one of the session combinations matched
                if (strGameSession.isNotEmpty()) {
                    tvGameSession!!.text = strGameSession
                }
            }
        }

        // Code 1 sends the submit button to the summary dialog, or to a "please enter bids"
        // message when the list is empty.
        btnSubmitSinglePanaBulk?.setOnClickListener(PanaClickListener(this, 1))
        // All ten digit buttons share one code 2 listener. It uses the tapped button's label and
        // tag to decide between adding and removing that digit's group.
        val panaClickListener = PanaClickListener(this, 2)
        val panaLongClickListener = PanaBulkLongClickListener(1)
        btn1Pana?.setOnClickListener(panaClickListener)
        btn2Pana?.setOnClickListener(panaClickListener)
        btn3Pana?.setOnClickListener(panaClickListener)
        btn4Pana?.setOnClickListener(panaClickListener)
        btn5Pana?.setOnClickListener(panaClickListener)
        btn6Pana?.setOnClickListener(panaClickListener)
        btn7Pana!!.setOnClickListener(panaClickListener)
        btn8Pana!!.setOnClickListener(panaClickListener)
        btn9Pana!!.setOnClickListener(panaClickListener)
        btn0Pana!!.setOnClickListener(panaClickListener)

        btn1Pana!!.setOnLongClickListener(panaLongClickListener)
        btn2Pana!!.setOnLongClickListener(panaLongClickListener)
        btn3Pana!!.setOnLongClickListener(panaLongClickListener)
        btn4Pana!!.setOnLongClickListener(panaLongClickListener)
        btn5Pana!!.setOnLongClickListener(panaLongClickListener)
        btn6Pana!!.setOnLongClickListener(panaLongClickListener)
        btn7Pana!!.setOnLongClickListener(panaLongClickListener)
        btn8Pana!!.setOnLongClickListener(panaLongClickListener)
        btn9Pana!!.setOnLongClickListener(panaLongClickListener)
        btn0Pana!!.setOnLongClickListener(panaLongClickListener)
    }

    /**
     * Any exception is swallowed, including the NullPointerException from the !! when no view has
     * focus, so createBid can always call this first.
     */
    private fun hideKeyboard() {
        try {
            val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(requireActivity().currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        } catch (e: Exception) {
        }
    }

    /**
     * Looks up the views from rootView. It must not run before onCreateView has set rootView.
     */
    @SuppressLint("SetTextI18n")
    private fun initViews() {
        btnSubmitSinglePanaBulk = rootView!!.findViewById(R.id.btnSubmitSinglePanaBulk)
        btn1Pana = rootView!!.findViewById(R.id.btnPana1)
        btn2Pana = rootView!!.findViewById(R.id.btnPana2)
        btn3Pana = rootView!!.findViewById(R.id.btnPana3)
        btn4Pana = rootView!!.findViewById(R.id.btnPana4)
        btn5Pana = rootView!!.findViewById(R.id.btnPana5)
        btn6Pana = rootView!!.findViewById(R.id.btnPana6)
        btn7Pana = rootView!!.findViewById(R.id.btnPana7)
        btn8Pana = rootView!!.findViewById(R.id.btnPana8)
        btn9Pana = rootView!!.findViewById(R.id.btnPana9)
        btn0Pana = rootView!!.findViewById(R.id.btnPana0)
        etPoints = rootView!!.findViewById(R.id.etPoints)
        rvBidList = rootView!!.findViewById(R.id.rvBidList)
        retrofitApiClient = AuthHeaderRetrofitService.getRetrofit(requireContext())
        tvGameSession = rootView!!.findViewById(R.id.tvGameSession)
        tvGameDate = rootView!!.findViewById(R.id.tvGameDate)
        // Code 0 opens the Open/Close picker from the session label, but only when gameSession was
        // loaded.
        tvGameSession?.setOnClickListener(PanaClickListener(this, 0))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.fragment_bulk_single_pana, container, false)
        mContext = activity
        retrofitApiClient = AuthHeaderRetrofitService.getRetrofit(requireContext())
        return rootView
    }

    /**
     * Empties the bid list and clears every digit button's tag, so each button's next tap adds its
     * group again. It ends with sumValues to hide the totals. It also runs before each session
     * choice and uses requireView, so the view must exist.
     */
    private fun resetBidTableOnChangeDateOrSession() {
        this.strGameSession = ""
        this.bidItems.clear()
        this.bidAdapter?.notifyDataSetChanged()
        // The emptied list leaves no digit button selected, or its next tap would remove nothing.
        listOf(btn0Pana, btn1Pana, btn2Pana, btn3Pana, btn4Pana, btn5Pana, btn6Pana, btn7Pana, btn8Pana, btn9Pana).forEach {
            it?.tag = false
            it?.setTextColor(resources.getColor(R.color.black))
            it?.setBackgroundResource(R.drawable.input_bg)
        }
        // With the list now empty, this hides both totals groups and returns false.
        sumValues()
    }

    /**
     * Draws attention to the session label when a bid is tried without a session. It puts a
     * rounded highlight the size of the label under an inflated overlay, tints the label while the
     * spotlight runs and vibrates once. The overlay's OK button is wired to close the spotlight.
     */
    private fun spotLightEffect() {
        val targets = ArrayList<Target>()
        val frameLayout = FrameLayout(requireContext())
        val targetView = layoutInflater.inflate(R.layout.layout_select_gametype, frameLayout)

        // The highlight takes the label's current height and width, so the label must already be
        // laid out.
        val targetBuilder = Target.Builder()
            .setAnchor(tvGameSession!!)
            .setShape(RoundedRectangle(tvGameSession!!.height.toFloat(), tvGameSession!!.width.toFloat(), 15f))
            .setOverlay(targetView)
            .build()
        targets.add(targetBuilder)

        // Create and start Spotlight
        val spotlight = Spotlight.Builder(requireActivity())
            .setTargets(targets)
            .setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.spotlightBackground))
            .setDuration(500L)
            .setAnimation(DecelerateInterpolator(2f))
            .setOnSpotlightListener(object : OnSpotlightListener {
                // The label turns accent coloured while highlighted and returns to gray when the
                // spotlight ends.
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

        val closeButton1: Button = targetView.findViewById(R.id.btnOk)
        // onSpotlightClick in the companion calls finish on the spotlight it is given.
        closeButton1.setOnClickListener(SpotlightClickListener(spotlight, 9))
    }
    /**
     * Only delete taps from bid rows reach this method. It removes one bid and recomputes the
     * count and point totals, the same way sumValues does.
     */
    @SuppressLint("SetTextI18n")
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnDelete -> {
                // The row's tag must hold its index in bidItems as an Int. A stale or missing tag
                // throws here.
                val pos = v.tag as Int
                bidItems.removeAt(pos)
                bidAdapter!!.notifyDataSetChanged()
                if (bidItems.size > 0) {
                    val tBids = bidItems.size.toString()
                    dbCnt = bidItems.size.toString()
                    // Example: rows with 10, 20 and 10 points left give a count of "3" and a total
                    // of "40".
                    var totalBid: Int = 0
                    for (bid in bidItems) {
                        totalBid += bid.points.toInt()
                    }
                    val tPoints = totalBid.toString()
                    dbPnt = totalBid.toString()
                    requireView().findViewById<MaterialTextView>(R.id.tvBidsSinglePanaBulk)?.text =
                        tBids
                    requireView().findViewById<MaterialTextView>(R.id.tvPointsSinglePanaBulk)?.text =
                        tPoints
                    requireView().findViewById<Group>(R.id.groupBidsSinglePanaBulk)?.visibility =
                        View.VISIBLE
                    requireView().findViewById<Group>(R.id.groupPointsSinglePanaBulk)?.visibility =
                        View.VISIBLE
                } else {
                    // The last row was removed, so both totals groups are hidden.
                    requireView().findViewById<Group>(R.id.groupBidsSinglePanaBulk)?.visibility =
                        View.INVISIBLE
                    requireView().findViewById<Group>(R.id.groupPointsSinglePanaBulk)?.visibility =
                        View.INVISIBLE
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun createBid(stDigits: String): Boolean {
        var bidError = ""
        var cancel = ""
        var valid = true
        hideKeyboard()
        val stPoints = etPoints!!.text.toString()
        // The wallet balance as an integer preference. Each bid's points are compared against it.
        val userWallet = AppPreference.getIntegerPreference(mContext, "userWalletBalance")
        var settingsJson = AppPreference.getStringPreference(mContext, "appSettings")
        // A missing or empty settings string becomes "{}", so the defaults of 5 and 10000 apply.
        if (settingsJson == null || settingsJson.isEmpty()) {
            settingsJson = "{}"
        }
        // Despite its name, this is an org.json object, and has() guards each optional limit.
        val gson = org.json.JSONObject(settingsJson)
        val minBid = if (gson.has("minBidAmount")) gson.getInt("minBidAmount") else 5
        val maxBid = if (gson.has("maxBidAmount")) gson.getInt("maxBidAmount") else 10000

        // The checks run in this order, and only the first failing one applies. Empty points and a
        // missing session return at once with a field error. The other failures fall through to
        // the message dialog below.
        if (stPoints.isEmpty()) {
            etPoints!!.error = getString(R.string.please_enter_points)
            etPoints!!.requestFocus()
            return false

        } else if (stPoints.startsWith("0")) {
            valid = false
            bidError = getString(R.string.please_enter_valid_points)
            cancel = "Cancel"

        } else if (Integer.parseInt(stPoints) < minBid) {
            valid = false
            bidError = getString(R.string.arg_msg_min_bid_point, minBid)
            cancel = "cancel"

        } else if (Integer.parseInt(stPoints) > maxBid) {
            valid = false
            bidError = getString(R.string.arg_msg_max_bid_point, maxBid)
            cancel = "cancel"

        } else if (userWallet < Integer.parseInt(stPoints)) {
            valid = false
            cancel = "cancel"
            bidError = "You don't have required bid amount please add fund."
        } else if (strGameSession.isEmpty()) {
            tvGameSession!!.error = getString(R.string.please_select_game_type)
            tvGameSession!!.requestFocus()
            spotLightEffect()
            return false
        } else if (selectedDateObject!!.date.isEmpty()) {
            valid = false
            cancel = "cancel"
            bidError = "Please Select date"
        } else {
            // A new adapter over the same bidItems list is installed on each valid call.
            bidAdapter = BidListToSubmitAdapter(mContext, bidItems, this@SinglePanaBulkFragmentDashBoard)
            rvBidList!!.layoutManager = LinearLayoutManager(mContext)
            rvBidList!!.adapter = bidAdapter
            bidAdapter!!.notifyDataSetChanged()
            // An empty digit string passes validation but adds nothing. The result then depends
            // only on whether the list already had bids.
            if (stDigits.isNotEmpty()) {
                val model = BidData(
                    stDigits, stPoints, gameTypeName, strGameSession, selectedDateObject!!.date,
                    gameTypePrice, gameId
                )

                // Merge the points into an existing bid for the same session and digits
                if (bidItems.isNotEmpty()) {
                    var isDuplicate = false

                    // Check for a duplicate entry
                    for (item in bidItems) {
                        // Bids match on session and digits together. Example: "128" with 10 points
                        // for Open, then "128" with 20 for Open, gives one row of 30, while a
                        // "128" bid for Close stays a separate row.
                        if (item.gemeSession == model.gemeSession && item.digits == model.digits) {
                            item.points = (item.points.toInt() + model.points.toInt()).toString() // Increment points
                            isDuplicate = true
                            break
                        }
                    }

                    // Add the new model if no duplicate found
                    if (!isDuplicate) {
                        bidItems.add(model)
                    }
                } else {
                    bidItems.add(model)
                }
                bidAdapter!!.notifyDataSetChanged()
            }
        }

        // The cancel tag passed here is never "submit", so the message's OK only closes it.
        if (!valid) {
            dialogBoxMessage(bidError, cancel)
            return false
        }

        // Refreshes the totals and reports whether any bid now exists.
        return sumValues()
    }

    /**
     * Recomputes the bid count and point total from bidItems into dbCnt and dbPnt, and shows them.
     * It hides both groups and returns false when the list is empty. Points must be numeric
     * strings, because each one goes through toInt.
     */
    private fun sumValues() : Boolean {
        var isBid: Boolean = false
        if (bidItems.size > 0) {
            val tBids = bidItems.size.toString()
            dbCnt = bidItems.size.toString()
            var totalBid: Int = 0
            for (bid in bidItems) {
                totalBid += bid.points.toInt()
            }
            val tPoints = totalBid.toString()
            dbPnt = totalBid.toString()

            requireView().findViewById<MaterialTextView>(R.id.tvBidsSinglePanaBulk)?.text = tBids
            requireView().findViewById<MaterialTextView>(R.id.tvPointsSinglePanaBulk)?.text =
                tPoints
            requireView().findViewById<Group>(R.id.groupBidsSinglePanaBulk)?.visibility =
                View.VISIBLE
            requireView().findViewById<Group>(R.id.groupPointsSinglePanaBulk)?.visibility =
                View.VISIBLE
            isBid = true
        } else {
            requireView().findViewById<Group>(R.id.groupBidsSinglePanaBulk)?.visibility =
                View.INVISIBLE
            requireView().findViewById<Group>(R.id.groupPointsSinglePanaBulk)?.visibility =
                View.INVISIBLE
            isBid = false
        }
        return isBid
    }

    // ******************* for bit dialog **********************
    @SuppressLint("SetTextI18n")
    private fun dialogBitSubmit(gameType: String) {
        // Builds the summary dialog: provider name, date, the dbCnt and dbPnt totals and a
        // read-only list of the same bidItems. Its submit button carries the wallet balance and
        // point total read at the moment the dialog opens.
        val dialog = Dialog(requireActivity())
        dialog.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(true)
            window!!.setBackgroundDrawableResource(android.R.color.transparent)
            setContentView(R.layout.dialog_final_bid_summary)
            window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        val tvGameName = dialog.findViewById<TextView>(R.id.tvGameName)
        val tvGamePlayDate = dialog.findViewById<TextView>(R.id.tvGameDate)
        val ivClose = dialog.findViewById<AppCompatImageView>(R.id.ivClose)
        val rvGameBidList = dialog.findViewById<RecyclerView>(R.id.rvGameBidList)
        val tvTotalBids = dialog.findViewById<TextView>(R.id.tvTotalBids)
        val tvPoints = dialog.findViewById<TextView>(R.id.tvPoints)
        val lblNoteCancel = dialog.findViewById<MaterialTextView>(R.id.lblNoteCancel)
        val btnSubmitFinalBid = dialog.findViewById<TextView>(R.id.btnSubmit)
        val btnCancel = dialog.findViewById<TextView>(R.id.btnCancel)
        // Read now, so a balance change after the dialog opens is not seen by the final check.
        val walletBal = AppPreference.getIntegerPreference(mContext, "userWalletBalance")
        tvGameName.text = providerResultData!!.providerName
        tvGamePlayDate.text =
            DateFormatToDisplay().parseDateToddMMyyyy(selectedDateObject!!.date)
        tvTotalBids.text = dbCnt
        tvPoints.text = dbPnt
        // dbPnt is set by sumValues whenever the list is non-empty, and the submit path opens this
        // dialog only in that case.
        val pntDeduct = dbPnt.toInt()
        val balanceFloatPnt =
            AppPreference.getDoublePreference(mContext, "userWalletBalanceFloat")
        val balRemain = dbPnt.toInt() - balanceFloatPnt
        submitBidData = BidListFinalAdapter(mContext, bidItems)
        rvGameBidList.layoutManager = LinearLayoutManager(mContext)
        rvGameBidList.adapter = submitBidData
        submitBidData!!.notifyDataSetChanged()
        // The note string is parsed as HTML, so tags in the string resource are rendered as
        // formatting.
        lblNoteCancel.text =
            HtmlCompat.fromHtml(getString(R.string.bid_played_toast), HtmlCompat.FROM_HTML_MODE_COMPACT)


        btnCancel.setOnClickListener {
            dialog.dismiss()
        }
        ivClose.setOnClickListener {
            dialog.dismiss()
        }

        btnSubmitFinalBid.setOnClickListener(
            DashboardGameClickListener(btnSubmitFinalBid, this, walletBal, pntDeduct, dialog, 8)
        )
        dialog.show()
    }

    private fun confirmBidForDate(
        btnSubmitFinalBid: TextView,
        walletBal: Int,
        pntDeduct: Int,
        dialog: Dialog
    ) {
        // Disabled first so repeated taps can't submit twice. This method never enables it again.
        btnSubmitFinalBid.isEnabled = false
        // Today's date in MM/dd/yyyy. It matches only when selectedDateObject.date uses the same
        // format. Any other date, or another format, goes through the confirmation alert.
        val currentDate = SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH).format(Date())
        if (currentDate != selectedDateObject!!.date) {
            val convertedDate =
                DateFormatToDisplay.convertDateFormat(btnSubmitFinalBid, false, currentDate)
            val convertedCurrentDate = DateFormatToDisplay.getFormattedDate(convertedDate)
            val ddmmyyyy = DateFormatToDisplay().parseDateToddMMyyyy(selectedDateObject!!.date)
            val convertedDate1 = DateFormatToDisplay.getFormattedDate(ddmmyyyy)
            val msg =
                "Today Date is $convertedDate ($convertedCurrentDate) \nAnd Your Bid is For Date $ddmmyyyy ($convertedDate1) \nDo You Want to Proceed ?"

            // The alert shows both dates in display form. BidConfirmCallback holds the fragment,
            // balance, point total and summary dialog for the later submission.
            Alerts.AlertDialogDate(context,msg,BidConfirmCallback(
                this@SinglePanaBulkFragmentDashBoard,
                walletBal,
                pntDeduct,
                dialog
            ))
        } else {
            // A bid for today skips the alert and submits at once.
            submitFinalBids(walletBal, pntDeduct, dialog)
        }
    }

    /**
     * Static entry points that receive the fragment, dialogs or spotlight as arguments and call
     * back into the matching private method.
     */
    companion object {
        @JvmStatic
        fun onGameTypeSelected(
            btnSubmitFinalBid: TextView,
            fragment: SinglePanaBulkFragmentDashBoard,
            walletBal: Int,
            pntDeduct: Int,
            dialog: Dialog,
            view: View
        ) = fragment.confirmBidForDate(btnSubmitFinalBid, walletBal, pntDeduct, dialog)

        @JvmStatic
        fun onSpotlightClick(spotlight: Spotlight, view: View) {
            spotlight.finish()
        }

        /** The message's OK: a "submit" message also closes the game. */
        @JvmStatic
        fun onDialogButtonClick(cancel: String, alertDialog: AlertDialog, fragment: SinglePanaBulkFragmentDashBoard, view: View) {
            alertDialog.dismiss()
            if (cancel == "submit") fragment.requireActivity().finish()
        }

        @JvmStatic
        fun onDialogDismissClick(alertDialog: AlertDialog, view: View) = alertDialog.dismiss()

        @JvmStatic
        fun onPanaLongClick(view: View?): Boolean {
            return true
        }

        @JvmStatic
        fun confirmFinalBidsClick(
            fragment: SinglePanaBulkFragmentDashBoard,
            walletBal: Int,
            pntDeduct: Int,
            dialog: Dialog,
            view: View
        ) {
            fragment.submitFinalBids(walletBal, pntDeduct, dialog)
        }
    }

    /**
     * Runs the last wallet check and sends the bids. If the balance is smaller than the total, the
     * summary closes and a fund message appears. Otherwise the whole list goes through
     * OnSubmitBidManager with the provider, date and session.
     */
    private fun submitFinalBids(walletBal: Int, pntDeduct: Int, dialog: Dialog) {
        if (walletBal < pntDeduct) {
            dialog.dismiss()
            dialogBoxMessage("You don't have required bid amount please add fund.", "cancel")
        } else {
            val onSubmitBidManager = OnSubmitBidManager()
            onSubmitBidManager.submitBids(requireContext(),
                retrofitApiClient!!,bidItems,providerResultData!!,selectedDateObject!!,strGameSession,object :
                    OnSubmitBid {
                    override fun onSuccess(response: String?) {
                        // The response must be a JSON object. On status 1 the list is cleared, the
                        // new balance is saved and a success alert appears. Any other status shows
                        // the server message and leaves the summary open.
                        val responseObj = JSONObject(response!!)
                        if (responseObj.getInt("status") == 1) {
                            bidItems.clear()
                            btnSubmitSinglePanaBulk!!.text = "Submit"
                            bidAdapter!!.notifyDataSetChanged()
                            val updatedWalletBal = responseObj.getDouble("updatedWalletBal")
                            // The balance is stored twice: truncated to an Int for the integer
                            // checks (e.g. 152.75 becomes 152), and as the full double.
                            AppPreference.setIntegerPreference(mContext,"userWalletBalance",updatedWalletBal.toInt())
                            AppPreference.setDoublePreference(mContext,"userWalletBalanceFloat",updatedWalletBal)
                            dialog.dismiss()
                            Alerts.AlertDialogSuccessAutoClose(context,activity,responseObj.getString("message"))
                        }else {
                            Alerts.AlertDialogWarning(context,responseObj.getString("message"))
                        }
                    }

                    // The failure text is shown as it was received.
                    override fun onFail(response: String?) {
                        Alerts.AlertDialogWarning(context, response)
                    }
                })
        }
    }

    /**
     * Shows an Open card, a Close card, both or neither, depending on the provider's flags. Both
     * cards start hidden, and the four checks below turn them on. Tapping a card goes through
     * SessionOptionClickListener, which resets the bids and sets the session.
     */
    private fun dialogSelectBidType(gameSession: DaySession?) {
        // Removes the "select game type" error that createBid may have put on the label.
        tvGameSession!!.error = null
        val dialog = Dialog(requireActivity())
        dialog.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(true)
            window!!.setBackgroundDrawableResource(android.R.color.transparent)
            setContentView(com.zalvalor.R.layout.dialog_select_bid)
            window!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        val ncvOpenBid: NeumorphCardView = dialog.findViewById(R.id.ncvOpenBid)
        val ncvCloseBid: NeumorphCardView = dialog.findViewById(R.id.ncvCloseBid)
        val tvOpenBid: TextView = dialog.findViewById(R.id.tvOpenBid)
        val tvCloseBid: TextView = dialog.findViewById(R.id.tvCloseBid)
        val btnClose: ImageView = dialog.findViewById(R.id.ivClose)

        btnClose.setOnClickListener {
            dialog.dismiss()
        }

        ncvOpenBid.visibility = NeumorphCardView.GONE
        ncvCloseBid.visibility = NeumorphCardView.GONE
        val openSession = gameSession?.openSession
        val closeSession = gameSession?.closeSession

        if (openSession.equals("open", true) && closeSession.equals("open", true)) {
            ncvOpenBid.visibility = NeumorphCardView.VISIBLE
            ncvCloseBid.visibility = NeumorphCardView.VISIBLE
            tvOpenBid.text = getString(R.string.lbl_open) + providerResultData?.providerName
            tvCloseBid.text = getString(R.string.lbl_close) + providerResultData?.providerName
        }
        if (openSession.equals("close", true) && closeSession.equals("open", true)) {
            ncvOpenBid.visibility = NeumorphCardView.GONE
            ncvCloseBid.visibility = NeumorphCardView.VISIBLE
            tvCloseBid.text = getString(R.string.lbl_close) + providerResultData?.providerName
            tvOpenBid.text = ""
        }
        // When both sessions are closed, neither card is shown and the dialog offers only its
        // close icon.
        if (openSession.equals("close", true) && closeSession.equals("close", true)) {
            ncvOpenBid.visibility = NeumorphCardView.GONE
            ncvCloseBid.visibility = NeumorphCardView.GONE
            tvOpenBid.text = ""
            tvCloseBid.text = ""
        }
        if (openSession.equals("open", true) && closeSession.equals("close", true)) {
            ncvOpenBid.visibility = NeumorphCardView.VISIBLE
            ncvCloseBid.visibility = NeumorphCardView.GONE
            tvOpenBid.text = getString(R.string.lbl_open) + providerResultData?.providerName
            tvCloseBid.text = ""
        }

        ncvOpenBid.setOnClickListener(SessionOptionClickListener(this,dialog,0))
        ncvCloseBid.setOnClickListener(SessionOptionClickListener(this,dialog,1))
        dialog.show()
    }

    /**
     * Shows a message with an OK button and a close icon. The cancel tag "submit" makes it
     * non-cancelable, and onDialogButtonClick finishes the activity on OK only for that tag. Every
     * call in this file passes "cancel".
     */
    private fun dialogBoxMessage(msg: String, cancel: String) {
        val builder = mContext?.let { AlertDialog.Builder(it) }
        val dialogView = layoutInflater.inflate(R.layout.dialog_view_toast_message, null)
        builder?.setView(dialogView)
        if (cancel == "submit") {
            builder?.setCancelable(false)
        } else {
            builder?.setCancelable(true)
        }
        val alertDialog = builder?.create()
        alertDialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        val tvMessage = dialogView.findViewById<MaterialTextView>(R.id.tvMessage)
        val btnOk = dialogView.findViewById<MaterialButton>(R.id.btnOk)
        tvMessage.text = msg
        btnOk.setOnClickListener(ClickDispatchListener(cancel,alertDialog,11,this))
        dialogView.findViewById<AppCompatImageView>(R.id.ivClose)
            .setOnClickListener(DialogClickListener(alertDialog, 13))
        alertDialog.show()
    }

    @SuppressLint("WrongConstant")
    fun vibrate() {
        val vibrator: Vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager =
                requireContext().getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
            vibratorManager.defaultVibrator
        } else {
            requireContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            vibrator.vibrate(500)
        }

    }
    /** The session picker's cards: 0 Open, 1 Close. The bids listed for the other session are cleared. */
    class SessionOptionClickListener(
        val fragment: SinglePanaBulkFragmentDashBoard,
        val dialog: Dialog,
        val index: Int
    ) : View.OnClickListener {
        /**
         * The reset empties strGameSession, so the new session must be set after it, never before.
         */
        override fun onClick(view: View?) {
            fragment.resetBidTableOnChangeDateOrSession()
            fragment.strGameSession = if (index == 0) "Open" else "Close"
            fragment.tvGameSession!!.text = fragment.strGameSession
            dialog.dismiss()
        }
    }

    /**
     * Routes clicks by position: 0 is the session label, 1 the submit button and 2 any digit
     * button.
     */
    class PanaClickListener(
        val listener: SinglePanaBulkFragmentDashBoard, val position: Int
    ): View.OnClickListener {
        override fun onClick(view: View?) {
            when(position) {
                0 -> {
                    // Holds the loaded session flags. Without them no picker opens.
                    val dialog = listener.gameSession
                    if (dialog != null) {
                        listener.dialogSelectBidType(dialog)
                    }
                }

                1 -> {
                    if (listener.bidItems.size > 0) {
                        listener.dialogBitSubmit("Single Pana")
                    }else {
                        var msg = listener.getString(R.string.please_enter_bids)
                        listener.dialogBoxMessage(msg,"cancel")
                    }
                }
                2 -> {
                    val button = view as AppCompatButton
                    val label = button.text
                    // A tag of true means this digit's group is selected. A tap then removes every
                    // bid whose digits appear in that group, for any session, and rebuilds the
                    // list, the totals and the button's plain look.
                    if (button.tag != null && button.tag as Boolean) {
                        val panaDigit = listener.pana[label.toString()]
                        panaDigit?.forEach { digit ->
                            listener.bidItems.removeAll { it.digits!! == digit }
                        }
                        // A new adapter over the shared list replaces the one from createBid.
                        listener.bidAdapter = BidListToSubmitAdapter(listener.mContext, listener.bidItems, listener)
                        listener.rvBidList?.layoutManager = LinearLayoutManager(listener.mContext)
                        listener.rvBidList?.adapter = listener.bidAdapter
                        listener.bidAdapter?.notifyDataSetChanged()
                        listener.sumValues()
                        button.tag = false
                        button.setTextColor(listener.resources.getColor(R.color.black))
                        button.setBackgroundResource(R.drawable.input_bg)
                    } else {
                        // Adds one bid for each combination in the group. Example: 10 points on
                        // "1" gives twelve bids and a total of 120, or merges into matching bids
                        // that already exist.
                        val panaDigit = listener.pana[label.toString()]
                        panaDigit?.forEach { digit ->
                            // Stop at the first bid that could not be created
                            if (!listener.createBid(digit)) {
                                // This returns from onClick, not just the loop, so the button
                                // stays unselected. Any bids created earlier in the loop stay in
                                // the list.
                                return
                            }
                        }

                        button.tag = true // Set the tag to indicate the button is selected
                        button.setTextColor(listener.resources.getColor(R.color.white))
                        button.setBackgroundResource(R.drawable.input_bg_accent)
                    }
                }
            }
        }
    }
}

