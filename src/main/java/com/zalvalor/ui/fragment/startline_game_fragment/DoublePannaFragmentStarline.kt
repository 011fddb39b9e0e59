/*
 * Starline double pana game. Typed digits go to StarlineBidFragment's panasOf helper with
 * DOUBLE_PANA, rather than the motorPanas used by the motor games, and no key listener is added.
 * Each button and dialog action gets its own listener built with a fixed code. The message close
 * uses AlertDialogStarlineClickListener with code 0.
 */
package com.zalvalor.ui.fragment.startline_game_fragment

import android.app.Dialog
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.zalvalor.adapter.ClickDispatchListener
import com.zalvalor.ui.fragment.dashboard_games_fragment.DashboardGameClickListener
import ui.listeners.jackpot.JackpotDialogClickListener
import ui.listeners.startline.AlertDialogStarlineClickListener
import ui.listeners.startline.DoublePannaStarlineClickListener

class DoublePannaFragmentStarline : StarlineBidFragment() {
    override val game = "Double Pana"
    override val digitsHint = "Double Pana"

    override fun numbersFor(digits: String) = panasOf(digits, DOUBLE_PANA)

    /**
     * Code 0 is submit and code 1 is add.
     */
    override fun submitListener(): View.OnClickListener = DoublePannaStarlineClickListener(this, 0)
    override fun addListener(): View.OnClickListener = DoublePannaStarlineClickListener(this, 1)
    /**
     * Close and cancel share one listener class and differ only by the codes 6 and 7.
     */
    override fun summaryCloseListener(dialog: Dialog): View.OnClickListener =
        JackpotDialogClickListener(dialog, 6)
    override fun summaryCancelListener(dialog: Dialog): View.OnClickListener =
        JackpotDialogClickListener(dialog, 7)
    override fun summaryConfirmListener(btnSubmit: TextView, walletBalance: Int, points: Int, dialog: Dialog) =
        DashboardGameClickListener(btnSubmit, walletBalance, points, dialog, this, 25)
    override fun messageOkListener(type: String, dialog: AlertDialog) =
        ClickDispatchListener(type, dialog, 28, this)
    override fun messageCloseListener(dialog: AlertDialog): View.OnClickListener =
        AlertDialogStarlineClickListener(dialog, 0)

    companion object {
        // The clicked view is ignored.
        @JvmStatic
        fun onDialogButtonClick(
            type: String, dialog: AlertDialog, fragment: DoublePannaFragmentStarline, view: View
        ) = fragment.onMessageOk(type, dialog)
    }
}
