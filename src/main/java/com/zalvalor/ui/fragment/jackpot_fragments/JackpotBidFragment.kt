/*
 * Fills in MarketBidFragment's hooks for jackpot jodi games. loadProvider reads the provider from
 * the arguments. fetchStarlineGameId fills gameTypeIds and gameTypePrices from the jackpot
 * game-type list. sendBids posts bidItems as jodi bids for the provider's date. loadProvider must
 * run before sendBids, which dereferences the provider without a null check.
 */
package com.zalvalor.ui.fragment.jackpot_fragments

import android.app.Dialog
import android.os.Bundle
import android.widget.Toast
import com.zalvalor.modal.jackpot_modal.gametype_id.GameTypeIdList
import com.zalvalor.retrofit_provider.AuthHeaderRetrofitService
import com.zalvalor.retrofit_provider.WebResponse
import com.zalvalor.ui.fragment.MarketBidFragment
import com.zalvalor.ui.fragment.OnSubmitBid
import com.zalvalor.ui.fragment.OnSubmitBidManager
import com.zalvalor.ui.fragment.jackpot_fragments.modal.Result
import com.zalvalor.utils.Alerts
import retrofit2.Response

/**
 * A jackpot jodi game: the provider comes as the argument PROVIDER, the game types from the
 * jackpot game-type list, and the bids go to the jackpot market as jodi bids.
 */
abstract class JackpotBidFragment : MarketBidFragment() {
    /**
     * Null until loadProvider runs; until then providerName and gameDate also read as null.
     */
    internal var providerResultData: Result? = null

    override val fromKey = "From"
    override val session = "Jodi"
    override val providerName get() = providerResultData?.providerName
    override val gameDate get() = providerResultData?.gameDate

    override fun loadProvider(arguments: Bundle) {
        providerResultData = arguments.getParcelable("PROVIDER")
    }

    override fun fetchStarlineGameId(attempt: Int) {
        AuthHeaderRetrofitService.getJackpotGameTypeId(
            Dialog(requireActivity()),
            retrofitApiClient?.kuberJackpotGameTypeId(),
            object : WebResponse(requireContext()) {
                override fun onResponseSuccess(result: Response<*>?) {
                    val data = result?.body() as GameTypeIdList
                    // Any status other than 1 shows the server message and leaves both maps
                    // unchanged.
                    if (data.status != 1) {
                        Alerts.AlertDialogWarning(mContext, data.message)
                        return
                    }
                    // The maps are keyed by game name, so a repeated name keeps the last id and
                    // price. Prices are stored as strings.
                    data.gameTypes.forEach {
                        gameTypeIds[it.gameName] = it.id
                        gameTypePrices[it.gameName] = it.gamePrice.toString()
                    }
                }

                override fun onResponseFailed(error: String?) {
                    // On failure only a toast is shown, and the maps keep whatever they already
                    // held.
                    Toast.makeText(requireContext(), error.toString(), Toast.LENGTH_LONG).show()
                }

                // A retry repeats the whole request with the attempt number the service supplies.
                override fun retryHandler(attempt: Int) {
                    fetchStarlineGameId(attempt)
                }
            },
            attempt
        )
    }

    override fun sendBids(onSubmitBid: OnSubmitBid) {
        OnSubmitBidManager().submitJackportBids(
            requireContext(), retrofitApiClient!!, bidItems, providerResultData!!,
            providerResultData!!.gameDate, session, onSubmitBid
        )
    }

    companion object {
        const val JODI = "Jodi"
    }
}
