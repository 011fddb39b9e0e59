/*
 * Handles the reply to a game-type request for the jackpot jodi screen. Status 1 stores the
 * returned game types on the fragment and copies the id, price and name of the entry named "Jodi"
 * into it. Any other status shows the server message as a warning. A failed request shows an error
 * dialog, and a retry asks the fragment to fetch again.
 */
package com.zalvalor.ui.fragment.jackpot_fragments

import android.content.Context
import android.view.View

import com.zalvalor.modal.jackpot_modal.gametype_id.GameType
import com.zalvalor.modal.jackpot_modal.gametype_id.GameTypeIdList
import com.zalvalor.retrofit_provider.WebResponse
import com.zalvalor.ui.activity.AlertsClickListener
import com.zalvalor.utils.Alerts

import retrofit2.Response

class DigitBasedJodiJackpotGameIdResponse(val fragment: DigitBasedJodiFragment_Jackpot,context: Context):WebResponse(context) {
    override fun onResponseFailed(error: String?) {
        Alerts.AlertDialogError(fragment.requireContext(), error.toString(), AlertsClickListener(11))
    }

    override fun onResponseSuccess(result: Response<*>?) {
        val user = result?.body() as GameTypeIdList
        if (user.status == null || user.status != 1) {
            Alerts.AlertDialogWarning(fragment.requireContext(), user.message)

        } else {
            if (user.gameTypes.size > 0) {
                fragment.gameTypeArray = user.gameTypes as ArrayList<GameType>
                // The loop never breaks, so with two entries named "Jodi" the later one's values
                // win. With none, the fragment's fields keep their earlier values.
                for (i in fragment.gameTypeArray) {
                    if (i.gameName == "Jodi") {
                        fragment.gameId = i.id
                        fragment.gameTypePrice = i.gamePrice.toString()
                        fragment.gameTypeName = i.gameName
                    }
                }
            }
        }
    }

    override fun retryHandler(retry: Int) {
        fragment.fetchStarlineGameId(retry)
    }
    companion object {
        @JvmStatic
        fun onAlertButtonClick(view: View?) {
            // no-op
        }
    }
}
