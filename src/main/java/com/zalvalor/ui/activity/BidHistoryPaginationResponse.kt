/*
 * Processes one page of unfiltered bid history for BidsHistoryActivity. The body is parsed to
 * JSON, and the code branches on its status. Status 1 means the page is decoded into BidHistory,
 * its records are handed to the activity's adapter, and the button is relabelled with the page
 * position. Any other status, like a failed call, shows a message and an alert. retryHandler
 * reissues the same page request.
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

class BidHistoryPaginationResponse(
    private val activity: BidsHistoryActivity,
    private val requestValue: String
) : WebResponse(activity) {

    override fun onResponseFailed(error: String?) {
        activity.findViewById<MaterialTextView>(R.id.tvError).visibility = View.VISIBLE
        activity.findViewById<MaterialTextView>(R.id.tvError).text = error.toString()
        Alerts.serverError(activity, error.toString(), ImageSourceDispatchListener(13))
    }

    @SuppressLint("SetTextI18n")
    override fun onResponseSuccess(response: Response<*>?) {
        // The body must be a ResponseBody, and its text is parsed once into a JSONObject.
        val item = response?.body() as ResponseBody
        val jsonObject = JSONObject(item.string())
        Log.e("OnResponse", jsonObject.toString())

        when (jsonObject.optInt("status")) {

            1 -> {
                activity.bidHistory = Gson().fromJson(
                    jsonObject.toString(), BidHistory::class.java
                )
                // For example, a reply with current 3 and totalPage 3 labels the button Next
                // (3/3).
                activity.findViewById<MaterialButton>(R.id.btnLoadMoreHistory).text =
                    "Next (${activity.bidHistory!!.current}/${activity.bidHistory!!.totalPage})"
                // The !! here needs both the adapter and the just-decoded bidHistory to be
                // non-null.
                activity.bidHistoryPaginationAdapter!!.addItems(activity.bidHistory!!.records)
                activity.bidHistoryPaginationAdapter?.notifyDataSetChanged()

            }
            else -> {

                // An itemCount of 0 means no earlier page has loaded, so the message fills
                // tvError; otherwise the existing rows are kept.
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
        // Sends the page request again with the same request value and the attempt count.
        activity.bidHistorypaginationApi(requestValue, attempts)
    }

    companion object {
        @JvmStatic
        fun onDialogButtonClick(view: View?) {
        }
    }
}
