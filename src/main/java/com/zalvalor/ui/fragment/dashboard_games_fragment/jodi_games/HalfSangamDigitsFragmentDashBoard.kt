/*
 * Builds the Half Sangam screen on JodiGamesFragment with game type "Half Sangam" and cases 16,
 * 18, 19, 21 and 19. Unlike the other jodi screens, it picks its own session in place of the
 * base's day session. pickSession empties the list, stores the session in strGameSession and swaps
 * the field hints. readDigits orders the digit and pana by that session. The session label opens
 * dialogSelectBidType, which offers only the sessions the provider marks open. Submit, Add and the
 * label use cases 0, 1 and 2 of HalfSangamDigitsClickListener.
 */
package com.zalvalor.ui.fragment.dashboard_games_fragment.jodi_games

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.zalvalor.R

import soup.neumorphism.NeumorphCardView

import ui.listeners.dashboard.HalfSangamDigitsClickListener

/**
 * Half Sangam: a digit and a pana of the two sessions. The session picked is the digit's: Open
 * lists "open digit-close pana" (e.g. "4-123"), Close lists "open pana-close digit" ("123-4").
 */
class HalfSangamDigitsFragmentDashBoard : JodiGamesFragment(
    R.layout.fragment_half_sangam_digits,
    intArrayOf(R.id.tvBidsHalfSangam, R.id.tvPointsHalfSangam, R.id.groupBidsHalfSangam, R.id.groupPointsHalfSangam),
    "Half Sangam",
    16, 18, 19, 21, 19
) {
    /**
     * This screen's own field, found by the id actDigits. It holds the single digit of the session
     * picked.
     */
    private var actDigits: MaterialAutoCompleteTextView? = null
    private var actPana: MaterialAutoCompleteTextView? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        actDigits = view.findViewById(R.id.actDigits)
        actPana = view.findViewById(R.id.actPana)
        // The session starts as Open when the open session is open, else Close when the close
        // session is, else blank. A blank session makes addBid stop at the select-game-type
        // warning until the user picks one. The value overrides the day session the base class
        // set.
        val session = providerInfo?.gameSession
        pickSession(
            when {
                session?.openSession.equals("open", ignoreCase = true) -> "Open"
                session?.closeSession.equals("open", ignoreCase = true) -> "Close"
                else -> ""
            }
        )
        etPoints?.addTextChangedListener(HalfSangamDashBoardBidWatcher(maxBid(), this))
        view.findViewById<View>(R.id.btnSubmitHalfSangam).setOnClickListener(HalfSangamDigitsClickListener(0, this))
        view.findViewById<View>(R.id.btnAddBid).setOnClickListener(HalfSangamDigitsClickListener(1, this))
        tvGameSession?.setOnClickListener(HalfSangamDigitsClickListener(2, this))
    }

    private fun pickSession(session: String) {
        // Emptied first because every listed bid carries its session. A switch from Open to Close
        // drops the Open bids rather than mixing the two.
        resetBids()
        strGameSession = session
        tvGameSession?.text = session
        tvGameSession?.error = null
        // Open asks for the open digit and the close pana. Close asks for the close digit and the
        // open pana, matching the order readDigits writes them in.
        actDigits?.hint = if (session == "Close") "Close Digit" else "Open Digit"
        actPana?.hint = if (session == "Close") "Open Pana" else "Close Pana"
    }

    /** The sessions still open for bids, as the other screens' session dialogs show them. */
    private fun dialogSelectBidType() {
        // Does nothing when the screen was not opened from GamaDashboard, since providerInfo is
        // then never set.
        val session = providerInfo?.gameSession ?: return
        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(R.layout.dialog_select_bid)
        dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        val ncvOpenBid = dialog.findViewById<NeumorphCardView>(R.id.ncvOpenBid)
        val ncvCloseBid = dialog.findViewById<NeumorphCardView>(R.id.ncvCloseBid)
        // A card shows only when its session's status is "open", in any letter case. When both are
        // closed, the dialog offers only its close button.
        ncvOpenBid.visibility = if (session.openSession.equals("open", ignoreCase = true)) View.VISIBLE else View.GONE
        ncvCloseBid.visibility = if (session.closeSession.equals("open", ignoreCase = true)) View.VISIBLE else View.GONE
        dialog.findViewById<TextView>(R.id.tvOpenBid).text = getString(R.string.lbl_open) + providerResultData?.providerName
        dialog.findViewById<TextView>(R.id.tvCloseBid).text = getString(R.string.lbl_close) + providerResultData?.providerName
        // Picking a session, even the one already shown, empties the list through pickSession
        // before the dialog closes.
        ncvOpenBid.setOnClickListener { pickSession("Open"); dialog.dismiss() }
        ncvCloseBid.setOnClickListener { pickSession("Close"); dialog.dismiss() }
        dialog.findViewById<View>(R.id.ivClose).setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    override fun readDigits(): List<String>? {
        val digit = actDigits?.text.toString()
        val pana = actPana?.text.toString()
        if (!entered(actDigits, actPana)) return null
        // A bad digit and a bad pana both show the invalid pana message.
        if (!digit.matches(Regex("\\d")) || !isPana(pana)) {
            dialogBoxMessage(getString(R.string.please_enter_valid_pana), "cancel")
            return null
        }
        // Session Close with pana 123 and digit 4 gives "123-4". Open, or a blank session that
        // addBid will refuse anyway, gives "4-123".
        return listOf(if (strGameSession == "Close") "$pana-$digit" else "$digit-$pana")
    }

    override fun clearInputs() {
        actDigits?.setText("")
        actPana?.setText("")
    }

    companion object {
        @JvmStatic
        fun onPrimaryClick(fragment: HalfSangamDigitsFragmentDashBoard, view: View) = fragment.submit()

        @JvmStatic
        fun onSecondaryClick(fragment: HalfSangamDigitsFragmentDashBoard, view: View) = fragment.addBid()

        @JvmStatic
        fun onTertiaryClick(fragment: HalfSangamDigitsFragmentDashBoard, view: View) = fragment.dialogSelectBidType()

        fun onDialogButtonClick(type: String, dialog: AlertDialog, fragment: HalfSangamDigitsFragmentDashBoard, view: View) =
            fragment.onMessageOk(type, dialog)
    }
}
