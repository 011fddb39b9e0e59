/*
 * Reads the OTP passed in by the forgot-password flow and checks the new password when the button
 * is pressed. It then posts deviceId, password and otp as one JSON body to the change-password
 * endpoint. A status of 1 opens the success screen with the server's message and closes this one.
 * Any other status, or an exception while reading the reply, shows a warning. A failed call shows
 * the server error, and a retry rebuilds the same request with the next attempt number.
 */
package com.zalvalor.ui.activity

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.google.android.material.textfield.TextInputEditText
import com.zalvalor.R
import com.zalvalor.constant.Constant
import com.zalvalor.retrofit_provider.RetrofitService
import com.zalvalor.retrofit_provider.WebResponse
import com.zalvalor.utils.Alerts
import com.zalvalor.utils.BaseActivity
import com.zalvalor.utils.Helper
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response

/**
 * Sets a new password after the OTP of the forgot-password flow (extra "otp") was verified.
 */
class ChangePasswordActivity : BaseActivity() {
    private var otp = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_password)
        // When the extra is absent, getStringExtra gives null and toString turns it into the text
        // "null", so otp is never a Kotlin null.
        otp = intent.getStringExtra("otp").toString()
        findViewById<View>(R.id.btnBack).setOnClickListener { onBackPressed() }
        findViewById<View>(R.id.btnChangePassword).setOnClickListener {
            hideKeyboard()
            val password = findViewById<TextInputEditText>(R.id.etUserPass).text.toString()
            when {
                // The checks run in order, so the length test comes before the match test: "abcd"
                // typed in both fields gets the length message. A password needs at least five
                // characters.
                password.length < 5 -> Alerts.show(this, getString(R.string.password_min_length))
                password != findViewById<TextInputEditText>(R.id.etUserConfirmPassword).text.toString() ->
                    Alerts.show(this, getString(R.string.both_password_should_same))
                else -> changePassword(password, 1)
            }
        }
    }

    private fun changePassword(password: String, attempt: Int) {
        // The device id, the new password and the stored OTP are sent together in a single JSON
        // object.
        val body = JSONObject().put("deviceId", Helper(this).deviceId).put("password", password).put("otp", otp)
            .toString().toRequestBody(Constant.MEDIA_TYPE_JSON_UTF8)
        RetrofitService.getServerResponse(this, Dialog(this), retrofitApiClient?.changePassword(body),
            object : WebResponse(this) {
                override fun onResponseSuccess(result: Response<*>?) {
                    try {
                        val jsonObject = JSONObject((result?.body() as ResponseBody).string())
                        if (jsonObject.getInt("status") == 1) {
                            startActivity(Intent(this@ChangePasswordActivity, MpinPasswordChangedSuccessfullyActivity::class.java)
                                .putExtra("message", jsonObject.getString("message")))
                            // Finishing here removes the form from the back stack, so Back on the
                            // success screen does not return to it.
                            finish()
                        } else Alerts.AlertDialogWarning(this@ChangePasswordActivity, jsonObject.getString("message"))
                    } catch (e: Exception) {
                        // Covers missing keys and unreadable JSON; the exception's message is
                        // shown as the warning.
                        Alerts.AlertDialogWarning(this@ChangePasswordActivity, e.message)
                    }
                }

                override fun onResponseFailed(error: String?) {
                    Alerts.serverError(this@ChangePasswordActivity, error.toString()) { }
                }

                override fun retryHandler(attempt: Int) {
                    // Re-sends the password captured by this closure; only the attempt number
                    // changes between tries.
                    changePassword(password, attempt)
                }
            }, attempt)
    }
}
