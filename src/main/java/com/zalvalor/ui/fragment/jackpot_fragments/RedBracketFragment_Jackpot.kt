/*
 * Accepts one typed two-digit jodi on a jackpot market only if it is a red bracket; otherwise it
 * contributes nothing. The rest of the flow comes from JackpotBidFragment, with each button and
 * dialog listener built on a fixed code.
 */
package com.zalvalor.ui.fragment.jackpot_fragments

import android.app.Dialog
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.listeners.DialogClickListener
import com.zalvalor.adapter.ClickDispatchListener
import com.zalvalor.ui.fragment.dashboard_games_fragment.DashboardGameClickListener
import ui.listeners.jackpot.JackpotDialogClickListener
import ui.listeners.jackpot.RedBracketJackpotClickListener

/** Red bracket jodis: a doubled digit (00, 11, …) or a digit with its cut, five apart (05, 16, …). */
class RedBracketFragment_Jackpot : JackpotBidFragment() {
    override val game = "Red Bracket Jackpot"
    override val digitsHint = "Red Bracket"

    override fun numbersFor(digits: String) =
        if (digits.length == 2 && digits.all { it.isDigit() } && (digits[1] - digits[0] + 10) % 5 == 0)
            listOf(digits to JODI) else emptyList()

    /**
     * Code 0 submits and code 1 adds.
     */
    override fun submitListener(): View.OnClickListener = RedBracketJackpotClickListener(this, 0)
    override fun addListener(): View.OnClickListener = RedBracketJackpotClickListener(this, 1)
    override fun summaryCloseListener(dialog: Dialog): View.OnClickListener =
        JackpotDialogClickListener(dialog, 2)
    override fun summaryCancelListener(dialog: Dialog): View.OnClickListener =
        JackpotDialogClickListener(dialog, 3)
    override fun summaryConfirmListener(btnSubmit: TextView, walletBalance: Int, points: Int, dialog: Dialog) =
        DashboardGameClickListener(btnSubmit, walletBalance, points, dialog, this, 23)
    override fun messageOkListener(type: String, dialog: AlertDialog) =
        ClickDispatchListener(type, dialog, 26, this)
    override fun messageCloseListener(dialog: AlertDialog) =
        DialogClickListener(dialog, 28)

    companion object {
        // The clicked view is ignored.
        @JvmStatic
        fun onDialogButtonClick(type: String, dialog: AlertDialog, fragment: RedBracketFragment_Jackpot, view: View) =
            fragment.onMessageOk(type, dialog)
    }
}
