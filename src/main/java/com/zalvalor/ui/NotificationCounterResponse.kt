/*
 * Handles the reply to the notification counter request made for NavigationMainActivity. A success
 * writes the count into the bell's badge, and a failure shows the server error dialog with a
 * NavigationClickListener (case 2). A retry, or a click on the counter alert, asks the activity to
 * fetch the counter again.
 */
package com.zalvalor.ui

import android.view.View
import com.google.android.material.textview.MaterialTextView
import com.zalvalor.R
import com.zalvalor.retrofit_provider.WebResponse
import com.zalvalor.utils.Alerts
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response

/**
 * The unread notifications count beside the bell; hidden when there are none.
 */
class NotificationCounterResponse(private val activity: NavigationMainActivity) : WebResponse(activity) {
    override fun onResponseSuccess(result: Response<*>?) {
        val json = JSONObject((result!!.body() as ResponseBody).string())
        // Any status other than 1 counts as zero, whatever "count" holds, so the badge reads "0"
        // and is hidden.
        val count = if (json.getInt("status") == 1) json.getInt("count") else 0
        val tvNotificationCount = activity.findViewById<MaterialTextView>(R.id.tvNotificationCount)
        tvNotificationCount.text = count.toString()
        tvNotificationCount.visibility = if (count > 0) View.VISIBLE else View.GONE
    }

    override fun onResponseFailed(error: String?) {
        Alerts.serverError(activity, error.toString(), NavigationClickListener(activity, 2))
    }

    override fun retryHandler(attempt: Int) {
        // The retry machinery supplies the next attempt number, and the activity's fetch is called
        // with it.
        activity.getNotificationCounter(attempt)
    }

    companion object {
        @JvmStatic
        fun onNotificationCounterAlertClick(activity: NavigationMainActivity, view: View?) {
            // The alert restarts the fetch as a first attempt.
            activity.getNotificationCounter(1)
        }
    }
}
