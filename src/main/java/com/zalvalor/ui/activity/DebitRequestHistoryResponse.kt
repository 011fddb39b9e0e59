/*
 * Takes the server reply for a page of debit-request history and applies it to
 * BidsHistoryActivity's fundHistory and fundHistoryPaginationAdapter, the same state the credit
 * handler writes. On status 1 the JSON is decoded into FundHistory, its records go to the adapter,
 * and the button shows the current and total pages. Any other status, or a failed call, reports
 * the message in tvError and in an alert.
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
import com.zalvalor.modal.fund_pagination.FundHistory
import com.zalvalor.retrofit_provider.WebResponse
import com.zalvalor.utils.Alerts
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response

class DebitRequestHistoryResponse(
    private val activity: BidsHistoryActivity,
    private val requestValue: String
) : WebResponse(activity) {

    /**
     * Puts the error text on screen and raises a server-error alert.
     */
    override fun onResponseFailed(error: String?) {
        activity.findViewById<MaterialTextView>(R.id.tvError).visibility = View.VISIBLE
        activity.findViewById<MaterialTextView>(R.id.tvError).text = error.toString()
        Alerts.serverError(activity, error.toString(), ImageSourceDispatchListener(15))
    }

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    override fun onResponseSuccess(response: Response<*>?) {
        // The raw body is read into a string once and parsed, and that parsed object is reused
        // below.
        val item = response?.body() as ResponseBody
        val jsonObject = JSONObject(item.string())
        Log.e("OnResponse", jsonObject.toString())

        when (jsonObject.optInt("status")) {

            1 -> {
                // Replaces the activity's fundHistory, so only the latest page's counts are kept.
                activity.fundHistory = Gson().fromJson(
                    jsonObject.toString(), FundHistory::class.java
                )
                // For example, current 2 and pages 2 give Next (2/2).
                activity.findViewById<MaterialButton>(R.id.btnLoadMoreHistory).text =
                    "Next (${activity.fundHistory!!.current}/${activity.fundHistory!!.pages})"
                activity.fundHistoryPaginationAdapter!!.addItems(activity.fundHistory!!.records)
                activity.fundHistoryPaginationAdapter!!.notifyDataSetChanged()

            }
            else -> {

                // With an empty adapter the server message goes inline; once rows are present,
                // only the warning dialog appears.
                if (activity.fundHistoryPaginationAdapter!!.itemCount == 0) {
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
        // Retries call the debit-history request again, passing the same value and attempt number.
        activity.debitRequestHistorypaginationApi(requestValue, attempts)
    }

    companion object {
        @JvmStatic
        fun onDialogButtonClick(view: View?) {
        }
    }
}
