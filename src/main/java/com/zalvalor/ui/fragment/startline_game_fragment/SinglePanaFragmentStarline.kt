/*
 * Single-pana starline screen: a typed number becomes a bid only when it is itself a single pana.
 * The bid flow and submission come from StarlineBidFragment, and this class supplies its own
 * listeners for the submit and add buttons, the bid summary dialog and the message dialogs. Unlike
 * its siblings, it also replaces the base class's game-type request handler.
 */
package com.zalvalor.ui.fragment.startline_game_fragment

import android.app.Dialog
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.zalvalor.retrofit_provider.AuthHeaderRetrofitService
import com.zalvalor.ui.fragment.dashboard_games_fragment.DashboardGameClickListener
import ui.listeners.jackpot.JackpotDialogClickListener
import ui.listeners.startline.AlertDialogStarlineClickListener
import ui.listeners.startline.SinglePanaStarlineClickListener

class SinglePanaFragmentStarline : StarlineBidFragment() {
    override val game = "Single Pana"
    override val digitsHint = "Single Pana"

    /**
     * panasOf yields one pair only when the input is an ascending pana with three different
     * digits. "128" gives ("128", Single Pana), while "821" (not ascending) and "550" (a double)
     * each give an empty list.
     */
    override fun numbersFor(digits: String) = panasOf(digits, SINGLE_PANA)

    /** The single-pana game type comes through SinglePanaStarlineGameIdResponse. */
    override fun fetchStarlineGameId(attempt: Int) {
        // The request is the same as the base class's, but the response goes to a different
        // handler, so the KsGameTypeModel handling in StarlineBidFragment does not run for this
        // screen.
        AuthHeaderRetrofitService.getKsGameTypeId(
            Dialog(requireActivity()), retrofitApiClient?.kuberStarlineGameTypeId(),
            SinglePanaStarlineGameIdResponse(this, requireContext()), attempt
        )
    }

    /**
     * One listener class serves both the submit and the add button, and its second argument tells
     * them apart.
     */
    override fun submitListener(): View.OnClickListener = SinglePanaStarlineClickListener(this, 0)
    override fun addListener(): View.OnClickListener = SinglePanaStarlineClickListener(this, 1)
    override fun summaryCloseListener(dialog: Dialog): View.OnClickListener =
        JackpotDialogClickListener(dialog, 12)
    override fun summaryCancelListener(dialog: Dialog): View.OnClickListener =
        JackpotDialogClickListener(dialog, 13)
    override fun summaryConfirmListener(btnSubmit: TextView, walletBalance: Int, points: Int, dialog: Dialog) =
        DashboardGameClickListener(btnSubmit, walletBalance, points, dialog, this, 28)
    override fun messageOkListener(type: String, dialog: AlertDialog) =
        View.OnClickListener { onDialogOptionClick(type, dialog, this, it) }
    override fun messageCloseListener(dialog: AlertDialog): View.OnClickListener =
        AlertDialogStarlineClickListener(dialog, 3)
}
