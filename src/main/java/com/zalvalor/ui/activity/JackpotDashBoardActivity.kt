/*
 * Fits the shared market dashboard to the jackpot market. It supplies the layout, the preference
 * key "andarBaharNotification" and case 0 for both the switch and refresh listeners. It also
 * supplies its click dispatcher and the request that loads the providers. The static handlers
 * dismiss dialogs, go back, or open the bid or result history with their own "from" values.
 */
package com.zalvalor.ui.activity

import android.app.Dialog
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.zalvalor.R
import com.zalvalor.retrofit_provider.AuthHeaderRetrofitService

/**
 * The jackpot market: today's providers, each opening its game list, with the bid and result
 * histories and the jackpot notification switch.
 */
class JackpotDashBoardActivity : MarketDashboardActivity(R.layout.activity_jackpot_dashboard, "andarBaharNotification", switchCase = 0, refreshCase = 0) {

    override fun clickListener(case: Int) = JackpotDashboardClickListener(this, case)

    override fun fetchStarlineGameId(attempt: Int) {
        // Each load gets a new Dialog and hands the reply to JackpotDashboardGamesResponse, which
        // fills llProviders and calls back here on a retry.
        AuthHeaderRetrofitService.getServerResponse(
            Dialog(this), retrofitApiClientAuth?.jackpotGames(), JackpotDashboardGamesResponse(this), attempt
        )
    }

    companion object {
        @JvmStatic
        fun errMsgBoxLambda19(dialog: AlertDialog, view: View?) = dialog.dismiss()

        @JvmStatic
        fun goFarOtherLambda28(dialog: AlertDialog, view: View?) = dialog.dismiss()

        @JvmStatic
        fun errMsgBoxLambda8(dialog: AlertDialog, view: View?) = dialog.dismiss()

        @JvmStatic
        fun onBackButtonClick(activity: JackpotDashBoardActivity, view: View) {
            activity.onBackPressed()
        }

        @JvmStatic
        fun onBidHistoryClick(activity: JackpotDashBoardActivity, view: View) {
            activity.openHistory("jackpotHistory")
        }

        @JvmStatic
        fun onResultHistoryClick(activity: JackpotDashBoardActivity, view: View) {
            activity.openHistory("andarBaharHistory")
        }
    }
}
