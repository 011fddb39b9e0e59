/*
 * Shared base of the starline pana screens. It takes the provider from the "PROVIDER" argument,
 * fills the inherited game-type id and price maps from the starline game-type list, and submits
 * the bid list for the Open session on the provider's game date. The subclasses only choose which
 * panas a typed input stands for, using the helpers here, and which listeners their buttons and
 * dialogs use. loadProvider must run before sendBids, which dereferences the provider with !!.
 */
package com.zalvalor.ui.fragment.startline_game_fragment

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.zalvalor.modal.kuber_starline.game_type.KsGameTypeModel
import com.zalvalor.retrofit_provider.AuthHeaderRetrofitService
import com.zalvalor.retrofit_provider.WebResponse
import com.zalvalor.ui.fragment.MarketBidFragment
import com.zalvalor.ui.fragment.OnSubmitBid
import com.zalvalor.ui.fragment.OnSubmitBidManager
import com.zalvalor.ui.fragment.startline_game_fragment.modal.Result
import com.zalvalor.utils.Alerts
import retrofit2.Response

/**
 * A starline pana game: the provider comes as the argument PROVIDER, the game types from the
 * starline game-type list, and the bids go to the starline market for the open session.
 */
abstract class StarlineBidFragment : MarketBidFragment() {
    /**
     * Null until loadProvider reads the argument. providerName and gameDate read from it, and
     * sendBids requires it.
     */
    internal var providerResultData: Result? = null

    override val fromKey = "FROM"
    override val session = "Open"
    override val providerName get() = providerResultData?.providerName
    override val gameDate get() = providerResultData?.gameDate

    override fun loadProvider(arguments: Bundle) {
        // getParcelable rebuilds the Result through its CREATOR. A missing argument leaves the
        // field null.
        providerResultData = arguments.getParcelable("PROVIDER")
    }

    /**
     * Every call, retries included, builds a new Dialog and a new request from the API client. If
     * retrofitApiClient is null, the call passed on is null.
     */
    override fun fetchStarlineGameId(attempt: Int) {
        AuthHeaderRetrofitService.getKsGameTypeId(
            Dialog(requireActivity()),
            retrofitApiClient?.kuberStarlineGameTypeId(),
            object : WebResponse(requireContext()) {
                override fun onResponseSuccess(result: Response<*>?) {
                    val data = result?.body() as KsGameTypeModel
                    // A status other than 1 shows the server's message and leaves the id and price
                    // maps as they were, so a screen may have no entry for its game.
                    if (data.status != 1) {
                        Alerts.AlertDialogWarning(mContext, data.message)
                        return
                    }
                    // Entries are keyed by game name, so a later type with the same name
                    // overwrites an earlier one. The price is stored as text.
                    data.gameTypes.forEach {
                        gameTypeIds[it.gameName] = it.id
                        gameTypePrices[it.gameName] = it.gamePrice.toString()
                    }
                }

                override fun onResponseFailed(error: String?) {
                    Toast.makeText(requireContext(), error.toString(), Toast.LENGTH_LONG).show()
                }

                // A retry reissues the whole request through this method, with the attempt number
                // the response handler gives.
                override fun retryHandler(attempt: Int) {
                    fetchStarlineGameId(attempt)
                }
            },
            attempt
        )
    }

    /**
     * Sends every item in bidItems for the Open session on the provider's game date. The provider
     * must already be loaded, or the !! throws.
     */
    override fun sendBids(onSubmitBid: OnSubmitBid) {
        OnSubmitBidManager().submitStarLineBids(
            requireContext(), retrofitApiClient!!, bidItems, providerResultData!!,
            providerResultData!!.gameDate, session, onSubmitBid
        )
    }

    /** The typed pana, when it is one of the given kind. */
    internal fun panasOf(digits: String, kind: String) =
        if (digits in ALL_PANAS && kindOf(digits) == kind) listOf(digits to kind) else emptyList()

    /** Every pana whose digits add up to a number ending in the typed digit. */
    internal fun panasOfDigit(digits: String) =
        if (digits.length != 1) emptyList()
        else ALL_PANAS.filter { p -> p.sumOf { it - '0' } % 10 == digits.toInt() }.map { it to kindOf(it) }

    /** Every pana of the kind made only of the typed digits, which must all differ. */
    internal fun motorPanas(digits: String, kind: String) =
        if (digits.length < 3 || digits.toSet().size != digits.length) emptyList()
        else ALL_PANAS.filter { p -> kindOf(p) == kind && p.all { it in digits } }.map { it to kind }

    /** Every single or double pana that holds both typed digits. */
    internal fun panelPanas(digits: String) =
        if (digits.length != 2) emptyList()
        else ALL_PANAS.filter { p ->
            kindOf(p) != TRIPLE_PANA && p.toMutableList().run { remove(digits[0]) && remove(digits[1]) }
        }.map { it to kindOf(it) }

    /**
     * ALL_PANAS holds every three-digit string whose digits never descend when 0 is ranked as 10,
     * so there is one entry per multiset of three digits: 220 in all, of which 120 are single, 90
     * double and 10 triple. Because 0 ranks last, "120" is a pana and "012" is not, though digit
     * sums still count 0 as 0. panelPanas with "12" keeps 112, 122 and 123, among others. With
     * "11" it keeps 110 but not 111 (a triple) or 123 (only one 1), because each typed digit must
     * remove its own occurrence. motorPanas with "1234" and Single Pana gives 123, 124, 134 and
     * 234.
     */
    companion object {
        const val SINGLE_PANA = "Single Pana"
        const val DOUBLE_PANA = "Double Pana"
        const val TRIPLE_PANA = "Triple Pana"

        /** A pana's three digits stand in ascending order, with 0 counted as 10: 128, 120, 550, 000. */
        private val ALL_PANAS = (0..999).map { "%03d".format(it) }
            .filter { p -> p.map { if (it == '0') 10 else it - '0' }.zipWithNext().all { (a, b) -> a <= b } }

        /**
         * The kind comes from the number of distinct digits: three means single, two double, one
         * triple. For example, 550 has two distinct digits, so it is a double.
         */
        private fun kindOf(pana: String) = when (pana.toSet().size) {
            3 -> SINGLE_PANA
            2 -> DOUBLE_PANA
            else -> TRIPLE_PANA
        }

        // The handlers only starline games' dispatchers call (through each game's class); the shared ones are in MarketBidFragment.
        @JvmStatic
        fun onDialogTextClick(
            btnSubmit: TextView,
            walletBalance: Int,
            points: Int,
            dialog: Dialog,
            fragment: StarlineBidFragment,
            view: View
        ) = fragment.confirmBids(btnSubmit, walletBalance, points, dialog)

        /**
         * Hands the message type and dialog to the fragment's onMessageOk.
         */
        @JvmStatic
        fun onDialogOptionClick(
            type: String, dialog: AlertDialog, fragment: StarlineBidFragment, view: View
        ) = fragment.onMessageOk(type, dialog)

        @JvmStatic
        fun onAlertDialogClick(dialog: AlertDialog, view: View) = dialog.dismiss()

        /**
         * Only the release of the Enter key creates a bid and is reported as handled, so one press
         * adds one bid. The key-down and every other key return false and go on to the default
         * handling.
         */
        @JvmStatic
        fun onInputKey(
            fragment: StarlineBidFragment, view: View, keyCode: Int, event: KeyEvent
        ): Boolean =
            (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP)
                .also { if (it) fragment.createBid() }
    }
}
