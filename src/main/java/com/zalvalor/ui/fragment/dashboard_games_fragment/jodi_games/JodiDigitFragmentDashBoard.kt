/*
 * Builds the Jodi Digit screen on JodiGamesFragment with game type "Jodi Digit" and cases 18, 22,
 * 23, 23 and 21. readDigits accepts exactly two digits and returns them as one bid. replacesList
 * keeps its default, so a jodi repeated in the same session adds its points to the listed row.
 * Submit uses case 0 and Add case 1 of JodiDigitClickListener.
 */
package com.zalvalor.ui.fragment.dashboard_games_fragment.jodi_games

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AlertDialog

import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.zalvalor.R

import ui.listeners.dashboard.JodiDigitClickListener

/** Jodi Digit: each Add lists one two-digit jodi, 00 to 99, with its points. */
class JodiDigitFragmentDashBoard : JodiGamesFragment(
    R.layout.fragment_jodi_digit,
    intArrayOf(R.id.tvBidsJodiDigits, R.id.tvPointsJodiDigits, R.id.groupBidsJodiDigits, R.id.groupPointsJodiDigits),
    "Jodi Digit",
    18, 22, 23, 23, 21
) {
    private var actDigits: MaterialAutoCompleteTextView? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        actDigits = view.findViewById(R.id.actDigits)
        actDigits?.hint = "Jodi Digit"
        etPoints?.addTextChangedListener(JodiDigitDashBoardBidWatcher(maxBid(), this))
        view.findViewById<View>(R.id.btnSubmitJodiDigits).setOnClickListener(JodiDigitClickListener(0, this))
        view.findViewById<View>(R.id.btnAddBid).setOnClickListener(JodiDigitClickListener(1, this))
    }

    override fun readDigits(): List<String>? {
        val digits = actDigits?.text.toString()
        if (!entered(actDigits)) return null
        // Exactly two digits: 07 passes as it is, while 7 or 123 is refused.
        if (!digits.matches(Regex("\\d\\d"))) {
            dialogBoxMessage("Please Enter valid Jodi", "cancel")
            return null
        }
        return listOf(digits)
    }

    override fun clearInputs() {
        actDigits?.setText("")
    }

    companion object {
        @JvmStatic
        fun onPrimaryClick(fragment: JodiDigitFragmentDashBoard, view: View) = fragment.submit()

        @JvmStatic
        fun onSecondaryClick(fragment: JodiDigitFragmentDashBoard, view: View) = fragment.addBid()

        fun onDialogButtonClick(type: String, dialog: AlertDialog, fragment: JodiDigitFragmentDashBoard, view: View) =
            fragment.onMessageOk(type, dialog)
    }
}
