/*
 * Runs the OTP step of sign-up. When the screen opens it requests an OTP for the mobile number
 * carried in the launching intent. The user types four digits across four chained fields, and
 * those digits are sent with the other sign-up details to the register endpoint. initViews must
 * run after the binding is set, because it fills `bundle`, which both network calls read. A
 * successful OTP request starts a 30-second countdown on the resend button, and the resend handler
 * reads that button's text to decide whether another request is allowed. A successful registration
 * stores the session in preferences and replaces the task with the main screen.
 */
package com.zalvalor.ui.activity

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingUtil
import app.listeners.ImageSourceDispatchListener
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView
import com.zalvalor.R
import com.zalvalor.constant.Constant
import com.zalvalor.databinding.ActivityEnterOtpBinding
import com.zalvalor.retrofit_provider.AuthHeaderRetrofitService
import com.zalvalor.retrofit_provider.WebResponse
import com.zalvalor.ui.NavigationMainActivity
import com.zalvalor.utils.Alerts
import com.zalvalor.utils.AppPreference
import com.zalvalor.utils.BaseActivity
import com.zalvalor.utils.Helper
import com.zalvalor.utils.customviews.GenericKeyEvent
import com.zalvalor.utils.customviews.GenericTextWatcher
import com.zalvalor.utils.sms_retriever.OtpCheker
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response

class EnterOtpActivity : BaseActivity() {

    /**
     * Assigned in onCreate before initViews touches any view; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityEnterOtpBinding
    /**
     * Carries the sign-up details from the launching intent; both doRegisterProcess and
     * initUserMobileContact read their request fields from it.
     */
    lateinit var bundle: Bundle

    private fun initViews() {
        // Without extras this is an empty Bundle, so every getString below returns null; org.json
        // drops a key that is put with a null value instead of storing it.
        bundle = intent.extras ?: Bundle()

        // Each button gets its own listener instance with a distinct integer code, and
        // EnterOtpClickListener uses that code to choose what the tap does.
        binding.btnBack.setOnClickListener(EnterOtpClickListener(this, 1))
        binding.btnResendOtp.setOnClickListener(EnterOtpClickListener(this, 0))
        binding.btnSignIn.setOnClickListener(EnterOtpClickListener(this, 3))
        binding.btnVerify.setOnClickListener(EnterOtpClickListener(this, 2))

        // Each watcher is given its own field and the field that follows it, which chains entry
        // from field one to field four.
        binding.edtOtpNumber1.addTextChangedListener(
            GenericTextWatcher(
                binding.edtOtpNumber1,
                binding.edtOtpNumber2,
                null
            )
        )
        binding.edtOtpNumber2.addTextChangedListener(
            GenericTextWatcher(
                binding.edtOtpNumber2,
                binding.edtOtpNumber3,
                null
            )
        )
        binding.edtOtpNumber3.addTextChangedListener(
            GenericTextWatcher(
                binding.edtOtpNumber3,
                binding.edtOtpNumber4,
                null
            )
        )
        // The last field has no next field, so it gets null there and an InputListener in its
        // place, which reacts once the fourth digit arrives.
        binding.edtOtpNumber4.addTextChangedListener(
            GenericTextWatcher(
                binding.edtOtpNumber4,
                null,
                object : GenericTextWatcher.InputListener {
                    override fun onLastNumberEntered() {
                        // Auto-submit needs the four texts joined to be exactly 4 characters. For
                        // example "1","2","3","4" gives "1234" and submits, while an empty second
                        // field gives length 3 and nothing happens.
                        if (
                            """${binding.edtOtpNumber1.text}${binding.edtOtpNumber2.text}${binding.edtOtpNumber3.text}${binding.edtOtpNumber4.text}""".length == 4
                        ) {
                            hideKeyboard()
                            // performClick runs the same listener that a tap on the verify button
                            // runs, so auto-submit and manual submit share one path.
                            binding.btnVerify.performClick()
                        }
                    }
                }
            )
        )
        // Key listeners are set on fields two to four, each given the field before it; field one
        // has none because no field precedes it.
        binding.edtOtpNumber2.setOnKeyListener(
            GenericKeyEvent(
                binding.edtOtpNumber2,
                binding.edtOtpNumber1
            )
        )
        binding.edtOtpNumber3.setOnKeyListener(
            GenericKeyEvent(
                binding.edtOtpNumber3,
                binding.edtOtpNumber2
            )
        )
        binding.edtOtpNumber4.setOnKeyListener(
            GenericKeyEvent(
                binding.edtOtpNumber4,
                binding.edtOtpNumber3
            )
        )
        // Requests the OTP as soon as the screen is set up, as attempt 1. bundle has to be
        // assigned before this line, because the request reads the mobile number from it.
        initUserMobileContact(1)
        binding.edtOtpNumber1.requestFocus()
    }

    /**
     * Shows a message in a cancelable custom dialog; doRegisterProcess uses it to surface
     * exception text.
     */
    fun dialogBoxMessage(message: String) {
        val customDialog: AlertDialog.Builder = AlertDialog.Builder(this)
        val inflater = layoutInflater
        val dialogView = inflater.inflate(R.layout.dialog_view_toast_message, null)
        customDialog.setView(dialogView)
        customDialog.setCancelable(true)
        val simpleDialog = customDialog.create()
        val dialogWindow = simpleDialog.window
        // A transparent window background lets only the inflated layout's own drawing show. The
        // window exists once create() has run.
        dialogWindow!!.setBackgroundDrawableResource(android.R.color.transparent)
        val tvMessage = dialogView.findViewById<MaterialTextView>(R.id.tvMessage)
        val ivClose = dialogView.findViewById<AppCompatImageView>(R.id.ivClose)
        val btnOk = dialogView.findViewById<MaterialButton>(R.id.btnOk)
        tvMessage.text = message
        ivClose.setOnClickListener(AlertDialogClickListener(simpleDialog, 7))
        btnOk.setOnClickListener(AlertDialogClickListener(simpleDialog, 5))
        // A view holds one click listener at a time, so this replaces the listener set two lines
        // above; the listener with code 6 is the one ivClose fires.
        ivClose.setOnClickListener(AlertDialogClickListener(simpleDialog, 6))
        simpleDialog.show()
    }


    /**
     * Static click handlers that receive the activity or the dialog as a parameter, rather than
     * using an instance.
     */
    companion object {
        @JvmStatic
        fun onMessageOkClick(simpleDialog: AlertDialog, view: View?) {
            simpleDialog.dismiss()
        }

        @JvmStatic
        fun onVerifyButtonClick(activity: EnterOtpActivity, view: View?) {
            activity.hideKeyboard()
            activity.doRegisterProcess(1)
        }

        @JvmStatic
        fun onMessageCloseClick(simpleDialog: AlertDialog, view: View?) {
            simpleDialog.dismiss()
        }

        @JvmStatic
        fun onReplacedMessageCloseClick(simpleDialog: AlertDialog, view: View?) {
            simpleDialog.dismiss()
        }

        @JvmStatic
        fun onResendOtpClick(activity: EnterOtpActivity, view: View?) {
            val btnResendOtp = activity.findViewById<MaterialButton>(R.id.btnResendOtp)
            // Compares against the exact text that otpTimerStart's onFinish writes. While the
            // countdown runs, the button reads "N Seconds remaining...", so the request is refused
            // with an alert.
            if (btnResendOtp.text.toString() == "Resend OTP") {
                activity.initUserMobileContact(1)
            } else {
                Alerts.show(activity, "Wait for OTP timer End?.")
            }
        }

        @JvmStatic
        fun onBackButtonClick(activity: EnterOtpActivity, view: View?) {
            activity.hideKeyboard()
            activity.onBackPressed()
        }

        @JvmStatic
        fun ignoreClick(view: View?) {

        }

        @JvmStatic
        fun ignoreResponseClick(view: View?) {

        }

        @JvmStatic
        fun onSignInButtonClick(activity: EnterOtpActivity, view: View?) {
            activity.hideKeyboard()
            activity.startActivity(Intent(activity, LoginWithMpinActivity::class.java))
        }

    }

    /**
     * Builds the registration payload from the typed OTP, the bundle and device details, and posts
     * it. attempt is passed through to the retry logic in AuthHeaderRetrofitService.
     */
    fun doRegisterProcess(attempt: Int) {
        val otp = """${findViewById<TextInputEditText>(R.id.edtOtpNumber1).text}${
            findViewById<TextInputEditText>(
                R.id.edtOtpNumber2
            ).text
        }${findViewById<TextInputEditText>(R.id.edtOtpNumber3).text}${
            findViewById<TextInputEditText>(
                R.id.edtOtpNumber4
            ).text
        }"""
        // This is empty only when all four fields are blank; partial input goes on to the format
        // check below.
        if (otp.isEmpty()) {
            Alerts.show(this, getString(R.string.opt_should_not_empty))
            return
        }
        if (!OtpCheker.isValidOTP(otp)) {
            Alerts.show(this, getString(R.string.wrong_otp))
            return
        }
        val deviceModel = Build.MODEL
        val deviceId = Helper(this).deviceId
        val firebaseToken = AppPreference.getStringPreference(this, "firebaseToken")
        val jsonParams = JSONObject()
        jsonParams.put("name", bundle.getString("name"))
        // The value sent is the bundle's mpin with the device id appended directly after it, with
        // no separator.
        jsonParams.put("mpin", bundle.getString("mpin") + deviceId)
        jsonParams.put("username", bundle.getString("userName"))
        jsonParams.put("password", bundle.getString("password"))
        // The bundle holds the bare number, and the fixed "+91" prefix is added here;
        // initUserMobileContact builds the same value the same way.
        jsonParams.put("mobile", "+91" + bundle.getString("mobile"))
        jsonParams.put("firebaseId", firebaseToken)
        jsonParams.put("deviceName", deviceModel)
        jsonParams.put("deviceId", deviceId)
        jsonParams.put("deviceVeriOTP", otp)
        jsonParams.put("register_via", "1")
        val params = jsonParams.toString()
        val body: RequestBody =
            params.toRequestBody(Constant.MEDIA_TYPE_JSON_UTF8)
        // A new Dialog is created for each call and handed to getServerResponse along with the
        // call.
        val dialog = Dialog(this)

        AuthHeaderRetrofitService.getServerResponse(
            dialog,
            retrofitApiClientAuthReg?.registerUser(body),
            object : WebResponse(this) {

                override fun onResponseFailed(error: String?) {
                    Alerts.serverError(this@EnterOtpActivity, error.toString(), ImageSourceDispatchListener(26))
                }

                override fun onResponseSuccess(result: Response<*>?) {
                    val response = result?.body() as ResponseBody
                    try {
                        val jsonObject = JSONObject(response.string())
                        // Status 1 means success. Any other status shows the server's message as a
                        // warning and leaves stored preferences unchanged.
                        if (jsonObject.getInt("status") == 1) {
                            // Every required field is read before any preference is written. A
                            // missing key or a wrong type throws JSONException here, which goes to
                            // the catch and leaves stored state untouched.
                            val data = jsonObject.getJSONObject("data")
                            // optString yields an empty string when the key is absent, so a
                            // missing welcome message does not abort the login the way the get
                            // calls do.
                            val welcomeMessage = jsonObject.optString("welcome_message")
                            val token = data.getString("token")
                            val mobile = data.getString("mobile")
                            val userName = data.getString("username")
                            val walletBalance = data.getInt("wallet_balance")
                            val userId = data.getString("userId")
                            val userFullName = data.getString("name")
                            val mainNotification = data.getBoolean("mainNotification")
                            val gameNotification = data.getBoolean("gameNotification")
                            val starLineNotification = data.getBoolean("starLineNotification")
                            val andarBaharNotification = data.getBoolean("andarBaharNotification")
                            AppPreference.setLongPreference(
                                this@EnterOtpActivity,
                                "userLoginTime",
                                System.currentTimeMillis()
                            )
                            AppPreference.setStringPreference(
                                this@EnterOtpActivity,
                                "userLoginUserName",
                                userName
                            )
                            AppPreference.setStringPreference(
                                this@EnterOtpActivity,
                                "userToken",
                                token
                            )
                            // Keeps an in-memory copy of the token next to the stored one, so code
                            // that reads Constant.USER_TOKEN sees it right away.
                            Constant.USER_TOKEN = token
                            AppPreference.setStringPreference(
                                this@EnterOtpActivity,
                                "userLoginMobile", mobile
                            )
                            AppPreference.setStringPreference(
                                this@EnterOtpActivity,
                                "userLoginUserName",
                                userName
                            )
                            AppPreference.setIntegerPreference(
                                this@EnterOtpActivity,
                                "userWalletBalance",
                                walletBalance
                            )
                            AppPreference.setStringPreference(
                                this@EnterOtpActivity,
                                "userLoginId",
                                userId
                            )
                            AppPreference.setStringPreference(
                                this@EnterOtpActivity,
                                "userLoginFullName",
                                userFullName
                            )
                            AppPreference.setBooleanPreference(
                                this@EnterOtpActivity,
                                "isLogin",
                                true
                            )
                            AppPreference.setBooleanPreference(
                                this@EnterOtpActivity,
                                "mainNotification",
                                mainNotification
                            )
                            AppPreference.setBooleanPreference(
                                this@EnterOtpActivity,
                                "gameNotification",
                                gameNotification
                            )
                            AppPreference.setBooleanPreference(
                                this@EnterOtpActivity,
                                "starLineNotification",
                                starLineNotification
                            )
                            AppPreference.setBooleanPreference(
                                this@EnterOtpActivity,
                                "andarBaharNotification",
                                andarBaharNotification
                            )
                            AppPreference.setBooleanPreference(
                                this@EnterOtpActivity,
                                "IS_PROFILE_CREATED",
                                true
                            )
                            // CLEAR_TASK with NEW_TASK makes the main screen the only activity in
                            // a fresh task, so Back cannot return to this OTP screen or to earlier
                            // sign-up screens.
                            startActivity(
                                Intent(
                                    this@EnterOtpActivity,
                                    NavigationMainActivity::class.java
                                )
                                    .putExtra("from", "")
                                    .putExtra(
                                        "welcome_message",
                                        welcomeMessage
                                    ).setFlags(
                                        Intent.FLAG_ACTIVITY_CLEAR_TOP
                                                or Intent.FLAG_ACTIVITY_NEW_TASK
                                                or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                    )
                            )
                            // The message is read after the preferences are written and navigation
                            // has started; if the key is missing, the catch runs even though the
                            // login is already stored.
                            Alerts.show(
                                this@EnterOtpActivity,
                                jsonObject.getString("message")
                            )
                        } else {
                            Alerts.AlertDialogWarning(
                                this@EnterOtpActivity,
                                jsonObject.getString("message")
                            )
                        }
                    } catch (e: Exception) {
                        // Any parse or cast failure inside the try is shown to the user as the
                        // exception text in the custom dialog.
                        dialogBoxMessage(e.toString())
                    }
                }

                // A retry re-runs the whole registration, reading the current field contents
                // again, with the attempt number supplied by WebResponse.
                override fun retryHandler(attempt: Int) {
                    doRegisterProcess(attempt)
                }

            },
            attempt
        )
    }

    /**
     * Asks the server to send an OTP to the bundle's mobile number; the payload carries only that
     * one field.
     */
    fun initUserMobileContact(attempt: Int) {
        val jsonParams = JSONObject()
        jsonParams.put("mobile", "+91" + bundle.getString("mobile"))
        val params = jsonParams.toString()
        val body: RequestBody =
            params.toRequestBody(Constant.MEDIA_TYPE_JSON_UTF8)
        val dialog = Dialog(this)

        AuthHeaderRetrofitService.getServerResponse(
            dialog,
            retrofitApiClientAuthReg?.getOtp(body),
            object : WebResponse(this) {
                override fun onResponseSuccess(result: Response<*>?) {
                    val response = result?.body() as ResponseBody
                    try {
                        val jsonObject = JSONObject(response.string())
                        if (jsonObject.getInt("status") == 1) {
                            Alerts.show(this@EnterOtpActivity, getString(R.string.otp_sent))
                            // The countdown starts only on status 1, so a refused request leaves
                            // the resend button's text as it was.
                            otpTimerStart()
                        } else {
                            Alerts.show(
                                this@EnterOtpActivity,
                                jsonObject.getString("message")
                            )
                        }
                    } catch (e: Exception) {
                        Alerts.show(this@EnterOtpActivity, e.toString())
                    }
                }

                override fun onResponseFailed(error: String?) {
                    Alerts.serverError(this@EnterOtpActivity, error.toString(), ImageSourceDispatchListener(27))
                }

                override fun retryHandler(attempt: Int) {
                    // A retry repeats the OTP request with the attempt number that WebResponse
                    // hands back.
                    initUserMobileContact(attempt)
                }

            },
            attempt
        )
    }

    fun otpTimerStart() {
        // Runs for 30,000 ms and ticks every 1,000 ms. Integer division turns the remaining time
        // into whole seconds, for example 29,400 ms left shows "29 Seconds remaining...".
        val countdown = object : CountDownTimer(30000, 1000) {
            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                binding.btnResendOtp.text = "${millisUntilFinished / 1000} Seconds remaining..."
            }

            @SuppressLint("SetTextI18n")
            override fun onFinish() {
                // This text must match the string checked in onResendOtpClick exactly, or resend
                // would stay blocked after the countdown ends.
                binding.btnResendOtp.text = "Resend OTP"
            }
        }
        countdown.start()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be set before initViews, which reaches every view through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_enter_otp)
        initViews()
    }
}
