/*
 * Starline DP motor game. Typed digits go to StarlineBidFragment's motorPanas helper with
 * DOUBLE_PANA as the pana kind, and the digit box gets an extra key listener. Every button and
 * dialog action gets its own listener object built with a fixed integer code. The companion
 * function passes a message OK back to the fragment.
 */
package com.zalvalor.ui.fragment.startline_game_fragment

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.listeners.DialogClickListener
import com.zalvalor.R
import com.zalvalor.adapter.ClickDispatchListener
import com.zalvalor.ui.fragment.dashboard_games_fragment.DashboardGameClickListener
import com.zalvalor.ui.fragment.dashboard_games_fragment.DashboardKeyListener
import ui.listeners.jackpot.JackpotDialogClickListener
import ui.listeners.startline.DPMotorStarlineClickListener

class DPMotorFragment_Starline : StarlineBidFragment() {
    override val game = "DP MOTOR"
    override val digitsHint = "DP Motor Digits"

    override fun numbersFor(digits: String) = motorPanas(digits, DOUBLE_PANA)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after super so the view tree exists. R.id.actDigits must be in the layout,
        // because the lookup result is used without a null check.
        view.findViewById<View>(R.id.actDigits)
            .setOnKeyListener(DashboardKeyListener(this, 2))
    }

    /**
     * Code 0 is submit and code 1 is add.
     */
    override fun submitListener(): View.OnClickListener = DPMotorStarlineClickListener(this, 0)
    override fun addListener(): View.OnClickListener = DPMotorStarlineClickListener(this, 1)
    /**
     * Close and cancel use the same listener class and are told apart only by the codes 4 and 5.
     */
    override fun summaryCloseListener(dialog: Dialog): View.OnClickListener =
        JackpotDialogClickListener(dialog, 4)
    override fun summaryCancelListener(dialog: Dialog): View.OnClickListener =
        JackpotDialogClickListener(dialog, 5)
    override fun summaryConfirmListener(btnSubmit: TextView, walletBalance: Int, points: Int, dialog: Dialog) =
        DashboardGameClickListener(btnSubmit, walletBalance, points, dialog, this, 24)
    override fun messageOkListener(type: String, dialog: AlertDialog) =
        ClickDispatchListener(type, dialog, 27, this)
    override fun messageCloseListener(dialog: AlertDialog): View.OnClickListener =
        DialogClickListener(dialog, 29)

    companion object {
        // The clicked view is ignored.
        @JvmStatic
        fun onDialogButtonClick(
            type: String, dialog: AlertDialog, fragment: DPMotorFragment_Starline, view: View
        ) = fragment.onMessageOk(type, dialog)
    }
}
