/*
 * Sets up the Single Pana bid screen on PanaGamesFragment. The digits field suggests entries from
 * the single panna table. Points go through a watcher that is given the maximum bid. A typed value
 * becomes exactly one bid, and only when the table holds it. The companion exposes static handlers
 * so Java listeners can reach the screen's session dialog, Add, bid review and dialog dismissals.
 */
package com.zalvalor.ui.fragment.dashboard_games_fragment

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import com.zalvalor.R

/**
 * Bid screen for the "Single Pana" game: one of the 120 single pannas (the table SP DP TP keeps)
 * per entry, with its points; the same panna in the same session adds up.
 */
class SinglePanaFragmentDashBoard : PanaGamesFragment(
    R.layout.fragment_single_pana,
    intArrayOf(R.id.tvBidsSinglePana, R.id.tvPointsSinglePana, R.id.groupBidsSinglePana, R.id.groupPointsSinglePana),
    spotlightCase = 10, gameCase = 9, dismissCase = 14, messageOkCase = 12
) {
    /**
     * Overridden to false, unlike Panel Group and SP Motor, which keep the inherited value.
     * Earlier bids therefore survive each Add.
     */
    override val replacesList = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        actDigits!!.hint = "Single Pana"
        // Suggestions start after the first typed character.
        actDigits!!.threshold = 1
        actDigits!!.setAdapter(ArrayAdapter(requireContext(), R.layout.row_act_item, singlePannas))
        tvGameSession!!.setOnClickListener(SinglePanaClickListener(0, this))
        view.findViewById<View>(R.id.btnAddBid).setOnClickListener(SinglePanaClickListener(1, this))
        view.findViewById<View>(R.id.btnSubmitSinglePana).setOnClickListener(SinglePanaClickListener(2, this))
        // The watcher gets the limit bidLimit returns for maxBidAmount, with 10000 as the
        // fallback; that is the same key and default JodiGamesFragment.maxBid uses.
        etPoints!!.addTextChangedListener(SinglePanaDashBoardBidWatcher(bidLimit("maxBidAmount", 10000), this))
    }

    /**
     * Only an empty entry is refused here. A value outside the table passes this check, and
     * pannasFor then gives it no bids.
     */
    override fun digitsError(digits: String) = if (digits.isEmpty()) R.string.please_enter_bid_digits else null

    /**
     * An exact string match is needed, so the entry must be written exactly as the table holds it.
     */
    override fun pannasFor(digits: String) = if (digits in singlePannas) listOf(digits to "Single Pana") else emptyList()

    override fun sessionListener(dialog: Dialog, case: Int) = SinglePanaDialogClickListener(this, dialog, case)

    /**
     * Unlike sessionListener, which uses this screen's own listener class, dismissal goes through
     * the shared DashboardDialogClickListener.
     */
    override fun dismissListener(dialog: Dialog, case: Int) = DashboardDialogClickListener(dialog, case)

    companion object {
        // The first, second and third view handlers open the session dialog, add the typed bid and
        // open the bid review, in that order.
        @JvmStatic
        fun onFirstViewClick(fragment: SinglePanaFragmentDashBoard, view: View) = fragment.dialogSelectBidType()

        @JvmStatic
        fun onSecondViewClick(fragment: SinglePanaFragmentDashBoard, view: View) = fragment.createBid()

        @JvmStatic
        fun onThirdViewClick(fragment: SinglePanaFragmentDashBoard, view: View) = fragment.reviewBids()

        // All three dialog handlers only dismiss the dialog they receive; the tapped view is not
        // read.
        @JvmStatic
        fun onFirstDialogClick(dialog: Dialog, view: View) = dialog.dismiss()

        @JvmStatic
        fun onSecondDialogClick(dialog: Dialog, view: View) = dialog.dismiss()

        @JvmStatic
        fun onThirdDialogClick(dialog: Dialog, view: View) = dialog.dismiss()

        @JvmStatic
        fun onDialogButtonClick(type: String, dialog: AlertDialog, fragment: SinglePanaFragmentDashBoard, view: View) =
            fragment.onMessageOk(type, dialog)
    }
}
