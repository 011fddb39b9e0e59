/*
 * Builds the Full Sangam screen on JodiGamesFragment with game type "Full Sangam" and message and
 * dialog cases 14, 14, 15, 19 and 17. readDigits needs both panas filled and both accepted by
 * isPana, then returns one bid string joining them with a hyphen. replacesList keeps its default,
 * so each Add extends the list. The same pair added twice in one session adds to the earlier
 * points. Submit uses case 0 and Add case 1 of FullSangamDigitsClickListener.
 */
package com.zalvalor.ui.fragment.dashboard_games_fragment.jodi_games

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AlertDialog

import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.zalvalor.R

import ui.listeners.dashboard.FullSangamDigitsClickListener

/** Full Sangam: an open pana and a close pana, listed as "open-close" (e.g. "123-456"). */
class FullSangamDigitsFragmentDashBoard : JodiGamesFragment(
    R.layout.fragment_full_sangam_digits,
    intArrayOf(R.id.tvBidsFullSangam, R.id.tvPointsFullSangam, R.id.groupBidsFullSangam, R.id.groupPointsFullSangam),
    "Full Sangam",
    14, 14, 15, 19, 17
) {
    /**
     * The open and close pana inputs are found in onViewCreated after the base class has set up
     * the shared views.
     */
    private var actOpenPana: MaterialAutoCompleteTextView? = null
    private var actClosePana: MaterialAutoCompleteTextView? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        actOpenPana = view.findViewById(R.id.actOpenPana)
        actClosePana = view.findViewById(R.id.actClosePana)
        actOpenPana?.hint = "Open Pana"
        actClosePana?.hint = "Close Pana"
        etPoints?.addTextChangedListener(FullSangamDashBoardBidWatcher(maxBid(), this))
        view.findViewById<View>(R.id.btnSubmitFullSangam).setOnClickListener(FullSangamDigitsClickListener(0, this))
        view.findViewById<View>(R.id.btnAddBid).setOnClickListener(FullSangamDigitsClickListener(1, this))
    }

    override fun readDigits(): List<String>? {
        val openPana = actOpenPana?.text.toString()
        val closePana = actClosePana?.text.toString()
        // entered puts the error on the open field first when both are blank.
        if (!entered(actOpenPana, actClosePana)) return null
        // isPana accepts 127 or 550 but not 721 or 012. Either pana failing shows the same dialog,
        // without saying which one.
        if (!isPana(openPana) || !isPana(closePana)) {
            dialogBoxMessage(getString(R.string.please_enter_valid_pana), "cancel")
            return null
        }
        return listOf("$openPana-$closePana")
    }

    override fun clearInputs() {
        actOpenPana?.setText("")
        actClosePana?.setText("")
    }

    companion object {
        @JvmStatic
        fun onPrimaryClick(fragment: FullSangamDigitsFragmentDashBoard, view: View) = fragment.submit()

        @JvmStatic
        fun onSecondaryClick(fragment: FullSangamDigitsFragmentDashBoard, view: View) = fragment.addBid()

        fun onDialogButtonClick(type: String, dialog: AlertDialog, fragment: FullSangamDigitsFragmentDashBoard, view: View) =
            fragment.onMessageOk(type, dialog)
    }
}
