/*
 * Fills the hooks of PanaGamesFragment for the Choice Panna screen: the digits rule, the pannas
 * built from the typed digits, the session cards' listener and a message dialog of its own. It
 * passes no dismiss or message OK case to the base class. It wires the session label, Add and
 * Submit directly with lambdas instead of going through the shared dispatchers.
 */
package com.zalvalor.ui.fragment.dashboard_games_fragment

import android.app.Dialog
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.widget.RadioButton
import com.zalvalor.R
import com.zalvalor.utils.Alerts

/**
 * Bid screen for the "Choice Panna SP DP" game: the user chooses SP or DP and types up to 10
 * digits; the bid goes, at the same points, on every single panna (SP) or every double panna (DP)
 * of the tables SP DP TP keeps that is made only of those digits, under the game type "Single
 * Pana" or "Double Pana". So SP with 1234 gives 123, 124, 134 and 234; DP with 12 gives 112 and
 * 122. Each Add replaces the list, as in the motors. Messages go through Alerts.
 */
class ChoicePannaSpDpFragmentDashBoard : PanaGamesFragment(
    R.layout.fragment_choice_panna_sp_dp,
    intArrayOf(R.id.tvBidsChoicePanna, R.id.tvPointsChoicePanna, R.id.groupBidsChoicePanna, R.id.groupPointsChoicePanna),
    spotlightCase = 0, gameCase = 0
) {
    /**
     * Read by pannasFor and set in onViewCreated, so pannasFor must not run before the view
     * exists.
     */
    private var rbDp: RadioButton? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rbDp = view.findViewById(R.id.rbDp)
        actDigits!!.hint = "CHOICE PANNA"
        // Caps the field at 10 characters; since digitsError rejects repeats, at most the ten
        // distinct digits fit.
        actDigits!!.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(10))
        tvGameSession!!.setOnClickListener { dialogSelectBidType() }
        view.findViewById<View>(R.id.btnAddBid).setOnClickListener { createBid() }
        view.findViewById<View>(R.id.btnSubmitChoicePanna).setOnClickListener { reviewBids() }
    }

    /** Some digits, none repeated; some panna of the chosen kind must then be made of them. */
    override fun digitsError(digits: String) =
        if (digits.isEmpty() || digits.toSet().size != digits.length) R.string.please_enter_valid_pana else null

    override fun pannasFor(digits: String): List<Pair<String, String>> {
        val (kind, kindPannas) = if (rbDp!!.isChecked) "Double Pana" to doublePannas else "Single Pana" to singlePannas
        // A panna matches when each of its characters is among the typed digits, however often
        // that character occurs in the panna; this is how one typed 1 covers both ones of 112.
        return kindPannas.filter { panna -> panna.all { it in digits } }.map { it to kind }
    }

    override fun sessionListener(dialog: Dialog, case: Int) = ChoicePannaDialogClickListener(this, dialog, case)

    /**
     * The base version reads dismissCase and messageOkCase with !!, and both are null for this
     * screen. The type argument is not used here, so no message closes the screen.
     */
    override fun dialogBoxMessage(message: String, type: String) = Alerts.AlertDialogWarning(mContext, message)
}
