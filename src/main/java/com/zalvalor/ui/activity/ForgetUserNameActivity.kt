/*
 * Lets a user request their username by mobile number. onCreate gets the API client and wires the
 * submit button, which checks the typed number and then calls forgotUsername. forgotUsername posts
 * the number as JSON through RetrofitService and shows the server's message in an alert. A failed
 * request shows a server-error alert whose click starts over at attempt 1, while retryHandler
 * resends with the attempt it is given.
 */
package com.zalvalor.ui.activity

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import com.google.android.material.textfield.TextInputEditText
import com.zalvalor.R
import com.zalvalor.constant.Constant
import com.zalvalor.retrofit_provider.RetrofitApiClient
import com.zalvalor.retrofit_provider.RetrofitService
import com.zalvalor.retrofit_provider.WebResponse
import com.zalvalor.utils.Alerts
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response

class ForgetUserNameActivity : AppCompatActivity() {
    /**
     * Null until onCreate assigns it; forgotUsername dereferences it with !!, so it must only run
     * after onCreate.
     */
    private var retrofitApiClient: RetrofitApiClient? = null

    fun onBackClick(view: View) {
        onBackPressed()
    }

    internal fun forgotUsername(uMobile: String, attempt: Int) {
        // Prefixes +91 to the typed digits, so 9876543210 is sent as {"mobile":"+919876543210"}.
        val jsonBody = JSONObject().put("mobile", "+91" + uMobile).toString()
            .toRequestBody(Constant.MEDIA_TYPE_JSON_UTF8)
        val d = Dialog(this)
        RetrofitService.getServerResponse(this, d, retrofitApiClient!!.getUsername(jsonBody), object : WebResponse(this) {
            override fun onResponseSuccess(result: Response<*>?) {
                val activity = this@ForgetUserNameActivity
                val body = result?.body() as ResponseBody
                try {
                    // A status of 1 gives the auto-closing success alert and any other status
                    // shows the server's message as a warning. A body that isn't JSON, or lacks
                    // status or message, ends in the catch.
                    val responseObj = JSONObject(body.string())
                    if (responseObj.getInt("status") == 1) {
                        if (responseObj.getInt("status") == 1) {
                            Alerts.AlertDialogSuccessAutoClose(activity, activity, responseObj.getString("message"))
                        } else
                            Alerts.AlertDialogWarning(activity, responseObj.getString("message"))
                    } else
                        Alerts.AlertDialogWarning(activity, responseObj.getString("message"))
                } catch (e: Exception) {
                    Alerts.AlertDialogWarning(activity, e.message)
                }

            }


            override fun onResponseFailed(error: String?) {
                // Clicking the error alert sends the request again with attempt reset to 1.
                Alerts.serverError(this@ForgetUserNameActivity, error.toString(), View.OnClickListener { view -> forgotUsername(uMobile, 1) })
            }

            override fun retryHandler(attempt: Int) {
                forgotUsername(uMobile, attempt)
            }

        }, attempt)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_forget_user_name)
        retrofitApiClient = RetrofitService.getRetrofit(this)

        val activity = this
        findViewById<AppCompatButton>(R.id.btnSubmitSingleDigits).setOnClickListener {
            val mobile = findViewById<TextInputEditText>(R.id.etMobileNumber).text.toString()
            // Only the length is checked: empty or under 10 characters is rejected, while 10 or
            // more, including longer input, is sent.
            if (mobile.length == 0) {
                Alerts.show(activity, "Your Mobile should not be empty!")
            } else if (mobile.length < 10) {
                Alerts.show(activity, "You entered a wrong Mobile Number!")
            } else {
                forgotUsername(mobile, 1)
            }
        }
    }

}
