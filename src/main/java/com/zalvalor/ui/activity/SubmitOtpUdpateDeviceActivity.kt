/*
 * Moves an existing account to this device. The old-device details arrive as the "DATA" extra,
 * four boxes collect the OTP, and verifyOTP sends the mobile, OTP and device id to updateDevice.
 * On status 1 it stores the profile flag and username, then restarts at the splash with a cleared
 * task. resendOtp asks for a new code and restarts a 30-second countdown, and the resend button's
 * own label decides whether the next resend is allowed.
 */
package com.zalvalor.ui.activity

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.databinding.DataBindingUtil
import com.zalvalor.R
import com.zalvalor.constant.Constant
import com.zalvalor.databinding.ActivityEnterOtpBinding
import com.zalvalor.modal.logindetails.new_device_old_account.GetOldDeviceDetails
import com.zalvalor.retrofit_provider.RetrofitService
import com.zalvalor.retrofit_provider.WebResponse
import com.zalvalor.utils.Alerts
import com.zalvalor.utils.AppPreference
import com.zalvalor.utils.BaseActivity
import com.zalvalor.utils.Helper
import com.zalvalor.utils.customviews.GenericKeyEvent
import com.zalvalor.utils.customviews.GenericTextWatcher
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response

/**
 * Moves an account registered on another device to this one: the OTP sent to the account's mobile
 * (extra "DATA") confirms it, and the app starts again from the splash as that user.
 */
class SubmitOtpUdpateDeviceActivity : BaseActivity() {
    lateinit var binding: ActivityEnterOtpBinding
    lateinit var details: GetOldDeviceDetails

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_enter_otp)
        // The launching screen must put a GetOldDeviceDetails under "DATA"; any other value makes
        // this cast throw.
        details = intent.getSerializableExtra("DATA") as GetOldDeviceDetails
        binding.lblVerifyMobileNo.text = getString(R.string.otp_sent_to, details.data.mobileNumber)
        binding.btnBack.setOnClickListener(SubmitOtpClickListener(this, 0))
        binding.btnResendOtp.setOnClickListener(SubmitOtpClickListener(this, 1))
        binding.btnVerify.setOnClickListener(SubmitOtpClickListener(this, 2))
        binding.btnSignIn.setOnClickListener(SubmitOtpClickListener(this, 3))
        binding.run {
            // Each box's watcher gets the next box (null for the last). Every box after the first
            // also gets a key listener tied to the box before it, which links the four boxes in
            // both directions.
            val boxes = listOf(edtOtpNumber1, edtOtpNumber2, edtOtpNumber3, edtOtpNumber4)
            boxes.forEachIndexed { i, box ->
                box.addTextChangedListener(GenericTextWatcher(box, boxes.getOrNull(i + 1), null))
                if (i > 0) box.setOnKeyListener(GenericKeyEvent(box, boxes[i - 1]))
            }
            // The countdown starts as soon as the screen opens, so resend is blocked for the first
            // 30 seconds.
            edtOtpNumber1.requestFocus()
        }
        otpTimerStart()
    }

    /**
     * Joins the four boxes in order. An empty box adds nothing, so "1", "", "3", "4" gives "134",
     * which has length 3.
     */
    private fun otp() = binding.run { "${edtOtpNumber1.text}${edtOtpNumber2.text}${edtOtpNumber3.text}${edtOtpNumber4.text}" }

    fun verifyOTP(attempt: Int) {
        // The body carries the mobile number from the passed details, the joined OTP, and this
        // device's id from Helper.
        val body = JSONObject().put("mobile", details.data.mobileNumber).put("OTP", otp())
            .put("deviceId", Helper(this).deviceId).toString().toRequestBody(Constant.MEDIA_TYPE_JSON_UTF8)
        RetrofitService.getServerResponse(this, Dialog(this), retrofitApiClient?.updateDevice(body),
            object : WebResponse(this) {
                override fun onResponseSuccess(result: Response<*>?) {
                    try {
                        val jsonObject = JSONObject((result?.body() as ResponseBody).string())
                        if (jsonObject.getInt("status") == 1) {
                            // Both preferences are written before the splash is started.
                            AppPreference.setBooleanPreference(this@SubmitOtpUdpateDeviceActivity, "IS_PROFILE_CREATED", true)
                            AppPreference.setStringPreference(this@SubmitOtpUdpateDeviceActivity, "userLoginUserName", details.data.userName)
                            Alerts.show(this@SubmitOtpUdpateDeviceActivity, jsonObject.getString("message"))
                            // NEW_TASK together with CLEAR_TASK removes every screen of the
                            // current task, so back cannot return here.
                            startActivity(Intent(this@SubmitOtpUdpateDeviceActivity, SplashActivity::class.java)
                                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
                        } else Alerts.AlertDialogWarning(this@SubmitOtpUdpateDeviceActivity, jsonObject.getString("message"))
                    } catch (e: Exception) {
                        Alerts.show(this@SubmitOtpUdpateDeviceActivity, e.toString())
                    }
                }

                override fun onResponseFailed(error: String?) {
                    Alerts.serverError(this@SubmitOtpUdpateDeviceActivity, error.toString(), AlertsClickListener(0))
                }

                override fun retryHandler(attempt: Int) {
                    verifyOTP(attempt)
                }
            }, attempt)
    }

    fun resendOtp(attempt: Int) {
        // Only the mobile number is sent.
        val body = JSONObject().put("mobile", details.data.mobileNumber).toString()
            .toRequestBody(Constant.MEDIA_TYPE_JSON_UTF8)
        RetrofitService.getServerResponse(this, Dialog(this), retrofitApiClientAuth?.sendOTP(body),
            object : WebResponse(this) {
                override fun onResponseSuccess(result: Response<*>?) {
                    val jsonObject = JSONObject((result?.body() as ResponseBody).string())
                    if (jsonObject.getInt("status") == 1) {
                        Alerts.show(this@SubmitOtpUdpateDeviceActivity, getString(R.string.otp_sent))
                        // Resend is allowed only after the previous timer has finished, so
                        // restarting here never leaves two countdowns running at once.
                        otpTimerStart()
                    } else Alerts.show(this@SubmitOtpUdpateDeviceActivity, jsonObject.getString("message"))
                }

                override fun onResponseFailed(error: String?) {
                    Alerts.serverError(this@SubmitOtpUdpateDeviceActivity, error.toString(), MultiActionClickListener(29))
                }

                override fun retryHandler(attempt: Int) {
                    resendOtp(attempt)
                }
            }, attempt)
    }

    private fun otpTimerStart() {
        // Counts 30 000 ms in 1 000 ms ticks and shows whole seconds left; for example, 12 400 ms
        // left gives "12 Seconds remaining...".
        object : CountDownTimer(30000, 1000) {
            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                binding.btnResendOtp.text = "${millisUntilFinished / 1000} Seconds remaining..."
            }

            @SuppressLint("SetTextI18n")
            override fun onFinish() {
                // onResendOtpClick compares against this exact text, so the two strings must stay
                // identical.
                binding.btnResendOtp.text = "Resend OTP"
            }
        }.start()
    }

    companion object {
        @JvmStatic
        fun onAlertButtonClick(view: View?) {
        }

        @JvmStatic
        fun onBackButtonClick(activity: SubmitOtpUdpateDeviceActivity, view: View?) = activity.onBackPressed()

        @JvmStatic
        fun onResendOtpClick(activity: SubmitOtpUdpateDeviceActivity, view: View?) {
            // Any other label means the countdown is still running.
            if (activity.binding.btnResendOtp.text.toString() == "Resend OTP") activity.resendOtp(1)
            else Alerts.show(activity, "Wait for OTP timer End?.")
        }

        @JvmStatic
        fun onVerifyButtonClick(activity: SubmitOtpUdpateDeviceActivity, view: View?) {
            activity.hideKeyboard()
            // Only a full four-character code is sent, and a new verify always starts at attempt
            // 1.
            if (activity.otp().length == 4) activity.verifyOTP(1)
            else Alerts.show(activity, activity.getString(R.string.wrong_otp))
        }

        @JvmStatic
        fun onSignInClick(activity: SubmitOtpUdpateDeviceActivity, view: View?) {
            activity.startActivity(Intent(activity, LoginWithMpinActivity::class.java))
        }
    }
}
