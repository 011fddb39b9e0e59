/*
 * Handles the reply to the old-messages request. A status other than 1 shows the server's message
 * and stops. Otherwise each entry of data is parsed with Gson and passed, in order, to the
 * activity's keep. Failures show a server error, and a retry repeats the request with the attempt
 * count.
 */
package com.zalvalor.chat.ui

import android.view.View
import app.listeners.ImageSourceDispatchListener
import com.google.gson.Gson
import com.zalvalor.chat.model.MessageModal
import com.zalvalor.retrofit_provider.WebResponse
import com.zalvalor.utils.Alerts
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response

/**
 * The chat's old messages from the server: each is kept on the device, then the list is shown.
 */
class UsersOldMessageResponse(private val activity: ChatBoardActivity) : WebResponse(activity) {
    override fun onResponseSuccess(result: Response<*>?) {
        val res = JSONObject((result?.body() as ResponseBody).string())
        if (res.getInt("status") != 1) {
            Alerts.show(activity, res.getString("message"))
            return
        }
        val data = res.getJSONArray("data")
        for (i in 0 until data.length()) {
            // Each JSON entry is turned back into text so that Gson can map it to a MessageModal;
            // an empty array keeps nothing.
            activity.keep(Gson().fromJson(data.get(i).toString(), MessageModal::class.java))
        }
    }

    override fun onResponseFailed(error: String?) {
        Alerts.serverError(activity, error.toString(), ImageSourceDispatchListener(3))
    }

    override fun retryHandler(attempt: Int) {
        activity.getUsersOldMessage(attempt)
    }

    companion object {
        @JvmStatic
        fun onDialogButtonClick(view: View?) {
        }
    }
}
