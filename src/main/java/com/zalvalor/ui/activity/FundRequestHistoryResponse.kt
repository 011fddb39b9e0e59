/*
 * Handles the server reply for one page of fund request history in BidsHistoryActivity. The raw
 * JSON body is parsed into a FundHistory that is kept on the activity, and its page counters label
 * the load-more button. Its records are passed to the fund pagination adapter, which then redraws.
 * A status other than 1 raises a warning with the server message and writes that message into
 * tvError only if the adapter is still empty. Transport failures show the error inline and as a
 * server alert, and a retry repeats the fund request with the same input.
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

class FundRequestHistoryResponse(
    private val activity: BidsHistoryActivity,
    private val input: String
) : WebResponse(activity) {

    override fun onResponseFailed(error: String?) {
        activity.findViewById<MaterialTextView>(R.id.tvError).visibility = View.VISIBLE
        activity.findViewById<MaterialTextView>(R.id.tvError).text = error.toString()
        Alerts.serverError(activity, error.toString(), ImageSourceDispatchListener(19))
    }

    @SuppressLint("SetTextI18n")
    override fun onResponseSuccess(response: Response<*>?) {
        // A null response or body, or a body that is not a ResponseBody, makes this cast throw;
        // string() consumes the stream, so it is read once here.
        val result = response?.body() as ResponseBody
        val jsonObject = JSONObject(result.string())
        Log.e("OnResponse", jsonObject.toString())
        // A reply without a status key yields 0 and is handled as a failure.
        val status = jsonObject.optInt("status")

        if (status==1) {

            activity.fundHistory = Gson().fromJson(jsonObject.toString(), FundHistory::class.java)

            // The page total comes from pages here rather than totalPage; with current 3 and pages
            // 4 the label is "Next (3/4)".
            activity.findViewById<MaterialButton>(R.id.btnLoadMoreHistory).text =
                "Next (${activity.fundHistory!!.current}/${activity.fundHistory!!.pages})"

            activity.fundHistoryPaginationAdapter!!.addItems(activity.fundHistory!!.records)
            activity.fundHistoryPaginationAdapter!!.notifyDataSetChanged()
        }  else {
            // Checking itemCount keeps earlier pages on screen: only an empty list gets the inline
            // message.
            if (activity.fundHistoryPaginationAdapter!!.itemCount == 0) {
                activity.findViewById<MaterialTextView>(R.id.tvError).visibility = View.VISIBLE
                activity.findViewById<MaterialTextView>(R.id.tvError).text = jsonObject.optString("message")
            }
            Alerts.AlertDialogWarning(activity, jsonObject.optString("message"))
        }
    }

    override fun retryHandler(nCode: Int) {
        // The retry passes the stored input and the code supplied by the base class back into the
        // same fund request.
        activity.fundRequestHistorypaginationApi(input, nCode)
    }

    companion object {
        @JvmStatic
        fun onDialogButtonClick(view: View?) {
        }
    }
}
