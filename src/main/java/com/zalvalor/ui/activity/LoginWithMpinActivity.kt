/*
 * Unlocks an existing account with a four-digit MPIN, or with a biometric or device credential,
 * and offers a reset path when the MPIN is forgotten. initViews wires the four digit boxes and the
 * buttons. It builds the biometric prompt only when the device can authenticate and an earlier
 * login has saved a PIN. Every login path ends in loginWithMPIN: typed digits go through the login
 * button, which is also clicked automatically once four digits are entered, and biometric success
 * goes through loginWithStoredMpin with the saved PIN. A successful response is stored in
 * AppPreference and Constant.USER_TOKEN before the main screen replaces the task. Each network
 * call re-invokes itself through retryHandler, passing along the attempt count it is given.
 */
package com.zalvalor.ui.activity

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricManager.Authenticators.DEVICE_CREDENTIAL
import androidx.biometric.BiometricPrompt
import androidx.biometric.BiometricPrompt.AuthenticationCallback
import androidx.biometric.BiometricPrompt.AuthenticationResult
import androidx.biometric.BiometricPrompt.PromptInfo
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.zalvalor.R
import com.zalvalor.constant.Constant
import com.zalvalor.databinding.ActivityLoginWithMpinBinding
import com.zalvalor.retrofit_provider.RetrofitService
import com.zalvalor.retrofit_provider.WebResponse
import com.zalvalor.ui.NavigationMainActivity
import com.zalvalor.utils.Alerts
import com.zalvalor.utils.AppPreference
import com.zalvalor.utils.BaseActivity
import com.zalvalor.utils.Helper
import com.zalvalor.utils.customviews.GenericKeyEvent
import com.zalvalor.utils.customviews.GenericTextWatcher
import java.util.concurrent.Executor
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response

class LoginWithMpinActivity : BaseActivity(), View.OnClickListener {

    /**
     * Assigned in onCreate before initViews runs, so every later use sees a bound layout.
     */
    lateinit var binding: ActivityLoginWithMpinBinding
    /**
     * Together with biometricPrompt and promptInfo below, this is assigned only in
     * initBiometricPrompt; reading any of them before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var executor: Executor
    private lateinit var biometricPrompt: BiometricPrompt
    private lateinit var promptInfo: PromptInfo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login_with_mpin)
        initViews()
    }

    @SuppressLint("SetTextI18n")
    private fun initViews() {
        //set Click Listener
        binding.btnMpinLogin.setOnClickListener(this)
        binding.btnForgotMpin.setOnClickListener(this)
        binding.tvUnlockWithBiometric.setOnClickListener(this)

        // The biometric link is hidden in both cases where the prompt is not built: no usable
        // authenticator, or no saved "userMpin". This keeps a user tap from reaching the lateinit
        // prompt before it exists.
        if (checkIfBiometricAuthAvailable()) {
            // A blank or missing PIN means no earlier successful login has stored one, so a
            // biometric unlock would have nothing to send to the server.
            if (AppPreference.getStringPreference(this, "userMpin").isNullOrBlank())
                binding.run {
                    lblOr.visibility = View.GONE
                    tvUnlockWithBiometric.visibility = View.GONE
                }
            else
                initBiometricPrompt()
        } else
            binding.run {
                lblOr.visibility = View.GONE
                tvUnlockWithBiometric.visibility = View.GONE
            }

        //addTextChangedListener Listener
        binding.edtOtpNumber1.addTextChangedListener(
            GenericTextWatcher(binding.edtOtpNumber1, binding.edtOtpNumber2, null)
        )
        binding.edtOtpNumber2.addTextChangedListener(
            GenericTextWatcher(binding.edtOtpNumber2, binding.edtOtpNumber3, null)
        )
        binding.edtOtpNumber3.addTextChangedListener(
            GenericTextWatcher(binding.edtOtpNumber3, binding.edtOtpNumber4, null)
        )
        // Only the last box gets an InputListener; the earlier boxes pass null because reaching
        // them does not finish the PIN.
        binding.edtOtpNumber4.addTextChangedListener(
            GenericTextWatcher(binding.edtOtpNumber4, null, object : GenericTextWatcher.InputListener {
                override fun onLastNumberEntered() {
                    // The joined text must be exactly four characters. For example, "1","2","3",""
                    // joins to "123" (length 3), so nothing is submitted, while "1","2","3","4"
                    // submits.
                    if (("${binding.edtOtpNumber1.text}${binding.edtOtpNumber2.text}" +
                        "${binding.edtOtpNumber3.text}${binding.edtOtpNumber4.text}").length == 4
                    ) {
                        hideKeyboard()
                        // performClick sends the auto-submit through the same onClick branch as a
                        // manual tap, so both paths build the PIN the same way.
                        binding.btnMpinLogin.performClick()
                    }
                }
            })
        )

        //set key Listener
        binding.edtOtpNumber2.setOnKeyListener(GenericKeyEvent(binding.edtOtpNumber2, binding.edtOtpNumber1))
        binding.edtOtpNumber3.setOnKeyListener(GenericKeyEvent(binding.edtOtpNumber3, binding.edtOtpNumber2))
        binding.edtOtpNumber4.setOnKeyListener(GenericKeyEvent(binding.edtOtpNumber4, binding.edtOtpNumber3))


        // Focus goes to the first digit only when biometrics are unavailable. When they are
        // available, the keyboard is not raised, even if the biometric link was hidden because no
        // PIN is saved.
        if (!checkIfBiometricAuthAvailable()) {
            binding.edtOtpNumber1.requestFocus()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvUnlockWithBiometric -> {
                // This is reachable only when the link is visible, which means initBiometricPrompt
                // has already assigned biometricPrompt and promptInfo.
                biometricPrompt.authenticate(promptInfo)
            }
            R.id.btnMpinLogin -> {
                hideKeyboard()
                // The attempt count starts at 1 for a user-initiated login; retries come back
                // through retryHandler with the count supplied by the caller.
                loginWithMPIN(
                    "${binding.edtOtpNumber1.text}${binding.edtOtpNumber2.text}" +
                            "${binding.edtOtpNumber3.text}${binding.edtOtpNumber4.text}", 1
                )
            }
            R.id.btnForgotMpin -> {
                forgotMpin(1)
            }
        }
    }

    /**
     * Asks the server to start an MPIN reset for this device, identified only by its deviceId. On
     * success it opens OTP verification for the mobile number the server returns.
     */
    private fun forgotMpin(attempt: Int) {
        RetrofitService.getServerResponse(
            this,
            Dialog(this),
            retrofitApiClient?.getForgotPasswordOtp(
                JSONObject().apply { put("deviceId", Helper(this@LoginWithMpinActivity).deviceId) }.toString()
                    .toRequestBody(Constant.MEDIA_TYPE_JSON_UTF8)
            ),
            object : WebResponse(this@LoginWithMpinActivity) {
                override fun onResponseSuccess(result: Response<*>?) {
                    // The cast runs before the try block, so a failure here is not handled by the
                    // catch below.
                    val responseBody = result?.body() as ResponseBody
                    try {
                        val jsonObject = JSONObject(responseBody.string())
                        val status = jsonObject.getInt("status")
                        if (status == 1) {
                            // The "from" value "forgotMpinLoginTime" tells
                            // ForgotPasswordOtpVerifyActivity which flow started it;
                            // "mobileNumber" must be present in the response, or getString throws
                            // and the catch shows the exception text.
                            startActivity(
                                Intent(
                                    this@LoginWithMpinActivity,
                                    ForgotPasswordOtpVerifyActivity::class.java
                                )
                                    .putExtra("mobileNumber", jsonObject.getString("mobileNumber"))
                                    .putExtra("from", "forgotMpinLoginTime")
                            )
                            // The server message is shown after the next screen is started, so it
                            // appears over the transition.
                            Alerts.show(
                                this@LoginWithMpinActivity,
                                jsonObject.getString("message")
                            )
                        } else
                            Alerts.AlertDialogWarning(
                                this@LoginWithMpinActivity,
                                jsonObject.getString("message")
                            )
                    } catch (e: java.lang.Exception) {
                        Alerts.show(this@LoginWithMpinActivity, e.toString())
                    }
                }

                // Re-issues the same request with whatever attempt number the retry machinery
                // passes in.
                override fun retryHandler(attempt: Int) {
                    forgotMpin(attempt)
                }

                override fun onResponseFailed(error: String?) {
                    // The numeric code given to MultiActionClickListener is passed through
                    // unchanged; this path uses 18 and login uses 19.
                    Alerts.serverError(this@LoginWithMpinActivity, error.toString(), MultiActionClickListener(18))
                }
            }, attempt
        )
    }

    /**
     * Sends the device id along with an mpin field made of the typed PIN followed by that same
     * device id. For PIN "1234" and device id "abc", the body is
     * {"deviceId":"abc","mpin":"1234abc"}.
     */
    private fun loginWithMPIN(userPin: String, attempt: Int) {
        // The device id is read once, so both JSON fields use the same value.
        val deviceId = Helper(this).deviceId
        RetrofitService.getServerResponse(
            this,
            Dialog(this),
            retrofitApiClientAuth?.loginWithMpin(
                JSONObject().apply {
                    put("deviceId", deviceId)
                    put("mpin", "$userPin$deviceId")
                }.toString().toRequestBody(Constant.MEDIA_TYPE_JSON_UTF8)
            ),
            object : WebResponse(this@LoginWithMpinActivity) {
                override fun onResponseSuccess(result: Response<*>?) {
                    val responseBody = result?.body() as ResponseBody
                    try {
                        val jsonObject = JSONObject(responseBody.string())
                        val status = jsonObject.getInt("status")
                        if (status == 1) {
                            // Every field below is read with a strict getter, so one missing or
                            // wrongly typed key throws before anything is stored. The catch then
                            // reports the exception, and no preference from this response is
                            // written.
                            val dataObj = jsonObject.getJSONObject("data")
                            val token = dataObj.getString("token")
                            val mobile = dataObj.getString("mobile")
                            val userName = dataObj.getString("username")
                            val userWalletBalance = dataObj.getInt("wallet_balance")
                            val userId = dataObj.getString("userId")
                            val userFullName = dataObj.getString("name")
                            val mainNotiStatus = dataObj.getBoolean("mainNotification")
                            val gameNotiStatus = dataObj.getBoolean("gameNotification")
                            val starLineNotiStatus = dataObj.getBoolean("starLineNotification")
                            val andarBaharNotiStatus = dataObj.getBoolean("andarBaharNotification")
                            val userCreationDate = dataObj.getString("createdAt")
                            val walletUpdateTime = dataObj.getString("walletUpdated")
                            // Saved as "userLoginTime" in milliseconds since the epoch, taken on
                            // the device when the response is handled, not from the server.
                            val currentDateTime = System.currentTimeMillis()

                            // Saving the PIN is what later makes initViews build the biometric
                            // prompt and lets loginWithStoredMpin replay it.
                            AppPreference.setStringPreference(this@LoginWithMpinActivity, "userMpin", userPin)
                            AppPreference.setLongPreference(this@LoginWithMpinActivity, "userLoginTime", currentDateTime)
                            AppPreference.setStringPreference(this@LoginWithMpinActivity, "userToken", token)
                            // The token is kept in memory as well as in preferences, so code
                            // reading Constant.USER_TOKEN sees it without reloading preferences.
                            Constant.USER_TOKEN = token
                            AppPreference.setStringPreference(this@LoginWithMpinActivity, "userLoginMobile", mobile)
                            AppPreference.setStringPreference(this@LoginWithMpinActivity, "userLoginUserName", userName)
                            AppPreference.setIntegerPreference(this@LoginWithMpinActivity, "userWalletBalance", userWalletBalance)
                            AppPreference.setStringPreference(this@LoginWithMpinActivity, "userLoginId", userId)
                            AppPreference.setStringPreference(this@LoginWithMpinActivity, "userLoginId", userId)
                            AppPreference.setBooleanPreference(this@LoginWithMpinActivity, "isLogin", true)
                            AppPreference.setStringPreference(this@LoginWithMpinActivity, "userLoginFullName", userFullName)
                            AppPreference.setStringPreference(this@LoginWithMpinActivity, "userCreateDate", userCreationDate)
                            AppPreference.setStringPreference(this@LoginWithMpinActivity, "walletUpdateTime", walletUpdateTime)
                            // The server response is not consulted here; any successful MPIN login
                            // marks the MPIN as generated.
                            AppPreference.setBooleanPreference(this@LoginWithMpinActivity, "IsMpinGenerate", true)
                            AppPreference.setBooleanPreference(this@LoginWithMpinActivity, "mainNotification", mainNotiStatus)
                            AppPreference.setBooleanPreference(this@LoginWithMpinActivity, "gameNotification", gameNotiStatus)
                            AppPreference.setBooleanPreference(this@LoginWithMpinActivity, "starLineNotification", starLineNotiStatus)
                            AppPreference.setBooleanPreference(this@LoginWithMpinActivity, "andarBaharNotification", andarBaharNotiStatus)

                            // CLEAR_TASK with NEW_TASK removes the existing task's activities,
                            // including this login screen, so Back from the main screen does not
                            // return here. "from" is sent as an empty string.
                            startActivity(Intent(this@LoginWithMpinActivity, NavigationMainActivity::class.java).putExtra("from", "").apply { flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK })
                        } else
                            Alerts.AlertDialogWarning(
                                this@LoginWithMpinActivity,
                                jsonObject.getString("message")
                            )
                    } catch (e: java.lang.Exception) {
                        Alerts.show(this@LoginWithMpinActivity, e.toString())
                    }
                }

                // Retries keep the original PIN, so the user does not have to retype it.
                override fun retryHandler(attempt: Int) {
                    loginWithMPIN(userPin, attempt)
                }

                override fun onResponseFailed(error: String?) {
                    Alerts.serverError(this@LoginWithMpinActivity, error.toString(), MultiActionClickListener(19))
                }
            }, attempt
        )
    }

    /**
     * DEVICE_CREDENTIAL is included, so a device with only a PIN, pattern or password but no
     * enrolled biometric still counts as available.
     */
    private fun checkIfBiometricAuthAvailable(): Boolean {
        return BiometricManager.from(this)
            .canAuthenticate(BIOMETRIC_STRONG or DEVICE_CREDENTIAL) == BiometricManager.BIOMETRIC_SUCCESS
    }

    private fun initBiometricPrompt() {
        // The main executor delivers the callbacks below on the UI thread, where they show alerts
        // and start a network call.
        executor = ContextCompat.getMainExecutor(this);
        biometricPrompt = BiometricPrompt(this,
            executor, object : AuthenticationCallback() {
                // This fires for errors that end the prompt, including cancellation and the "Use
                // MPIN" negative button, so those cases also show the failure text.
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    super.onAuthenticationError(errorCode, errString)
                    Alerts.show(
                        this@LoginWithMpinActivity, "Failed to login with biometric!"
                    )
                }

                // A successful authentication does not log in by itself; it replays the PIN saved
                // by the last successful loginWithMPIN, and the server decides the outcome.
                override fun onAuthenticationSucceeded(result: AuthenticationResult) {
                    super.onAuthenticationSucceeded(result)
                    Alerts.show(
                        this@LoginWithMpinActivity, "Logged In!"
                    )
                    loginWithStoredMpin(
                        this@LoginWithMpinActivity,
                        AppPreference.getStringPreference(this@LoginWithMpinActivity, "userMpin")
                    )
                }

                // This fires for each rejected attempt, such as an unrecognised fingerprint, while
                // the prompt stays open for another try.
                override fun onAuthenticationFailed() {
                    super.onAuthenticationFailed()
                    Alerts.show(
                        this@LoginWithMpinActivity, "Failed to login with biometric!"
                    )
                }
            })

        // The negative button closes the prompt and leaves the digit boxes for typing the MPIN.
        promptInfo = PromptInfo.Builder()
            .setTitle(getString(R.string.appName) + " Login")
            .setSubtitle("Login using biometric")
            .setNegativeButtonText("Use MPIN")
            .setConfirmationRequired(false)
            .setDescription("Login with biometric.")
            .build()
    }

    companion object {
        @JvmStatic
        fun onAlertButtonClick(view: View?) {
        }

        /**
         * Lets the biometric callback start a login with attempt 1, using the PIN read from
         * preferences, through the activity's private loginWithMPIN.
         */
        fun loginWithStoredMpin(activity: LoginWithMpinActivity, userPin: String) =
            activity.loginWithMPIN(userPin, 1)
    }
}
