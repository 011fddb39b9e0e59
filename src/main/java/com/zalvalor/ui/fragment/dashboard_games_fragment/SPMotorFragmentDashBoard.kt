/*
 * Sets up the SP Motor bid screen on PanaGamesFragment with its layout, totals ids and case
 * numbers. digitsError refuses fewer than four digits or any repeated digit. pannasFor turns the
 * accepted digits into every single panna made only of them, each tagged Single Pana. Add, Submit,
 * the session label and the Enter key on the digits field each get this screen's listeners.
 */
package com.zalvalor.ui.fragment.dashboard_games_fragment

import android.app.Dialog
import android.os.Bundle
import android.text.InputFilter
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.zalvalor.R

/**
 * Bid screen for the "SP Motor" game: from 4 to 10 different digits, a bid on every single panna
 * (the table SP DP TP keeps) made only of those digits, all at the same points; each Add replaces
 * the list, as in DP Motor.
 */
class SPMotorFragmentDashBoard : PanaGamesFragment(
    R.layout.fragment_sp_motor,
    intArrayOf(R.id.tvBidsSpMotor, R.id.tvPointsSpMotor, R.id.groupBidsSpMotor, R.id.groupPointsSpMotor),
    spotlightCase = 6, gameCase = 6, dismissCase = 12, messageOkCase = 10
) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        actDigits!!.hint = "SP MOTOR"
        // Ten is the number of distinct digits there are. With repeats refused, no accepted entry
        // can be longer.
        actDigits!!.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(10))
        tvGameSession!!.setOnClickListener(SPMotorClickListener(2, this))
        // Case 1 of DashboardKeyListener is attached to the digits field.
        actDigits!!.setOnKeyListener(DashboardKeyListener(this, 1))
        view.findViewById<View>(R.id.btnAddBid).setOnClickListener(SPMotorClickListener(0, this))
        view.findViewById<View>(R.id.btnSubmitSpMotor).setOnClickListener(SPMotorClickListener(1, this))
    }

    /** At least 4 digits, none repeated; some single panna must then be made of them. */
    override fun digitsError(digits: String) =
        if (digits.length < 4 || digits.toSet().size != digits.length) R.string.please_enter_valid_pana else null

    /**
     * A panna qualifies when every one of its characters occurs somewhere in the typed digits.
     * With 1234 typed, 124 passes and 125 fails on the 5. Passing the length and repeat checks
     * does not ensure a match, so this can return an empty list.
     */
    override fun pannasFor(digits: String) = singlePannas.filter { panna -> panna.all { it in digits } }.map { it to "Single Pana" }

    override fun sessionListener(dialog: Dialog, case: Int) = SPMotorDialogClickListener(this, dialog, case)

    /**
     * onDialogButtonClick passes the message dialog and its type to onMessageOk. onInputKey
     * returns true, and so consumes the key, only for the release of Enter, and only then calls
     * createBid; the press of Enter returns false.
     */
    companion object {
        @JvmStatic
        fun onDialogButtonClick(type: String, dialog: AlertDialog, fragment: SPMotorFragmentDashBoard, view: View) =
            fragment.onMessageOk(type, dialog)

        /** The Enter key on the digits adds the bids, as in SP Motor starline. */
        @JvmStatic
        fun onInputKey(fragment: SPMotorFragmentDashBoard, view: View, keyCode: Int, event: KeyEvent): Boolean =
            (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP)
                .also { if (it) fragment.createBid() }
    }
}
