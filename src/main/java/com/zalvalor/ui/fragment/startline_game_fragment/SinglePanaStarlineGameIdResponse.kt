/*
 * Handles the reply to a game-type request for the starline single pana screen. When status is 1,
 * the entry whose name equals "Single Pana" gives its id, name and price to the fragment, but the
 * list itself is not kept. Other statuses warn with the server message, a failed request shows an
 * error dialog, and retries ask the fragment to fetch again.
 */
package com.zalvalor.ui.fragment.startline_game_fragment

import android.content.Context
import android.view.View

import com.zalvalor.modal.kuber_starline.game_type.GameType
import com.zalvalor.modal.kuber_starline.game_type.KsGameTypeModel
import com.zalvalor.retrofit_provider.WebResponse
import com.zalvalor.ui.activity.AlertsClickListener
import com.zalvalor.utils.Alerts

import retrofit2.Response

class SinglePanaStarlineGameIdResponse(val starline:SinglePanaFragmentStarline, context: Context):WebResponse(context) {
    override fun onResponseFailed(error: String?) {
        Alerts.AlertDialogError(starline.context,error.toString(),AlertsClickListener(18))
    }

    override fun onResponseSuccess(result: Response<*>?) {
        val user = result?.body() as KsGameTypeModel
        // A null status counts as failure, just as 0 or 2 would.
        if (user.status == null || user.status != 1) {
            Alerts.AlertDialogWarning(starline.mContext, user.message)
        } else {
            if (user.gameTypes.size > 0) {
                for (i in user.gameTypes as ArrayList<GameType>) {
                    if (i.gameName.equals("Single Pana")) {
                        starline.gameId = i.id
                        starline.gameTypeName = i.gameName
                        starline.gameTypePrice = i.gamePrice.toString()

                    }
                }
            }
        }
    }

    override fun retryHandler(retry: Int) {
        starline.fetchStarlineGameId(retry)
    }

    companion object {
        @JvmStatic
        fun onAlertButtonClick(view: View?) {
            // no-op
        }
    }
}
