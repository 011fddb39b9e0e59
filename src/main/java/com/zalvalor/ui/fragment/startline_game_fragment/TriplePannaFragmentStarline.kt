/*
 * Triple-pana starline screen: a typed number becomes a bid only when it is one of the ten panas
 * with all three digits the same, such as 000 or 555. The flow and submission are
 * StarlineBidFragment's. Here the summary dialog's confirm goes to StarlineDialogClickListener,
 * not the dashboard listener used by the single-pana and SP DP TP screens.
 */
package com.zalvalor.ui.fragment.startline_game_fragment

import android.app.Dialog
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import ui.listeners.jackpot.JackpotDialogClickListener
import ui.listeners.startline.AlertDialogStarlineClickListener
import ui.listeners.startline.StarlineDialogClickListener
import ui.listeners.startline.TriplePannaStarlineClickListener

class TriplePannaFragmentStarline : StarlineBidFragment() {
    override val game = "Triple Pana"
    override val digitsHint = "Triple Pana"

    /**
     * Any other input, whether "123" or "5", yields an empty list.
     */
    override fun numbersFor(digits: String) = panasOf(digits, TRIPLE_PANA)

    /**
     * One listener class serves both the submit and the add button, and its second argument tells
     * them apart.
     */
    override fun submitListener(): View.OnClickListener = TriplePannaStarlineClickListener(this, 0)
    override fun addListener(): View.OnClickListener = TriplePannaStarlineClickListener(this, 1)
    override fun summaryCloseListener(dialog: Dialog): View.OnClickListener =
        JackpotDialogClickListener(dialog, 16)
    override fun summaryCancelListener(dialog: Dialog): View.OnClickListener =
        JackpotDialogClickListener(dialog, 17)
    override fun summaryConfirmListener(btnSubmit: TextView, walletBalance: Int, points: Int, dialog: Dialog) =
        StarlineDialogClickListener(btnSubmit, walletBalance, points, dialog, this, 0)
    override fun messageOkListener(type: String, dialog: AlertDialog) =
        View.OnClickListener { onDialogOptionClick(type, dialog, this, it) }
    override fun messageCloseListener(dialog: AlertDialog): View.OnClickListener =
        AlertDialogStarlineClickListener(dialog, 5)
}
