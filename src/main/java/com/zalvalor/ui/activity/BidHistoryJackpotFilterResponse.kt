/*
 * Handles the server reply for a filtered jackpot bid-history page and writes the results straight
 * into BidsHistoryActivity. The other bid-history handlers write the same bidHistory field and
 * bidHistoryPaginationAdapter, so whichever reply is handled last sets the page counts shown.
 * Successful pages go to the adapter. Rejected or failed calls show a message in tvError and a
 * dialog.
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

class BidHistoryJackpotFilterResponse(
    private val activity: BidsHistoryActivity,
    private val requestValue: String
) : WebResponse(activity) {

    /**
     * The failure text goes to tvError and also to a server-error alert.
     */
    override fun onResponseFailed(error: String?) {
        activity.findViewById<MaterialTextView>(R.id.tvError).visibility = View.VISIBLE
        activity.findViewById<MaterialTextView>(R.id.tvError).text = error.toString()
        Alerts.serverError(activity, error.toString(), ImageSourceDispatchListener(17))
    }

    @SuppressLint("SetTextI18n")
    override fun onResponseSuccess(response: Response<*>?) {
        // The cast expects a raw ResponseBody, and string() consumes it, so the body is read only
        // this once.
        val item = response?.body() as ResponseBody
        val jsonObject = JSONObject(item.string())
        Log.e("OnResponse", jsonObject.toString())

        when (jsonObject.optInt("status")) {

            1 -> {
                // Gson decodes the whole reply and overwrites the previous page's BidHistory on
                // the activity.
                activity.bidHistory = Gson().fromJson(
                    jsonObject.toString(), BidHistory::class.java
                )
                activity.findViewById<MaterialButton>(R.id.btnLoadMoreHistory).text =
                    "Next (${activity.bidHistory!!.current}/${activity.bidHistory!!.totalPage})"
                // The records go to the adapter, then notifyDataSetChanged redraws the whole list.
                activity.bidHistoryPaginationAdapter!!.addItems(activity.bidHistory!!.records)
                activity.bidHistoryPaginationAdapter?.notifyDataSetChanged()

            }
            else -> {

                // When earlier pages are already listed, only the warning dialog is shown and the
                // list stays as it is.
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
        // A retry repeats the jackpot filter call with the stored request value and the attempt
        // number.
        activity.filterJackpotBidHistorypaginationApi(requestValue, attempts)
    }

    companion object {
        @JvmStatic
        fun onDialogButtonClick(view: View?) {
        }
    }
}
