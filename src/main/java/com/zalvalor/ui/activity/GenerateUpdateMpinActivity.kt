/*
 * Lets a logged-in user create an MPIN, or change an existing one, after confirming an OTP sent to
 * the mobile number stored in preferences. onCreate binds the layout and initViews reads the
 * "IsMpinGenerate" preference, which decides whether the old-MPIN boxes show and which request
 * onClick later sends. Every four-box entry row is wired forward with GenericTextWatcher and
 * backward with GenericKeyEvent, and filling the last confirm box can trigger submission itself.
 * requestOTP starts a 30-second countdown whose button text also gates further OTP requests, while
 * generateMpin and updateMpin post JSON and, on status 1, save the MPIN and set the flag.
 */
package com.zalvalor.ui.activity

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.os.CountDownTimer
import android.view.MenuItem
import android.view.View
import androidx.databinding.DataBindingUtil
import com.google.android.material.textview.MaterialTextView
import com.zalvalor.R
import com.zalvalor.constant.Constant
import com.zalvalor.databinding.ActivityGenerateUpdateMpinBinding
import com.zalvalor.retrofit_provider.AuthHeaderRetrofitService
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
import soup.neumorphism.NeumorphCardView

class GenerateUpdateMpinActivity : BaseActivity(), View.OnClickListener {
    /**
     * Mode flag read once in initViews. The success handlers write the preference but not this
     * field, so the mode chosen at start holds for the life of this instance.
     */
    private var isMpinGenerate: Boolean = false
    /**
     * Assigned in onCreate before initViews runs; any access earlier throws because it is
     * lateinit.
     */
    lateinit var binding: ActivityGenerateUpdateMpinBinding

    private fun initViews()
    {
        // The toolbar becomes the action bar with its title hidden and the home-as-up default
        // enabled, so a home tap arrives in onOptionsItemSelected.
        setSupportActionBar(binding.toolbar)
        if (supportActionBar != null) {
            supportActionBar?.setDisplayShowTitleEnabled(false)
            supportActionBar?.setDefaultDisplayHomeAsUpEnabled(true)
        }
        binding.ivBack.setOnClickListener(ActivityClickListener(this, 1))
        isMpinGenerate = AppPreference.getBooleanPreference(this,"IsMpinGenerate")
        // Update mode shows the old-MPIN group and relabels the title, button and both new-MPIN
        // labels. Generate mode hides that group with GONE.
        if(isMpinGenerate) {
            binding.groupOldMpin.visibility=View.VISIBLE
            binding.tvMpinTitle.text = getString(R.string.title_update_mpin)
            binding.btnGenerateMpin.text = getString(R.string.update)
            binding.lblEnterMpin.text = getString(R.string.lbl_new_mpin)
            binding.lblConfirmMpin.text =  getString(R.string.lbl_confirm_new_mpin)
        } else {
            binding.groupOldMpin.visibility = View.GONE
        }
        binding.btnRequestOtp.setOnClickListener(this)
        binding.btnGenerateMpin.setOnClickListener(this)

        //---------First ET---------//
        binding.edtOtpNumber1.addTextChangedListener(

            GenericTextWatcher(binding.edtOtpNumber1, binding.edtOtpNumber2, null)
        )
        binding.edtOtpNumber2.addTextChangedListener(
            GenericTextWatcher(binding.edtOtpNumber2, binding.edtOtpNumber3, null)
        )
        binding.edtOtpNumber3.addTextChangedListener(
            GenericTextWatcher(binding.edtOtpNumber3, binding.edtOtpNumber4, null)
        )
        // In generate mode the old-MPIN boxes are GONE, so the last OTP box must hand on straight
        // to the first new-MPIN box.
        val nextFieldAfterOtp = if (isMpinGenerate) binding.edtOldMpinNumber1 else binding.edtMpinNumber1
        binding.edtOtpNumber4.addTextChangedListener(
            GenericTextWatcher(binding.edtOtpNumber4, nextFieldAfterOtp, null)
        )

        //---------Second ET---------//
        binding.edtOldMpinNumber1.addTextChangedListener(
            GenericTextWatcher(binding.edtOldMpinNumber1, binding.edtOldMpinNumber2, null)
        )
        binding.edtOldMpinNumber2.addTextChangedListener(
            GenericTextWatcher(binding.edtOldMpinNumber2, binding.edtOldMpinNumber3, null)
        )
        binding.edtOldMpinNumber3.addTextChangedListener(
            GenericTextWatcher(binding.edtOldMpinNumber3, binding.edtOldMpinNumber4, null)
        )
        // The last old-MPIN box hands on to the first new-MPIN box, so in update mode the order is
        // OTP, old MPIN, new MPIN, confirm.
        binding.edtOldMpinNumber4.addTextChangedListener(
            GenericTextWatcher(binding.edtOldMpinNumber4, binding.edtMpinNumber1, null)
        )

        //---------Third ET---------//
        binding.edtMpinNumber1.addTextChangedListener(
            GenericTextWatcher(binding.edtMpinNumber1, binding.edtMpinNumber2, null)
        )
        binding.edtMpinNumber2.addTextChangedListener(
            GenericTextWatcher(binding.edtMpinNumber2, binding.edtMpinNumber3, null)
        )
        binding.edtMpinNumber3.addTextChangedListener(
            GenericTextWatcher(binding.edtMpinNumber3, binding.edtMpinNumber4, null)
        )
        binding.edtMpinNumber4.addTextChangedListener(
            GenericTextWatcher(binding.edtMpinNumber4, binding.edtConfirmMpinNumber1, null)
        )

        //---------Fourth ET---------------------//
        binding.edtConfirmMpinNumber1.addTextChangedListener(

            GenericTextWatcher(binding.edtConfirmMpinNumber1, binding.edtConfirmMpinNumber2, null)
        )
        binding.edtConfirmMpinNumber2.addTextChangedListener(
            GenericTextWatcher(binding.edtConfirmMpinNumber2, binding.edtConfirmMpinNumber3, null)
        )
        binding.edtConfirmMpinNumber3.addTextChangedListener(
            GenericTextWatcher(binding.edtConfirmMpinNumber3, binding.edtConfirmMpinNumber4, null)
        )
        // The last confirm box has no next field and gets an InputListener instead. This is the
        // only place the form submits itself.
        binding.edtConfirmMpinNumber4.addTextChangedListener(
            GenericTextWatcher(binding.edtConfirmMpinNumber4,null, object :
                GenericTextWatcher.InputListener {
                override fun onLastNumberEntered() {
                    val sbOtp = StringBuilder()
                    sbOtp.append(binding.edtOtpNumber1.text)
                    sbOtp.append(binding.edtOtpNumber2.text)
                    sbOtp.append(binding.edtOtpNumber3.text)
                    sbOtp.append(binding.edtOtpNumber4.text)
                    val strOtp = sbOtp.toString()
                    // Auto-submit happens only when the four OTP boxes together hold exactly 4
                    // characters. The MPIN fields are left to the checks in performMpinGeneration
                    // or performMpinUpdate, reached through the simulated click.
                    if (strOtp.length == 4) {
                        hideKeyboard()
                        binding.btnGenerateMpin.performClick()
                    }
                }
            }))

        // Key listeners go on boxes 2 to 4 of each row only, each paired with the box before it.
        // The first box of a row has no earlier box to go back to.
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

        binding.edtOldMpinNumber2.setOnKeyListener(
            GenericKeyEvent(
                binding.edtOldMpinNumber2,
                binding.edtOldMpinNumber1
            )
        )

        binding.edtOldMpinNumber3.setOnKeyListener(
            GenericKeyEvent(
                binding.edtOldMpinNumber3,
                binding.edtOldMpinNumber2
            )
        )
        binding.edtOldMpinNumber4.setOnKeyListener(
            GenericKeyEvent(
                binding.edtOldMpinNumber4,
                binding.edtOldMpinNumber3
            )
        )

        binding.edtMpinNumber2.setOnKeyListener(
            GenericKeyEvent(
                binding.edtMpinNumber2,
                binding.edtMpinNumber1
            )
        )

        binding.edtMpinNumber3.setOnKeyListener(
            GenericKeyEvent(
                binding.edtMpinNumber3,
                binding.edtMpinNumber2
            )
        )
        binding.edtMpinNumber4.setOnKeyListener(
            GenericKeyEvent(
                binding.edtMpinNumber4,
                binding.edtMpinNumber3
            )
        )

        binding.edtConfirmMpinNumber2.setOnKeyListener(
            GenericKeyEvent(
                binding.edtConfirmMpinNumber2,
                binding.edtConfirmMpinNumber1
            )
        )

        binding.edtConfirmMpinNumber3.setOnKeyListener(
            GenericKeyEvent(
                binding.edtConfirmMpinNumber3,
                binding.edtConfirmMpinNumber2
            )
        )

        binding.edtConfirmMpinNumber4.setOnKeyListener(
            GenericKeyEvent(
                binding.edtConfirmMpinNumber4,
                binding.edtConfirmMpinNumber3
            )
        )
    }

    /**
     * Posts {"mobile": stored login mobile} to sendMpinOTP through retrofitApiClientAuth, unlike
     * the MPIN calls, which use retrofitApiClient. The attempts value is handed to
     * getServerResponse, and retryHandler calls back in with whatever count that service supplies.
     */
    fun requestOTP(attempts:Int){

        val jsonObject=JSONObject().put("mobile",AppPreference.getStringPreference(this,"userLoginMobile"))
        val strJsonObject=jsonObject.toString()
        val body = strJsonObject.toRequestBody(Constant.MEDIA_TYPE_JSON_UTF8)
        // Each call builds a new Dialog and hands it to getServerResponse along with the request.
        val dialog=Dialog(this)
        AuthHeaderRetrofitService.getServerResponse(dialog,retrofitApiClientAuth?.sendMpinOTP(body),object:
            WebResponse(this@GenerateUpdateMpinActivity){
            override fun onResponseSuccess(result: Response<*>?) {
                val respObj=result?.body() as ResponseBody
                try {
                    // The body is read once with string() and parsed as JSON. A non-1 status gives
                    // no feedback, and parse errors are only printed.
                    val jsonObj = JSONObject(respObj.string())
                    val status = jsonObj.getInt("status")
                    if (status == 1) {
                        // The countdown starts only after the server confirms with status 1, so a
                        // failed request leaves the button able to request again.
                        otpTimerStart()
                        Alerts.show(this@GenerateUpdateMpinActivity, "OTP successfully send to your entered Mobile Number")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onResponseFailed(error: String?) {
                // Each request passes its own MultiActionClickListener code: 13 here, 12 for
                // generate and 14 for update.
                Alerts.serverError(this@GenerateUpdateMpinActivity,error.toString(), MultiActionClickListener(13))
            }

            override fun retryHandler(attempts: Int) {
                requestOTP(attempts)
            }
        },attempt = attempts)

    }

    /**
     * Sends deviceId, mobile, OTP and an MPIN value made by appending the device id to the entered
     * digits.
     */
    fun generateMpin(otp:String,mpin:String,attempts:Int){

        val strMobile=AppPreference.getStringPreference(this,"userLoginMobile")
        var strId=AppPreference.getStringPreference(this,"userLoginId")
        val deviceId= Helper(this).deviceId
        val jsonObject=JSONObject().put("deviceId",deviceId).put("mobile",strMobile)
        jsonObject.put("OTP",otp)
        // The entered MPIN is suffixed with the device id before sending. For example, "1234" with
        // a device id "abc" is sent as "1234abc".
        jsonObject.put("MPIN",mpin+deviceId)
        val strJsonObject=jsonObject.toString()
        val body = strJsonObject.toRequestBody(Constant.MEDIA_TYPE_JSON_UTF8)
        val dialog=Dialog(this)
        AuthHeaderRetrofitService.getServerResponse(dialog,retrofitApiClient?.setMpin(body),object:
            WebResponse(this@GenerateUpdateMpinActivity){
            override fun onResponseSuccess(result: Response<*>?) {
                val respObj=result?.body() as ResponseBody
                try {
                    val jsonObj = JSONObject(respObj.string())
                    val status=jsonObj.getInt("status")
                    if(status==1)
                    {
                        // Only the entered MPIN goes into preferences, not the device-suffixed
                        // value sent to the server, and "IsMpinGenerate" becomes true for the next
                        // launch of this screen.
                        AppPreference.setStringPreference(this@GenerateUpdateMpinActivity,"userMpin",mpin)
                        AppPreference.setBooleanPreference(this@GenerateUpdateMpinActivity,"IsMpinGenerate",true)
                        Alerts.show(this@GenerateUpdateMpinActivity, jsonObj.getString("message"))
                        // These two views are looked up by id rather than through binding. An
                        // exception here falls into the empty catch below, after the preferences
                        // and the alert have already been applied.
                        findViewById<MaterialTextView>(R.id.lblGenerateMpin).text = "Change MPIN"
                        findViewById<NeumorphCardView>(R.id.cvForgetMpin).visibility = View.VISIBLE
                    }

                } catch (e: Exception) {
                }
            }

            override fun onResponseFailed(error: String?) {
                Alerts.serverError(this@GenerateUpdateMpinActivity,error.toString(), MultiActionClickListener(12))
            }

            override fun retryHandler(attempts: Int) {
                generateMpin(otp,mpin,attempts)
            }
        },attempt = attempts)

    }

    /**
     * Sends id, mobile, OTP, and both old and new MPIN, each old or new value suffixed with the
     * device id the same way as in generateMpin. omPin is the old MPIN as typed.
     */
    fun updateMpin(otp:String,mpin:String,omPin:String,attempts:Int){

        val strMobile=AppPreference.getStringPreference(this,"userLoginMobile")
        val strId=AppPreference.getStringPreference(this,"userLoginId")
        val deviceId= Helper(this).deviceId

        val jsonObject = JSONObject().put("id", strId).put("mobile", strMobile).put("OTP", otp).put("oldMpin", omPin+deviceId)
        jsonObject.put("newMpin",mpin+deviceId)
        val strJsonObject=jsonObject.toString()
        val body = strJsonObject.toRequestBody(Constant.MEDIA_TYPE_JSON_UTF8)
        val dialog=Dialog(this)
        AuthHeaderRetrofitService.getServerResponse(dialog,retrofitApiClient?.changeMpin(body),object:
            WebResponse(this@GenerateUpdateMpinActivity){
            override fun onResponseSuccess(result: Response<*>?) {
                val respObj=result?.body() as ResponseBody
                try {
                    val jsonObj = JSONObject(respObj.string())
                    val status=jsonObj.getInt("status")
                    if(status==1)
                    {
                        // Same persistence as in generateMpin, so the stored MPIN always holds the
                        // latest new value as typed.
                        AppPreference.setStringPreference(this@GenerateUpdateMpinActivity,"userMpin",mpin)
                        AppPreference.setBooleanPreference(this@GenerateUpdateMpinActivity,"IsMpinGenerate",true)
                        Alerts.show(this@GenerateUpdateMpinActivity, jsonObj.getString("message"))
                    }

                } catch (e: Exception) {
                }
            }

            override fun onResponseFailed(error: String?) {
                Alerts.serverError(this@GenerateUpdateMpinActivity,error.toString(), MultiActionClickListener(14))
            }

            override fun retryHandler(attempts: Int) {
                updateMpin(otp,mpin,omPin,attempts)
            }
        },attempt = attempts)

    }
    override fun onClick(v: View?) {
        if (v != null) {
            when (v.id) {
                R.id.btnRequestOtp -> {
                    // The button label doubles as state. A request is allowed only when it reads
                    // exactly "Resend OTP" or "Request OTP"; during the countdown it reads "N
                    // Seconds remaining...", so taps only show an alert.
                    if (binding.btnRequestOtp.text.toString() == "Resend OTP" || binding.btnRequestOtp.text.toString() == "Request OTP")
                        requestOTP(1)
                    else
                        Alerts.show(this, "Wait for OTP timer End?.")
                }
                R.id.btnGenerateMpin -> {
                    // Each box's text is concatenated in order. Empty boxes add nothing, so a row
                    // with one blank box gives a 3-character string and fails validation later.
                    val sbMpin = StringBuilder()
                    sbMpin.append(binding.edtMpinNumber1.text)
                    sbMpin.append(binding.edtMpinNumber2.text)
                    sbMpin.append(binding.edtMpinNumber3.text)
                    sbMpin.append(binding.edtMpinNumber4.text)
                    val strMpin = sbMpin.toString()

                    val sbConfirmMpin = StringBuilder()
                    sbConfirmMpin.append(binding.edtConfirmMpinNumber1.text)
                    sbConfirmMpin.append(binding.edtConfirmMpinNumber2.text)
                    sbConfirmMpin.append(binding.edtConfirmMpinNumber3.text)
                    sbConfirmMpin.append(binding.edtConfirmMpinNumber4.text)
                    val strConfirmMpin = sbConfirmMpin.toString()
                    // The mode fixed in initViews picks the path. Update also needs the old-MPIN
                    // row, which generate mode hides.
                    if (isMpinGenerate) {
                        performMpinUpdate(strMpin, strConfirmMpin)
                    } else {
                        performMpinGeneration(strMpin, strConfirmMpin)
                    }
                }
            }
        }
    }
    /**
     * Counts down 30000 ms in 1000 ms ticks. onTick shows whole seconds by integer division, so
     * 29500 ms remaining reads "29 Seconds remaining...". onFinish sets "Resend OTP", which
     * reopens the gate in onClick.
     */
    fun otpTimerStart() {
        object : CountDownTimer(30000, 1000) {
            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                binding.btnRequestOtp.text = (millisUntilFinished / 1000).toString() + " Seconds remaining..."
            }
            @SuppressLint("SetTextI18n")
            override fun onFinish() {
                binding.btnRequestOtp.text="Resend OTP"
            }
        }.start()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before initViews, since every step there goes through it.
        binding = DataBindingUtil.setContentView(this,R.layout.activity_generate_update_mpin)
        initViews()
    }
    /**
     * Checks run in a fixed order: OTP, then old MPIN, then new MPIN, then the confirm match. Only
     * the first failure is reported. The length > 3 test means at least four characters, so OTP
     * "123" stops at error_enter_valid_otp.
     */
    private fun performMpinUpdate(strMpin: String, strConfirmMpin: String) {
        val sbOtp = StringBuilder()
        sbOtp.append(binding.edtOtpNumber1.text)
        sbOtp.append(binding.edtOtpNumber2.text)
        sbOtp.append(binding.edtOtpNumber3.text)
        sbOtp.append(binding.edtOtpNumber4.text)
        val strOtp = sbOtp.toString()

        val sbOldMpin = StringBuilder()
        sbOldMpin.append(binding.edtOldMpinNumber1.text)
        sbOldMpin.append(binding.edtOldMpinNumber2.text)
        sbOldMpin.append(binding.edtOldMpinNumber3.text)
        sbOldMpin.append(binding.edtOldMpinNumber4.text)
        val strOldMpin = sbOldMpin.toString()

        if (strOtp.isNotEmpty() && strOtp.length > 3) {
            if (strOldMpin.isNotEmpty() && strOldMpin.length > 3) {
                if (strMpin.isNotEmpty() && strMpin.length > 3) {
                    // The match is an exact string comparison, so new "1234" against confirm
                    // "1243" shows error_both_mpin_must_same and sends nothing.
                    if (strMpin == strConfirmMpin) {
                        // Passes attempts 1 as the starting count for the retry logic in
                        // getServerResponse.
                        updateMpin(strOtp, strMpin,strOldMpin,1)
                    } else {
                        Alerts.show(this, getString(R.string.error_both_mpin_must_same))
                    }
                } else {
                    Alerts.show(this, getString(R.string.error_enter_valid_new_mpin))
                }
            }else {
                Alerts.show(this, getString(R.string.error_enter_valid_old_mpin))
            }
        }else {
            Alerts.show(this, getString(R.string.error_enter_valid_otp))
        }
    }
    /**
     * Same chain as performMpinUpdate without the old-MPIN step. A valid OTP and a matching MPIN
     * of at least four characters go to generateMpin with attempts 1.
     */
    private fun performMpinGeneration(strMpin:String,strConfirmMpin:String) {

        val sbOtp = StringBuilder()
        sbOtp.append(binding.edtOtpNumber1.text)
        sbOtp.append(binding.edtOtpNumber2.text)
        sbOtp.append(binding.edtOtpNumber3.text)
        sbOtp.append(binding.edtOtpNumber4.text)
        val strOtp = sbOtp.toString()

        if (strOtp.isNotEmpty() && strOtp.length > 3) {
            if (strMpin.isNotEmpty() && strMpin.length > 3) {
                if (strMpin == strConfirmMpin) {
                    generateMpin(strOtp, strMpin,1)
                } else {
                    Alerts.show(this, getString(R.string.error_both_mpin_must_same))
                }
            } else {
                Alerts.show(this, getString(R.string.error_enter_valid_mpin))
            }
        } else {
            Alerts.show(this, getString(R.string.error_enter_valid_otp))
        }
    }

    /**
     * The home arrow runs onBackPressed, and the item is still passed to super, whose return value
     * is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        @JvmStatic
        fun onAlertButtonClick(view: View?) {
        }

        /**
         * Delegates to the given activity's onBackPressed. The view argument is not used.
         */
        @JvmStatic
        fun onBackButtonClick(activity: GenerateUpdateMpinActivity, view: View) = activity.onBackPressed()
    }
}
