/*
 * Signs a user in with a username and password, then routes on the response status. A status of 1
 * stores the returned profile, token and notification flags in AppPreference and opens
 * NavigationMainActivity on a fresh task. A status of 2 parses the body into GetOldDeviceDetails
 * and, once the user confirms a device-update dialog, requests an OTP and opens
 * SubmitOtpUdpateDeviceActivity. The screen also requests a forgot-password OTP keyed by device id
 * and links to the MPIN login, sign-up and forgotten-username screens. Every network call goes
 * through RetrofitService.getServerResponse with a WebResponse whose retryHandler reruns the same
 * method with the attempt number it is given. The companion's static handlers take the activity as
 * a parameter so they can reach its private binding and methods.
 */
package com.zalvalor.ui.activity

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.google.gson.Gson
import com.zalvalor.R
import com.zalvalor.constant.Constant
import com.zalvalor.databinding.ActivityLoginWithUsernameBinding
import com.zalvalor.modal.logindetails.new_device_old_account.GetOldDeviceDetails
import com.zalvalor.retrofit_provider.AuthHeaderRetrofitService
import com.zalvalor.retrofit_provider.RetrofitService
import com.zalvalor.retrofit_provider.WebResponse
import com.zalvalor.ui.NavigationMainActivity
import com.zalvalor.utils.Alerts
import com.zalvalor.utils.AppPreference
import com.zalvalor.utils.BaseActivity
import com.zalvalor.utils.Helper
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response

class LoginWithUsernameActivity : BaseActivity() {

    /**
     * Assigned in onCreate before initViews runs, so any use before setContentView throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityLoginWithUsernameBinding
    /**
     * Nullable flag loaded from preferences. Only an exact true shows the MPIN option, so null
     * hides it just as false does.
     */
    private var isMpinGenerated : Boolean? = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login_with_username)
        initViews()
    }

    private fun initViews() {

        // Prefills the username saved by the last successful login in
        // getLoginDetailsIfDeviceIsValid, so a returning user only has to type the password.
        val userLoginUsername = AppPreference.getStringPreference(this, "userLoginUserName")
        binding.etMobileNo.setText(userLoginUsername)

        isMpinGenerated = AppPreference.getBooleanPreference(this, "IsMpinGenerate")

        if (isMpinGenerated == true){
            binding.lblAlsoLoginWith.visibility = View.VISIBLE
            binding.btnLoginWithMpin.visibility = View.VISIBLE
        } else {
            binding.lblAlsoLoginWith.visibility = View.GONE
            binding.btnLoginWithMpin.visibility = View.GONE
        }

        binding.btnLoginWithMpin.setOnClickListener {
            startActivity(Intent(this, LoginWithMpinActivity::class.java))
        }

        binding.btnSignUp.setOnClickListener(LoginClickListener(this, 2))
        binding.btnUsernameSignIn.setOnClickListener(LoginClickListener(this, 0))
        binding.btnForgotPassword.setOnClickListener(LoginClickListener(this, 1))
        binding.inputPassword.setEndIconOnClickListener(LoginClickListener(this, 3))
        findViewById<View>(R.id.btnForgotUsername).setOnClickListener {
            startActivity(Intent(this, ForgetUserNameActivity::class.java))
        }

        binding.etUserPass.setOnEditorActionListener(ActivityEditorActionListener(this, 2))

    }

    companion object {
        @JvmStatic
        fun onAlertButtonClick(view: View?) {
        }

        /**
         * Returns true, which consumes the event, only for IME_ACTION_DONE. In that case it fires
         * the sign-in button's click listener exactly as a tap would. Any other action returns
         * false, so the keyboard's default handling continues.
         */
        @JvmStatic
        fun onPasswordEditorAction(activity: LoginWithUsernameActivity, textView: TextView?, actionId: Int, keyEvent: KeyEvent?) =
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                activity.binding.btnUsernameSignIn.performClick()
                true
            } else {
                false
            }

        /**
         * Sign-in always starts at attempt 1. Later attempts arrive only through retryHandler
         * inside doUserSignIn.
         */
        @JvmStatic
        fun onLoginClick(activity: LoginWithUsernameActivity, view: View?) {
            activity.doUserSignIn(1)
        }

        @JvmStatic
        fun onForgotPasswordClick(activity: LoginWithUsernameActivity, view: View?) {
            activity.forgotPassword(1)
        }

        @JvmStatic
        fun onSignupClick(activity: LoginWithUsernameActivity, view: View?) {
            activity.prepareForSignUp()
            activity.startActivity(Intent(activity, EnterMobileNoActivity::class.java))
        }

        /**
         * Shows or hides the typed password.
         */
        @JvmStatic
        fun onTogglePasswordClick(activity: LoginWithUsernameActivity, view: View?) {
            val password = activity.binding.etUserPass
            // A null transformation means the text is currently shown, so the mask is applied.
            // Otherwise the mask is removed and the text is revealed.
            password.transformationMethod =
                if (password.transformationMethod == null) PasswordTransformationMethod.getInstance() else null
            // Changing the transformation can move the cursor, so it is put back at the end of the
            // text.
            password.setSelection(password.length())
        }

        /**
         * Restarts sign-in from attempt 1, the same as onLoginClick.
         */
        @JvmStatic
        fun onSignInAlertClick(activity: LoginWithUsernameActivity, view: View?) {
            activity.doUserSignIn(1)
        }
    }

    /**
     * Validates the two fields, then posts username, password and device id as a UTF-8 JSON body
     * to loginUser. The response status chooses between full login (1), the device-change flow
     * (2), or a warning dialog showing the server's message (any other value).
     */
    fun doUserSignIn(attempt: Int) {

        val DeviceId = Helper(this).deviceId

        //Get values
        val eMobile = binding.etMobileNo.text.toString().trim()
        // Both fields are trimmed before the checks, so the length rule counts only the inner
        // text. For example, "  abc  " becomes "abc" (3 characters) and is rejected, while "abcde"
        // (5 characters) passes.
        val ePass = binding.etUserPass.text.toString().trim()

        // The username is only checked for emptiness; any other non-blank text is sent as typed.
        if (eMobile.isEmpty()) {
            Alerts.show(this, "You entered a wrong User Name")
        } else if (ePass.length < 5) {
            Alerts.show(this, "Password length must be minimum 5 characters?.")
        } else {

            val LoginUser = JSONObject()
            LoginUser.put("username", eMobile)
            LoginUser.put("password", ePass)
            LoginUser.put("deviceId", DeviceId)

            val body = LoginUser.toString().toRequestBody(Constant.MEDIA_TYPE_JSON_UTF8)
            val progress_dialog = Dialog(this)

            RetrofitService.getServerResponse(
                this,
                progress_dialog,
                retrofitApiClient?.loginUser(body),
                object : WebResponse(this) {
                    override fun onResponseSuccess(result: Response<*>?) {
                        val body1 = result?.body() as ResponseBody
                        try {
                            val responseObject = JSONObject(body1.string())
                            Log.e("OnResponse", "status=" + responseObject.optInt("status"))
                            // status is read with getInt, so a missing or non-numeric status
                            // throws. The catch below reports it by showing the exception text as
                            // an alert.
                            if (responseObject.getInt("status") == 1) {
                                getLoginDetailsIfDeviceIsValid(responseObject)
                            } else if (responseObject.getInt("status")==2){
                                // The parsed object is turned back into a string so that Gson can
                                // map it onto GetOldDeviceDetails.
                                getDeviceChangeDetails(responseObject.toString())
                            } else {
                                Alerts.AlertDialogWarning(this@LoginWithUsernameActivity, responseObject.getString("message"))
                            }

                        } catch (e: Exception) {
                            Alerts.show(this@LoginWithUsernameActivity, e.toString())
                        }
                    }

                    override fun onResponseFailed(errorBody: String?) {
                        val result = errorBody.toString()
                        Alerts.serverError(this@LoginWithUsernameActivity, result,
                            LoginClickListener(this@LoginWithUsernameActivity, 4))
                    }

                    // Reruns the whole sign-in with the attempt number supplied by the retry
                    // logic. The fields are read again, so any edits made in the meantime are
                    // sent.
                    override fun retryHandler(attempt: Int) {
                        doUserSignIn(attempt)
                    }
                }, attempt
            )
        }
    }

    /**
     * Saves the token from the device-change response to Constant.USER_TOKEN and to preferences
     * before the user confirms the dialog. That way it is already set when sendOtpToDevice runs
     * from the dialog callback. If the user never confirms, the token stays stored anyway.
     */
    fun getDeviceChangeDetails(response: String) {
        val gson = Gson()
        val testModel: GetOldDeviceDetails = gson.fromJson(response, GetOldDeviceDetails::class.java)
        Constant.USER_TOKEN = testModel.data.token
        AppPreference.setStringPreference(this, "userToken", testModel.data.token)
        Alerts.AlertDialogDeviceUpdate(this, testModel.data.userName) {
            // The OTP request starts at attempt 1 and carries the parsed model forward so it can
            // be handed on to the OTP screen.
            sendOtpToDevice(testModel,1)
        }
    }

    /**
     * Every field is read with a throwing getter before any preference is written. A response
     * missing any field therefore throws without touching the stored session, and the caller's
     * catch shows the error.
     */
    fun getLoginDetailsIfDeviceIsValid(responseObject: JSONObject) {

        if (responseObject.getInt("status") == 1) {
            val dataObject = responseObject.getJSONObject("data")
            val token = dataObject.getString("token")
            val mobile = dataObject.getString("mobile")
            val userName = dataObject.getString("username")
            val walletBalance = dataObject.getInt("wallet_balance")
            val userId = dataObject.getString("userId")
            val fullName = dataObject.getString("name")
            val mainNotification = dataObject.getBoolean("mainNotification")
            val gameNotification = dataObject.getBoolean("gameNotification")
            val starLineNotification = dataObject.getBoolean("starLineNotification")
            val andarBaharNotification = dataObject.getBoolean("andarBaharNotification")
            val timeInMillisec = System.currentTimeMillis()

            // mpinGenerated is read from the top level of the response, not from data. The value 1
            // maps to true and any other integer, such as 0 or 2, maps to false. initViews reads
            // this flag on the next visit to show or hide the MPIN button.
            val MpinGenerated = responseObject.getInt("mpinGenerated")

            if (MpinGenerated == 1) {
                AppPreference.setBooleanPreference(this, "IsMpinGenerate", true)
            } else {
                AppPreference.setBooleanPreference(
                    this,
                    "IsMpinGenerate",
                    false
                )
            }

            // Login time is stored as epoch milliseconds, taken just after the response fields
            // were parsed.
            AppPreference.setLongPreference(this, "userLoginTime", timeInMillisec)
            AppPreference.setStringPreference(this, "userLoginUserName", userName)
            AppPreference.setStringPreference(this, "userToken", token)
            // The in-memory token is updated together with the stored copy so the two stay in
            // step.
            Constant.USER_TOKEN = token
            AppPreference.setStringPreference(this, "userLoginMobile", mobile)
            AppPreference.setStringPreference(this, "userLoginUserName", userName)
            AppPreference.setIntegerPreference(this, "userWalletBalance", walletBalance)
            AppPreference.setStringPreference(this, "userLoginId", userId)
            AppPreference.setStringPreference(this, "userLoginFullName", fullName)
            AppPreference.setBooleanPreference(this, "isLogin", true)
            AppPreference.setBooleanPreference(
                this,
                "mainNotification",
                mainNotification
            )
            AppPreference.setBooleanPreference(
                this,
                "gameNotification",
                gameNotification
            )
            AppPreference.setBooleanPreference(
                this,
                "starLineNotification",
                starLineNotification
            )
            AppPreference.setBooleanPreference(
                this,
                "andarBaharNotification",
                andarBaharNotification
            )

            val intent = Intent(this, NavigationMainActivity::class.java).putExtra("from", "")
            // NEW_TASK combined with CLEAR_TASK replaces the whole back stack, so pressing Back on
            // the main screen cannot return to this login screen.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
        } else {
            Alerts.show(this, responseObject.getString("message"))
        }
    }

    /**
     * Requests a password-reset OTP using only the device id; the typed username is not sent. On
     * status 1 it passes the server's mobileNumber and a from value of "login" to
     * ForgotPasswordOtpVerifyActivity. Any other status shows the server's message.
     */
    fun forgotPassword(attempt: Int) {

        val deviceId = Helper(this).deviceId

        val json = JSONObject()
        json.put("deviceId",deviceId)
        val body = json.toString().toRequestBody(Constant.MEDIA_TYPE_JSON_UTF8)
        val progress_dialog = Dialog(this)

        RetrofitService.getServerResponse(
            this,
            progress_dialog,
            retrofitApiClient?.getForgotPasswordOtp(body),
            object : WebResponse(this) {
                override fun onResponseSuccess(result: Response<*>?) {

                    val body1 = result?.body() as ResponseBody

                    try {

                        val responseObject = JSONObject(body1.string())

                        if (responseObject.getInt("status") == 1) {
                            val mobileNumber = responseObject.getString("mobileNumber")
                            startActivity(
                                Intent(
                                    this@LoginWithUsernameActivity, ForgotPasswordOtpVerifyActivity::class.java
                                ).putExtra("mobileNumber", mobileNumber).putExtra("from", "login")
                            )
                        } else {
                            Alerts.show(this@LoginWithUsernameActivity, responseObject.getString("message"))
                        }

                    } catch (e: Exception) {
                        Alerts.show(this@LoginWithUsernameActivity, e.toString())
                    }
                }

                override fun onResponseFailed(errorBody: String?) {
                    val result = errorBody.toString()
                    Alerts.serverError(this@LoginWithUsernameActivity, result, MultiActionClickListener(20))
                }

                // Each retry rebuilds the request from scratch, reading the device id again.
                override fun retryHandler(attempt: Int) {
                    forgotPassword(attempt)
                }
            }, attempt
        )
    }


     /**
      * Sends the mobile number from the device-change model to sendOTP. It uses a client from
      * AuthHeaderRetrofitService instead of retrofitApiClient, and runs after
      * getDeviceChangeDetails has stored the token. On status 1 the whole model is passed as the
      * DATA extra to SubmitOtpUdpateDeviceActivity. For that putExtra call to compile,
      * GetOldDeviceDetails must be Serializable or Parcelable.
      */
     fun sendOtpToDevice(testModel: GetOldDeviceDetails,attempt: Int){

         val json = JSONObject()
         json.put("mobile",testModel.data.mobileNumber)
         val body1 = json.toString().toRequestBody(Constant.MEDIA_TYPE_JSON_UTF8)
         val progress_dialog = Dialog(this)

         val apiClient = AuthHeaderRetrofitService.getRetrofit(this)

         RetrofitService.getServerResponse(
             this@LoginWithUsernameActivity,
             progress_dialog,
             apiClient?.sendOTP(body1),
             object : WebResponse(this) {
                 override fun onResponseSuccess(result: Response<*>?) {

                     val body1 = result?.body() as ResponseBody
                     print("RES : $body1")

                     try {
                     val responseObject = JSONObject(body1.string())


                     if (responseObject.getInt("status") == 1) {

                         val intent = Intent(this@LoginWithUsernameActivity, SubmitOtpUdpateDeviceActivity::class.java)
                         intent.putExtra("DATA",testModel)
                         startActivity(intent)

                     } else {

                         Alerts.show(this@LoginWithUsernameActivity, responseObject.getString("message"))

                     }
                     } catch (e: Exception) {
                         Alerts.show(this@LoginWithUsernameActivity, e.toString())
                     }

                 }

                 override fun onResponseFailed(errorBody: String?) {
                     print("RES : $errorBody")
                     val result = errorBody.toString()
                     Alerts.serverError(this@LoginWithUsernameActivity, result, MultiActionClickListener(21))
                 }

                 override fun retryHandler(attempt: Int) {
                     // Each retry reuses the same parsed model, so the same mobile number is sent
                     // every time.
                     sendOtpToDevice(testModel,attempt)
                 }
             }, attempt
         )
     }

}
