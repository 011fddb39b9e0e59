/*
 * Handles the server reply for one page of bid history, writing into the BidsHistoryActivity's
 * bidHistory field, adapter and views. Status 1 appends the page; any other status or a failed
 * call shows the message. Retries call the activity's paging request again with the same value.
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

class BidHistoryWebResponse(private val activity: BidsHistoryActivity, private val value: String) : WebResponse(activity) {

    @SuppressLint("SetTextI18n")
    override fun onResponseSuccess(result: Response<*>?) {
        val response = result?.body() as ResponseBody
        val jsonObject = JSONObject(response.string())
        Log.e("OnResponse", jsonObject.toString())
        val status = jsonObject.optInt("status")
        if (status == 1) {
            // The whole reply is mapped to BidHistory, whose current and totalPage fields make the
            // button label; for example, 2 and 5 give Next (2/5).
            activity.bidHistory = Gson().fromJson( jsonObject.toString(), BidHistory::class.java)
            activity.findViewById<MaterialButton>(R.id.btnLoadMoreHistory).text="Next (${
                activity.bidHistory!!.current}/${activity.bidHistory!!.totalPage})"
            // Records are appended, not replaced, so earlier pages stay listed.
            this.activity.bidHistoryPaginationAdapter!!.addItems(activity.bidHistory!!.records)
            activity.bidHistoryPaginationAdapter?.notifyDataSetChanged()
        } else {
            // The inline error appears only when nothing has loaded yet; a later failing page
            // keeps existing rows and shows just the dialog.
            if(activity.bidHistoryPaginationAdapter!!.itemCount==0){
                activity.findViewById<MaterialTextView>(R.id.tvError).visibility=View.VISIBLE
                activity.findViewById<MaterialTextView>(R.id.tvError).text=jsonObject.optString("message")
            }
            Alerts.AlertDialogWarning(activity, jsonObject.optString("message"))
        }
    }

    override fun onResponseFailed(error: String?) {
        activity.findViewById<MaterialTextView>(R.id.tvError).visibility=View.VISIBLE
        activity.findViewById<MaterialTextView>(R.id.tvError).text="$error"
        Alerts.serverError(activity, "$error", ImageSourceDispatchListener(23))
    }

    companion object {
        @JvmStatic
        fun onDialogButtonClick(view: View?) {
            // No action needed.
        }
    }

    override fun retryHandler(attempt: Int) {
        // Repeats the request with the constructor's value and the attempt count passed in.
        activity.starlinebidHistorypaginationApi(value,attempt)
    }



}
