/*
 * Fills the paged fund-request history list in FundsActivity from one page of server results. On
 * status 1, Gson maps the whole reply into FundHistory, which is stored on the activity. Its
 * records go to the shared fundHistoryPaginationAdapter, which is then attached to the list and
 * refreshed, and the load-more button shows the page position. Other replies and network failures
 * show an alert, and show error text when the list is empty. Retries repeat the call for the same
 * requestType.
 */
package com.zalvalor.ui.activity

import android.annotation.SuppressLint
import android.util.Log
import android.view.View
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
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

class FundRequestHistoryPaginationResponse(private val activity: FundsActivity, private val requestType: String) : WebResponse(activity) {
    override fun onResponseFailed(error: String?) {
        // A network failure hides the list even when earlier pages are loaded, and shows the error
        // text in its place.
        activity.findViewById<Group>(R.id.groupFundRequestHistoryContainer).visibility = View.GONE
        activity.findViewById<MaterialTextView>(R.id.tvFundRequestError)?.visibility = View.VISIBLE
        activity.findViewById<MaterialTextView>(R.id.tvFundRequestError)?.text = error.toString()
        Alerts.serverError(activity, error.toString(), MultiActionClickListener(1))
    }

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    override fun onResponseSuccess(result: Response<*>?) {
        val jsonRespRes = JSONObject((result?.body() as ResponseBody).string())
        Log.e("OnResponse", jsonRespRes.toString())
        if (jsonRespRes.optInt("status") == 1) {
            activity.findViewById<MaterialTextView>(R.id.tvFundRequestError)?.visibility = View.GONE
            activity.findViewById<Group>(R.id.groupFundRequestHistoryContainer).visibility = View.VISIBLE
            // FundHistory is mapped from the reply's top-level fields, and the latest page
            // replaces whatever fundHistory held before.
            activity.fundHistory = Gson().fromJson(jsonRespRes.toString(), FundHistory::class.java)
            // For current 2 and pages 5, the button reads "Next (2/5)".
            activity.findViewById<MaterialButton>(R.id.btnLoadMoreHistory).text = "Next (" + activity.fundHistory!!.current + "/" + activity.fundHistory!!.pages + ")"
            // The adapter must already be set on the activity; unlike the withdraw handler, no
            // clearItems call comes first.
            activity.fundHistoryPaginationAdapter!!.addItems(activity.fundHistory!!.records)
            activity.findViewById<RecyclerView>(R.id.rvFundRequests).adapter = activity.fundHistoryPaginationAdapter
            activity.fundHistoryPaginationAdapter!!.notifyDataSetChanged()


        } else {
            // Only an empty list is swapped for the error text, so rows from earlier pages stay
            // visible when a later page fails. optInt turns a missing status into 0, which lands
            // in this branch.
            if (activity.fundHistoryPaginationAdapter!!.itemCount == 0) {
                activity.findViewById<Group>(R.id.groupFundRequestHistoryContainer).visibility = View.GONE
                activity.findViewById<MaterialTextView>(R.id.tvFundRequestError)?.visibility = View.VISIBLE
                activity.findViewById<MaterialTextView>(R.id.tvFundRequestError)?.text = jsonRespRes.optString("message")
            }
            Alerts.AlertDialogWarning(activity, jsonRespRes.optString("message"))
        }
    }

    override fun retryHandler(retryCallId: Int) {
        activity.fundRequestHistorypaginationApi(requestType,retryCallId)
    }

    companion object {
        /**
         * OK on the server-error message: nothing more to do.
         */
        @JvmStatic
        fun onAlertButtonClick(view: View?) {
        }
    }
}
