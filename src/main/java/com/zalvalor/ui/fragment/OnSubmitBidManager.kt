/*
 * Turns a screen's bids into one JSON request and sends it through RetrofitService, with one
 * endpoint per market. submitBids takes the date from the chosen DateObject, while the jackpot and
 * starline variants take a date string. All three build the same body and share send, whose
 * WebResponse passes the raw reply text to onSuccess or the failure text to onFail, and resends
 * the unchanged body on a retry.
 */
package com.zalvalor.ui.fragment

import android.app.Activity
import android.app.Dialog
import android.content.Context
import com.zalvalor.constant.Constant
import com.zalvalor.modal.game_bid_data.BidData
import com.zalvalor.modal.game_date_list.DateObject
import com.zalvalor.modal.dashboard_gamelist.Result
import com.zalvalor.retrofit_provider.RetrofitApiClient
import com.zalvalor.retrofit_provider.RetrofitService
import com.zalvalor.retrofit_provider.WebResponse
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response

/**
 * Sends a list of bids of the main market, starline or jackpot to the server, which takes their
 * points from the wallet, and hands its reply to onSubmitBid.
 */
class OnSubmitBidManager {
    fun submitBids(
        context: Context, retrofitApiClient: RetrofitApiClient, bidItems: ArrayList<BidData>, providerResultData: Result,
        selectedDateObject: DateObject, session: String, onSubmitBid: OnSubmitBid
    ) = send(context, body(bidItems, providerResultData.providerId, selectedDateObject.date, session),
        retrofitApiClient::submitBids, onSubmitBid, 1)

    fun submitJackportBids(
        context: Context, retrofitApiClient: RetrofitApiClient, bidItems: MutableList<BidData>,
        providerResultData: com.zalvalor.ui.fragment.jackpot_fragments.modal.Result, gameDate: String?, session: String,
        onSubmitBid: OnSubmitBid
    ) = send(context, body(bidItems, providerResultData.providerId, gameDate, session),
        retrofitApiClient::submitJackpotBids, onSubmitBid, 1)

    fun submitStarLineBids(
        context: Context, retrofitApiClient: RetrofitApiClient, bidItems: ArrayList<BidData>,
        providerResultData: com.zalvalor.ui.fragment.startline_game_fragment.modal.Result, gameDate: String?,
        session: String, onSubmitBid: OnSubmitBid
    ) = send(context, body(bidItems, providerResultData.providerId, gameDate, session),
        retrofitApiClient::submitStarlineBids, onSubmitBid, 1)

    /**
     * Example: one bid 123 for 10 points in session Open gives {providerId, gameDate, gameSession:
     * Open, bids: [{digits: 123, points: 10, gameType, gameTypeId, gameTypePrice, session:
     * Open}]}. org.json's put removes a key whose value is null, so a null providerId or gameDate
     * leaves that key out.
     */
    private fun body(bidItems: List<BidData>, providerId: String?, gameDate: String?, session: String): String {
        val bids = JSONArray()
        bidItems.forEach {
            bids.put(JSONObject().put("digits", it.digits).put("points", it.points).put("gameType", it.gameType)
                .put("gameTypeId", it.gameTypeId).put("gameTypePrice", it.gameTypePrice).put("session", it.gemeSession))
        }
        return JSONObject().put("providerId", providerId).put("gameDate", gameDate).put("gameSession", session)
            .put("bids", bids).toString()
    }

    private fun send(
        context: Context, body: String, endpoint: (RequestBody) -> Call<ResponseBody>, onSubmitBid: OnSubmitBid, attempt: Int
    ) {
        // Each call, retries included, makes a new Dialog for RetrofitService. The endpoint
        // function is applied here, so a retry gets a fresh Call built from the same body.
        RetrofitService.getServerResponse(context, Dialog(context), endpoint(body.toRequestBody(Constant.MEDIA_TYPE_JSON_UTF8)),
            object : WebResponse(context) {
                override fun onResponseSuccess(result: Response<*>?) {
                    // A screen closed or recreated while the bids were sent has no views left to
                    // update.
                    if ((context as? Activity)?.isDestroyed == true) return
                    // The whole body is read once as text and passed on; it is null when there is
                    // no result or no body.
                    onSubmitBid.onSuccess((result?.body() as ResponseBody?)?.string())
                }

                override fun onResponseFailed(error: String?) = onSubmitBid.onFail(error)

                // The retry keeps the same body, endpoint and callback, so the server receives the
                // same bids again.
                override fun retryHandler(attempt: Int) = send(context, body, endpoint, onSubmitBid, attempt)
            }, attempt)
    }
}
