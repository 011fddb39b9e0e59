/*
 * Handles the server's reply to one notification switch sent by
 * SettingFragment.notificationOnOffApi. The requested value is written to the preference named by
 * type only when the reply's status is 1, and the server's message is shown either way. A failure
 * raises the server-error alert with AlertsClickListener(10), and a retry sends the same type and
 * value again.
 */
package com.zalvalor.ui.fragment

import android.content.Context
import android.view.View
import com.zalvalor.retrofit_provider.WebResponse
import com.zalvalor.ui.activity.AlertsClickListener
import com.zalvalor.utils.Alerts
import com.zalvalor.utils.AppPreference
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response

/**
 * The server's answer to one notification switch: kept in the preference of its type once the
 * server keeps it.
 */
class NotificationOnOffResponse(context: Context, private val type: String, private val isChecked: Boolean) :
    WebResponse(context) {
    override fun onResponseSuccess(result: Response<*>?) {
        val json = JSONObject((result!!.body() as ResponseBody).string())
        // Any other status leaves the stored value as it was, so the settings screen shows the old
        // value the next time its switches are restored.
        if (json.getInt("status") == 1) AppPreference.setBooleanPreference(context, type, isChecked)
        Alerts.show(context, json.getString("message"))
    }

    override fun onResponseFailed(error: String?) {
        Alerts.serverError(context, error.toString(), AlertsClickListener(10))
    }

    override fun retryHandler(attempt: Int) {
        SettingFragment.notificationOnOffApi(context, type, isChecked, attempt)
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
