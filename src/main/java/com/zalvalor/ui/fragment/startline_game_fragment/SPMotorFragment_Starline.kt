/*
 * Starline SP motor game, built like the DP motor one but passing SINGLE_PANA to motorPanas and
 * code 3 to the digit box's key listener. The base class runs the bid flow. This class supplies
 * the number rule, the game name and hint, and one listener object per button and dialog action,
 * each with its own fixed code.
 */
package com.zalvalor.ui.fragment.startline_game_fragment

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.zalvalor.R
import com.zalvalor.adapter.ClickDispatchListener
import com.zalvalor.ui.fragment.dashboard_games_fragment.DashboardGameClickListener
import com.zalvalor.ui.fragment.dashboard_games_fragment.DashboardKeyListener
import ui.listeners.jackpot.JackpotDialogClickListener
import ui.listeners.startline.AlertDialogStarlineClickListener
import ui.listeners.startline.SPMotorStarlineClickListener

class SPMotorFragment_Starline : StarlineBidFragment() {
    override val game = "SP MOTOR"
    override val digitsHint = "SP Motor Digits"

    override fun numbersFor(digits: String) = motorPanas(digits, SINGLE_PANA)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must come after super.onViewCreated. R.id.actDigits has to be in the layout,
        // because the lookup result is used without a null check.
        view.findViewById<View>(R.id.actDigits)
            .setOnKeyListener(DashboardKeyListener(this, 3))
    }

    /**
     * Code 0 is submit and code 1 is add.
     */
    override fun submitListener(): View.OnClickListener = SPMotorStarlineClickListener(this, 0)
    override fun addListener(): View.OnClickListener = SPMotorStarlineClickListener(this, 1)
    /**
     * Codes 8 and 9 tell close from cancel within the shared listener class.
     */
    override fun summaryCloseListener(dialog: Dialog): View.OnClickListener =
        JackpotDialogClickListener(dialog, 8)
    override fun summaryCancelListener(dialog: Dialog): View.OnClickListener =
        JackpotDialogClickListener(dialog, 9)
    override fun summaryConfirmListener(btnSubmit: TextView, walletBalance: Int, points: Int, dialog: Dialog) =
        DashboardGameClickListener(btnSubmit, walletBalance, points, dialog, this, 26)
    override fun messageOkListener(type: String, dialog: AlertDialog) =
        ClickDispatchListener(type, dialog, 29, this)
    override fun messageCloseListener(dialog: AlertDialog): View.OnClickListener =
        AlertDialogStarlineClickListener(dialog, 1)

    companion object {
        @JvmStatic
        fun onDialogButtonClick(
            type: String, dialog: AlertDialog, fragment: SPMotorFragment_Starline, view: View
        ) = fragment.onMessageOk(type, dialog)
    }
}
