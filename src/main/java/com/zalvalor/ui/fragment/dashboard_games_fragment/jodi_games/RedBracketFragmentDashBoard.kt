/*
 * Offers the twenty red-bracket jodis in a dropdown and plugs the chosen one into
 * JodiGamesFragment's shared bid flow. onViewCreated wires the dropdown and both buttons,
 * readDigits checks the choice and clearInputs resets it. The companion functions route button and
 * dialog clicks to the fragment's submit, addBid and onMessageOk.
 */
package com.zalvalor.ui.fragment.dashboard_games_fragment.jodi_games

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter

import androidx.appcompat.app.AlertDialog

import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.zalvalor.R

import ui.listeners.dashboard.RedBracketClickListener

/**
 * Red Bracket: a jodi whose digits are equal or a cut pair (1-6, 2-7, 3-8, 4-9, 5-0), the pairs
 * GroupJodiFragmentDashBoard groups by; each Add lists one.
 */
class RedBracketFragmentDashBoard : JodiGamesFragment(
    R.layout.fragment_red_bracket,
    intArrayOf(R.id.tvBidsRedBracket, R.id.tvPointsRedBracket, R.id.groupBidsRedBracket, R.id.groupPointsRedBracket),
    "Jodi Digit",
    19, 24, 25, 24, 22
) {
    /**
     * Each digit is paired with itself and with the digit five away, in both orders: 1 gives 11
     * and 16, and 6 gives 61 and 66. This list is both the dropdown source and the validation set.
     */
    private val redBrackets = listOf(
        "00", "05", "11", "16", "22", "27", "33", "38", "44", "49",
        "50", "55", "61", "66", "72", "77", "83", "88", "94", "99"
    )
    /**
     * Null until onViewCreated; every use goes through a safe call.
     */
    private var actDigits: MaterialAutoCompleteTextView? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        actDigits = view.findViewById(R.id.actDigits)
        actDigits?.hint = "Red Bracket"
        actDigits?.setAdapter(ArrayAdapter(requireContext(), R.layout.row_act_item, redBrackets))
        view.findViewById<View>(R.id.btnSubmitRedBracket).setOnClickListener(RedBracketClickListener(0, this))
        view.findViewById<View>(R.id.btnAddBid).setOnClickListener(RedBracketClickListener(1, this))
    }

    override fun readDigits(): List<String>? {
        val digits = actDigits?.text.toString()
        if (!entered(actDigits)) return null
        // This is an exact string match, so typed text such as 12 or a single digit shows the
        // invalid-digits dialog and yields null.
        if (digits !in redBrackets) {
            dialogBoxMessage(getString(R.string.please_enter_valid_digits), "cancel")
            return null
        }
        return listOf(digits)
    }

    override fun clearInputs() {
        actDigits?.setText("")
    }

    companion object {
        /**
         * The clicked view is ignored; the fragment does all the work.
         */
        @JvmStatic
        fun onPrimaryClick(fragment: RedBracketFragmentDashBoard, view: View) = fragment.submit()

        @JvmStatic
        fun onSecondaryClick(fragment: RedBracketFragmentDashBoard, view: View) = fragment.addBid()

        fun onDialogButtonClick(type: String, dialog: AlertDialog, fragment: RedBracketFragmentDashBoard, view: View) =
            fragment.onMessageOk(type, dialog)
    }
}
