/*
 * Handles the server's reply to a media upload of the given type. On success the body's JSON
 * decides: status 1 sends a message with empty text and the returned path, and anything else shows
 * the server's message. A failure shows a server error whose listener depends on whether the
 * upload was audio.
 */
package com.zalvalor.chat.ui

import android.view.View
import app.listeners.ImageSourceDispatchListener
import com.zalvalor.chat.model.MessageModal
import com.zalvalor.retrofit_provider.WebResponse
import com.zalvalor.utils.Alerts
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response

/**
 * An uploaded image or voice note: the message that carries its server path is sent.
 */
class ChatUploadResponse(
    private val activity: ChatBoardActivity,
    private val type: Int,
    private val data: ByteArray,
    private val extension: String
) : WebResponse(activity) {
    override fun onResponseSuccess(result: Response<*>?) {
        val res = JSONObject((result?.body() as ResponseBody).string())
        if (res.getInt("status") == 1) activity.send(type, "", res.getString("path"))
        else Alerts.show(activity, res.getString("message"))
    }

    override fun onResponseFailed(error: String?) {
        Alerts.serverError(activity, error.toString(),
            ImageSourceDispatchListener(if (type == MessageModal.AUDIO) 4 else 5))
    }

    override fun retryHandler(attempt: Int) {
        // The original bytes and extension are kept so that a retry uploads them again with the
        // attempt count.
        activity.uploadToServer(type, data, extension, attempt)
    }

    companion object {
        @JvmStatic
        fun onDialogButtonClick(view: View?) {
        }
    }
}
