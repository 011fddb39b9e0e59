/*
 * Handles the server's reply to a logout request. On status 1 it wipes stored preferences, marks
 * the user logged out and restarts at the splash screen. Any other status or a parse error shows
 * an alert. Retries reissue the request through the LogoutUser that created this handler.
 */
package com.zalvalor.utils

import android.content.Context
import android.content.Intent

import com.zalvalor.retrofit_provider.WebResponse
import com.zalvalor.ui.activity.SplashActivity

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Response

class LogoutResponse(private val context: Context, private val user: LogoutUser): WebResponse(context) {
    override fun onResponseFailed(error: String?) {
        Alerts.serverError(context, error.toString()) { }
    }

    override fun onResponseSuccess(result: Response<*>?) {
        val responseBody: ResponseBody = result?.body() as ResponseBody
        try {
            val jsonObject = JSONObject(responseBody.string())
            if (jsonObject.getInt("status") == 1) {

                AppPreference.clearAllPreferences(context)
                // Written after the clear so that isLogin is stored as false rather than being
                // absent.
                AppPreference.setBooleanPreference(context, "isLogin", false)

                val splashIntent = Intent(context, SplashActivity::class.java)
                // NEW_TASK lets a non-Activity context start the screen. CLEAR_TASK drops the
                // existing back stack, so logged-in screens cannot be reached with Back.
                splashIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                context.startActivity(splashIntent)
            } else {
                Alerts.show(context, jsonObject.getString("message"))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Alerts.show(context, e.message)
        }
    }

    /**
     * Sends the logout again with the given attempt number, using the same LogoutUser and a fresh
     * request.
     */
    override fun retryHandler(attempt: Int) {
        user.logout(context, attempt)
    }

}
