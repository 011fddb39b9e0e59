/*
 * Turns the reply to a filtered bid-history page request into updates on BidsHistoryActivity. A
 * status of 1 is decoded into BidHistory and stored on the activity. Its records go to the
 * activity's pagination adapter, and its page counts appear on the load-more button. Any other
 * status, or a failed call, shows a message in the error view and an alert. The activity's adapter
 * must already exist when a reply arrives, because it is dereferenced with !!.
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

/**
 * requestValue is held only so retryHandler can send the same filter again.
 */
class BidHistoryFilterResponse(
    private val activity: BidsHistoryActivity,
    private val requestValue: String
) : WebResponse(activity) {

    override fun onResponseFailed(error: String?) {
        activity.findViewById<MaterialTextView>(R.id.tvError).visibility = View.VISIBLE
        activity.findViewById<MaterialTextView>(R.id.tvError).text = error.toString()
        Alerts.serverError(activity, error.toString(), ImageSourceDispatchListener(16))
    }

    @SuppressLint("SetTextI18n")
    override fun onResponseSuccess(response: Response<*>?) {
        val item = response?.body() as ResponseBody
        // The body is read once, and the resulting JSONObject serves both the status check and the
        // Gson decode.
        val jsonObject = JSONObject(item.string())
        Log.e("OnResponse", jsonObject.toString())

        // optInt gives 0 for a missing or non-numeric status, so such replies land in the else
        // branch.
        when (jsonObject.optInt("status")) {

            1 -> {
                activity.bidHistory = Gson().fromJson(
                    jsonObject.toString(), BidHistory::class.java
                )
                // With current 2 and totalPage 5, the button reads Next (2/5).
                activity.findViewById<MaterialButton>(R.id.btnLoadMoreHistory).text =
                    "Next (${activity.bidHistory!!.current}/${activity.bidHistory!!.totalPage})"
                activity.bidHistoryPaginationAdapter!!.addItems(activity.bidHistory!!.records)
                activity.bidHistoryPaginationAdapter?.notifyDataSetChanged()

            }
            else -> {

                // Only an empty list gets the inline error, so rows from earlier pages stay on
                // screen.
                if (activity.bidHistoryPaginationAdapter!!.itemCount == 0) {
                    activity.findViewById<MaterialTextView>(R.id.tvError).visibility =
                        View.VISIBLE
                    activity.findViewById<MaterialTextView>(R.id.tvError).text =
                        jsonObject.optString("message")
                }
                Alerts.AlertDialogWarning(activity, jsonObject.optString("message"))
            }
        }

    }

    override fun retryHandler(attempts: Int) {
        // Sends the filtered request again with the stored request value, passing the attempt
        // count through.
        activity.filterBidHistorypaginationApi(requestValue, attempts)
    }

    companion object {
        @JvmStatic
        fun onDialogButtonClick(view: View?) {
        }
    }
}
