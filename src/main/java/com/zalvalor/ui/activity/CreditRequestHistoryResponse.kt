/*
 * Handles a page of credit-request history for BidsHistoryActivity, using the fund-history field
 * and adapter rather than the bid-history ones. A reply with status 1 is decoded into FundHistory
 * and stored on the activity. Its records go to the fund adapter, and its page counts appear on
 * the load-more button. Other statuses and call failures show a message both inline and in a
 * dialog. Retries run the credit request again with the same value.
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

class CreditRequestHistoryResponse(
    private val activity: BidsHistoryActivity,
    private val requestValue: String
) : WebResponse(activity) {

    /**
     * The failure text fills tvError, and a server-error alert opens as well.
     */
    override fun onResponseFailed(error: String?) {
        activity.findViewById<MaterialTextView>(R.id.tvError).visibility = View.VISIBLE
        activity.findViewById<MaterialTextView>(R.id.tvError).text = error.toString()
        Alerts.serverError(activity, error.toString(), ImageSourceDispatchListener(14))
    }

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    override fun onResponseSuccess(response: Response<*>?) {
        val item = response?.body() as ResponseBody
        val jsonObject = JSONObject(item.string())
        Log.e("OnResponse", jsonObject.toString())

        // Only status 1 counts as success, and a missing status reads as 0.
        when (jsonObject.optInt("status")) {

            1 -> {
                activity.fundHistory = Gson().fromJson(
                    jsonObject.toString(), FundHistory::class.java
                )
                // The total comes from pages here, not totalPage: current 1 and pages 4 show Next
                // (1/4).
                activity.findViewById<MaterialButton>(R.id.btnLoadMoreHistory).text =
                    "Next (${activity.fundHistory!!.current}/${activity.fundHistory!!.pages})"
                activity.fundHistoryPaginationAdapter!!.addItems(activity.fundHistory!!.records)
                // The NotifyDataSetChanged lint warning is suppressed above for this full redraw
                // after each page.
                activity.fundHistoryPaginationAdapter!!.notifyDataSetChanged()

            }
            else -> {

                // The inline message appears only before any fund rows exist, while the dialog is
                // shown either way.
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
        // Repeats the credit-history request with the original request value and attempt count.
        activity.creditRequestHistorypaginationApi(requestValue, attempts)
    }

    companion object {
        @JvmStatic
        fun onDialogButtonClick(view: View?) {
        }
    }
}
