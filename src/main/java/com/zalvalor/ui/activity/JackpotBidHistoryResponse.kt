/*
 * Handles the server reply for one page of jackpot bid history in BidsHistoryActivity, sharing the
 * activity's bidHistory field and bid pagination adapter with the starline bid handler. A
 * successful reply is parsed from raw JSON into BidHistory, the load-more button shows the current
 * and total page, and the page's records go to the adapter before a full redraw. Other statuses
 * show the server message in a warning dialog and, when nothing is loaded yet, in tvError.
 * Failures show the error inline and in a server alert, and a retry re-runs the jackpot request
 * with the stored input.
 */
package com.zalvalor.ui.activity

import android.annotation.SuppressLint
import android.util.Log
import android.view.View
import app.listeners.ImageSourceDispatchListener
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.google.gson.Gson
import com.zalvalor.R
import com.zalvalor.modal.history_pagination.BidHistory
import com.zalvalor.retrofit_provider.WebResponse
import com.zalvalor.utils.Alerts
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response

class JackpotBidHistoryResponse(
    private val activity: BidsHistoryActivity,
    private val input: String
) :
    WebResponse(activity) {

    override fun onResponseFailed(error: String?) {
        activity.findViewById<MaterialTextView>(R.id.tvError).visibility = View.VISIBLE
        activity.findViewById<MaterialTextView>(R.id.tvError).text = error.toString()
        // error.toString() turns a null error into the text "null" both here and in tvError.
        Alerts.serverError(activity, error.toString(), ImageSourceDispatchListener(20))
    }

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    override fun onResponseSuccess(response: Response<*>?) {
        // This cast throws when the response or its body is null; the body can be read by string()
        // only once.
        val result = response?.body() as ResponseBody
        val jsonObject = JSONObject(result.string())
        Log.e("OnResponse", jsonObject.toString())
        // A missing status becomes 0 through optInt, so only an explicit 1 counts as success.
        val status = jsonObject.optInt("status")

        if (status == 1) {
            // This overwrites the bidHistory shared with the starline bid handler, so the button
            // label reflects whichever reply arrived last.
            activity.bidHistory = Gson().fromJson(jsonObject.toString(), BidHistory::class.java)

            activity.findViewById<MaterialButton>(R.id.btnLoadMoreHistory).text =
                "Next (${activity.bidHistory!!.current}/${activity.bidHistory!!.totalPage})"

            activity.bidHistoryPaginationAdapter!!.addItems(activity.bidHistory!!.records)
            activity.bidHistoryPaginationAdapter!!.notifyDataSetChanged()
        } else {
            // With rows already shown, a failing later page leaves them in place and reports only
            // through the dialog below.
            if (activity.bidHistoryPaginationAdapter!!.itemCount == 0) {
                activity.findViewById<MaterialTextView>(R.id.tvError).visibility = View.VISIBLE
                activity.findViewById<MaterialTextView>(R.id.tvError).text = jsonObject.optString("message")
            }
            Alerts.AlertDialogWarning(activity, jsonObject.optString("message"))
        }
    }

    override fun retryHandler(nCode: Int) {
        // Retrying calls the jackpot request again with the same input and the code from the base
        // class.
        activity.jackpotBidHistorypaginationApi(input, nCode)
    }

    companion object {
        @JvmStatic
        fun onDialogButtonClick(view: View?) {
        }
    }
}
