/*
 * Runs the code-entry step of password or MPIN recovery. The user types a four-digit code into
 * four single-character fields, and the code is sent with the mobile number, device id and a
 * changeFor flag to a verify endpoint. On success the activity opens a change-MPIN or
 * change-password screen. onCreate reads the "from" and "mobileNumber" extras, sets changefor and
 * the heading, and then calls init, which wires the listeners and starts a 30-second countdown.
 * The countdown writes the resend button's label, and onClick reads that label to decide whether a
 * resend is allowed, so the label is state shared by the timer and the click handler.
 */
package com.zalvalor.ui.activity

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.NestedScrollView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView
import com.zalvalor.R
import com.zalvalor.constant.Constant
import com.zalvalor.retrofit_provider.AuthHeaderRetrofitService
import com.zalvalor.retrofit_provider.RetrofitApiClient
import com.zalvalor.retrofit_provider.RetrofitService
import com.zalvalor.retrofit_provider.RetrofitServiceFileUpload
import com.zalvalor.retrofit_provider.WebResponse
import com.zalvalor.utils.Alerts
import com.zalvalor.utils.BaseActivity
import com.zalvalor.utils.Helper
import com.zalvalor.utils.customviews.GenericKeyEvent
import com.zalvalor.utils.customviews.GenericTextWatcher
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response
import java.util.regex.Pattern

class ForgotPasswordOtpVerifyActivity : BaseActivity(), View.OnClickListener {
    /**
     * Only retrofitApiClient is used for requests in this class; the other three clients are
     * assigned in onCreate and not read here.
     */
    var retrofitApiClient: RetrofitApiClient? = null
    var retrofitApiClientAuth: RetrofitApiClient? = null
    var retrofitApiClientAuthReg: RetrofitApiClient? = null
    var retrofitApiClientFile: RetrofitApiClient? = null

    /**
     * Comes from the intent. A successful resend response replaces it with the number the server
     * returns.
     */
    private var mobile: String = ""
    /**
     * "forgotMpin" and "forgotMpinLoginTime" select the MPIN flow. Any other value, including the
     * string "null" for a missing extra, selects the password flow.
     */
    private var from: String = ""
    /**
     * Sent as changeFor in the verify request: 1 for the password flow, 2 for the MPIN flow.
     */
    private var changefor: Int = 1


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnResendOtp -> {
                // The label reads "Resend OTP" only after the countdown's onFinish has run. While
                // it counts down, the label reads like "12 Seconds remaining...", so the
                // comparison fails and the wait alert is shown.
                if (findViewById<MaterialButton>(R.id.btnResendOtp).text.toString() == "Resend OTP") {
                    sendOtp(1)
                } else {
                    Alerts.show(this, "Wait for OTP timer End?.")
                }
            }
            R.id.btnVerify -> {
                // This joins the four fields in order. The check below only rejects input where
                // all four are empty, so a partial entry such as "12" is still submitted. The
                // exact four-character check exists only in the auto-submit path set up in init.
                var getOtp = "" +
                    findViewById<TextInputEditText>(R.id.edtOtpNumber1).text +
                    findViewById<TextInputEditText>(R.id.edtOtpNumber2).text +
                    findViewById<TextInputEditText>(R.id.edtOtpNumber3).text +
                    findViewById<TextInputEditText>(R.id.edtOtpNumber4).text

                if (getOtp.isNotEmpty()){
                    submitOtp(getOtp, 1)
                }else{
                    Alerts.show(this, "Please enter a valid OTP")
                }
            }
            else -> {}
        }
    }

    @SuppressLint("InflateParams")
    private fun dialogBoxMessage(string: String) {
        val builder = AlertDialog.Builder(this)
        val inflater = layoutInflater
        val dialogLayout = inflater.inflate(R.layout.dialog_view_toast_message, null)

        builder.setView(dialogLayout)
        builder.setCancelable(true)

        val dialog = builder.create()

        // A transparent window background means only the inflated layout's own drawing is visible,
        // with no default dialog frame behind it.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        dialogLayout.findViewById<MaterialTextView>(R.id.tvMessage).text = string
        dialogLayout.findViewById<AppCompatImageView>(R.id.ivClose).setOnClickListener(AlertDialogClickListener(dialog, 8))
        dialogLayout.findViewById<MaterialButton>(R.id.btnOk).setOnClickListener(AlertDialogClickListener(dialog, 9))
        dialogLayout.findViewById<AppCompatImageView>(R.id.ivClose).setOnClickListener(AlertDialogClickListener(dialog, 10))
        dialog.show()
    }

    /**
     * Returns the first run of four consecutive digits, or "" if there is none. For example, "Code
     * 123456" yields "1234", because \d{4} matches the first four digits of a longer run. Group 0
     * and group 1 are the same here.
     */
    private fun extractOtpFromSms(msg: String): String {
        val pattern: Pattern = Pattern.compile("(\\d{4})")
        var otp = ""
        try {
            val matcher = pattern.matcher(msg)
            if (matcher.find()) {
                otp = matcher.group(0).toString()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return otp
    }

    /**
     * Must run after setContentView, because every view lookup here depends on the inflated
     * layout.
     */
    private fun init() {
        findViewById<MaterialButton>(R.id.btnVerify).setOnClickListener(this)
        findViewById<MaterialButton>(R.id.btnResendOtp).setOnClickListener(this)
        findViewById<MaterialButton>(R.id.btnBack).setOnClickListener(ActivityClickListener(this, 0))

        // Each of the first three fields gets a watcher paired with the field after it and no
        // listener. The fourth field has no next field and carries the InputListener that can
        // auto-submit.
        findViewById<TextInputEditText>(R.id.edtOtpNumber1).addTextChangedListener(
            GenericTextWatcher(
                findViewById<TextInputEditText>(R.id.edtOtpNumber1),
                findViewById<TextInputEditText>(R.id.edtOtpNumber2), null))

        findViewById<TextInputEditText>(R.id.edtOtpNumber2).addTextChangedListener(
            GenericTextWatcher(
                findViewById<TextInputEditText>(R.id.edtOtpNumber2),
                findViewById<TextInputEditText>(R.id.edtOtpNumber3), null))

        findViewById<TextInputEditText>(R.id.edtOtpNumber3).addTextChangedListener(
            GenericTextWatcher(
                findViewById<TextInputEditText>(R.id.edtOtpNumber3),
                findViewById<TextInputEditText>(R.id.edtOtpNumber4), null))

        findViewById<TextInputEditText>(R.id.edtOtpNumber4).addTextChangedListener(
            GenericTextWatcher(findViewById<TextInputEditText>(R.id.edtOtpNumber4), null,
                object : GenericTextWatcher.InputListener {
                    override fun onLastNumberEntered() {
                        val etInputNumber1 = findViewById<TextInputEditText>(R.id.edtOtpNumber1).text
                        val etInputNumber2 = findViewById<TextInputEditText>(R.id.edtOtpNumber2).text
                        val etInputNumber3 = findViewById<TextInputEditText>(R.id.edtOtpNumber3).text
                        val etInputNumber4 = findViewById<TextInputEditText>(R.id.edtOtpNumber4).text
                        val otpValue = etInputNumber1.toString() + etInputNumber2 + etInputNumber3 + etInputNumber4
                        // Auto-submits only when the joined text is exactly four characters, for
                        // example "1"+"2"+"3"+"4" gives "1234". performClick goes through
                        // onClick's btnVerify branch, so typing and tapping share one submit path.
                        if (otpValue.length == 4) {
                            hideKeyboard()
                            findViewById<MaterialButton>(R.id.btnVerify).performClick()
                        }
                    }
                }))

        // The key listeners pair each field from the second on with the field before it. The first
        // field gets no key listener.
        findViewById<TextInputEditText>(R.id.edtOtpNumber2).setOnKeyListener(GenericKeyEvent(
            findViewById<TextInputEditText>(R.id.edtOtpNumber2),
            findViewById<TextInputEditText>(R.id.edtOtpNumber1)))

        findViewById<TextInputEditText>(R.id.edtOtpNumber3).setOnKeyListener(
            GenericKeyEvent(
                findViewById<TextInputEditText>(R.id.edtOtpNumber3),
                findViewById<TextInputEditText>(R.id.edtOtpNumber2)))

        findViewById<TextInputEditText>(R.id.edtOtpNumber4).setOnKeyListener(
            GenericKeyEvent(
                findViewById<TextInputEditText>(R.id.edtOtpNumber4),
                findViewById<TextInputEditText>(R.id.edtOtpNumber3)))
        // Focuses the first field and starts the first countdown, which locks resend for 30
        // seconds after the screen opens.
        findViewById<TextInputEditText>(R.id.edtOtpNumber1).requestFocus()
        otpTimerStart()
    }

    private fun otpTimerStart() {
        // Runs for 30000 ms with 1000 ms ticks. The label shows whole seconds by integer division,
        // so 29999 ms shows 29. No reference to the timer is kept.
        object : CountDownTimer(30000, 1000) {
            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                findViewById<MaterialButton>(R.id.btnResendOtp).text =
                    (millisUntilFinished / 1000).toString() + " Seconds remaining..."
            }

            @SuppressLint("SetTextI18n")
            override fun onFinish() {
                findViewById<MaterialButton>(R.id.btnResendOtp).text = "Resend OTP"
            }
        }.start()
    }

    /**
     * The request body carries only the device id. attempt is handed to getServerResponse, which
     * passes it back through retryHandler so that a retry re-enters this method.
     */
    private fun sendOtp(attempt: Int) {
        val requestBody = JSONObject()
            .put("deviceId", Helper(this).deviceId).toString()
            .toRequestBody(Constant.MEDIA_TYPE_JSON_UTF8)

        val dialog = Dialog(this@ForgotPasswordOtpVerifyActivity)
        RetrofitService.getServerResponse(this@ForgotPasswordOtpVerifyActivity,
            dialog, retrofitApiClient?.getForgotPasswordOtp(requestBody),
            object : WebResponse(this) {
                override fun onResponseSuccess(result: Response<*>?) {
                    val resultBody = result?.body() as ResponseBody
                    try {
                        val jsonObject = JSONObject(resultBody.string())
                        val status = jsonObject.getInt("status")
                        try {
                            // Status 1 restarts the countdown, which locks resend again. Any other
                            // status shows the server's "message" in a warning dialog.
                            if (status == 1) {

                                otpTimerStart()
                                Alerts.show(
                                this@ForgotPasswordOtpVerifyActivity,
                                "Otp successfully sent to your mobile Number"
                                )

                                // This is read after the alert is shown. If the key is missing,
                                // getString throws, the empty catch swallows the exception, and
                                // mobile keeps its previous value.
                                mobile = jsonObject.getString("mobileNumber")

                            } else {
                                Alerts.AlertDialogWarning(
                                    this@ForgotPasswordOtpVerifyActivity,
                                    jsonObject.getString("message")
                                )
                            }
                        } catch (_: Exception) {
                        }
                    } catch (_: Exception) {
                    }
                }

                override fun onResponseFailed(error: String?) {
                    Alerts.show(this@ForgotPasswordOtpVerifyActivity, error.toString())
                }

                override fun retryHandler(attempt: Int) {
                    sendOtp(attempt)
                }
            }, attempt)
    }

    /**
     * b is the entered code. Both mobile and changefor must already be set by onCreate, and mobile
     * may have been updated by sendOtp.
     */
    private fun submitOtp(b: String, attempt: Int) {
        val requestBody = JSONObject()
            .put("mobileNumber", mobile)
            .put("OTP", b)
            .put("deviceId", Helper(this).deviceId)
            .put("changeFor", changefor).toString()
            .toRequestBody(Constant.MEDIA_TYPE_JSON_UTF8)

        val dialog = Dialog(this@ForgotPasswordOtpVerifyActivity)
        RetrofitService.getServerResponse(
            this@ForgotPasswordOtpVerifyActivity,
            dialog,
            retrofitApiClient?.verifyOtp(requestBody),
            object : WebResponse(this@ForgotPasswordOtpVerifyActivity) {
                override fun onResponseSuccess(result: Response<*>?) {
                    val resultBody = result?.body() as ResponseBody
                    try {
                        val jsonObject = JSONObject(resultBody.string())
                        // Success is decided by data.type being "success", not by a status field
                        // as in sendOtp. A missing "data" or "type" throws and is swallowed, so
                        // nothing is shown.
                        val getData = jsonObject.getJSONObject("data")
                        val getType = getData.getString("type")
                        try {
                            if (getType == "success") {
                                try {
                                    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                                    // Hides the soft keyboard using the window token of the scMain
                                    // scroll view before the next screen opens.
                                    inputMethodManager.hideSoftInputFromWindow(findViewById<NestedScrollView>(R.id.scMain).windowToken, 0)

                                    // Both MPIN sources go to ChangeMpinActivity with "from"
                                    // forwarded. Every other source goes to ChangePasswordActivity
                                    // with only the code. This activity is not finished here, so
                                    // pressing back on the next screen returns to it.
                                    if (from == "forgotMpin") {
                                        val i = Intent(
                                            this@ForgotPasswordOtpVerifyActivity,
                                            ChangeMpinActivity::class.java
                                        )
                                        startActivity(i.putExtra("otp", b).putExtra("from", "forgotMpin"))
                                    }else if (from == "forgotMpinLoginTime") {
                                        val i = Intent(
                                            this@ForgotPasswordOtpVerifyActivity,
                                            ChangeMpinActivity::class.java
                                        )
                                        startActivity(i.putExtra("otp", b)
                                            .putExtra("from", "forgotMpinLoginTime")
                                        )
                                    } else {
                                        val i = Intent(
                                            this@ForgotPasswordOtpVerifyActivity,
                                            ChangePasswordActivity::class.java)
                                            startActivity(i.putExtra("otp", b)
                                        )
                                    }
                                } catch (_: Exception) {
                                }
                            } else {
                                // Shown for any type other than "success".
                                dialogBoxMessage("Enter a valid OTP?.")
                            }
                        } catch (_: Exception) {
                        }
                    } catch (_: Exception) {
                    }
                }

                override fun onResponseFailed(error: String?) {
                    Alerts.show(this@ForgotPasswordOtpVerifyActivity, error)
                }

                override fun retryHandler(attempt: Int) {
                    // A retry resends the same code b with the attempt number that
                    // getServerResponse supplies.
                    submitOtp(b, attempt)
                }
            }, attempt)
    }

    /**
     * Only finishes the activity and does not call super.
     */
    override fun onBackPressed() {
        this.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_forgot_password_otp_verification)

        // Builds four clients. Only the first is used by sendOtp and submitOtp.
        retrofitApiClient = RetrofitService.getRetrofit(this)
        retrofitApiClientAuthReg = AuthHeaderRetrofitService.getRetrofitReg(this)
        retrofitApiClientAuth = AuthHeaderRetrofitService.getRetrofit(this)
        retrofitApiClientFile = RetrofitServiceFileUpload.getRetrofit(this)

        val intent = intent
        // toString turns a missing extra into the string "null", which fails both MPIN comparisons
        // and falls into the password branch.
        from = intent.getStringExtra("from").toString()
        if (from == "forgotMpin" || from == "forgotMpinLoginTime") {
            changefor = 2
            findViewById<MaterialTextView>(R.id.lblVerifyMobileNo).text = "Forgot MPIN?"
        } else {
            changefor = 1
            findViewById<MaterialTextView>(R.id.lblVerifyMobileNo).text = "Forgot Password?"

        }
        // A missing extra becomes the string "null" here as well, and that string is what
        // submitOtp would send as mobileNumber.
        mobile = intent.getStringExtra("mobileNumber").toString()
        init()
    }

    companion object {
        @JvmStatic
        fun onVerifyFailedDialogCloseClick(dialog: AlertDialog, view: View?) = dialog.dismiss()

        @JvmStatic
        fun onMessageDialogOkClick(dialog: AlertDialog, view: View?) = dialog.dismiss()

        @JvmStatic
        fun onMessageDialogCloseClick(dialog: AlertDialog, view: View?) = dialog.dismiss()

        @JvmStatic
        fun onBackButtonClick(activity: ForgotPasswordOtpVerifyActivity, view: View) = activity.onBackPressed()
    }
}
