/*
 * Shows a grid of the ten single digits where the user types points for each, checks those points
 * against app-wide limits and submits the non-empty ones as bids for the chosen game, date and
 * session. Setup happens in onViewCreated: provider data comes from fragment arguments, the ten
 * rows are built, and the session label is picked from the day's open or close state. On submit,
 * the grid is validated and totalled into finalBidItem, dbCnt and dbPnt. A summary dialog reads
 * those values and hands finalBidItem to the bid manager. On success the grid is rebuilt empty and
 * the stored wallet balance is updated. Changing the session through the picker dialog clears the
 * grid first.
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
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.DecelerateInterpolator
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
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
import com.zalvalor.adapter.SingleDigitAdapter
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
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import org.json.JSONObject
import soup.neumorphism.NeumorphCardView

class SingleDigitFragmentDashBoard : Fragment() {
    /**
     * Id of the game type named "Single Digit" in the provider info, copied into every final bid;
     * stays empty if no such type exists.
     */
    private var gameId: String = ""
    private var gameSession: DaySession? = null
    private var rootView: View? = null
    private lateinit var tvGameSession: TextView
    private var tvGameDate: TextView? = null
    /**
     * Session label ("Open" or "Close") that is sent with the bids; an empty value blocks
     * submission and triggers the spotlight hint.
     */
    private var strGameSession: String = ""
    private var bidAdapter: com.zalvalor.adapter.SingleDigitAdapter? = null
    private var bidItems: ArrayList<BidData> = ArrayList()
    private var btnSubmitSingleDigits: MaterialButton? = null
    private var retrofitApiClient: com.zalvalor.retrofit_provider.RetrofitApiClient? = null
    private lateinit var etPoints: TextInputEditText
    /**
     * Rebuilt from scratch on each submit tap and holds only rows with entered points, stamped
     * with the current session, date and game id.
     */
    private var finalBidItem: ArrayList<BidData> = ArrayList()
    private var providerInfo: ProviderInfoModel? = null
    private var selectedDateObject: DateObject? = null
    private var providerResultData: Result? = null
    private var from: String = ""
    private var gameTypeName: String = ""
    /**
     * Kept as a string because it is copied straight into each BidData; stays "0" until a "Single
     * Digit" game type is found.
     */
    private var gameTypePrice: String = "0"
    /**
     * Bid count and point total from the last valid submit tap, stored as strings so the summary
     * dialog can show them directly.
     */
    private var dbCnt: String = ""
    private var dbPnt: String = ""
    private lateinit var submitBidData: BidListFinalAdapter
    private var rvSingleDigit: RecyclerView? = null
    private lateinit var actDigits: MaterialAutoCompleteTextView

    /**
     * Receives running totals from the adapter. A count above zero shows both totals; otherwise
     * the groups become INVISIBLE, so they keep their layout space and the grid does not shift.
     */
    private var bidsItemListener = object : SingleDigitAdapter.BidUpdateListener {
        override fun onUpdateBids(bidsCount: String, bidPoints: String) {
            if (bidsCount.toInt() > 0) {
                view!!.findViewById<MaterialTextView>(R.id.tvBidsSingleDigit).text = bidsCount
                view!!.findViewById<MaterialTextView>(R.id.tvPointsSingleDigits).text = bidPoints
                view!!.findViewById<Group>(R.id.groupBidsSingleDigit).visibility = View.VISIBLE
                view!!.findViewById<Group>(R.id.groupPointsSingleDigits).visibility = View.VISIBLE
            } else {
                view!!.findViewById<Group>(R.id.groupBidsSingleDigit).visibility = View.INVISIBLE
                view!!.findViewById<Group>(R.id.groupPointsSingleDigits).visibility = View.INVISIBLE
            }
        }
    }

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews reads from rootView, so it depends on onCreateView having inflated the layout
        // first.
        initViews()
        // "From" must be present in the arguments. Only the "GamaDashboard" value sets up the
        // grid, date and session; any other value leaves the recycler without an adapter.
        from = requireArguments().getString("From")!!
        if (from == "GamaDashboard") {
            providerResultData = requireArguments().getParcelable("PROVIDER")
            val gson = Gson().fromJson(requireArguments().getString("providerInfo"), ProviderInfoModel::class.java)
            providerInfo = gson
            // If several game types share this name, the last one found wins.
            providerInfo?.gameTypes?.forEach {
                if (it.gameName == "Single Digit") {
                    gameId = it.id
                    gameTypeName = it.gameName
                    gameTypePrice = it.gamePrice.toString()
                }
            }
                // The rows are built before the date and session are read, so their gameDate and
                // session fields start out unset. The final bids get fresh values from
                // strGameSession and selectedDateObject when they are copied at submit time.
                addListBids()
                bidAdapter = com.zalvalor.adapter.SingleDigitAdapter(
                    requireContext(),
                    bidItems,
                    bidsItemListener  // This connects adapter to fragment
                )
                // Two columns over ten rows gives five rows of digits.
                rvSingleDigit?.layoutManager = GridLayoutManager(requireContext(), 2)
                rvSingleDigit?.adapter = bidAdapter
                bidAdapter?.notifyDataSetChanged()

            selectedDateObject = providerInfo?.gameDate
            tvGameDate!!.text =
                DateFormatToDisplay().parseDateToddMMyyyy(selectedDateObject!!.date)
            gameSession = providerInfo?.gameSession
            if (gameSession != null) {
                // Clears strGameSession, so it is only set again below when the open and close
                // states match a known combination.
                resetBidTableOnChangeDateOrSession()
                // Open/open and open/close both give "Open", while close/open gives "Close".
                // Close/close gives null, which leaves the label empty and forces a choice,
                // although the picker then offers no card.
                val sessionName = gameSession?.let { s ->
                    when {
                        s.openSession.equals("open", true) && s.closeSession.equals("open", true) -> "Open"
                        s.openSession.equals("close", true) && s.closeSession.equals("open", true) -> "Close"
                        s.openSession.equals("open", true) && s.closeSession.equals("close", true) -> "Open"
                        else -> null
                    }
                }
                if (sessionName != null) {
                    strGameSession = sessionName
                    tvGameSession.text = strGameSession
                }
            }
        }

        btnSubmitSingleDigits?.setOnClickListener {
            // Cleared first so repeated taps do not add the same bids twice.
            this.finalBidItem.clear()
            if (strGameSession.isEmpty()) {
                tvGameSession.error = getString(R.string.please_select_game_type)
                spotLightEffect()
                return@setOnClickListener
            }

            val stringPreference = AppPreference.getStringPreference(requireContext(), "appSettings")
            // A missing or empty settings string becomes "{}", so JSONObject parsing succeeds and
            // the defaults of 5 and 10000 apply.
            val strAppSettings = if (stringPreference.isNullOrEmpty()) "{}" else stringPreference
            val objAppSettings = JSONObject(strAppSettings)
            val minBid = if (objAppSettings.has("minBidAmount")) {
                objAppSettings.getInt("minBidAmount")
            } else {
                5
            }
            val maxBid = if (objAppSettings.has("maxBidAmount")) {
                objAppSettings.getInt("maxBidAmount")
            } else {
                10000
            }

            var valid = true
            var position = 0
            var cntBids = 0
            var pntBids = 0
            // Rows with empty points are ignored. A row is invalid if its points start with "0"
            // (such as "0" or "05"), fall below minBid, or rise above maxBid. position keeps the
            // last invalid index. With the defaults, "3" fails and "50" passes. The final decision
            // runs only when the loop reaches the last index, so an empty list does nothing.
            bidItems.forEachIndexed { index, it ->
                if (it.points.isNotEmpty()) {
                    if (it.points.startsWith("0")) {
                        valid = false
                        position = index
                    } else if (it.points.toInt() < minBid) {
                        valid = false
                        position = index
                    } else if (it.points.toInt() > maxBid) {
                        valid = false
                        position = index
                    }
                }
                if (index == bidItems.size - 1) {
                    if (valid) {
                        // Example: 50 on digit 1 and 20 on digit 7 gives pntBids 70 and cntBids 2,
                        // with two entries in finalBidItem.
                        bidItems.forEachIndexed { ind, data ->
                            if (data.points.isNotEmpty()) {
                                pntBids += data.points.toInt()
                                cntBids++
                                finalBidItem.add(
                                    BidData(
                                        digits = data.digits,
                                        points = data.points,
                                        gameType = data.gameType,
                                        session = strGameSession,
                                        gameDate = selectedDateObject?.date,
                                        gameTypePrice = data.gameTypePrice,
                                        gameTypeId = gameId
                                    )
                                )
                            }
                            Log.d(
                                SingleDigitFragmentDashBoard::class.java.name,
                                "onViewCreated: inside gone: ${ind + 1}"
                            )
                            // The totals are final only after the last row, so the wallet check
                            // and the dialog run at that point.
                            if (ind == bidItems.size - 1) {
                                dbPnt = pntBids.toString()
                                dbCnt = cntBids.toString()
                                val walletBalance = AppPreference.getIntegerPreference(
                                    context,
                                    "userWalletBalance"
                                )
                                // A valid grid with no points at all reaches the "please enter
                                // bids" warning. The summary dialog opens only if the stored
                                // integer wallet balance covers the total.
                                if (pntBids > 0) {
                                    if (walletBalance >= pntBids) {
                                        dialogBitSubmit("Single Digit")
                                    } else
                                        Alerts.AlertDialogWarning(
                                            requireActivity(),
                                            "Insufficient wallet balance"
                                        )
                                } else {
                                    Alerts.AlertDialogWarning(
                                        requireActivity(),
                                        getString(R.string.please_enter_bids)
                                    )
                                }
                            }
                        }
                    } else {
                        // findViewHolderForLayoutPosition returns null when the row is scrolled
                        // off screen. The type check then skips the inline error, but the warning
                        // dialog still shows.
                        if ((rvSingleDigit?.findViewHolderForLayoutPosition(position)) is SingleDigitAdapter.SingleDigitViewHolder) {
                            val holder = rvSingleDigit?.findViewHolderForLayoutPosition(position) as SingleDigitAdapter.SingleDigitViewHolder
                            holder.binding.etPoints.error =
                                "Please enter valid point.\n Min $minBid & Max $maxBid"
                            holder.binding.etPoints.requestFocus()
                        }
                        Alerts.AlertDialogWarning(requireActivity(), "Please enter valid point.\n Min $minBid & Max $maxBid")
                    }
                }
            }
        }
    }

    /**
     * Builds ten empty rows in the order 1 to 9 and then 0, so 0 is the last cell in the grid.
     * Rows take whatever game type, price, session and date the fields hold at that moment.
     */
    private fun addListBids() {
        for (i in 1..9) {
            bidItems.add(
                BidData(
                    digits = "$i",
                    points = "",
                    gameType = gameTypeName,
                    session = strGameSession,
                    gameDate = selectedDateObject?.date,
                    gameTypePrice = gameTypePrice,
                    gameTypeId = gameId
                )
            )
        }
        bidItems.add(
            BidData(
                digits = "0",
                points = "",
                gameType = gameTypeName,
                session = strGameSession,
                gameDate = selectedDateObject?.date,
                gameTypePrice = gameTypePrice,
                gameTypeId = gameId
            )
        )
    }

    private fun initViews() {
        // Every lookup goes through rootView, so this method only works after onCreateView.
        btnSubmitSingleDigits = rootView?.findViewById(R.id.btnSubmitSingleDigits)
        rvSingleDigit = rootView?.findViewById(R.id.rvSingleDigit)
        retrofitApiClient =
            AuthHeaderRetrofitService.getRetrofit(requireContext())
        tvGameSession = rootView!!.findViewById(R.id.tvGameSession)
        tvGameDate = rootView?.findViewById(R.id.tvGameDate)
        // Tapping the session label does nothing until gameSession has been loaded from the
        // provider info.
        tvGameSession.setOnClickListener {
            gameSession?.let { session -> dialogSelectBidType(session) }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun resetBidTableOnChangeDateOrSession() {
        this.strGameSession = ""
        bidItems.clear()
        addListBids()
        bidAdapter?.notifyDataSetChanged()
    }

    /**
     * Dims the screen around the session label with a rounded rectangle the size of the label
     * (corner radius 15) and shows the game-type hint over it. The label turns the accent colour
     * while the spotlight runs and back to grey when it ends.
     */
    private fun spotLightEffect() {
        val targets = ArrayList<Target>()
        val frameLayout: FrameLayout = FrameLayout(requireContext())
        val tvOpenBid =
            layoutInflater.inflate(R.layout.layout_select_gametype, frameLayout)
        targets.add(
            Target.Builder().setAnchor(tvGameSession)
                .setShape(RoundedRectangle(tvGameSession.height.toFloat(), tvGameSession.width.toFloat(), 15f))
                .setOverlay(tvOpenBid).build()
        )
        val spotLight =
            Spotlight.Builder(requireActivity()).setTargets(targets)
                .setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.spotlightBackground
                    )
                )
                .setDuration(500L).setAnimation(DecelerateInterpolator(2f)).setOnSpotlightListener(
                    object : OnSpotlightListener {
                        override fun onStarted() {
                            tvGameSession.setTextColor(
                                resources.getColor(R.color.new_colorAccent)
                            )
                        }

                        override fun onEnded() {
                            tvGameSession.setTextColor(resources.getColor(R.color.text_gray))
                        }
                    }
                ).build()

        spotLight.start()
        vibrate()
        tvOpenBid.findViewById<Button>(R.id.btnOk).setOnClickListener(SpotlightClickListener(spotLight, 8))
    }

    /**
     * Disables the submit button, checks the balance again, then sends finalBidItem with the
     * provider, date and session through OnSubmitBidManager. Only a response whose "status" equals
     * 1 resets the screen; any other response shows its "message".
     */
    private fun submitFinalBids(
        walletBalance: Int,
        pointsDeduct: Int,
        dialog: Dialog,
        btnSubmit: MaterialButton,
    ) {
        btnSubmit.isEnabled = false
        if (walletBalance >= pointsDeduct) {
            OnSubmitBidManager().submitBids(
                requireContext(),
                retrofitApiClient!!,
                finalBidItem,
                providerResultData!!,
                selectedDateObject!!,
                strGameSession,
                object : OnSubmitBid {
                    @SuppressLint("NotifyDataSetChanged")
                    override fun onSuccess(response: String?) {
                        // A null success body becomes null here, which skips the reset branch; the
                        // warning then gets a null message.
                        val resOBJ = if (response != null) JSONObject(response) else null
                        if (resOBJ != null && resOBJ.getInt("status") == 1) {
                            bidItems.clear()
                            finalBidItem.clear()
                            addListBids()
                            // A fresh adapter over the refilled list replaces the old one, and the
                            // totals are forced to "0" so the count and points groups hide.
                            bidAdapter = com.zalvalor.adapter.SingleDigitAdapter(
                                requireContext(),
                                bidItems,
                                bidsItemListener
                            )
                            rvSingleDigit?.layoutManager = GridLayoutManager(requireContext(), 2)
                            rvSingleDigit?.adapter = bidAdapter
                            bidAdapter?.notifyDataSetChanged()
                            bidsItemListener.onUpdateBids("0", "0")
                            // The balance is stored twice: truncated to an int for the checks in
                            // this screen (120.75 becomes 120) and as a double under a separate
                            // key.
                            val updatedAmountWallet = resOBJ.getDouble("updatedWalletBal")
                            AppPreference.setIntegerPreference(
                                requireContext(),
                                "userWalletBalance",
                                updatedAmountWallet.toInt()
                            )
                            AppPreference.setDoublePreference(
                                requireContext(),
                                "userWalletBalanceFloat",
                                updatedAmountWallet
                            )
                            dialog.dismiss()
                            Alerts.AlertDialogSuccessAutoClose(
                                context,
                                activity,
                                resOBJ.getString("message")
                            )
                        } else
                            Alerts.AlertDialogWarning(context, resOBJ?.getString("message"))

                    }

                    override fun onFail(response: String?) {
                        Alerts.AlertDialogWarning(context, response)
                    }
                })
        } else {
            // Reached when the stored balance cannot cover the points; the summary closes before
            // the warning appears.
            dialog.dismiss()
            Alerts.AlertDialogWarning(
                requireContext(),
                "You don't have required bid amount please add fund."
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Kept in rootView because initViews looks up every view through it.
        rootView = inflater.inflate(R.layout.fragment_single_digit, container, false)
        return rootView
    }

    /*
  Date Getter: day name of a displayed date.
    */
    private fun getDay(dateToConvert: String?): String? {
        // Expects dd/MM/yyyy input and returns the full weekday name in the default locale. A null
        // or unparseable date gives null, and the caller prints that in its message.
        if (dateToConvert == null) return null
        val date = try {
            SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).parse(dateToConvert)
        } catch (e: ParseException) {
            null
        } ?: return null
        val dateFormat = SimpleDateFormat("EEEE") //Day in Name as like using-E

        return dateFormat.format(date).toString()
    }

    @SuppressLint("WrongConstant")
    fun vibrate() {
        // Android 12 and later get the vibrator from VibratorManager; older versions use the
        // direct service.
        val vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            (requireContext().getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager).defaultVibrator
        } else {
            requireContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }

        // Both branches vibrate once for 500 ms; createOneShot needs Android 8, so older versions
        // use the plain duration call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            vibrator.vibrate(500)
        }
    }

    /*
Dialog To Open Bid Summary & Submit Final Bids.
*/
    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    private fun dialogBitSubmit(gameName: String) {
        // Shows the bid count, points, wallet balance and the list of final bids, then submits on
        // confirmation. It relies on dbCnt, dbPnt and finalBidItem that the submit tap has just
        // filled.
        val mDialog = Dialog(requireActivity())
        mDialog.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(true)
            window!!.setBackgroundDrawableResource(android.R.color.transparent)
            setContentView(R.layout.dialog_final_bid_summary)
            window!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        val tvGameName = mDialog.findViewById<TextView>(R.id.tvGameName)
        val tvGameDate = mDialog.findViewById<TextView>(R.id.tvGameDate)
        val ivDialogClose = mDialog.findViewById<AppCompatImageView>(R.id.ivClose)
        val rvGameBidList = mDialog.findViewById<RecyclerView>(R.id.rvGameBidList)
        val tvTotalBids = mDialog.findViewById<TextView>(R.id.tvTotalBids)
        val tvTotalPoints = mDialog.findViewById<TextView>(R.id.tvPoints)
        val tvWalletBalance = mDialog.findViewById<TextView>(R.id.tvWalletBalance)
        val tvFinalBidSummaryNote = mDialog.findViewById<MaterialTextView>(R.id.lblNoteCancel)
        val btnSubmit = mDialog.findViewById<MaterialButton>(R.id.btnSubmit)
        val btnCancel = mDialog.findViewById<MaterialButton>(R.id.btnCancel)

        // The balance is read once when the dialog opens, and submitFinalBids checks that same
        // value against the points.
        val currentWalletBalance =
            AppPreference.getIntegerPreference(context, "userWalletBalance")
        tvGameName.text = providerResultData!!.providerName
        tvGameDate.text =
            DateFormatToDisplay().parseDateToddMMyyyy(selectedDateObject!!.date)
        tvTotalBids.text = dbCnt
        tvTotalPoints.text = dbPnt
        tvWalletBalance.text = currentWalletBalance.toString()
        // dbPnt always holds a number here, because it is written from an Int just before this
        // dialog opens.
        val sdPoints = dbPnt.toInt()
        val currentWalletBalanceFloat = AppPreference.getDoublePreference(
            context,
            "userWalletBalanceFloat"
        )
        dbPnt.toInt()
        currentWalletBalanceFloat.toDouble()

        submitBidData = BidListFinalAdapter(context, finalBidItem)
        rvGameBidList.layoutManager = LinearLayoutManager(context)
        rvGameBidList.adapter = submitBidData
        submitBidData.notifyDataSetChanged()

        tvFinalBidSummaryNote.text = HtmlCompat.fromHtml(
            getString(R.string.bid_played_toast),
            HtmlCompat.FROM_HTML_MODE_COMPACT
        )
        tvFinalBidSummaryNote.text = HtmlCompat.fromHtml(
            getString(R.string.bid_played_toast),
            HtmlCompat.FROM_HTML_MODE_COMPACT
        )
        btnSubmit.setOnClickListener {
            // Disabled at once so a second tap cannot start another submission while this one
            // runs.
            btnSubmit.isEnabled = false
            // Today is formatted as MM/dd/yyyy and compared as text with the selected date, so a
            // match needs that string to use the same pattern.
            val todayDate = SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH).format(Calendar.getInstance().time)
            if (todayDate == selectedDateObject!!.date) {
                submitFinalBids(currentWalletBalance, sdPoints, mDialog, btnSubmit)
            } else {
                // Re-enabled so the user can tap again if they dismiss the confirmation.
                btnSubmit.isEnabled = true
                val todayDisplayDate = DateFormatToDisplay().parseDateToddMMyyyy(todayDate)
                // getDay expects dd/MM/yyyy, which is why it receives the display-formatted dates
                // and not the raw ones.
                val dateDay = getDay(todayDisplayDate)
                val selectedDate =
                    DateFormatToDisplay().parseDateToddMMyyyy(selectedDateObject!!.date)
                val selectedDay = getDay(selectedDate)

                // Asks for confirmation when the bid is not for today
                Alerts.AlertDialogDate(
                    context,
                    "Today Date is $todayDisplayDate ($dateDay) \nAnd Your Bid is For Date $selectedDate ($selectedDay) \nDo You Want to Proceed ?",
                    View.OnClickListener {
                        submitFinalBids(currentWalletBalance, sdPoints, mDialog, btnSubmit)
                    }
                )
            }
        }
        btnCancel.setOnClickListener { mDialog.dismiss() }
        ivDialogClose.setOnClickListener { mDialog.dismiss() }
        mDialog.show()
    }

    /*
    Dialog Box To Select The Open Or Close Session.
    */
    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    private fun dialogSelectBidType(gameTypesModel: DaySession?) {
        // Clears the error that the submit tap sets when no session has been chosen.
        tvGameSession.error = null
        val mDialog = Dialog(requireActivity())
        mDialog.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(true)
            window!!.setBackgroundDrawableResource(android.R.color.transparent)
            setContentView(R.layout.dialog_select_bid)
            window!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        val ivDialogClose: ImageView = mDialog.findViewById(R.id.ivClose)
        val ncvOpenBid: NeumorphCardView = mDialog.findViewById(R.id.ncvOpenBid)
        val ncvCloseBid: NeumorphCardView = mDialog.findViewById(R.id.ncvCloseBid)
        val tvOpenBid: TextView = mDialog.findViewById(R.id.tvOpenBid)
        val tvCloseBid: TextView = mDialog.findViewById(R.id.tvCloseBid)

        ivDialogClose.setOnClickListener { mDialog.dismiss() }
        ncvOpenBid.visibility = View.GONE
        ncvCloseBid.visibility = View.GONE

        // The open and closed states of the two sessions decide which cards show. Each open
        // session gets a card titled with the provider name, and close/close shows no card, so no
        // session can be picked.
        val isOpenOpen = gameTypesModel?.openSession
        val isCloseOpen = gameTypesModel?.closeSession
        when {
            isOpenOpen.equals("open", true) && isCloseOpen.equals("open", true) -> {
                ncvOpenBid.visibility = View.VISIBLE
                ncvCloseBid.visibility = View.VISIBLE
                tvOpenBid.text = getString(R.string.lbl_open) + providerResultData?.providerName
                tvCloseBid.text = getString(R.string.lbl_close) + providerResultData?.providerName
            }
            isOpenOpen.equals("close", true) && isCloseOpen.equals("open", true) -> {
                ncvOpenBid.visibility = View.GONE
                ncvCloseBid.visibility = View.VISIBLE
                tvCloseBid.text = getString(R.string.lbl_close) + providerResultData?.providerName
                tvOpenBid.text = ""
            }
            isOpenOpen.equals("close", true) && isCloseOpen.equals("close", true) -> {
                ncvOpenBid.visibility = View.GONE
                ncvCloseBid.visibility = View.GONE
                tvOpenBid.text = ""
                tvCloseBid.text = ""
            }
            isOpenOpen.equals("open", true) && isCloseOpen.equals("close", true) -> {
                ncvOpenBid.visibility = View.VISIBLE
                ncvCloseBid.visibility = View.GONE
                tvOpenBid.text = getString(R.string.lbl_open) + providerResultData?.providerName
                tvCloseBid.text = ""
            }
        }
        // The reset runs before the session is assigned, because
        // resetBidTableOnChangeDateOrSession clears strGameSession and would otherwise erase the
        // new choice.
        ncvOpenBid.setOnClickListener {
            resetBidTableOnChangeDateOrSession()
            strGameSession = "Open"
            tvGameSession.text = "Open"
            mDialog.dismiss()
        }
        ncvCloseBid.setOnClickListener {
            resetBidTableOnChangeDateOrSession()
            strGameSession = "Close"
            tvGameSession.text = "Close"
            mDialog.dismiss()
        }
        mDialog.show()
    }

    companion object {
        @JvmStatic
        fun onSpotlightClick(spotlight: Spotlight, view: View) = spotlight.finish()
    }
}
