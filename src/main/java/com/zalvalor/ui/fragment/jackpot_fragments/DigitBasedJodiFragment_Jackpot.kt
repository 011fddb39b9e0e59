/*
 * Plays the ten jodis that begin with one typed digit on a jackpot market. JackpotBidFragment
 * supplies the provider, the game-type lookup and bid submission. This class adds the digit
 * expansion and its own game-type request, handled by DigitBasedJodiJackpotGameIdResponse. It also
 * supplies one listener object per button and dialog action, each built with a fixed integer code.
 * The companion functions are click targets that dismiss dialogs or pass a message OK back to the
 * fragment.
 */
package com.zalvalor.ui.fragment.jackpot_fragments

import android.app.Dialog
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.listeners.DialogClickListener
import com.zalvalor.adapter.ClickDispatchListener
import com.zalvalor.modal.jackpot_modal.gametype_id.GameType
import com.zalvalor.retrofit_provider.AuthHeaderRetrofitService
import com.zalvalor.ui.fragment.dashboard_games_fragment.DashboardDialogClickListener
import com.zalvalor.ui.fragment.dashboard_games_fragment.DashboardGameClickListener
import ui.listeners.jackpot.DigitBasedJodiJackpotClickListener

/** Digit based jodis: one typed digit plays the ten jodis that start with it. */
class DigitBasedJodiFragment_Jackpot : JackpotBidFragment() {
    override val game = "Digit Based Jackpot"
    override val digitsHint = "Digit"
    var gameTypeArray = ArrayList<GameType>()

    /**
     * For example, 4 gives 40 through 49, each paired with JODI. Anything other than exactly one
     * digit, such as 44 or a letter, gives an empty list.
     */
    override fun numbersFor(digits: String) =
        if (digits.length == 1 && digits[0].isDigit()) (0..9).map { "$digits$it" to JODI } else emptyList()

    /** The jodi game type comes through DigitBasedJodiJackpotGameIdResponse. */
    override fun fetchStarlineGameId(attempt: Int) {
        // The attempt number is passed through unchanged, and a new Dialog is created on every
        // call.
        AuthHeaderRetrofitService.getJackpotGameTypeId(
            Dialog(requireActivity()), retrofitApiClient?.kuberJackpotGameTypeId(),
            DigitBasedJodiJackpotGameIdResponse(this, requireContext()), attempt
        )
    }

    /**
     * Code 0 is the submit button and code 1 is the add button.
     */
    override fun submitListener(): View.OnClickListener = DigitBasedJodiJackpotClickListener(this, 0)
    override fun addListener(): View.OnClickListener = DigitBasedJodiJackpotClickListener(this, 1)
    override fun summaryCloseListener(dialog: Dialog) =
        DashboardDialogClickListener(dialog, 26)
    override fun summaryCancelListener(dialog: Dialog) =
        DashboardDialogClickListener(dialog, 27)
    override fun summaryConfirmListener(btnSubmit: TextView, walletBalance: Int, points: Int, dialog: Dialog) =
        DashboardGameClickListener(btnSubmit, walletBalance, points, dialog, this, 20)
    override fun messageOkListener(type: String, dialog: AlertDialog) =
        ClickDispatchListener(type, dialog, 23, this)
    override fun messageCloseListener(dialog: AlertDialog) =
        DialogClickListener(dialog, 25)

    companion object {
        @JvmStatic
        fun onFirstDialogClick(dialog: Dialog, view: View) = dialog.dismiss()

        @JvmStatic
        fun onSecondDialogClick(dialog: Dialog, view: View) = dialog.dismiss()

        @JvmStatic
        fun onDialogButtonClick(type: String, dialog: AlertDialog, fragment: DigitBasedJodiFragment_Jackpot, view: View) =
            fragment.onMessageOk(type, dialog)
    }
}
