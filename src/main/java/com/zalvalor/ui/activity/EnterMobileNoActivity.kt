/*
 * Reads a mobile number, checks it on the device, and asks the server whether that number already
 * has an account tied to this device. The verify response picks the route. Status 0 continues to
 * SignupActivity, carrying the number. Any other status is parsed as GetOldDeviceDetails and shows
 * a device-update dialog; confirming it requests an OTP and opens SubmitOtpUdpateDeviceActivity.
 * Both requests pass an attempt number, and their retryHandler reissues the same request with the
 * value it receives.
 */
package com.zalvalor.ui.activity

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingUtil
import app.listeners.ImageSourceDispatchListener
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.google.gson.Gson
import com.zalvalor.R
import com.zalvalor.constant.Constant
import com.zalvalor.databinding.ActivityEnterMobileNoBinding
import com.zalvalor.modal.logindetails.new_device_old_account.GetOldDeviceDetails
import com.zalvalor.retrofit_provider.AuthHeaderRetrofitService
import com.zalvalor.retrofit_provider.RetrofitService
import com.zalvalor.retrofit_provider.WebResponse
import com.zalvalor.utils.Alerts
import com.zalvalor.utils.BaseActivity
import com.zalvalor.utils.Helper
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response

class EnterMobileNoActivity : BaseActivity() {
    private val CREDENTIAL_PHONE_PICKER_REQUEST = 101
    private var uMobile: String = ""
    private var uMobileNumber: String = ""
    /**
     * Assigned in onCreate; the companion handlers reach it through the activity passed to them,
     * so they only work after onCreate has run.
     */
    lateinit var binding: ActivityEnterMobileNoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before initViews, which reads binding straight away.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_enter_mobile_no)
        initViews()
    }

    private fun initViews() {
        binding.btnBack.setOnClickListener(EnterMobileNoClickListener(this, 0))
        binding.btnSendOtp.setOnClickListener(EnterMobileNoClickListener(this, 1))

        binding.etMobileNo.setOnEditorActionListener(ActivityEditorActionListener(this, 0))

        // Gives the field focus when the screen opens so the number can be typed without tapping
        // it first.
        binding.etMobileNo.requestFocus()
    }

    companion object {
        @JvmStatic
        fun onDialogButtonClick(view: View?) {
        }

        @JvmStatic
        fun onReplacedMessageCloseClick(dialog: AlertDialog, view: View?) = dialog.dismiss()

        @JvmStatic
        fun onMessageOkClick(dialog: AlertDialog, view: View?) = dialog.dismiss()

        @JvmStatic
        fun onMessageCloseClick(dialog: AlertDialog, view: View?) = dialog.dismiss()

        /**
         * Only IME_ACTION_DONE is consumed, by simulating a tap on the send button so keyboard
         * submission goes through the same validation; other actions return false and are left to
         * the system.
         */
        @JvmStatic
        fun onMobileNoEditorAction(activity: EnterMobileNoActivity, textView: TextView?, actionId: Int, keyEvent: KeyEvent?): Boolean {
            var handled = false
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                activity.binding.btnSendOtp.performClick()
                handled = true
            }
            return handled
        }

        @JvmStatic
        fun onBackButtonClick(activity: EnterMobileNoActivity, view: View?) {
            activity.onBackPressed()
        }

        /**
         * Empty text shows one message, 10 or more characters go to the server as attempt 1, and 1
         * to 9 characters show the wrong-number message. For example, "98765" is rejected and
         * "9876543210" is sent; no upper length or digit check is made here.
         */
        @JvmStatic
        fun onSendOtpClick(activity: EnterMobileNoActivity, view: View?) {
            activity.hideKeyboard()
            activity.uMobile = activity.binding.etMobileNo.text.toString()
            if (activity.uMobile.isEmpty()) {
                Alerts.show(activity, activity.getString(R.string.mobile_should_not_empty))
            } else if (activity.uMobile.length >= 10) {
                activity.checkForMobileNumber(activity.uMobile, 1)
            } else Alerts.show(activity, activity.getString(R.string.wrong_mobile_no))
        }
    }

    /**
     * The typed number is sent with "+91" in front, so "9876543210" becomes "+919876543210",
     * together with the device id from Helper; an is the attempt number handed to
     * AuthHeaderRetrofitService.
     */
    fun checkForMobileNumber(mobile: String, an: Int) {
        val attempt = an

        val personId = Helper(this).deviceId
        val jsonObject = JSONObject()
            .put("mobile", "+91$mobile")
            .put("deviceId", personId)
        val str = jsonObject.toString()
        val requestBody = str.toRequestBody(Constant.MEDIA_TYPE_JSON_UTF8)

        val dialog = Dialog(this)
        AuthHeaderRetrofitService.getServerResponse(dialog, retrofitApiClientAuthReg?.verifyMobile(requestBody),
            object : WebResponse(this) {
                override fun onResponseSuccess(result: Response<*>?) {

                    // string() reads the OkHttp body stream, so the body can only be read once in
                    // this callback.
                    val response = result?.body() as ResponseBody
                    try {
                        val jsonObject = JSONObject(response.string())
                        val status: Int = jsonObject.getInt("status")
                        // Status 0 continues to sign-up; any other status offers the existing account's device update
                        if (status == 0) {
                            // Reuses the extras this activity was started with, or a new Bundle if
                            // there were none, so they reach SignupActivity together with
                            // "mobile", which is stored without the "+91" prefix.
                            var extras = intent.extras
                            if (extras == null)
                                extras = Bundle()
                            extras.putString("mobile", mobile)
                            val signupActivityIntent =
                                Intent(this@EnterMobileNoActivity, SignupActivity::class.java).putExtras(extras)
                            startActivity(signupActivityIntent)
                        } else {
                            // The whole response is mapped onto GetOldDeviceDetails. data.userName
                            // fills the dialog text, and the full object is handed to
                            // sendOtpForUpdate when the dialog's button is clicked.
                            val gson = Gson()
                            val getOldDeviceDetails: GetOldDeviceDetails =
                                gson.fromJson(
                                    jsonObject.toString(),
                                    GetOldDeviceDetails::class.java
                                )

                            Alerts.AlertDialogDeviceUpdate(
                                this@EnterMobileNoActivity,
                                getOldDeviceDetails.data.userName,
                                View.OnClickListener { sendOtpForUpdate(getOldDeviceDetails) }
                            )
                        }
                    } catch (ex: Exception) {
                        // JSON errors, such as a missing "status" key or a body that is not JSON,
                        // land here and show the exception text in the message dialog.
                        dialogBoxMessage(ex.toString())
                    }

                }

                // Transport or server failures pass the error text to Alerts.serverError instead
                // of the message dialog.
                override fun onResponseFailed(errorMessage: String?) {
                    val ref = errorMessage.toString()
                    val message = ref
                    val o = ImageSourceDispatchListener(24)
                    Alerts.serverError(this@EnterMobileNoActivity, message, o)
                }

                override fun retryHandler(value: Int) {
                    // Repeats the verify request for the same typed number, using the attempt
                    // value supplied by the retry logic.
                    checkForMobileNumber(mobile, value)
                }
            },
            attempt)
    }

    /**
     * Inflates the toast-style message layout into an AlertDialog. The window background is made
     * transparent so only the layout's own drawing shows. Because the dialog is cancelable, back
     * or an outside tap also closes it besides the close and OK views.
     */
    fun dialogBoxMessage(messageText: String?) {

        val builder = AlertDialog.Builder(this@EnterMobileNoActivity)
        val inflater = this@EnterMobileNoActivity.layoutInflater
        val dialogView: View = inflater.inflate(R.layout.dialog_view_toast_message, null)
        builder.setView(dialogView)
        builder.setCancelable(true)
        val alertDialog: AlertDialog = builder.create()
        alertDialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        val tvMessage = dialogView.findViewById<MaterialTextView>(R.id.tvMessage)
        tvMessage.text = messageText
        dialogView.findViewById<AppCompatImageView>(R.id.ivClose).setOnClickListener(AlertDialogClickListener(alertDialog, 2))

        dialogView.findViewById<MaterialButton>(R.id.btnOk).setOnClickListener(AlertDialogClickListener(alertDialog, 3))

        dialogView.findViewById<AppCompatImageView>(R.id.ivClose).setOnClickListener(AlertDialogClickListener(alertDialog, 4))
        alertDialog.show()
    }

    /**
     * Starts the OTP request at attempt 1; used as the device-update dialog's click action.
     */
    private fun sendOtpForUpdate(getOldDeviceDetails: GetOldDeviceDetails) {
        sendOtpToDevice(getOldDeviceDetails, 1)
    }

    /**
     * Sends data.mobileNumber from the server's account details, not the typed text, through
     * RetrofitService with a client from AuthHeaderRetrofitService.getRetrofit.
     */
    fun sendOtpToDevice(getOldDeviceDetails: GetOldDeviceDetails, an: Int) {
        val attempt = an

        val requestBody = JSONObject()
            .put("mobile", getOldDeviceDetails.data.mobileNumber)
            .toString()
            .toRequestBody(Constant.MEDIA_TYPE_JSON_UTF8)

        val dialog = Dialog(this)
        RetrofitService.getServerResponse(this, dialog, AuthHeaderRetrofitService.getRetrofit(this)?.sendOTP(requestBody),
            object : WebResponse(this) {
                override fun onResponseSuccess(result: Response<*>?) {
                    val response = result?.body() as ResponseBody
                    System.out.print("RES : $response")
                    val jsonObject = JSONObject(response.string())
                    val status: Int = jsonObject.getInt("status")

                    // Status 1 opens the OTP screen with the account details passed under the
                    // "DATA" key; any other status shows the server's "message" field instead.
                    if (status == 1) {
                        val intent = Intent(this@EnterMobileNoActivity, SubmitOtpUdpateDeviceActivity::class.java)
                        intent.putExtra("DATA", getOldDeviceDetails)
                        startActivity(intent)
                    } else
                        Alerts.show(this@EnterMobileNoActivity, jsonObject.getString("message"))

                }

                // Failures here go to Alerts.serverError with the error text, as in the verify
                // request.
                override fun onResponseFailed(errorMessage: String?) {
                    System.out.print("RES : " + errorMessage.toString())

                    val o = ImageSourceDispatchListener(25)
                    Alerts.serverError(this@EnterMobileNoActivity,
                        errorMessage.toString(),
                        o)
                }

                override fun retryHandler(value: Int) {
                    // Retries with the same account details, so the OTP goes to the same number on
                    // every attempt.
                    sendOtpToDevice(getOldDeviceDetails, value)
                }
            },
            attempt)
    }

}
