/*
 * Sets up the shared market dashboard for starline with its layout, the "starLineNotification"
 * key, and the switch and refresh cases handed to the parent. It supplies starline click listeners
 * and loads the providers through the starlineGames request. StarlineDashboardGamesResponse
 * handles that reply.
 */
package com.zalvalor.ui.activity

import android.app.Dialog
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.zalvalor.R
import com.zalvalor.retrofit_provider.AuthHeaderRetrofitService

/**
 * The starline market: today's providers, each opening its game list, with the bid and result
 * histories and the starline notification switch.
 */
class StarlineDashboardActivity : MarketDashboardActivity(R.layout.activity_starline_dashboard, "starLineNotification", switchCase = 1, refreshCase = 2) {

    /**
     * The parent asks for listeners by case number, and each listener is bound to this activity.
     */
    override fun clickListener(case: Int) = StarlineDashboardClickListener(this, case)

    /**
     * The attempt number is passed through so that the response's retry can call this method
     * again.
     */
    override fun fetchStarlineGameId(attempt: Int) {
        AuthHeaderRetrofitService.getServerResponse(
            Dialog(this), retrofitApiClientAuth?.starlineGames(), StarlineDashboardGamesResponse(this), attempt
        )
    }

    companion object {
        /**
         * These three functions only dismiss the dialog they are given.
         */
        @JvmStatic
        fun errMsgBoxLambda10(dialog: AlertDialog, view: View?) = dialog.dismiss()

        @JvmStatic
        fun errMsgBoxLambda9(dialog: AlertDialog, view: View?) = dialog.dismiss()

        @JvmStatic
        fun goFarOtherLambda29(dialog: AlertDialog, view: View?) = dialog.dismiss()

        @JvmStatic
        fun onBackButtonClick(activity: StarlineDashboardActivity, view: View) {
            activity.onBackPressed()
        }

        @JvmStatic
        fun onBidHistoryClick(activity: StarlineDashboardActivity, view: View) {
            // The history screen is chosen by the key passed to openHistory.
            activity.openHistory("starlineBidHistory")
        }

        @JvmStatic
        fun onResultHistoryClick(activity: StarlineDashboardActivity, view: View) {
            activity.openHistory("starlineHistory")
        }
    }
}
