/*
 * Turns the server's reply to the notification request into the list of BroadCastFragment, each
 * row showing the title over the message and its time. The rows keep the order of the server's
 * array. A failure raises the server-error alert with AlertsClickListener(3), and retryHandler
 * sends the attempt number back to notificationListApi.
 */
package com.zalvalor.ui.fragment

import android.view.View
import android.widget.ListView
import android.widget.SimpleAdapter
import com.zalvalor.R
import com.zalvalor.retrofit_provider.WebResponse
import com.zalvalor.ui.activity.AlertsClickListener
import com.zalvalor.utils.Alerts
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response
/**
 * Lists the notifications, newest first.
 */
class NotificationListResponse(private val fragment: BroadCastFragment) : WebResponse(fragment.requireContext()) {
    override fun onResponseSuccess(result: Response<*>?) {
        val data = JSONObject((result!!.body() as ResponseBody).string()).getJSONArray("data")
        val notifications = (0 until data.length()).map {
            val item = data.getJSONObject(it)
            // Example: message Hi and time 10:00 give Hi, a line break, then 10:00, all shown in
            // text2 under the title.
            mapOf("title" to item.getString("title"),
                "message" to item.getString("message") + "\n" + item.getString("time"))
        }
        // Returns without drawing when the fragment no longer has a view, for instance after it
        // was closed while the request was running.
        val root = fragment.view ?: return
        root.findViewById<ListView>(R.id.lvNotifications).adapter = SimpleAdapter(context,
            notifications, android.R.layout.simple_list_item_2, arrayOf("title", "message"),
            intArrayOf(android.R.id.text1, android.R.id.text2))
    }

    override fun onResponseFailed(error: String?) {
        Alerts.serverError(context, error.toString(), AlertsClickListener(3))
    }

    override fun retryHandler(attempt: Int) {
        fragment.notificationListApi(attempt)
    }

    companion object {
        /**
         * The server-error alert's OK: the alert just closes.
         */
        @JvmStatic
        fun onAlertButtonClick(view: View?) {
        }
    }
}
