/*
 * Shows and submits a user's bank account and etPaytmNumber details. On start it loads the
 * profile, fills and locks any saved account, and looks up every IFSC code the field receives to
 * fill the bank name and set isIFSCValid. Saving an account is a chain: a locked account first
 * needs a wallet check of at least 5 to unlock the fields, then checkWithdrawRequest, the form
 * rules in addOrUpdateBankDetails, checkAccountNumber and its result dialogs; addBankDetail,
 * reachable through onDialogAlertSuccessOkClick, stores the account and reloads the profile.
 * Fields carry state between these asynchronous steps, and every request takes a reqCount so its
 * retryHandler can re-issue the same call.
 */
package com.zalvalor.ui.activity

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import app.listeners.ImageSourceDispatchListener
import com.google.android.material.button.MaterialButton
import com.zalvalor.R
import com.zalvalor.constant.Constant
import com.zalvalor.databinding.ActivityBankDetailBinding
import com.zalvalor.modal.ifsc_check.IFSCDetail
import com.zalvalor.modal.profile_details_modal.Data
import com.zalvalor.modal.profile_details_modal.ProfileDetailsModal
import com.zalvalor.retrofit_provider.AuthHeaderRetrofitService
import com.zalvalor.retrofit_provider.AuthHeaderRetrofitServiceForBankDetail
import com.zalvalor.retrofit_provider.WebResponse
import com.zalvalor.utils.Alerts
import com.zalvalor.utils.AppPreference
import com.zalvalor.utils.BaseActivity
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call

class BankDetailActivity : BaseActivity() {
    private lateinit var binding: ActivityBankDetailBinding
    /**
     * Profile payload from the last successful profileDetailApi; null until then, and
     * addPaytmDetail with from "update" needs it set.
     */
    private var profileData: Data? = null
    private var bankNameOnly: String? = ""
    /**
     * Set only by a current IFSC lookup as bank, branch and city joined by spaces; this, not the
     * typed bank name, is what addBankDetail stores.
     */
    private var bankNameFull: String? = ""

    /**
     * Saved number, or empty when none is on file; addOrUpdatePaytmDetails refuses to resubmit a
     * number equal to it.
     */
    private var existingPaytmNumber: String? = ""
    /**
     * Saved account number, or empty when none; set from the profile and after a successful
     * addBankDetail, it blocks resubmitting the same account.
     */
    private var existingAccountNumber: String? = ""
    /**
     * Result of the IFSC lookup for the code currently in the field; it starts false, so the form
     * is rejected until a lookup succeeds.
     */
    private var isIFSCValid: Boolean? = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bank_detail)
        // The binding must exist before initViews, which reads every view through it.
        initViews()
    }

    private fun initViews() {
        this.setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        // Each button gets its own BankDetailClickListener carrying this activity and a distinct
        // index.
        binding.btnSubmitBankDetails.setOnClickListener(BankDetailClickListener(this, 0))
        binding.ivBack.setOnClickListener(BankDetailClickListener(this, 1))
        binding.btnSubmitPaytmNo.setOnClickListener(BankDetailClickListener(this, 2))

        // The profile response arrives asynchronously, after the IFSC watcher below is attached,
        // so its prefilled code is also looked up.
        profileDetailApi() // profile data api call

        // setText also fires this watcher, so a code prefilled by setProfileData is looked up too.
        // Each change starts its own request, and only a response for the code still in the
        // field decides isIFSCValid and the bank name.
        binding.etIfscCode.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Every text change, including each typed character, starts a lookup; partial
                // codes just produce responses that later changes make stale.
                if (s!=null){
                    checkIFCS(s.toString(), binding.etIfscCode, binding.etBankName)
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    /**
     * The button label picks the step: add_bank_details is set for a locked, saved account and
     * opens the wallet-check dialog, while any other label (such as submit after unlocking) goes
     * straight to checkWithdrawRequest.
     */
    private fun onSubmitBankDetailsClick(activity: BankDetailActivity) {
        if (binding.btnSubmitBankDetails.text == this.getString(R.string.add_bank_details)) {
            dialogAlert5Rupee()
        }else{
            checkWithdrawRequest()
        }
    }

    private fun onSubmitPaytmClick(activity: BankDetailActivity) {
        addOrUpdatePaytmDetails()
    }

    private fun onBackClick(activity: BankDetailActivity) {
        this.onBackPressed()
    }

    /**
     * Asks the server whether a bank submission may proceed; only status 1 moves on to the form
     * checks in addOrUpdateBankDetails, any other status shows the server's message.
     */
    private fun checkWithdrawRequest(reqCount: Int = 1) {

        // Reads the whole-number balance saved by userWalletCheck, so a balance of 0.5 is stored
        // as 0 and fails this check without any request.
        if (AppPreference.getIntegerPreference(this, "userWalletBalance") > 0) {
            val params = JSONObject()
            params.put("userid", AppPreference.getStringPreference(this, "userLoginId"))
            val body = params.toString().toRequestBody(Constant.MEDIA_TYPE_JSON_UTF8)
            AuthHeaderRetrofitService.getServerResponse(
                Dialog(this),
                AuthHeaderRetrofitService.getRetrofit(this)?.checkWithdrawRequest(body),
                object : WebResponse(this) {
                    override fun onResponseSuccess(result: retrofit2.Response<*>?) {
                        val responseBody = result?.body() as ResponseBody
                        var jsonObj: JSONObject? = null
                        try {
                            jsonObj = JSONObject(responseBody.string())
                            val status: Int = jsonObj.getInt("status")
                            try {
                                if (status == 1) {
                                    addOrUpdateBankDetails()
                                } else {
                                    Alerts.AlertDialogWarning(
                                        this@BankDetailActivity,
                                        jsonObj.getString("message")
                                    )
                                }
                            } catch (e1: Exception) {
                                e1.printStackTrace()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onResponseFailed(error: String?) {
                        Alerts.serverError(this@BankDetailActivity, error.toString(), ImageSourceDispatchListener(11))
                    }

                    // Re-issues the same check with the count handed in, so the retry count
                    // reaches the next request.
                    override fun retryHandler(reqCount: Int) {
                        checkWithdrawRequest(reqCount)
                    }
                },
                reqCount
            )
        } else {
            Alerts.AlertDialogWarning(
                this@BankDetailActivity,
                "Minimum 1 Rs. Balance Is Required To Add Bank Details."
            );
        }
    }

    /**
     * Sends the entered account to the server for verification and shows the success dialog on
     * status 1 or the failed dialog otherwise; both dialogs show the same four values.
     * bankNameFull is only passed through to the success dialog.
     */
    internal fun checkAccountNumber(
        uAccountNo: String,
        uBankName: String,
        uIFSCode: String,
        uAHolderName: String,
        bankNameFull: String?,
        reqCount: Int = 1
    ) {
        val params = JSONObject()
        params.put("userid", AppPreference.getStringPreference(this, "userLoginId"))
        params.put("account_number", uAccountNo)
        params.put("bank_name", uBankName)
        params.put("ifsc_code", uIFSCode)
        params.put("account_name", uAHolderName)

        if (existingAccountNumber!!.isNotEmpty()){
            params.put("firstTime", true)
        }else{
            params.put("firstTime", false)
        }

        val body = params.toString().toRequestBody(Constant.MEDIA_TYPE_JSON_UTF8)
        AuthHeaderRetrofitService.getBankServerResponse(
            Dialog(this),
            AuthHeaderRetrofitService.getRetrofit(this)?.checkAccountNumber(body),
            object : WebResponse(this) {
                override fun onResponseSuccess(result: retrofit2.Response<*>?) {
                    val responseBody = result?.body() as ResponseBody
                    var jsonObject: JSONObject? = null
                    try {
                        jsonObject = JSONObject(responseBody.string())
                        Log.e("Response", jsonObject.toString())
                        val status: Int = jsonObject.getInt("status")
                        // A JSON parse error or missing status is printed and no dialog appears.
                        if (status == 1) {
                            dialogAlertSuccess(
                                uAccountNo,
                                uBankName,
                                uIFSCode,
                                uAHolderName,
                                bankNameFull
                            )
                        } else {
                            dialogAlertFailed(
                                uAccountNo,
                                uBankName,
                                uIFSCode,
                                uAHolderName,
                            )
                        }

                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onResponseFailed(error: String?) {
                    Alerts.serverError(this@BankDetailActivity, error.toString(), ImageSourceDispatchListener(10))
                }

                // Retries keep every original argument, including bankNameFull as it was when the
                // check began.
                override fun retryHandler(reqCount: Int) {
                    checkAccountNumber(
                        uAccountNo,
                        uBankName,
                        uIFSCode,
                        uAHolderName,
                        bankNameFull,
                        reqCount
                    )
                }
            },
            reqCount
        )


    }

    // display Alert Dialogue
    private fun dialogAlertSuccess(
        uAccountNo: String,
        uBankName: String,
        uIFSCode: String,
        uAHolderName: String,
        bankNameFull: String?
    ) {

        val builder: AlertDialog.Builder =
            AlertDialog.Builder(this)
        val inflater = layoutInflater
        val view = inflater.inflate(R.layout.dialog_alert_bank_success, null)
        builder.setView(view)
        // Not cancellable, so the details can only leave the screen through the OK button.
        builder.setCancelable(false)
        val dialog = builder.create()

        // The transparent window lets the inflated layout draw its own background and shape.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        val btnOk = view.findViewById<MaterialButton>(R.id.btnOk)
        val tvAccountHolder = view.findViewById<TextView>(R.id.tvAccountHolder)
        val tvBank = view.findViewById<TextView>(R.id.tvBank)
        val tvIFSC = view.findViewById<TextView>(R.id.tvIFSC)
        val tvAccountNo = view.findViewById<TextView>(R.id.tvAccountNo)

        tvAccountHolder!!.text = uAHolderName
        tvBank!!.text = uBankName
        tvIFSC!!.text = uIFSCode
        tvAccountNo!!.text = uAccountNo

        // The OK listener receives the dialog and every detail needed to save the account.
        btnOk!!.setOnClickListener(
            BankDetailFormListener(dialog, this, uAccountNo, uBankName, uIFSCode, uAHolderName, bankNameFull)
        )
        dialog.show()

    }

    /**
     * Shows the rejected details; its only action closes the dialog, and nothing is saved.
     */
    private fun dialogAlertFailed(
        uAccountNo: String,
        uBankName: String,
        uIFSCode: String,
        uAHolderName: String
    ) {

        val builder: AlertDialog.Builder =
            AlertDialog.Builder(this)
        val inflater = layoutInflater
        val view = inflater.inflate(R.layout.dialog_alert_bank_failed, null)
        builder.setView(view)
        builder.setCancelable(false)
        val dialog = builder.create()

        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        val btnFailedOk = view.findViewById<MaterialButton>(R.id.btnFailedOk)
        val tvAccountHolder = view.findViewById<TextView>(R.id.tvAccountHolder)
        val tvBank = view.findViewById<TextView>(R.id.tvBank)
        val tvIFSC = view.findViewById<TextView>(R.id.tvIFSC)
        val tvAccountNo = view.findViewById<TextView>(R.id.tvAccountNo)

        tvAccountHolder!!.text = uAHolderName
        tvBank!!.text = uBankName
        tvIFSC!!.text = uIFSCode
        tvAccountNo!!.text = uAccountNo

        // Index 1 is used only here; the cancel button of the wallet dialog uses index 0.
        btnFailedOk!!.setOnClickListener(AlertDialogClickListener(dialog, 1))
        dialog.show()

    }

    // if Success
    private fun addBankDetail(
        uAccountNo: String,
        uBankName: String,
        uIFSCode: String,
        uAHolderName: String,
        bankNameFull: String,
        reqCount: Int = 1
    ) {
        // Saves the verified account to the profile; bank_name is filled from bankNameFull, so
        // uBankName is not sent.
        val params = JSONObject()
        params.put("userId", AppPreference.getStringPreference(this, "userLoginId"))
        params.put(
            "username",
            AppPreference.getStringPreference(this, "userLoginUserName")
        )
        params.put("account_no", uAccountNo)
        params.put("bank_name", bankNameFull)
        params.put("ifsc_code", uIFSCode)
        params.put("account_holder_name", uAHolderName)
        val body = params.toString().toRequestBody(Constant.MEDIA_TYPE_JSON_UTF8)

        AuthHeaderRetrofitService.getServerResponse(
            Dialog(this),
            AuthHeaderRetrofitService.getRetrofit(this)?.updateProfileBankDetail(body),
            object : WebResponse(this) {
                override fun onResponseSuccess(result: retrofit2.Response<*>?) {
                    val responseBody = result?.body() as ResponseBody
                    var jsonObject: JSONObject? = null
                    try {
                        jsonObject = JSONObject(responseBody.string())
                        val status: Int = jsonObject.getInt("status")
                        try {
                            // Only status 1 records the number as existing and reloads the
                            // profile, but the server's message is shown for every parsed status;
                            // parse errors are swallowed without any alert.
                            if (status == 1) {
                                existingAccountNumber = uAccountNo
                                reloadProfileDetails(this@BankDetailActivity)
                            }
                            Alerts.AlertDialogSuccess(
                                this@BankDetailActivity,
                                "Success",
                                jsonObject.getString("message")
                            )
                        } catch (e1: Exception) {
                        }
                    } catch (e: Exception) {
                    }
                }

                override fun onResponseFailed(error: String?) {
                    Alerts.serverError(this@BankDetailActivity, error.toString(), ImageSourceDispatchListener(8))
                }

                override fun retryHandler(reqCount: Int) {
                    addBankDetail(uAccountNo, uBankName, uIFSCode, uAHolderName, bankNameFull, reqCount)
                }
            },
            reqCount
        )
    }

    // Add Bank Profile Data
    fun addOrUpdateBankDetails() {
        // Validates the form in a fixed order and stops at the first failure, focusing the field
        // at fault; only a valid form for a new account number reaches checkAccountNumber.
        val accountNo = binding.etAccountNo.text.toString().trim()
        val bankName = binding.etBankName.text.toString().trim()
        val ifscCode = binding.etIfscCode.text.toString().trim()
        val holderName = binding.etHolderName.text.toString().trim()

        when {
            ifscCode.isEmpty() -> {
                binding.etIfscCode.requestFocus()
                Alerts.show(this, "IFSC Code should not be empty!")
                return
            }

            // A format-valid code can still fail here while its lookup is in flight or after a
            // lookup failure.
            isIFSCValid == false -> {
                Alerts.show(this, "IFSC Code invalid!")
                binding.etIfscCode.requestFocus()
                return
            }

            accountNo.isEmpty() -> {
                binding.etAccountNo.error = "Account no should not be empty!"
                binding.etAccountNo.requestFocus()
                return
            }

            // Length must be 9 to 18 inclusive: an 8-digit number is rejected, an 18-digit one is
            // accepted.
            accountNo.length < 9 || accountNo.length > 18 -> {
                binding.etAccountNo.error = "Account no invalid!"
                binding.etAccountNo.requestFocus()
                return
            }

            // The confirmation is trimmed like the account number, so trailing spaces alone do not
            // cause a mismatch.
            binding.etConfirmAccountNo.text.toString().trim() != accountNo -> {
                binding.etConfirmAccountNo.error = "Account numbers do not match!"
                binding.etConfirmAccountNo.requestFocus()
                return
            }

            bankName.isEmpty() -> {
                binding.etBankName.error = "Bank Name should not be empty!"
                binding.etBankName.requestFocus()
                return
            }

            holderName.isEmpty() -> {
                binding.etHolderName.error = "Account Holder Name should not be empty!"
                binding.etHolderName.requestFocus()
                return
            }

            // A 30-character name passes; 31 characters are rejected.
            holderName.length > 30 -> {
                binding.etHolderName.error = "Account Holder Name should be less 30 characters"
                binding.etHolderName.requestFocus()
                return
            }

            // With no saved account, existingAccountNumber is empty, so any non-empty account
            // number is sent for verification.
            existingAccountNumber != accountNo -> {
                checkAccountNumber(
                    accountNo,
                    bankName.trim(),
                    ifscCode,
                    holderName,
                    bankNameFull
                )

            }

            else -> {
                // Reached when the entered account equals the saved one; no request is made.
                binding.etAccountNo.error = "Cannot Update Existing Account Number!"
                binding.etAccountNo.requestFocus()

            }
        }
    }

    /**
     * Validates the number and submits it as a new entry; resubmitting the saved number is
     * refused.
     */
    private fun addOrUpdatePaytmDetails() {

        val paytmNo = binding.etPaytmNumber.text.toString().trim()

        when {
            // A trimmed length below 10 is rejected, which also covers the empty case; longer
            // numbers are not capped here.
            paytmNo.isEmpty() || paytmNo.length < 10 -> {
                Alerts.show(this, "Please enter a valid Paytm Number!")
            }

            // Every accepted number is sent with from "add", so old_paytm_number goes out empty.
            paytmNo != existingPaytmNumber!! -> {
                addPaytmDetail(paytmNo, "add")
            }

            else -> {
                Alerts.show(this, "Cannot Update Existing Paytm Number!")
            }
        }
    }

    /**
     * Sends the number, and with from "update" also the saved number from profileData as
     * old_paytm_number; any other from sends an empty old number.
     */
    internal fun addPaytmDetail(
        uPaytmNo: String,
        from: String,
        reqCount: Int = 1
    ) {
        var pytmNo = ""
        if (from == "update") {
            pytmNo = profileData!!.paytmNumber
        }
        val params = JSONObject()
        params.put("userId", AppPreference.getStringPreference(this, "userLoginId"))
        params.put(
            "username",
            AppPreference.getStringPreference(this, "userLoginUserName")
        )
        params.put("paytm_number", uPaytmNo)
        params.put("old_paytm_number", pytmNo)
        val body = params.toString().toRequestBody(Constant.MEDIA_TYPE_JSON_UTF8)

        AuthHeaderRetrofitService.getServerResponse(
            Dialog(this),
            retrofitApiClientAuth?.updateProfileContactDetail(body),
            object : WebResponse(this) {
                override fun onResponseSuccess(result: retrofit2.Response<*>?) {
                    val responseBody = result?.body() as ResponseBody
                    try {
                        val jsonObject =
                            JSONObject(responseBody.string())
                        val status: Int = jsonObject.getInt("status")

                        try {
                            if (status == 1) {
                                // Recording the number makes an immediate resubmission of it hit
                                // the "Cannot Update" branch.
                                existingPaytmNumber = uPaytmNo
                            }
                            Alerts.show(this@BankDetailActivity,jsonObject.getString("message"))

                        } catch (e1: Exception) {
                        }
                    } catch (e: Exception) {
                    }
                }

                override fun onResponseFailed(error: String?) {
                    Alerts.serverError(this@BankDetailActivity, error.toString(), ImageSourceDispatchListener(9))
                }

                override fun retryHandler(reqCount: Int) {
                    addPaytmDetail(uPaytmNo, from, reqCount)
                }
            },
            reqCount
        )
    }

    // show alert dialog
    private fun dialogAlert5Rupee() {
        val builder: AlertDialog.Builder =
            AlertDialog.Builder(this)
        val inflater = layoutInflater
        val view = inflater.inflate(R.layout.dialog_alert_5_rupee, null)
        builder.setView(view)
        // Unlike the result dialogs this one can be dismissed by back or an outside tap, which
        // simply skips the wallet check.
        builder.setCancelable(true)

        val dialog = builder.create()

        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)

        val btnCancel = view.findViewById<MaterialButton>(R.id.btn_cancel)
        val btnOk = view.findViewById<MaterialButton>(R.id.btn_ok)

        // OK closes the dialog before starting the wallet check, so the check's own dialogs are
        // not stacked on it.
        btnOk!!.setOnClickListener { onDialogAlert5RupeeOkClick(dialog, this@BankDetailActivity, it) }
        btnCancel!!.setOnClickListener(AlertDialogClickListener(dialog, 0))

        dialog.show()

    }

    /**
     * Fetches the wallet balance and app settings and stores them in preferences; with a balance
     * of at least 5 it unlocks the bank form and relabels the button to submit, so the next click
     * goes to checkWithdrawRequest.
     */
    fun userWalletCheck(reqCount: Int = 1) {
        val params = JSONObject()
        params.put("id", AppPreference.getStringPreference(this, "userLoginId"))
        params.put("mode", "unlock")
        val body = params.toString().toRequestBody(Constant.MEDIA_TYPE_JSON_UTF8)
        AuthHeaderRetrofitService.getServerResponse(
            Dialog(this),
            AuthHeaderRetrofitService.getRetrofit(this)?.userWalletBalance(body),
            object : WebResponse(this) {
                override fun onResponseSuccess(result: retrofit2.Response<*>?) {
                    val jsonObject =
                        JSONObject((result?.body() as ResponseBody).string())
                    val status: Int = jsonObject.getInt("status")
                    var message: String? = null
                    if (status == 1) {
                        val dataObject = jsonObject.getJSONObject("data")
                        val settingObject = jsonObject.getJSONObject("settings")
                        val bonusAmount = dataObject.getDouble("wallet_balance")
                        // The integer copy truncates, e.g. 7.9 is stored as 7, and
                        // checkWithdrawRequest later tests this copy; the exact value is kept
                        // separately as a double.
                        AppPreference.setIntegerPreference(
                            this@BankDetailActivity,
                            "userWalletBalance",
                            bonusAmount.toInt()
                        )
                        AppPreference.setDoublePreference(
                            this@BankDetailActivity,
                            "userWalletBalanceFloat",
                            bonusAmount
                        )
                        AppPreference.setStringPreference(
                            this@BankDetailActivity,
                            "appSettings",
                            settingObject.toString()
                        )
                        // The threshold is compared against the exact balance, so 4.99 keeps the
                        // form locked and shows the insufficient-balance warning.
                        if (bonusAmount >= 5f) {
                            binding.cardViewConfirmAccountNo.visibility = View.VISIBLE
                            binding.etAccountNo.isEnabled = true
                            binding.etConfirmAccountNo.isEnabled = true
                            binding.etBankName.isEnabled = true
                            binding.etIfscCode.isEnabled = true
                            binding.etHolderName.isEnabled = true
                            binding.btnSubmitBankDetails.text =
                                getString(R.string.submit)

                        } else {
                            message =
                                "Insufficient Wallet Balance.\nPlease Add Fund to Continue!!"
                            Alerts.AlertDialogWarning(this@BankDetailActivity, message)
                        }

                    } else {
                        // A non-1 status shows the server's message in a warning and leaves the
                        // form locked.
                        message = jsonObject.getString("message");
                        if (message == null) {
                            message = "Something went wrong please try again.";
                        }
                        Alerts.AlertDialogWarning(this@BankDetailActivity, message);
                    }
                }

                override fun onResponseFailed(error: String?) {
                    Alerts.show(this@BankDetailActivity, error.toString())
                }

                override fun retryHandler(reqCount: Int) {
                    userWalletCheck(reqCount)
                }
            },
            reqCount
        )
    }

    /**
     * Loads the profile and, on status 1, hands it to setProfileData; it runs at startup and again
     * after a successful addBankDetail.
     */
    internal fun profileDetailApi(reqCount: Int = 1) {
        val params = JSONObject()
        params.put("id", AppPreference.getStringPreference(this, "userLoginId"))
        val body = params.toString().toRequestBody(Constant.MEDIA_TYPE_JSON_UTF8)
        AuthHeaderRetrofitService.profileData(
            Dialog(this),
            AuthHeaderRetrofitService.getRetrofit(this)?.profileData(body),
            object : WebResponse(this) {
                override fun onResponseSuccess(result: retrofit2.Response<*>?) {
                    val bodyData: ProfileDetailsModal =
                        (result?.body() as ProfileDetailsModal)
                    val status = bodyData.status
                    // A null status counts as failure just like any non-1 value.
                    if (status != null && status == 1) {
                        setProfileData(bodyData)
                    } else {
                        // On failure the confirmation card is made visible even though no saved
                        // data was applied.
                        binding.cardViewConfirmAccountNo.visibility = View.VISIBLE
                        Alerts.AlertDialogWarning(
                            this@BankDetailActivity,
                            bodyData.message
                        )
                    }
                }

                override fun onResponseFailed(error: String?) {
                    Alerts.serverError(this@BankDetailActivity, error.toString(), ImageSourceDispatchListener(12))
                }

                override fun retryHandler(reqCount: Int) {
                    profileDetailApi(reqCount)
                }
            },
            reqCount
        )
    }

    /**
     * Looks up the code with the external IFSC service and updates the field icon, bank name and
     * isIFSCValid. Callbacks arrive after the user may have typed more, so each result is applied
     * only if it is still current.
     */
    private fun checkIFCS(
        ifscCode: String,
        etIfscCode: EditText,
        etBankName: EditText
    ) {
        // The service receives the uppercase code, but the staleness checks below compare the
        // field against the code as typed.
        AuthHeaderRetrofitServiceForBankDetail.getRetrofit()!!.checkIFSC(ifscCode.uppercase())
            .enqueue(object : retrofit2.Callback<IFSCDetail> {
                @SuppressLint("SetTextI18n")
                override fun onResponse(
                    call: Call<IFSCDetail>,
                    response: retrofit2.Response<IFSCDetail>
                ) {
                    // Drops responses for codes no longer in the field, e.g. a reply for "SBIN000"
                    // after the user typed "SBIN0001", so an old result cannot overwrite the
                    // current one.
                    if (etIfscCode.text.toString() != ifscCode) return
                    // 404 marks the code unknown; any status other than 404 or 200 leaves the
                    // icon, bank name and isIFSCValid as they were.
                    if (response.code() == 404) {
                        try {
                            etIfscCode.setCompoundDrawablesWithIntrinsicBounds(
                                0,
                                0,
                                R.drawable.error,
                                0
                            )
                            etBankName.setText("")
                            isIFSCValid = false
                        } catch (_: Exception) {

                        }

                    } else if (response.code() == 200) {
                        try {
                            etIfscCode.setCompoundDrawablesWithIntrinsicBounds(
                                0,
                                0,
                                R.drawable.success,
                                0
                            )
                            bankNameOnly = response.body()?.bank
                            // E.g. bank "X", branch "Y" and city "Z" give "X Y Z"; a null bank or
                            // city shows up as the text "null".
                            bankNameFull =
                                "${response.body()?.bank} ${response.body()!!.branch} ${response.body()?.city}"
                            etBankName.setText(
                                bankNameFull
                            )
                            // Set last, so a failure while filling the bank name leaves the code
                            // marked as not valid.
                            isIFSCValid = true
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                // A network failure marks the code invalid but, unlike 404, keeps whatever bank
                // name is shown.
                override fun onFailure(call: Call<IFSCDetail>, t: Throwable) {
                    if (etIfscCode.text.toString() != ifscCode) return
                    isIFSCValid = false
                    etIfscCode.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.error, 0)
                }
            })
    }

    /**
     * Copies saved profile values into the form; the string "empty" means nothing is on file. A
     * saved account fills, locks and labels the bank form so it needs the wallet unlock before it
     * can change.
     */
    fun setProfileData(profileDetails: ProfileDetailsModal) {

        if (profileDetails.data != null) {
            profileData = profileDetails.data

            if (profileData!!.accountNo != null) {
                if (profileData!!.accountNo != "empty") {
                    binding.etAccountNo.setText(profileData!!.accountNo)
                    binding.etConfirmAccountNo.setText(profileData!!.accountNo)
                    binding.etBankName.setText(profileData!!.bankName)
                    // The bank name is set before the code, so the lookup this setText starts
                    // later replaces it with bankNameFull and sets isIFSCValid.
                    binding.etIfscCode.setText(profileData!!.ifscCode)
                    binding.etHolderName.setText(profileData!!.accountHolderName)
                    existingAccountNumber = profileData!!.accountNo
                    // Fields stay locked until userWalletCheck finds a balance of at least 5.
                    binding.etAccountNo.isEnabled = false
                    binding.etConfirmAccountNo.isEnabled = false
                    binding.etBankName.isEnabled = false
                    binding.etIfscCode.isEnabled = false
                    binding.etHolderName.isEnabled = false
                    // This label makes the next click open the wallet-check dialog instead of
                    // submitting.
                    binding.btnSubmitBankDetails.text =
                        getString(R.string.add_bank_details)
                }

            }

            if (profileData!!.paytmNumber != null) {
                if (profileData!!.paytmNumber != "empty") {
                    binding.etPaytmNumber.setText(profileData!!.paytmNumber)
                    existingPaytmNumber = profileData!!.paytmNumber
                    // The paytm field is not locked; addOrUpdatePaytmDetails only refuses to
                    // resend the same number.
                    binding.btnSubmitPaytmNo.text =
                        getString(R.string.add_paytm)

                }
            }
        }
    }

    /**
     * Dismisses the wallet dialog and runs userWalletCheck with the default count of 1.
     */
    fun onDialogAlert5RupeeOkClick(dialog: AlertDialog?, activity: BankDetailActivity, view: View) {
        dialog!!.dismiss()
        activity.userWalletCheck()
    }

    /**
     * Static entry points that take the activity explicitly and forward to its private handlers.
     */
    companion object {
        @JvmStatic
        fun onDialogButtonClick(view: View?) {
        }

        /**
         * Forwards to onSubmitBankDetailsClick, where the button label picks the next step.
         */
        @JvmStatic
        fun onSubmitBankDetailsButtonClick(activity: BankDetailActivity, view: View?) = activity.onSubmitBankDetailsClick(activity)

        @JvmStatic
        fun onBackButtonClick(activity: BankDetailActivity, view: View?) = activity.onBackClick(activity)

        @JvmStatic
        fun onSubmitPaytmButtonClick(activity: BankDetailActivity, view: View?) = activity.onSubmitPaytmClick(activity)

        @JvmStatic
        fun onDialogAlert5RupeeCancelClick(dialog: AlertDialog?, view: View?) {
            dialog!!.dismiss()
        }

        @JvmStatic
        fun onDialogAlertSuccessOkClick(
            dialog: AlertDialog?,
            activity: BankDetailActivity,
            uAccountNo: String,
            uBankName: String,
            uIFSCode: String,
            uAHolderName: String,
            bankNameFull: String?,
            view: View?
        ) {
            dialog!!.dismiss()
            // bankNameFull must be non-null here; it is trimmed before addBankDetail stores it as
            // the bank name.
            activity.addBankDetail(
                uAccountNo,
                uBankName,
                uIFSCode,
                uAHolderName,
                bankNameFull!!.trim()
            )
        }

        @JvmStatic
        fun onDialogAlertFailedOkClick(dialog: AlertDialog?, view: View?) {
            dialog!!.dismiss()
        }

        /**
         * Reloads the profile so the form reflects what was just saved.
         */
        fun reloadProfileDetails(activity: BankDetailActivity) {
            activity.profileDetailApi()
        }
    }
}
