/*
 * Handles the starline game-type response for SingleDigitFragmentStarline. On status 1 it finds
 * game types whose name contains "Single Digit", copies their id, name and price into the
 * fragment, fills the ten bid rows and attaches a new adapter on a two-column grid. Any other
 * status shows the server message, failures show a long toast, and retries go back to
 * fetchStarlineGameId.
 */
package com.zalvalor.ui.fragment.startline_game_fragment

import android.annotation.SuppressLint
import android.content.Context
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import com.zalvalor.adapter.SingleDigitAdapter
import com.zalvalor.modal.kuber_starline.game_type.KsGameTypeModel
import com.zalvalor.retrofit_provider.WebResponse
import com.zalvalor.utils.Alerts
import retrofit2.Response

class SingleDigitGameTypeResponse(
    private val starline: SingleDigitFragmentStarline,
    context: Context
) : WebResponse(context) {
    override fun onResponseFailed(error: String?) {
        Toast.makeText(
            starline.requireContext(),
            error.toString(),
            Toast.LENGTH_LONG
        ).show()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onResponseSuccess(result: Response<*>?) {
        // result must be non-null with a KsGameTypeModel body; otherwise this line throws.
        val data1 = result!!.body() as KsGameTypeModel
        val isSuccess = data1.status != null && data1.status!! == 1
        if (isSuccess) {
            if (data1.gameTypes.size > 0) {

                data1.gameTypes.forEach {
                    // If more than one game name contains "Single Digit", each match appends
                    // another ten rows, and the last match's id, name and price stay in the
                    // fragment.
                    if (it.gameName.contains("Single Digit")) {
                        starline.gameId = it.id
                        starline.gameTypeName = it.gameName
                        starline.gameTypePrice = it.gamePrice.toString()
                        starline.addListBids()
                        starline.bidAdapter = SingleDigitAdapter(
                            starline.requireContext(),
                            starline.bidItems,
                            starline.bidsItemListener
                        )
                        starline.rvSingleDigit?.layoutManager = GridLayoutManager(
                            starline.requireContext(),
                            2
                        )
                        starline.rvSingleDigit?.adapter = starline.bidAdapter
                        starline.bidAdapter?.notifyDataSetChanged()
                    }
                }
            }
        } else {
            Alerts.AlertDialogWarning(
                starline.requireContext(),
                data1.message
            )
        }
    }

    override fun retryHandler(retryCount: Int) {
        starline.fetchStarlineGameId(retryCount)
    }

}
