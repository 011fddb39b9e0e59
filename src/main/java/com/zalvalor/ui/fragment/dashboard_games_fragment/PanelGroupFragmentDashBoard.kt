/*
 * Sets up the Panel Group bid screen on PanaGamesFragment. The constructor passes the layout, the
 * four totals ids and this screen's case numbers, and the class overrides the hooks that check the
 * typed digits and turn them into bids. digitsError accepts only a panna found in one of the three
 * tables. pannasFor then gathers, from every table, each panna that shares the typed one's panel.
 */
package com.zalvalor.ui.fragment.dashboard_games_fragment

import android.app.Dialog
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.zalvalor.R

/**
 * Bid screen for the "Panel Group" game. The user types one panna (single, double or triple, as in
 * the tables SP DP TP keeps); the bid goes, at the same points, on its panel group: every panna
 * made of the typed panna's digits, each kept or swapped for its cut, the digit 5 apart (0-5, 1-6,
 * 2-7, 3-8, 4-9), i.e. every panna whose digits taken mod 5 are those of the typed one. So 123
 * gives 123, 128, 137, 178, 236, 268, 367 and 678. Each bid carries the game type of its own kind,
 * as in Two Digit Panel; each Add replaces the list, as in the motors.
 */
class PanelGroupFragmentDashBoard : PanaGamesFragment(
    R.layout.fragment_panel_group,
    intArrayOf(R.id.tvBidsPanelGroup, R.id.tvPointsPanelGroup, R.id.groupBidsPanelGroup, R.id.groupPointsPanelGroup),
    spotlightCase = 5, gameCase = 5, dismissCase = 11, messageOkCase = 9
) {
    /**
     * Built once, on first use. A Kotlin mapOf keeps insertion order, so pannasFor returns single
     * matches first, then double, then triple. Each key is the game type name attached to the bids
     * taken from that list.
     */
    private val pannas by lazy { mapOf("Single Pana" to singlePannas, "Double Pana" to doublePannas, "Triple Pana" to triplePannas) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        actDigits!!.hint = "PANEL GROUP"
        // Three characters at most, since a panna has three digits. A shorter entry still reaches
        // digitsError, which refuses it unless a table holds that exact string.
        actDigits!!.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(3))
        // The session label uses case 2, Add uses 0 and Submit uses 1 of PanelGroupClickListener.
        tvGameSession!!.setOnClickListener(PanelGroupClickListener(2, this))
        view.findViewById<View>(R.id.btnAddBid).setOnClickListener(PanelGroupClickListener(0, this))
        view.findViewById<View>(R.id.btnSubmitPanelGroup).setOnClickListener(PanelGroupClickListener(1, this))
    }

    /** The digits must be a panna of the tables. */
    override fun digitsError(digits: String) = if (pannas.values.none { digits in it }) R.string.please_enter_valid_pana else null

    /**
     * Each table entry's panel is compared with the typed panna's panel, and every match is tagged
     * with the name of the table it came from, not the typed panna's kind. With 123 typed the
     * panel is [1, 2, 3]. For 178 it is 1, 7 % 5 = 2, 8 % 5 = 3, giving [1, 2, 3], so 178 is kept
     * and listed as a Single Pana.
     */
    override fun pannasFor(digits: String) =
        pannas.flatMap { (name, list) -> list.filter { panel(it) == panel(digits) }.map { it to name } }

    /** The digits of a panna taken mod 5, sorted: the same for a digit and its cut. */
    private fun panel(panna: String) = panna.map { (it - '0') % 5 }.sorted()

    override fun sessionListener(dialog: Dialog, case: Int) = PanelGroupDialogClickListener(this, dialog, case)

    companion object {
        // @JvmStatic lets Java listeners reach this handler through the class. It hands the
        // message dialog and its type to onMessageOk.
        @JvmStatic
        fun onDialogButtonClick(type: String, dialog: AlertDialog, fragment: PanelGroupFragmentDashBoard, view: View) =
            fragment.onMessageOk(type, dialog)
    }
}
