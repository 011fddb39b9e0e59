/*
 * Runs a bulk single-digit betting screen where the player types one points value and taps digit
 * cells 0 to 9 to place or add bids for the chosen session and date. Provider, date and session
 * come from the fragment arguments in onViewCreated, which also picks the "Single Digit" game
 * type. Every tap runs createBid, which validates the points and merges them into bidItems. A long
 * tap runs clearBid, which removes a digit's bids. Both recompute the totals in dbCnt and dbPnt.
 * The submit path opens a summary dialog, confirms the date and hands bidItems to
 * OnSubmitBidManager, then on success clears the table and stores the new wallet balance.
 * onCreateView must set rootView before onViewCreated, because initViews looks up every view
 * through it.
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
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.google.gson.Gson
import com.takusemba.spotlight.OnSpotlightListener
import com.takusemba.spotlight.Spotlight
import com.takusemba.spotlight.Target
import com.takusemba.spotlight.shape.RoundedRectangle
import com.zalvalor.R
import com.zalvalor.adapter.bid_list_submit.BidListFinalAdapter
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

import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import org.json.JSONObject

import soup.neumorphism.NeumorphCardView

class SingleDigitBulkFragmentDashBoard : Fragment() {
    /**
     * Inflated layout set in onCreateView; initViews and resetBidTableOnChangeDateOrSession find
     * views through it, so they see nulls if it is not yet assigned.
     */
    var rootView: View? = null
    /**
     * The hosting activity, captured in onCreateView and used for preference reads and writes and
     * for the summary list adapter.
     */
    var mContext: Context? = null
    var retrofitApiClient: RetrofitApiClient? = null
    private var providerResultData: Result? = null
    private var providerInfo: ProviderInfoModel? = null
    private var selectedDateObject: DateObject? = null
    /**
     * Value of the required "From" argument; the provider, date and session are loaded only when
     * it equals "GamaDashboard".
     */
    private var from: String = ""
    /**
     * Either "Open", "Close" or empty when no session is chosen; createBid refuses bids while it
     * is empty, and it is the session value passed to submitBids.
     */
    private var strGameSession: String = ""
    /**
     * Pending bids, at most one per digit and session pair, because createBid adds repeat taps
     * onto the existing entry; points are kept as decimal strings and summed with toInt.
     */
    private var bidItems: ArrayList<BidData> = ArrayList()
    private var gameSession: DaySession? = null
    private var etPoints: EditText? = null
    private var tvGameSession: TextView? = null
    private var tvGameDate: TextView? = null
    private var btnSubmitSingleDigitsBulk: MaterialButton? = null
    private var submitBidData: BidListFinalAdapter? = null
    private var gameId: String = ""
    private var gameTypeName: String = ""
    /**
     * Stays "0", with gameId and gameTypeName empty, when the provider lists no game type named
     * "Single Digit".
     */
    private var gameTypePrice: String = "0"
    /**
     * Bid count and points total as decimal strings, rewritten by createBid and clearBid and read
     * by the summary dialog, which parses dbPnt with toInt.
     */
    var dbCnt = ""
    var dbPnt = ""
    private var rl0: RelativeLayout? = null
    private var rl1: RelativeLayout? = null
    private var rl2: RelativeLayout? = null
    private var rl3: RelativeLayout? = null
    private var rl4: RelativeLayout? = null
    private var rl5: RelativeLayout? = null
    private var rl6: RelativeLayout? = null
    private var rl7: RelativeLayout? = null
    private var rl8: RelativeLayout? = null
    private var rl9: RelativeLayout? = null
    /**
     * Per-digit labels showing the accumulated points for that digit, hidden while the digit has
     * no bid.
     */
    private var tvPts0: TextView? = null
    private var tvPts1: TextView? = null
    private var tvPts2: TextView? = null
    private var tvPts3: TextView? = null
    private var tvPts4: TextView? = null
    private var tvPts5: TextView? = null
    private var tvPts6: TextView? = null
    private var tvPts7: TextView? = null
    private var tvPts8: TextView? = null
    private var tvPts9: TextView? = null

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        // requireArguments throws when no bundle was set, and the !! throws when "From" is absent.
        from = requireArguments().getString("From")!!
        if (from == "GamaDashboard") {
            // Supplies the provider name shown in the dialogs and the provider sent with the bids.
            providerResultData = requireArguments().getParcelable("PROVIDER")
            val gson = Gson()
            // Provider info arrives as a JSON string and is parsed by Gson into ProviderInfoModel.
            val providerInfoArray = requireArguments().getString("providerInfo")
            providerInfo =
                gson.fromJson(providerInfoArray, ProviderInfoModel::class.java)

            // Scans every game type, so when several are named "Single Digit" the last one wins.
            providerInfo?.gameTypes?.forEach {
                if (it.gameName.equals("Single Digit")) {
                    gameId = it.id
                    gameTypeName = it.gameName
                    gameTypePrice = it.gamePrice.toString()
                }
            }

            selectedDateObject = providerInfo?.gameDate
            val displayDate = DateFormatToDisplay()
            // Throws when providerInfo or its gameDate is null, since both are force-unwrapped
            // here.
            tvGameDate!!.text = displayDate.parseDateToddMMyyyy(selectedDateObject!!.date)
            gameSession = providerInfo?.gameSession
            if (gameSession != null) {
                // Clears any bids and the old session before a session is derived from the new
                // provider data.
                resetBidTableOnChangeDateOrSession()
                val openS = gameSession!!.openSession
                val closeS = gameSession!!.closeSession
                // Maps the pair (openSession, closeSession) to a default session, ignoring case:
                // open/open gives "Open", close/open gives "Close" and open/close gives "Open".
                // close/close or a null field gives null, which leaves strGameSession empty so the
                // player must pick one before bidding. For example, "OPEN" with "close" yields
                // "Open".
                val newS = if ("open".equals(
                        openS,
                        ignoreCase = true
                    ) && "open".equals(closeS, ignoreCase = true)
                ) {
                    "Open"
                } else if ("close".equals(
                        openS,
                        ignoreCase = true
                    ) && "open".equals(closeS, ignoreCase = true)
                ) {
                    "Close"
                } else if ("open".equals(
                        openS,
                        ignoreCase = true
                    ) && "close".equals(closeS, ignoreCase = true)
                ) {
                    "Open"
                } else {
                    null
                }
                if (!newS.isNullOrEmpty()) {
                    strGameSession = newS
                    tvGameSession!!.text = strGameSession
                }
            }
        }

        // initViews ran at the top of this method, so the submit button is already bound here.
        btnSubmitSingleDigitsBulk!!.setOnClickListener(SingleDigitBulkClickListener(this, 10))
    }

    /**
     * Drops every pending bid and the chosen session, then hides all digit labels and both total
     * groups; it runs whenever the session changes, so bids never mix sessions.
     */
    private fun resetBidTableOnChangeDateOrSession() {
        strGameSession = ""
        bidItems.clear()
        listOf(tvPts0, tvPts1, tvPts2, tvPts3, tvPts4, tvPts5, tvPts6, tvPts7, tvPts8, tvPts9)
            .forEach { it?.visibility = View.GONE }
        // INVISIBLE rather than GONE keeps the space of the total rows in the layout.
        rootView?.findViewById<Group>(R.id.groupBidsSingleDigitBulk)?.visibility = View.INVISIBLE
        rootView?.findViewById<Group>(R.id.groupPointsSingleDigitsBulk)?.visibility = View.INVISIBLE
    }

    /**
     * Binds the digit cells, labels, points field, session label and submit button from rootView
     * and builds the API client used by submitFinalBids. The !! on each cell throws if the layout
     * lacks that id.
     */
    private fun initViews() {
        rl0 = rootView?.findViewById(R.id.rl0)
        rl1 = rootView?.findViewById(R.id.rl1)
        rl2 = rootView?.findViewById(R.id.rl2)
        rl3 = rootView?.findViewById(R.id.rl3)
        rl4 = rootView?.findViewById(R.id.rl4)
        rl5 = rootView?.findViewById(R.id.rl5)
        rl6 = rootView?.findViewById(R.id.rl6)
        rl7 = rootView?.findViewById(R.id.rl7)
        rl8 = rootView?.findViewById(R.id.rl8)
        rl9 = rootView?.findViewById(R.id.rl9)
        tvPts0 = rootView?.findViewById(R.id.pt0)
        tvPts1 = rootView?.findViewById(R.id.pt1)
        tvPts2 = rootView?.findViewById(R.id.pt2)
        tvPts3 = rootView?.findViewById(R.id.pt3)
        tvPts4 = rootView?.findViewById(R.id.pt4)
        tvPts5 = rootView?.findViewById(R.id.pt5)
        tvPts6 = rootView?.findViewById(R.id.pt6)
        tvPts7 = rootView?.findViewById(R.id.pt7)
        tvPts8 = rootView?.findViewById(R.id.pt8)
        tvPts9 = rootView?.findViewById(R.id.pt9)

        // Each digit cell carries its digit as the view tag
        rl0!!.setOnClickListener(SingleDigitBulkClickListener(this, 0))
        rl1!!.setOnClickListener(SingleDigitBulkClickListener(this, 1))
        rl2!!.setOnClickListener(SingleDigitBulkClickListener(this, 2))
        rl3!!.setOnClickListener(SingleDigitBulkClickListener(this, 3))
        rl4!!.setOnClickListener(SingleDigitBulkClickListener(this, 4))
        rl5!!.setOnClickListener(SingleDigitBulkClickListener(this, 5))
        rl6!!.setOnClickListener(SingleDigitBulkClickListener(this, 6))
        rl7!!.setOnClickListener(SingleDigitBulkClickListener(this, 7))
        rl8!!.setOnClickListener(SingleDigitBulkClickListener(this, 8))
        rl9!!.setOnClickListener(SingleDigitBulkClickListener(this, 9))


        // Long-click handlers use the same digit index as the click handlers above.
        rl0!!.setOnLongClickListener(SingleDigitBulkLongClickListener(this, 0))

        rl1!!.setOnLongClickListener(SingleDigitBulkLongClickListener(this, 1))
        rl2!!.setOnLongClickListener(SingleDigitBulkLongClickListener(this, 2))
        rl3!!.setOnLongClickListener(SingleDigitBulkLongClickListener(this, 3))
        rl4!!.setOnLongClickListener(SingleDigitBulkLongClickListener(this, 4))
        rl5!!.setOnLongClickListener(SingleDigitBulkLongClickListener(this, 5))
        rl6!!.setOnLongClickListener(SingleDigitBulkLongClickListener(this, 6))
        rl7!!.setOnLongClickListener(SingleDigitBulkLongClickListener(this, 7))
        rl8!!.setOnLongClickListener(SingleDigitBulkLongClickListener(this, 8))
        rl9!!.setOnLongClickListener(SingleDigitBulkLongClickListener(this, 9))

        btnSubmitSingleDigitsBulk = rootView!!.findViewById(R.id.btnSubmitSingleDigitsBulk)
        etPoints = rootView!!.findViewById(R.id.etPoints)
        // The API client is created once per view creation and kept for the final submission.
        retrofitApiClient = AuthHeaderRetrofitService.getRetrofit(
            requireContext()
        )
        tvGameSession = rootView!!.findViewById(R.id.tvGameSession)
        tvGameDate = rootView!!.findViewById(2131363399)
        tvGameSession!!.setOnClickListener(SingleDigitBulkClickListener(this, 11))
    }

    /**
     * Removes every bid for the digit in any session, resets and hides its label, and recomputes
     * the totals. If bidItems was already empty, the label is left as is and the totals are
     * hidden. It returns true in every case, the value a long-click handler uses to mark the event
     * consumed.
     */
    private fun clearBid(digit: String, tvPts: TextView): Boolean {
        if (bidItems.isNotEmpty()) {
            // Removal goes through the iterator; removing inside a for-each over the same list
            // would throw ConcurrentModificationException.
            val iterator = bidItems.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                if ((digit == item.digits)) {
                    iterator.remove()
                }
            }
            tvPts.text = "0"
            tvPts.visibility = View.GONE
            val size = bidItems.size
            dbCnt = bidItems.size.toString()
            // Example: bids of 20 on digit 3 and 50 on digit 7, then a long tap on 3, gives a
            // count of 1 and points of 50.
            var points = 0
            for (bid in bidItems) {
                points += bid.points.toInt()
            }
            dbPnt = points.toString()
            requireView().findViewById<MaterialTextView>(R.id.tvBidsSingleDigitBulk)!!
                .text = size.toString()
            requireView().findViewById<MaterialTextView>(
                R.id.tvPointsSingleDigitsBulk
            )!!.text = points.toString()
            requireView().findViewById<Group>(
                R.id.groupBidsSingleDigitBulk
            )!!.visibility = View.VISIBLE
            requireView().findViewById<Group>(
                R.id.groupPointsSingleDigitsBulk
            )!!.visibility = View.VISIBLE
        } else {
            requireView().findViewById<Group>(
                R.id.groupBidsSingleDigitBulk
            )!!.visibility = View.INVISIBLE
            requireView().findViewById<Group>(
                R.id.groupPointsSingleDigitsBulk
            )!!.visibility = View.INVISIBLE
        }
        return true
    }


    @SuppressLint("SetTextI18n")
    private fun createBid(stDigits: String, tvPts: TextView) {
        hideKeyboard()
        val pts: String = etPoints!!.text.toString().trim()
        val walletResponse: Int =
            AppPreference.getIntegerPreference(mContext, "userWalletBalance")
        var appSettings: String? =
            AppPreference.getStringPreference(mContext, "appSettings")
        // A missing or empty settings string becomes "{}" so JSONObject parses and both limits
        // fall back to 5 and 10000.
        if (appSettings.isNullOrEmpty()) {
            appSettings = "{}"
        }
        val obj = JSONObject(appSettings)
        // Example: settings {"minBidAmount":10} give min 10 and max 10000; getInt throws if the
        // stored value isn't numeric.
        val minBid = if (obj.has("minBidAmount")) obj.getInt("minBidAmount") else 5
        val maxBid = if (obj.has("maxBidAmount")) obj.getInt("maxBidAmount") else 10000
        if (pts.isEmpty()) {
            etPoints!!.error = getString(R.string.please_enter_points)
            etPoints!!.requestFocus()
            return
        } else if (pts.startsWith("0") || pts.toIntOrNull() == null) {
            Alerts.AlertDialogWarning(context, getString(R.string.please_enter_valid_points))
            return
        } else if (pts.toInt() < minBid) {
            Alerts.AlertDialogWarning(context, getString(R.string.arg_msg_min_bid_point, minBid))
            return
        } else if (pts.toInt() > maxBid) {
            Alerts.AlertDialogWarning(context, getString(R.string.arg_msg_max_bid_point, maxBid))
            return
        }
        // Compares the wallet only with this entry's points, not with the running total;
        // submitFinalBids checks the total later.
        if (walletResponse < pts.toInt()) {
            Alerts.AlertDialogWarning(
                context,
                "You Don't Have Required Bid Amount\nPlease Add Fund?."
            )
            return
        }

        // Flags the session label, highlights it with the spotlight overlay and vibrates to point
        // the player to it.
        if (strGameSession.isEmpty()) {
            tvGameSession!!.error = getString(R.string.please_select_game_type)
            tvGameSession!!.requestFocus()
            spotLightEffect()
            return
        }
        // Throws when selectedDateObject was never set, which happens when "From" is not
        // "GamaDashboard".
        val date = selectedDateObject!!.date
        if (date.isEmpty()) {
            Alerts.AlertDialogWarning(context, getString(R.string.please_select_game_date))
            return
        }
        val gameBidObject = BidData(
            stDigits, pts, gameTypeName, strGameSession, selectedDateObject!!.date, gameTypePrice, gameId
        )
        // Merge rule: a bid matching an existing entry on session and digit adds to that entry.
        // Example: 20 then 30 on digit 7 leave one entry of "50" and the label shows 50. Otherwise
        // a new entry is appended.
        var added = true
        if (bidItems.isEmpty()) {
            bidItems.add(gameBidObject)
            tvPts.text = gameBidObject.points
        } else {
            for (item in bidItems) {
                if (item.gemeSession == gameBidObject.gemeSession && item.digits == gameBidObject.digits) {
                    val mPts = item.points.toInt() + gameBidObject.points.toInt()
                    item.points = "$mPts"
                    tvPts.text = item.points
                    added = false
                    break
                }
            }
            if (added) {
                bidItems.add(gameBidObject)
                tvPts.text = gameBidObject.points
            }
        }
        tvPts.visibility = View.VISIBLE
        if (bidItems.size == 0) {
            etPoints!!.setText("")
            Alerts.AlertDialogWarning(context, getString(R.string.please_enter_bids))
        }

        // Recomputes the count and sum over all bids. Example: entries of 50 and 25 give dbCnt "2"
        // and dbPnt "75".
        if (bidItems.size > 0) {
            val size = bidItems.size
            dbCnt = bidItems.size.toString()
            var points = 0
            for (bid in bidItems) {
                points += bid.points.toInt()
            }
            dbPnt = points.toString()

            requireView().findViewById<MaterialTextView>(
                R.id.tvBidsSingleDigitBulk
            )?.text = size.toString()
            requireView().findViewById<MaterialTextView>(
                R.id.tvPointsSingleDigitsBulk
            )?.text = points.toString()
            requireView().findViewById<Group>(
                R.id.groupBidsSingleDigitBulk
            )?.visibility = View.VISIBLE
            requireView().findViewById<Group>(
                R.id.groupPointsSingleDigitsBulk
            )?.visibility = View.VISIBLE
        } else {
            requireView().findViewById<Group>(
                R.id.groupBidsSingleDigitBulk
            )?.visibility = View.INVISIBLE
            requireView().findViewById<Group>(
                R.id.groupPointsSingleDigitsBulk
            )?.visibility = View.INVISIBLE
        }
    }

    @SuppressLint("SetTextI18n")
    private fun dialogBitSubmit(s: String) {
        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(R.layout.dialog_final_bid_summary)
        dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

        val tvGameName = dialog.findViewById<TextView>(R.id.tvGameName)
        val tvGameDate = dialog.findViewById<TextView>(2131363399)
        val ivClose = dialog.findViewById<AppCompatImageView>(2131362592)
        val rvGameBidList = dialog.findViewById<RecyclerView>(R.id.rvGameBidList)
        val tvTotalBids = dialog.findViewById<TextView>(R.id.tvTotalBids)
        val tvPoints = dialog.findViewById<TextView>(R.id.tvPoints)
        val lblNoteCancel = dialog.findViewById<MaterialTextView>(R.id.lblNoteCancel)
        val btnSubmit = dialog.findViewById<TextView>(2131361987)
        val btnCancel = dialog.findViewById<TextView>(2131361950)

        val walletBal = AppPreference.getIntegerPreference(mContext, "userWalletBalance")
        tvGameName.text = providerResultData!!.providerName
        tvGameDate.text = DateFormatToDisplay().parseDateToddMMyyyy(selectedDateObject!!.date)
        tvTotalBids.text = this.dbCnt
        tvPoints.text = this.dbPnt
        // The total of all pending bids; submitFinalBids compares it against the wallet balance.
        val pntDeduct = this.dbPnt.toInt()
        val aFloat = AppPreference.getDoublePreference(mContext, "userWalletBalanceFloat")
        this.dbPnt.toInt()
        aFloat.toDouble()

        // The adapter receives bidItems itself, so it lists exactly the bids that will be
        // submitted.
        submitBidData = BidListFinalAdapter(mContext, bidItems)
        rvGameBidList.layoutManager = LinearLayoutManager(mContext)
        rvGameBidList.adapter = submitBidData
        submitBidData!!.notifyDataSetChanged()

        lblNoteCancel.text = HtmlCompat.fromHtml(
            getString(R.string.bid_played_toast), HtmlCompat.FROM_HTML_MODE_COMPACT
        )
        // The submit listener gets the button, the wallet balance, the total and this dialog, so
        // the dialog can be dismissed once submission completes.
        btnSubmit.setOnClickListener(DashboardGameClickListener(btnSubmit, this, walletBal, pntDeduct, dialog, 7))
        btnCancel.setOnClickListener {
            dialog.dismiss()
        }
        ivClose.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()

    }

    /** Day of the week for a dd/MM/yyyy date, or empty when the date can't be read. */
    private fun dayName(date: String?): String {
        // Parsing with a ParsePosition returns null on failure instead of throwing, which gives
        // the empty result.
        val parsed = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).parse(date ?: "", ParsePosition(0))
        return if (parsed != null) SimpleDateFormat("EEEE", Locale.ENGLISH).format(parsed) else ""
    }


    /**
     * currentFocus is null when nothing holds focus, so the !! throws; the catch turns that into a
     * no-op.
     */
    private fun hideKeyboard() {
        try {
            val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(requireActivity().currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        } catch (_: Exception) {
        }
    }

    @SuppressLint("SetTextI18n")
    private fun dialogSelectBidType(gameSession: DaySession?) {
        tvGameSession!!.error = null
        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(R.layout.dialog_select_bid)
        dialog.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT
        )

        val ncvOpenBid = dialog.findViewById<NeumorphCardView>(R.id.ncvOpenBid)
        val ncvCloseBid = dialog.findViewById<NeumorphCardView>(R.id.ncvCloseBid)
        val tvOpenBid = dialog.findViewById<TextView>(R.id.tvOpenBid)
        val tvCloseBid = dialog.findViewById<TextView>(R.id.tvCloseBid)
        val ivClose = dialog.findViewById<ImageView>(2131362592)
        ivClose.setOnClickListener { dialog.dismiss() }


        ncvOpenBid.visibility = View.GONE
        ncvCloseBid.visibility = View.GONE

        val openS = gameSession?.openSession
        val closeS = gameSession?.closeSession

        if ("open".equals(openS, ignoreCase = true)
            && "open".equals(closeS, ignoreCase = true)
        ) {
            ncvOpenBid.visibility = View.VISIBLE
            ncvCloseBid.visibility = View.VISIBLE
            tvOpenBid.text =
                "${getString(R.string.lbl_open)}${providerResultData?.providerName}"
            tvCloseBid.text =
                "${getString(R.string.lbl_close)}${providerResultData?.providerName}"
        }
        if ("close".equals(openS, ignoreCase = true)
            && "open".equals(closeS, ignoreCase = true)
        ) {
            ncvOpenBid.visibility = View.GONE
            ncvCloseBid.visibility = View.VISIBLE
            tvCloseBid.text =
                "${getString(R.string.lbl_close)}${providerResultData?.providerName}"
            tvOpenBid.text = ""
        }
        if ("close".equals(openS, ignoreCase = true)
            && "close".equals(closeS, ignoreCase = true)
        ) {
            ncvOpenBid.visibility = View.GONE
            ncvCloseBid.visibility = View.GONE
            tvOpenBid.text = ""
            tvCloseBid.text = ""
        }
        if ("open".equals(openS, ignoreCase = true)
            && "close".equals(closeS, ignoreCase = true)
        ) {
            ncvOpenBid.visibility = View.VISIBLE
            ncvCloseBid.visibility = View.GONE
            tvOpenBid.text =
                "${getString(R.string.lbl_open)}${providerResultData?.providerName}"
            tvCloseBid.text = ""
        }
        // Index 0 marks the Open card and 1 the Close card for the shared listener class.
        ncvOpenBid.setOnClickListener(SingleDigitBulkDialogClickListener(this, dialog, 0))
        ncvCloseBid.setOnClickListener(SingleDigitBulkDialogClickListener(this, dialog, 1))
        dialog.show()
    }

    private fun spotLightEffect() {
        val targets = ArrayList<Target>()

        // The overlay is inflated into a throwaway FrameLayout only so it has a parent; Spotlight
        // displays it over the anchor.
        val layout = FrameLayout(requireContext())
        val view: View = layoutInflater.inflate(R.layout.layout_select_gametype, layout)

        // The highlight takes the label's current height and width, so a label not yet laid out
        // gives a zero-size shape.
        val target0 = Target.Builder().setAnchor(tvGameSession!!).setShape(
                RoundedRectangle(
                    tvGameSession!!.height.toFloat(), tvGameSession!!.width.toFloat(), 15f
                )
            ).setOverlay(view).build()
        targets.add(target0)

        val spotlight = Spotlight.Builder(requireActivity()).setTargets(targets)
            .setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.spotlightBackground))
            .setDuration(500L).setAnimation(DecelerateInterpolator(2f))
            .setOnSpotlightListener(object : OnSpotlightListener {
                // The label turns to the accent colour while the overlay is up and back to grey
                // when it ends.
                override fun onStarted() {
                    tvGameSession!!.setTextColor(
                        resources.getColor(R.color.new_colorAccent)
                    )
                }

                override fun onEnded() {
                    tvGameSession!!.setTextColor(resources.getColor(R.color.text_gray))
                }
            }).build()
        spotlight.start()
        vibrate()
        // The overlay's button gets a listener holding this spotlight instance.
        view.findViewById<Button>(2131361967).setOnClickListener(SpotlightClickListener(spotlight, 7))
    }

    @SuppressLint("WrongConstant")
    fun vibrate() {
        val vibrator = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
                val vibratorManager =
                    requireContext().getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
                vibratorManager.defaultVibrator
            }

            else -> {
                @Suppress("DEPRECATION") requireContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            }
        }
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                val vibrationEffect =
                    VibrationEffect.createOneShot(500L, VibrationEffect.DEFAULT_AMPLITUDE)
                vibrator.vibrate(vibrationEffect)
            }

            else -> {
                @Suppress("DEPRECATION") vibrator.vibrate(500)
            }
        }
    }

    /**
     * Rechecks the total against the wallet balance, dismissing the summary on shortfall,
     * otherwise sends all bids with the provider, date and session. When the response has status
     * 1, it clears the bids and the UI and stores the new balance. Any other status shows the
     * server message and keeps the dialog open.
     */
    private fun submitFinalBids(walletBal: Int, pntDeduct: Int, b: Dialog) {
        if (walletBal < pntDeduct) {
            b.dismiss()
            Alerts.AlertDialogWarning(
                context,
                "You Don't Have Required Bid Amount\nPlease Add Fund?."
            )
        } else {
            val re = OnSubmitBidManager()
            re.submitBids(requireContext(), retrofitApiClient!!, bidItems, providerResultData!!,
                selectedDateObject!!, strGameSession, object : OnSubmitBid {
                override fun onFail(response: String?) {
                    Alerts.AlertDialogWarning(context, response)
                }

                override fun onSuccess(response: String?) {
                    // A response that isn't a JSON object makes the constructor throw inside this
                    // callback.
                    val obj = JSONObject(response)
                    val status = obj.getInt("status")
                    if (status == 1) {
                        etPoints!!.setText("")
                        bidItems.clear()
                        listOf(tvPts0, tvPts1, tvPts2, tvPts3, tvPts4, tvPts5, tvPts6, tvPts7, tvPts8, tvPts9)
                            .forEach { it!!.visibility = View.GONE }
                        requireView().findViewById<Group>(R.id.groupBidsSingleDigitBulk).visibility = View.INVISIBLE
                        requireView().findViewById<Group>(R.id.groupPointsSingleDigitsBulk).visibility = View.INVISIBLE
                        btnSubmitSingleDigitsBulk!!.text = "Submit"
                        // The new balance is stored twice: truncated to Int for the checks in
                        // createBid and dialogBitSubmit, and as a double. Example: 1234.75 is
                        // stored as 1234 and 1234.75.
                        val updatedWalletBalance =
                            obj.getDouble("updatedWalletBal").toInt()
                        AppPreference.setIntegerPreference(
                            mContext, "userWalletBalance", updatedWalletBalance
                        )
                        AppPreference.setDoublePreference(
                            mContext,
                            "userWalletBalanceFloat",
                            obj.getDouble("updatedWalletBal")
                        )
                        b.dismiss()
                        Alerts.AlertDialogSuccessAutoClose(
                            context, activity, obj.getString("message")
                        )

                    } else {
                        Alerts.AlertDialogWarning(context, obj.getString("message"))
                    }
                }
            })
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Sets rootView and mContext before onViewCreated, which depends on both.
        rootView = inflater.inflate(R.layout.fragment_single_digit_bulk, container, false)
        mContext = activity
        return rootView
    }

    /**
     * Static entry points that receive the fragment explicitly, so they can reach its private
     * state and methods.
     */
    companion object {
        @JvmStatic
        fun onGameTypeSelected(btnSubmit: TextView, fragment: SingleDigitBulkFragmentDashBoard, walletBal: Int, pntDeduct: Int, dialog: Dialog, view: View) {
            btnSubmit.isEnabled = false
            val currentDate = SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH).format(Date())
            if (currentDate == fragment.selectedDateObject!!.date) {
                fragment.submitFinalBids(walletBal, pntDeduct, dialog)
            } else {
                // dayName reads its argument as dd/MM/yyyy, so a converted date in another form
                // shows a blank weekday.
                val f = DateFormatToDisplay().parseDateToddMMyyyy(currentDate)
                val fH: String = fragment.dayName(f)

                val display = DateFormatToDisplay()
                val dateY = display.parseDateToddMMyyyy(fragment.selectedDateObject!!.date)
                val sH: String = fragment.dayName(dateY)

                val msg =
                    "Today Date is $f ($fH) \nAnd Your Bid is For Date $dateY " +
                            "($sH) \nDo You Want to Proceed ?"
                Alerts.AlertDialogDate(
                    fragment.context, msg, View.OnClickListener {
                        fragment.submitFinalBids(walletBal, pntDeduct, dialog)
                    }
                )
            }
        }

        @JvmStatic
        fun onSpotlightClick(spotlight: Spotlight, view: View) = spotlight.finish()

        /**
         * Each digit handler reads the digit from the view tag and pairs it with that digit's
         * label; the cast throws if the tag is missing or not a String.
         */
        @JvmStatic
        fun onDigitZeroClick(fragment: SingleDigitBulkFragmentDashBoard, v: View) =
            fragment.createBid(v.tag as String, fragment.tvPts0!!)

        /**
         * Returns clearBid's result, which is always true.
         */
        @JvmStatic
        fun onDigitZeroLongClick(fragment: SingleDigitBulkFragmentDashBoard, v: View) =
            fragment.clearBid(v.tag as String, fragment.tvPts0!!)

        @JvmStatic
        fun onDigitOneClick(fragment: SingleDigitBulkFragmentDashBoard, v: View) =
            fragment.createBid(v.tag as String, fragment.tvPts1!!)

        @JvmStatic
        fun onDigitOneLongClick(fragment: SingleDigitBulkFragmentDashBoard, v: View) =
            fragment.clearBid(v.tag as String, fragment.tvPts1!!)

        @JvmStatic
        fun onDigitTwoClick(fragment: SingleDigitBulkFragmentDashBoard, v: View) =
            fragment.createBid(v.tag as String, fragment.tvPts2!!)

        @JvmStatic
        fun onDigitTwoLongClick(fragment: SingleDigitBulkFragmentDashBoard, v: View) =
            fragment.clearBid(v.tag as String, fragment.tvPts2!!)

        @JvmStatic
        fun onDigitThreeClick(fragment: SingleDigitBulkFragmentDashBoard, v: View) =
            fragment.createBid(v.tag as String, fragment.tvPts3!!)

        @JvmStatic
        fun onDigitThreeLongClick(fragment: SingleDigitBulkFragmentDashBoard, v: View) =
            fragment.clearBid(v.tag as String, fragment.tvPts3!!)

        @JvmStatic
        fun onDigitFourClick(fragment: SingleDigitBulkFragmentDashBoard, v: View) =
            fragment.createBid(v.tag as String, fragment.tvPts4!!)

        @JvmStatic
        fun onDigitFourLongClick(fragment: SingleDigitBulkFragmentDashBoard, v: View) =
            fragment.clearBid(v.tag as String, fragment.tvPts4!!)

        @JvmStatic
        fun onDigitFiveClick(fragment: SingleDigitBulkFragmentDashBoard, v: View) =
            fragment.createBid(v.tag as String, fragment.tvPts5!!)

        @JvmStatic
        fun onDigitFiveLongClick(fragment: SingleDigitBulkFragmentDashBoard, v: View) =
            fragment.clearBid(v.tag as String, fragment.tvPts5!!)

        @JvmStatic
        fun onDigitSixClick(fragment: SingleDigitBulkFragmentDashBoard, v: View) =
            fragment.createBid(v.tag as String, fragment.tvPts6!!)

        @JvmStatic
        fun onDigitSixLongClick(fragment: SingleDigitBulkFragmentDashBoard, v: View) =
            fragment.clearBid(v.tag as String, fragment.tvPts6!!)

        @JvmStatic
        fun onDigitSevenClick(fragment: SingleDigitBulkFragmentDashBoard, v: View) =
            fragment.createBid(v.tag as String, fragment.tvPts7!!)

        @JvmStatic
        fun onDigitSevenLongClick(fragment: SingleDigitBulkFragmentDashBoard, v: View) =
            fragment.clearBid(v.tag as String, fragment.tvPts7!!)

        @JvmStatic
        fun onDigitEightClick(fragment: SingleDigitBulkFragmentDashBoard, v: View) =
            fragment.createBid(v.tag as String, fragment.tvPts8!!)

        @JvmStatic
        fun onDigitEightLongClick(fragment: SingleDigitBulkFragmentDashBoard, v: View) =
            fragment.clearBid(v.tag as String, fragment.tvPts8!!)

        @JvmStatic
        fun onDigitNineClick(fragment: SingleDigitBulkFragmentDashBoard, v: View) =
            fragment.createBid(v.tag as String, fragment.tvPts9!!)

        @JvmStatic
        fun onDigitNineLongClick(fragment: SingleDigitBulkFragmentDashBoard, v: View) =
            fragment.clearBid(v.tag as String, fragment.tvPts9!!)

        /**
         * Opens the summary only when at least one bid exists, which also means createBid has
         * already filled dbCnt and dbPnt.
         */
        @JvmStatic
        fun onSubmitClick(fragment: SingleDigitBulkFragmentDashBoard, v: View) {
            if (fragment.bidItems.isNotEmpty()) {
                fragment.dialogBitSubmit("Single Digit")
            } else {
                Alerts.AlertDialogWarning(fragment.context, fragment.getString(R.string.please_enter_bids))
            }
        }

        @JvmStatic
        fun onSessionClick(fragment: SingleDigitBulkFragmentDashBoard, v: View) {
            if (fragment.gameSession != null) {
                fragment.dialogSelectBidType(fragment.gameSession!!)
            }
        }

        @JvmStatic
        fun onDialogConfirmClick(fragment: SingleDigitBulkFragmentDashBoard, dialog: Dialog, v: View) {
            fragment.resetBidTableOnChangeDateOrSession()
            fragment.strGameSession = "Open"
            fragment.tvGameSession?.text = "${fragment.getString(R.string.lbl_open)}${fragment.providerResultData?.providerName}"
            dialog.dismiss()
        }

        @JvmStatic
        fun onDialogCloseClick(fragment: SingleDigitBulkFragmentDashBoard, dialog: Dialog, v: View) {
            fragment.resetBidTableOnChangeDateOrSession()
            fragment.strGameSession = "Close"
            fragment.tvGameSession?.text = "${fragment.getString(R.string.lbl_close)}${fragment.providerResultData?.providerName}"
            dialog.dismiss()
        }
    }
}
