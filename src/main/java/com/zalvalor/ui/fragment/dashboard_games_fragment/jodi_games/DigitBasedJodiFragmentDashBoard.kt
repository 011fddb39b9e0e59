/*
 * Builds the Digit Based Jodi screen on JodiGamesFragment. Its game type is "Jodi Digit", and its
 * summary Submit, close and Cancel, message close and message OK use cases 13, 12, 13, 18 and 16.
 * It overrides readDigits to expand a left digit, a right digit, or both into their jodis. It also
 * sets replacesList so every Add starts a fresh list. Submit is wired to case 0 and Add to case 1
 * of DigitBasedJodiClickListener; the companion sends these to submit and addBid.
 */
package com.zalvalor.ui.fragment.dashboard_games_fragment.jodi_games

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AlertDialog

import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.zalvalor.R

import ui.listeners.dashboard.DigitBasedJodiClickListener

/**
 * Digit Based Jodi: a left digit makes its ten jodis (4 → 40..49), a right digit its ten (4 →
 * 04..94), both together the nineteen of either; each Add replaces the list.
 */
class DigitBasedJodiFragmentDashBoard : JodiGamesFragment(
    R.layout.fragment_digit_based_jodi,
    intArrayOf(R.id.tvBidsDigitBasedJodi, R.id.tvPointsDigitBasedJodi, R.id.groupBidsDigitBasedJodi, R.id.groupPointsDigitBasedJodi),
    "Jodi Digit",
    13, 12, 13, 18, 16
) {
    /**
     * True makes addBid clear bidItems before adding, but only after every check has passed, so a
     * refused Add leaves the earlier list in place.
     */
    override val replacesList = true
    private var actLeftDigit: MaterialAutoCompleteTextView? = null
    private var actRightDigit: MaterialAutoCompleteTextView? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        actLeftDigit = view.findViewById(R.id.actLeftDigit)
        actRightDigit = view.findViewById(R.id.actRightDigit)
        actLeftDigit?.hint = "Left Digit"
        actRightDigit?.hint = "Right Digit"
        // The points watcher gets maxBid, read from the app settings at this moment.
        etPoints?.addTextChangedListener(DigitBasedJodiDashBoardBidWatcher(maxBid(), this))
        view.findViewById<View>(R.id.btnSubmitDigitBasedJodi).setOnClickListener(DigitBasedJodiClickListener(0, this))
        view.findViewById<View>(R.id.btnAddBid).setOnClickListener(DigitBasedJodiClickListener(1, this))
    }

    override fun readDigits(): List<String>? {
        val left = actLeftDigit?.text.toString()
        val right = actRightDigit?.text.toString()
        // With both fields empty, the error goes on the left field whichever one the user meant to
        // fill.
        if (left.isEmpty() && right.isEmpty()) {
            actLeftDigit?.error = getString(R.string.please_enter_bid_digits)
            return null
        }
        // Each pattern allows an empty string or a single digit, so one side may be left blank but
        // neither may hold two characters.
        if (!left.matches(Regex("\\d?")) || !right.matches(Regex("\\d?"))) {
            dialogBoxMessage(getString(R.string.please_enter_valid_digits), "cancel")
            return null
        }
        // The LinkedHashSet keeps the order added and drops the jodi both digits share. Left 4
        // with right 4 gives 40 to 49, then 04, 14, 24 and 34 up to 94 with 44 skipped: nineteen
        // jodis.
        val jodis = LinkedHashSet<String>()
        if (left.isNotEmpty()) (0..9).forEach { jodis.add("$left$it") }
        if (right.isNotEmpty()) (0..9).forEach { jodis.add("$it$right") }
        return jodis.toList()
    }

    /**
     * Called by addBid after a successful Add and by submitFinalBids after a successful
     * submission.
     */
    override fun clearInputs() {
        actLeftDigit?.setText("")
        actRightDigit?.setText("")
    }

    companion object {
        @JvmStatic
        fun onPrimaryClick(fragment: DigitBasedJodiFragmentDashBoard, view: View) = fragment.submit()

        @JvmStatic
        fun onSecondaryClick(fragment: DigitBasedJodiFragmentDashBoard, view: View) = fragment.addBid()

        fun onDialogButtonClick(type: String, dialog: AlertDialog, fragment: DigitBasedJodiFragmentDashBoard, view: View) =
            fragment.onMessageOk(type, dialog)
    }
}
