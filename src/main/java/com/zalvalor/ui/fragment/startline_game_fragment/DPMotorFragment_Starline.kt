package com.zalvalor.ui.fragment.startline_game_fragment

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.zalvalor.R
import ui.listeners.jackpot.JackpotDialogClickListener
import ui.listeners.startline.DPMotorStarlineClickListener

class DPMotorFragment_Starline : StarlineBidFragment() {
    override val game = "DP MOTOR"
    override val digitsHint = "DP Motor Digits"

    override fun numbersFor(digits: String) = motorPanas(digits, DOUBLE_PANA)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.actDigits)
            .setOnKeyListener { v, keyCode, event -> onInputKey(this, v, keyCode, event) }
    }

    override fun submitListener(): View.OnClickListener = DPMotorStarlineClickListener(this, 0)
    override fun addListener(): View.OnClickListener = DPMotorStarlineClickListener(this, 1)
    override fun summaryCloseListener(dialog: Dialog): View.OnClickListener =
        JackpotDialogClickListener(dialog, 4)
    override fun summaryCancelListener(dialog: Dialog): View.OnClickListener =
        JackpotDialogClickListener(dialog, 5)
    override fun summaryConfirmListener(btnSubmit: TextView, walletBalance: Int, points: Int, dialog: Dialog) =
        View.OnClickListener { onGameTypeSelected(btnSubmit, walletBalance, points, dialog, this, it) }
    override fun messageOkListener(type: String, dialog: AlertDialog) =
        View.OnClickListener { onDialogButtonClick(type, dialog, this, it) }
    override fun messageCloseListener(dialog: AlertDialog): View.OnClickListener =
        View.OnClickListener { onDialogDismissClick(dialog, it) }

    companion object {
        @JvmStatic
        fun onPrimaryClick(fragment: DPMotorFragment_Starline, view: View) = fragment.reviewBids()

        @JvmStatic
        fun onSecondaryClick(fragment: DPMotorFragment_Starline, view: View) = fragment.createBid()

        @JvmStatic
        fun onDialogPrimaryClick(dialog: Dialog, view: View) = dialog.dismiss()

        @JvmStatic
        fun onDialogSecondaryClick(dialog: Dialog, view: View) = dialog.dismiss()

        @JvmStatic
        fun onGameTypeSelected(
            btnSubmit: TextView,
            walletBalance: Int,
            points: Int,
            dialog: Dialog,
            fragment: DPMotorFragment_Starline,
            view: View
        ) = fragment.confirmBids(btnSubmit, walletBalance, points, dialog)

        @JvmStatic
        fun onDialogButtonClick(
            type: String, dialog: AlertDialog, fragment: DPMotorFragment_Starline, view: View
        ) = fragment.onMessageOk(type, dialog)

        @JvmStatic
        fun onDialogDismissClick(dialog: AlertDialog, view: View) = dialog.dismiss()

        @JvmStatic
        fun onInputKey(
            fragment: DPMotorFragment_Starline, view: View, keyCode: Int, event: KeyEvent
        ): Boolean =
            (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP)
                .also { if (it) fragment.createBid() }
    }
}
