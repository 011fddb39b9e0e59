/*
 * Validates the sign-up form, then asks the server whether the trimmed username is free. On status
 * 1 it opens CreateMpinActivity with the form values added to this screen's extras. The request
 * goes through AuthHeaderRetrofitService, and its WebResponse retries by calling checkUserName
 * with the attempt it is given. The companion functions are the click and editor-action targets
 * for the buttons and the confirm field.
 */
package com.zalvalor.ui.activity

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.zalvalor.R
import com.zalvalor.constant.Constant
import com.zalvalor.databinding.ActivitySignupBinding
import com.zalvalor.retrofit_provider.AuthHeaderRetrofitService
import com.zalvalor.retrofit_provider.WebResponse
import com.zalvalor.utils.Alerts
import com.zalvalor.utils.BaseActivity
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response

/**
 * The sign-up form: name, username and password. A free username leads on to MPIN creation with
 * the extras this screen got ("mobile") plus "name" and "userName".
 */
class SignupActivity : BaseActivity() {
    lateinit var binding: ActivitySignupBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_signup)
        binding.btnBack.setOnClickListener(SignupClickListener(this, 0))
        binding.btnSignIn.setOnClickListener(SignupClickListener(this, 1))
        binding.btnContinue.setOnClickListener(SignupClickListener(this, 2))
        binding.etUserConfirmPassword.setOnEditorActionListener(ActivityEditorActionListener(this, 3))
    }

    /**
     * Checks the fields in order and shows only the first failure: blank name, blank username, a
     * password under 5 characters, then a mismatched confirmation. For example, "abcd" fails the
     * length check before the two passwords are compared.
     */
    private fun isValidForm(): Boolean {
        val message = when {
            binding.etFullName.text.isNullOrBlank() -> getString(R.string.name_should_not_empty)
            binding.etUserName.text.isNullOrBlank() -> getString(R.string.username_should_not_empty)
            // The length counts the raw text, so spaces count toward the 5 characters.
            binding.etUserPass.text.toString().length < 5 -> getString(R.string.password_min_length)
            binding.etUserPass.text.toString() != binding.etUserConfirmPassword.text.toString() ->
                getString(R.string.both_password_should_same)
            else -> return true
        }
        Alerts.show(this, message)
        return false
    }

    fun checkUserName(attempt: Int) {
        val userName = binding.etUserName.text.toString().trim()
        // Sends {"username": name} with the trimmed value, which is the same value later stored
        // under "userName".
        val body = JSONObject().put("username", userName).toString().toRequestBody(Constant.MEDIA_TYPE_JSON_UTF8)
        AuthHeaderRetrofitService.getServerResponse(Dialog(this), retrofitApiClientAuthReg?.checkUserName(body),
            object : WebResponse(this) {
                override fun onResponseSuccess(result: Response<*>?) {
                    try {
                        val jsonObject = JSONObject((result?.body() as ResponseBody).string())
                        // Status 1 means the username may be used. Any other status shows the
                        // server's message and keeps the user on the form.
                        if (jsonObject.getInt("status") == 1) {
                            // Starts from the extras this screen received, so values such as
                            // "mobile" reach the MPIN screen. The password is added alongside the
                            // name and username.
                            val extras = intent.extras ?: Bundle()
                            extras.putString("name", binding.etFullName.text.toString().trim())
                            extras.putString("userName", userName)
                            extras.putString("password", binding.etUserPass.text.toString())
                            startActivity(Intent(this@SignupActivity, CreateMpinActivity::class.java).putExtras(extras))
                        } else Alerts.AlertDialogWarning(this@SignupActivity, jsonObject.getString("message"))
                    } catch (e: Exception) {
                        Alerts.show(this@SignupActivity, e.toString())
                    }
                }

                override fun onResponseFailed(error: String?) {
                    Alerts.serverError(this@SignupActivity, error.toString(), MultiActionClickListener(27))
                }

                override fun retryHandler(attempt: Int) {
                    checkUserName(attempt)
                }
            }, attempt)
    }

    companion object {
        @JvmStatic
        fun onAlertButtonClick(view: View?) {
        }

        /**
         * The keyboard's Done key on the last field continues as the button does.
         */
        @JvmStatic
        fun onConfirmPasswordEditorAction(activity: SignupActivity, textView: TextView?, actionId: Int, keyEvent: KeyEvent?) =
            if (actionId == EditorInfo.IME_ACTION_DONE) activity.binding.btnContinue.performClick() else false

        @JvmStatic
        fun onBackButtonClick(activity: SignupActivity, view: View?) = activity.onBackPressed()

        /**
         * An existing user signs in with username and password instead.
         */
        @JvmStatic
        fun onSignInClick(activity: SignupActivity, view: View?) {
            activity.startActivity(Intent(activity, LoginWithUsernameActivity::class.java))
        }

        @JvmStatic
        fun onSignUpButtonClick(activity: SignupActivity, view: View?) {
            activity.hideKeyboard()
            // A new check always begins at attempt 1; later attempts come only from retryHandler.
            if (activity.isValidForm()) activity.checkUserName(1)
        }
    }
}
