/*
 * Shows the withdraw history in the same list and views that the fund-request history uses, but as
 * one unpaged batch. On status 1, the data array is mapped to RecordsItem objects through a Gson
 * type token. These replace the adapter's items, the load-more card is hidden and the list is
 * refreshed. Other statuses and failures show an alert, plus error text when the list is empty.
 * Retries repeat the same request.
 */
package com.zalvalor.ui.activity

import android.util.Log
import android.view.View
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import com.google.gson.Gson
import com.zalvalor.R
import com.zalvalor.modal.fund_pagination.RecordsItem
import com.zalvalor.retrofit_provider.WebResponse
import com.zalvalor.utils.Alerts
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response
import soup.neumorphism.NeumorphCardView

class FundWithdrawHistoryResponse(private val activity: FundsActivity) : WebResponse(activity) {
    override fun onResponseFailed(error: String?) {
        // On a network failure the list container is hidden and the error text shown, whatever was
        // loaded before.
        activity.findViewById<Group>(R.id.groupFundRequestHistoryContainer).visibility = View.GONE
        activity.findViewById<MaterialTextView>(R.id.tvFundRequestError)?.visibility = View.VISIBLE
        activity.findViewById<MaterialTextView>(R.id.tvFundRequestError)?.text = error.toString()
        Alerts.serverError(activity, error.toString(), MultiActionClickListener(2))
    }

    override fun onResponseSuccess(result: Response<*>?) {
        val jsonRespRes = JSONObject((result?.body() as ResponseBody).string())
        Log.e("OnResponse", jsonRespRes.toString())
        if (jsonRespRes.optInt("status") == 1) {
            activity.findViewById<MaterialTextView>(R.id.tvFundRequestError)?.visibility = View.GONE
            activity.findViewById<Group>(R.id.groupFundRequestHistoryContainer).visibility = View.VISIBLE
            // The load-more card is hidden because this reply carries no page position.
            activity.findViewById<NeumorphCardView>(R.id.ncvLoadMoreHistory).visibility = View.GONE
            // data is turned back into text and parsed with FundWithdrawRecordItemsType, whose
            // token keeps the List<RecordsItem> element type for Gson.
            val data_ = Gson().fromJson<List<RecordsItem>>(
                jsonRespRes.get("data").toString(), FundWithdrawRecordItemsType().type
            )
            // Clearing first stops rows left over from the request history from mixing with
            // withdraw rows. The clear is skipped on a null adapter, but the next line requires
            // one.
            activity.fundHistoryPaginationAdapter?.clearItems()
            activity.fundHistoryPaginationAdapter!!.addItems(data_)
            activity.findViewById<RecyclerView>(R.id.rvFundRequests).adapter = activity.fundHistoryPaginationAdapter
            activity.fundHistoryPaginationAdapter!!.notifyDataSetChanged()


        } else {
            // optInt counts a missing status as 0, so such replies land here.
            if (activity.fundHistoryPaginationAdapter!!.itemCount == 0) {
                activity.findViewById<Group>(R.id.groupFundRequestHistoryContainer).visibility = View.GONE
                activity.findViewById<MaterialTextView>(R.id.tvFundRequestError)?.visibility = View.VISIBLE
                activity.findViewById<MaterialTextView>(R.id.tvFundRequestError)?.text = jsonRespRes.optString("message")
            }
            Alerts.AlertDialogWarning(activity, jsonRespRes.optString("message"))
        }
    }

    override fun retryHandler(retryCallId: Int) {
        activity.fundWithdrawHistoryApi(retryCallId)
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
