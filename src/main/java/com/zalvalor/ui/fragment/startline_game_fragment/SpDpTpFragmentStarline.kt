/*
 * SP DP TP starline screen: the user types one digit, and panasOfDigit returns every single,
 * double and triple pana whose digit sum ends in that digit, each paired with its own kind. The
 * bid flow is StarlineBidFragment's, and this class only supplies the listeners for its buttons
 * and dialogs.
 */
package com.zalvalor.ui.fragment.startline_game_fragment

import android.app.Dialog
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.zalvalor.ui.fragment.dashboard_games_fragment.DashboardGameClickListener
import ui.listeners.jackpot.JackpotDialogClickListener
import ui.listeners.startline.AlertDialogStarlineClickListener
import ui.listeners.startline.SpDpTpStarlineClickListener

class SpDpTpFragmentStarline : StarlineBidFragment() {
    override val game = "SP DP TP"
    override val digitsHint = "Digit"

    /**
     * Example: "0" yields 127 (1+2+7=10), 550 and 000, among others. Any input that is not exactly
     * one character yields no panas.
     */
    override fun numbersFor(digits: String) = panasOfDigit(digits)

    override fun submitListener(): View.OnClickListener = SpDpTpStarlineClickListener(this, 0)
    override fun addListener(): View.OnClickListener = SpDpTpStarlineClickListener(this, 1)
    override fun summaryCloseListener(dialog: Dialog): View.OnClickListener =
        JackpotDialogClickListener(dialog, 14)
    override fun summaryCancelListener(dialog: Dialog): View.OnClickListener =
        JackpotDialogClickListener(dialog, 15)
    override fun summaryConfirmListener(btnSubmit: TextView, walletBalance: Int, points: Int, dialog: Dialog) =
        DashboardGameClickListener(btnSubmit, walletBalance, points, dialog, this, 29)
    override fun messageOkListener(type: String, dialog: AlertDialog) =
        View.OnClickListener { onDialogOptionClick(type, dialog, this, it) }
    override fun messageCloseListener(dialog: AlertDialog): View.OnClickListener =
        AlertDialogStarlineClickListener(dialog, 4)
}
