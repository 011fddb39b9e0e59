/*
 * Handles one page of passbook history. It clears the activity's loading flag and drops the
 * trailing null placeholder row. On status 1 it parses the reply into AccountHistory, stores it on
 * the activity and hands the records to the adapter. The shared tvMessage view then shows either
 * the no-data text, when the list is still empty, or the server's own message.
 */
package com.zalvalor.ui.activity

import android.view.View
import com.google.android.material.textview.MaterialTextView
import com.google.gson.Gson
import com.zalvalor.R
import com.zalvalor.modal.transaction_statement.AccountHistory
import com.zalvalor.retrofit_provider.WebResponse
import com.zalvalor.utils.Alerts
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response

/**
 * Adds one page of the passbook in place of its loading row; skipValue is kept so a retry asks for
 * the same page.
 */
class PassbookHistoryResponse(private val activity: PassbookActivity, private val skipValue: String) :
    WebResponse(activity) {

    override fun onResponseSuccess(result: Response<*>?) {
        // Cleared first, on success and on failure alike, so the activity can ask for another
        // page.
        activity.loading = false
        val json = JSONObject((result?.body() as ResponseBody).string())
        val list = activity.passbookList
        // A null last entry is the loading row. For example, with 11 entries and null at index 10,
        // removeAt(10) leaves size 10, and notifyItemRemoved(10) names the old position.
        if (list.lastOrNull() == null && list.isNotEmpty()) {
            list.removeAt(list.size - 1)
            activity.passbookAdapter.notifyItemRemoved(list.size)
        }
        val message = activity.findViewById<MaterialTextView>(R.id.tvMessage)
        if (json.optInt("status") == 1) {
            val page = Gson().fromJson(json.toString(), AccountHistory::class.java)
            activity.accountHistory = page
            // Null records are dropped before withHeaders builds the rows.
            activity.passbookAdapter.addItems(activity.withHeaders(page.records.orEmpty().filterNotNull()))
            // This is checked after addItems, so the no-data text appears only when the list is
            // still empty even after this page.
            message.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
            message.text = activity.getString(R.string.no_data_found)
        } else {
            message.visibility = View.VISIBLE
            message.text = json.optString("message")
        }
    }

    override fun onResponseFailed(error: String?) {
        activity.loading = false
        Alerts.serverError(activity, error.toString(), MultiActionClickListener(25))
    }

    override fun retryHandler(attempt: Int) {
        activity.accountHistoryPaginationApi(skipValue, attempt)
    }

    companion object {
        @JvmStatic
        fun onAlertButtonClick(view: View?) {
        }
    }
}
