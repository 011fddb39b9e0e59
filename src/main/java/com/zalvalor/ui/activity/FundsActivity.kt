/*
 * Runs the funds screen, which shows one of four sections (add fund, withdraw fund, deposit
 * history or withdrawal history) chosen by the intent's "from" extra each time init runs on
 * resume. Each server call builds a JSON body from stored preferences and input. It passes that
 * body, a new Dialog and an attempt count to a retrofit service helper, and hands the reply to a
 * response object that receives this activity and the values needed to call again. Deposits leave
 * through a UPI app intent, a net-banking payment link, Razorpay Checkout or TorviNixActivity, and
 * their outcomes come back through onActivityResult or the PaymentResultListener callbacks.
 * Withdrawals are checked against the wallet balance and the min/max limits before a profile
 * lookup; dialogBankConfirmation then shows the bank details and sends the request on OK.
 */
package com.zalvalor.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.RadioButton
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView
import com.razorpay.Checkout
import com.razorpay.PaymentResultListener
import com.torvinix.android.TorviNixActivity
import com.zalvalor.R
import com.zalvalor.adapter.ClickDispatchListener
import com.zalvalor.adapter.FundHistoryPaginationAdapter
import com.zalvalor.constant.Constant
import com.zalvalor.modal.PaymentMode
import com.zalvalor.modal.TransactionDetails
import com.zalvalor.modal.fund_pagination.FundHistory
import com.zalvalor.modal.fund_pagination.RecordsItem
import com.zalvalor.modal.profile_details_modal.Data
import com.zalvalor.retrofit_provider.AuthHeaderRetrofitService
import com.zalvalor.retrofit_provider.RetrofitService
import com.zalvalor.utils.Alerts
import com.zalvalor.utils.AppPreference
import com.zalvalor.utils.BaseActivity
import com.zalvalor.utils.KeyboardEventListener

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.UUID

import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

import soup.neumorphism.NeumorphCardView

/**
 * Acts as the click listener for tvCallOrWaNumber and as the Razorpay result listener, so
 * onPaymentSuccess and onPaymentError receive the outcome of rzpCheckout.open.
 */
class FundsActivity : BaseActivity(), View.OnClickListener, PaymentResultListener {
    /**
     * Set in onCreate and attached to rvFundRequests; because it is lateinit, reading it before
     * onCreate throws.
     */
    private lateinit var layoutManger: LinearLayoutManager
    /**
     * Wallet balance read by validateWithdrawRequest. While null it counts as 0 there, so any
     * positive amount is reported as above the balance.
     */
    var walletAmount: Double? = null
    var rp = 0
    /**
     * Created in onCreate over an empty list and reattached by the history branches of init; the
     * ?. calls do nothing before that.
     */
    var fundHistoryPaginationAdapter: FundHistoryPaginationAdapter? = null
    /**
     * Section key read again by init and by the load-more button, which fetches further pages only
     * for "requestHistory".
     */
    private var strFrom = ""
    /**
     * Deposit-history paging state. The load-more button advances its current page and sends that
     * page as skipValue; while it is null, a single space is sent instead.
     */
    var fundHistory: FundHistory? = null
    var profileData: Data? = null
    /**
     * Supplies the key given to Checkout.setKeyID; a null value passes a null key.
     */
    var apiKey: PaymentMode.ApiKey? = null

    /**
     * Sent as the "app" field by autoPaymentApi.
     */
    private var selectedApp = ""
    /**
     * A new Checkout is created on each initPaymentInRZPPG call.
     */
    private lateinit var rzpCheckout: Checkout

    /**
     * Payee UPI ID (the pa parameter) used when the UPI option is picked in the payment-mode
     * dialog; it is empty until assigned.
     */
    var adminUpiID = ""
    /**
     * Inclusive withdrawal bounds: 500 and 100000 pass, while 499 and 100001 are rejected by
     * validateWithdrawRequest.
     */
    var minWithdrawAmount = 500
    var maxWithdrawAmount = 100000

    /**
     * Runs on every onResume and again from showSection, so each run repeats the chosen section's
     * requests and sets the listeners below again.
     */
    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    private fun init() {
        // getStringExtra can return null, and toString turns that into the text "null". That text
        // matches no branch, so the layout keeps its own visibility.
        strFrom = intent.getStringExtra("from").toString()
        when (strFrom) {
            "withdrawHistory" -> {
                // The load-more card is hidden here, so withdrawal history shows only what the
                // single request below returns.
                findViewById<MaterialTextView>(R.id.tvFundTitle).text = "Fund Withdraw History"
                findViewById<ConstraintLayout>(R.id.clWithdrawFund).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.clAddFund).visibility = View.GONE
                findViewById<NeumorphCardView>(R.id.ncvLoadMoreHistory).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.clFundRequestHistory).visibility = View.VISIBLE
                // Reattaching and notifying redraws whatever rows the adapter already holds,
                // before the new response arrives.
                findViewById<RecyclerView>(R.id.rvFundRequests).adapter = fundHistoryPaginationAdapter
                fundHistoryPaginationAdapter?.notifyDataSetChanged()
                //Withdrawal Request History API
                this.fundWithdrawHistoryApi(1)
            }
            "requestHistory" -> {
                findViewById<MaterialTextView>(R.id.tvFundTitle).text = "Fund Deposit History"
                findViewById<ConstraintLayout>(R.id.clWithdrawFund).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.clAddFund).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.clFundRequestHistory).visibility = View.VISIBLE
                // Page 1 comes again on every resume, so the rows shown before are dropped first.
                fundHistoryPaginationAdapter?.clearItems()
                findViewById<RecyclerView>(R.id.rvFundRequests).adapter = fundHistoryPaginationAdapter
                fundHistoryPaginationAdapter?.notifyDataSetChanged()
                //Deposit Request History API
                fundRequestHistorypaginationApi("1", 1)
            }
            "addFund" -> {
                findViewById<MaterialTextView>(R.id.tvFundTitle).text = "Add Fund"
                findViewById<ConstraintLayout>(R.id.clWithdrawFund).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.clAddFund).visibility = View.VISIBLE
                findViewById<ConstraintLayout>(R.id.clFundRequestHistory).visibility = View.GONE
                // Both money sections refresh the wallet balance on each resume, which keeps the
                // balance check in validateWithdrawRequest current. getUpiFromAdmin sends the
                // stored last_id.
                this.userWalletCheck()
                this.getUpiFromAdmin(1)
            }
            "withdrawFund" -> {
                findViewById<MaterialTextView>(R.id.tvFundTitle).text = "Withdraw Fund"
                findViewById<ConstraintLayout>(R.id.clWithdrawFund).visibility = View.VISIBLE
                findViewById<ConstraintLayout>(R.id.clAddFund).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.clFundRequestHistory).visibility = View.GONE
                // Besides the balance, the withdraw section fetches its text details.
                this.userWalletCheck()
                this.getWithdrawTextDetails(1)
            }
        }
        // The amount is read when the button is tapped; every check happens in
        // validateWithdrawRequest.
        findViewById<MaterialButton>(R.id.btnWithdrawFund).setOnClickListener {
            val withdrawAmount = findViewById<TextInputEditText>(R.id.etWithdrawFund).text.toString().trim()
            this.validateWithdrawRequest(withdrawAmount)
        }
        findViewById<MaterialTextView>(R.id.tvCallOrWaNumber).setOnClickListener(this)
        findViewById<TextInputEditText>(R.id.etAddFund).setOnEditorActionListener(ActivityEditorActionListener(this, 1))
        // The button is looked up as nullable, so a layout without it just gets no listener.
        val btnAddFund: MaterialButton? = findViewById(R.id.btnAddFund)
        btnAddFund?.setOnClickListener {
            p()
            val edtEnterPoints = findViewById<TextInputEditText>(R.id.etAddFund).text.toString().trim()
            // The entered text goes unparsed into the min/max request, and the response object
            // receives the same string.
            this.getMinMaxFundingAmount(edtEnterPoints, 1)
        }
    }

    /**
     * The section is written into the intent before init runs again. Later resumes read the same
     * extra, so they keep this section.
     */
    private fun showSection(from: String) {
        intent.putExtra("from", from)
        init()
    }

    /**
     * The text of tvCallOrWaNumber becomes a tel: URI, so ACTION_DIAL opens the dialer with the
     * number filled in. If no app takes the intent, startActivity throws and the catch shows a
     * "cancel" message dialog, which only dismisses.
     */
    override fun onClick(view: View?) {
        if (view?.id == R.id.tvCallOrWaNumber) {
            try {
                val callIntent = Intent(Intent.ACTION_DIAL)
                callIntent.data = Uri.parse("tel:" + findViewById<MaterialTextView>(R.id.tvCallOrWaNumber).text.toString())
                startActivity(callIntent)
            } catch (e: Exception) {
                e.printStackTrace()
                this.dialogBoxMessage("No SIM Found", "cancel")
            }
        }
    }

    /**
     * skipValue is sent exactly as given: init sends "1", and the load-more button sends the
     * advanced current page. The response object receives the same skipValue.
     */
    fun fundRequestHistorypaginationApi(skipValue: String, attempt: Int) {

        //Deposit Request History Api
        val jsonObject = JSONObject()
        jsonObject.put("id", AppPreference.getStringPreference(this, "userLoginId"))
        jsonObject.put("skipValue", skipValue)

        // Every request in this class encodes its JSON with Constant.MEDIA_TYPE_JSON_UTF8 and
        // creates a new Dialog to pass to the service helper.
        val body: RequestBody = jsonObject.toString().toRequestBody(Constant.MEDIA_TYPE_JSON_UTF8)
        val dialog = Dialog(this)
        AuthHeaderRetrofitService.getServerResponse(dialog,
                retrofitApiClientAuth.getFundHistoryPaginatin(body),
                FundRequestHistoryPaginationResponse(this@FundsActivity, skipValue), attempt)
    }

    /**
     * Only the user id is sent; unlike deposit history, no page value goes with it.
     */
    fun fundWithdrawHistoryApi(attempt: Int) {

        //Withdrawal Request History Api
        val jsonObject = JSONObject()
        jsonObject.put("id", AppPreference.getStringPreference(this, "userLoginId"))

        val body: RequestBody = jsonObject.toString().toRequestBody(Constant.MEDIA_TYPE_JSON_UTF8)
        val dialog = Dialog(this)

        AuthHeaderRetrofitService.getServerResponse(dialog,
            retrofitApiClientAuth.getDebitRequestHistory(body),
            FundWithdrawHistoryResponse(this@FundsActivity), attempt)
    }

    /**
     * Requests the admin UPI details by sending the stored "last_id" preference; init calls it
     * when the add-fund section opens.
     */
    fun getUpiFromAdmin(attempt: Int) {

        //Get UPI Details API
        val jsonObject = JSONObject()
        jsonObject.put("last_id", AppPreference.getStringPreference(this, "last_id"))

        val body: RequestBody = jsonObject.toString().toRequestBody(Constant.MEDIA_TYPE_JSON_UTF8)
        val dialog = Dialog(this)
        AuthHeaderRetrofitService.getServerResponse(dialog,
            retrofitApiClientAuth.getUPI(body), UpiFromAdminResponse(this@FundsActivity), attempt)
    }

    /**
     * rp is the validated withdrawal amount, passed to ProfileDetailResponse so the next step has
     * it. This call uses profileData instead of getServerResponse.
     */
    fun profileDetailApi(rp: Int, attempt: Int) {

        //Profile Detail api call
        val jsonObject = JSONObject()
        jsonObject.put("id", AppPreference.getStringPreference(this, "userLoginId"))

        val body = jsonObject.toString().toRequestBody(Constant.MEDIA_TYPE_JSON_UTF8)
        val dialog = Dialog(this)
        AuthHeaderRetrofitService.profileData(dialog,
            retrofitApiClientAuth?.profileData(body),
            ProfileDetailResponse(this@FundsActivity, rp), attempt)
    }

    /**
     * The confirmation dialog is dismissed before the request goes out. The body carries the
     * stored identity, the amount, the current date and time, and the bank fields from data.
     */
    fun sendWithdrawRequest(
        rp: Int,
        dialogBankConfirmation: AlertDialog,
        paymentType: String,
        data: Data,
        attempt: Int
    ) {
        dialogBankConfirmation.dismiss()
        val userId = AppPreference.getStringPreference(this, "userLoginId")
        val name = AppPreference.getStringPreference(this, "userLoginFullName")
        val userName = AppPreference.getStringPreference(this, "userLoginUserName")
        val mobileNumber = AppPreference.getStringPreference(this, "userLoginMobile")
        // The date uses an English locale, while the time uses the device locale in 12-hour form
        // with an AM/PM marker, so the time text can vary with the device language.
        val currentDate: String =
            SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(Date())
        val currentTime: String =
            SimpleDateFormat("hh:mm a", Locale.getDefault()).format(Date())
        val jsonObject = JSONObject()
        jsonObject.put("user_id", userId)
        jsonObject.put("fullname", name)
        jsonObject.put("username", userName)
        jsonObject.put("mobile", mobileNumber)
        jsonObject.put("req_amount", rp)
        jsonObject.put("req_date", currentDate)
        jsonObject.put("req_time", currentTime)
        jsonObject.put("withdrawalMode", paymentType)
        jsonObject.put("accNumber", data.accountNo)
        jsonObject.put("ifscCode", data.ifscCode)
        jsonObject.put("bankName", data.bankName)
        jsonObject.put("accName", data.accountHolderName)

        val body = jsonObject.toString().toRequestBody(Constant.MEDIA_TYPE_JSON_UTF8)
        val dialog = Dialog(this)
        // The response object keeps the dialog, amount, type and bank data, so the same request
        // can be sent again.
        AuthHeaderRetrofitService.getServerResponse(dialog,
            retrofitApiClientAuth.requestWithdrawFund(body),
            WithdrawRequestResponse(this@FundsActivity, dialogBankConfirmation, rp, paymentType, data),
            attempt)
    }

    /**
     * Empty, non-numeric or decimal input such as "500.5" fails toInt and leaves the amount at 0.
     * With a non-negative balance, 0 then fails the minimum and the range message appears.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun validateWithdrawRequest(rp: String) {
        var withdrawAmount = 0
        try {
            withdrawAmount = rp.toInt()
        } catch (ignored: Exception) {
        }

        val Hour = SimpleDateFormat("HH", Locale.getDefault()).format(Date()).toInt()
        // The balance check runs before the range check. With a balance of 300, a request of 400
        // reports insufficient balance and 200 reports the min/max range. walletAmount is filled
        // by the wallet check started in init; until it returns, the balance counts as 0.
        if (withdrawAmount > (walletAmount ?: 0.0)) {
            dialogBoxMessage("Insufficient Wallet Balance.", "cancel")
        } else if (withdrawAmount < minWithdrawAmount || withdrawAmount > maxWithdrawAmount) {
            dialogBoxMessage(
                "Minimum Withdrawal Amount is " + minWithdrawAmount + " " +
                        "& Maximum Withdrawal Amount is " + maxWithdrawAmount + ".", "cancel"
            )
        } else {
            // Call FOR Profile API
            this.profileDetailApi(withdrawAmount, 1)
        }
    }

    /**
     * Asks which deposit modes apply to the amount; retryGetPaymentMode sends it again with
     * attempt 1.
     */
    fun getPaymentMode(amount: String, attempt: Int) {

        val jsonObject = JSONObject()
        jsonObject.put("amount", amount)

        val body: RequestBody = jsonObject.toString().toRequestBody(Constant.MEDIA_TYPE_JSON_UTF8)
        val dialog = Dialog(this)
        AuthHeaderRetrofitService.getServerResponse(dialog,
            retrofitApiClientAuth.getPaymentMode(body),
            PaymentModeResponse(this@FundsActivity, amount), attempt
        )
    }
    /**
     * Goes through RetrofitService with the activity context, not the auth-header service the
     * other calls use. retrofitApiClient!! throws if that client is null.
     */
    fun getMinMaxFundingAmount(amount: String, attempt: Int) {

        //GET MIN MAX AMOUNT
        val jsonObject = JSONObject()
        jsonObject.put("amount", amount)

        val body: RequestBody = jsonObject.toString().toRequestBody(Constant.MEDIA_TYPE_JSON_UTF8)
        val dialog = Dialog(this)
        RetrofitService.getServerResponse(this@FundsActivity,dialog,
            retrofitApiClient!!.getMinMaxFunding(body),
            MinMaxFundingAmountResponse(this@FundsActivity, amount), attempt
        )
    }

    fun payUsingGooglePay(amount: String, upiId: String, name: String, note: String) {
        // For tr, a random UUID without dashes has 32 hex characters, and substring(12) keeps the
        // last 20.
        val uri = Uri.Builder()
            .scheme("upi")
            .authority("pay")
            .appendQueryParameter("pa", upiId)
            .appendQueryParameter("pn", name)
            .appendQueryParameter("tr", UUID.randomUUID().toString().replace("-", "").substring(12))
            .appendQueryParameter("tn", note)
            .appendQueryParameter("am", amount)
            .appendQueryParameter("cu", "INR")
            .build()
        // The explicit component targets one app's activity by package and class name, both taken
        // from string resources. The package manager resolves none when that app isn't installed.
        val intent = Intent(Intent.ACTION_MAIN)
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        intent.component = ComponentName(
            getString(R.string.google_pay_package_name),
            getString(R.string.google_pay_activity_class)
        )
        intent.data = uri
        // A null result means no installed activity matches the component, so an alert is shown
        // instead of letting startActivityForResult throw.
        if (packageManager.resolveActivity(intent, 0) != null) {
            startActivityForResult(intent, GOOGLE_PAY_REQUEST_CODE)
        } else {
            Alerts.AlertDialogUPIApp(this@FundsActivity,
                "Google Pay not found,\nPlease Download Google Pay app to continue")
        }
    }

    /**
     * Sends the user id with mode "unlock". attempt defaults to 1, so init can call this without
     * arguments.
     */
    fun userWalletCheck(attempt: Int=1) {
        val json = JSONObject()
        json.put("id", AppPreference.getStringPreference(this, "userLoginId"))
        json.put("mode", "unlock")
        val body: RequestBody = json.toString().toRequestBody(Constant.MEDIA_TYPE_JSON_UTF8)
        val dialog = Dialog(this)
        AuthHeaderRetrofitService.getServerResponse(dialog,
            retrofitApiClientAuth?.userWalletBalance(body), WalletCheckResponse(this@FundsActivity), attempt
        )
    }

    /**
     * Fills the dialog with the profile's holder name, bank, account number and IFSC. OK sends a
     * "Bank" withdrawal for rp; cancel goes to AlertDialogClickListener.
     */
    fun dialogBankConfirmation(rp: Int, data: Data) {
        val builder = AlertDialog.Builder(this)
        val inflater = this.layoutInflater
        val dialogView: View = inflater.inflate(R.layout.dialog_withdraw_bank_confirmation, null)
        builder.setView(dialogView)
        builder.setCancelable(true)
        val dialog = builder.create()
        // A transparent window background lets the inflated layout's own shape show instead of the
        // default dialog frame.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        val buttonCancel = dialogView.findViewById<MaterialButton>(R.id.btn_cancel)
        val buttonOk = dialogView.findViewById<MaterialButton>(R.id.btn_ok)
        dialogView.findViewById<TextView>(R.id.tvAccountHolder).text = data.accountHolderName
        dialogView.findViewById<TextView>(R.id.tvBank).text = data.bankName
        dialogView.findViewById<TextView>(R.id.tvAccountNo).text = data.accountNo
        dialogView.findViewById<TextView>(R.id.tvIFSC).text = data.ifscCode
        buttonOk.setOnClickListener { sendWithdrawRequest(rp, dialog, "Bank", data, 1) }
        buttonCancel.setOnClickListener(AlertDialogClickListener(dialog, 11))
        dialog.show()
    }

    /**
     * Sends the user id to requestWithdrawStatus; retryDialogWithdrawRequest sends it again with
     * attempt 1.
     */
    fun dialogWithdrawRequest(attempt: Int) {
        val json = JSONObject()
        json.put("user_id", AppPreference.getStringPreference(this, "userLoginId"))
        val userData: RequestBody = json.toString().toRequestBody(Constant.MEDIA_TYPE_JSON_UTF8)
        val progressdialog = Dialog(this)
        AuthHeaderRetrofitService.getServerResponse(progressdialog,
            retrofitApiClientAuth?.requestWithdrawStatus(userData), DialogWithdrawResponse(this@FundsActivity), attempt
        )
    }

    /**
     * Reports a UPI payment with the transaction id and reference from the UPI response, plus the
     * stored UPI name and ID. onActivityResult calls it only for success, submitted or pending
     * statuses.
     */
    fun autoPaymentApi(
        transactiondId: String?,
        reference_id: String?,
        amount: String?, payment_status: String,attempt: Int
    ) {
        val jsonSend = JSONObject()
        jsonSend.put("userId", AppPreference.getStringPreference(this, "userLoginId"))
        jsonSend.put("transactiondId", transactiondId)
        jsonSend.put("reference_id", reference_id)
        jsonSend.put("amount", amount)
        jsonSend.put("transaction_mode", "UPI")
        jsonSend.put("payment_status", payment_status)
        jsonSend.put("app", selectedApp)
        jsonSend.put("UPI_name", AppPreference.getStringPreference(this, "upi_name"))
        jsonSend.put("UPI_id", AppPreference.getStringPreference(this, "last_id"))
        val body: RequestBody = jsonSend.toString().toRequestBody(Constant.MEDIA_TYPE_JSON_UTF8)
        val dialog = Dialog(this)
        AuthHeaderRetrofitService.getServerResponse(dialog,
            retrofitApiClientAuth.autoPaymentUpi(body), AutoPaymentApiResponse(this@FundsActivity, transactiondId, reference_id, amount, payment_status), attempt)
    }

    /**
     * type "submit" makes the dialog impossible to close with back or an outside touch.
     * onDialogButtonClick, which takes the same type, dialog and activity, finishes the activity
     * for "submit" and otherwise only dismisses.
     */
    @SuppressLint("SetTextI18n")
    fun dialogBoxMessage(message: String, type: String) {
        val builder = AlertDialog.Builder(this)
        val inflater = this.layoutInflater
        val dialogView: View = inflater.inflate(R.layout.dialog_view_toast_message, null)
        builder.setView(dialogView)
        builder.setCancelable(type != "submit")
        val dialog = builder.create()
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        (dialogView.findViewById<View>(R.id.tvMessage) as MaterialTextView).text = message
        (dialogView.findViewById<View>(R.id.btnOk) as MaterialButton).setOnClickListener(ClickDispatchListener(type, dialog, 4, this))
        dialogView.findViewById<AppCompatImageView>(R.id.ivClose).setOnClickListener(AlertDialogClickListener(dialog, 13))
        dialog.show()
    }

    /**
     * Both options start hidden, and each is shown if any mode's text contains "upi" or "net
     * banking", ignoring case, so "UPI Intent" counts. With no modes only the close icon remains.
     * The UPI listener gets code 0 and the net-banking listener gets 1.
     */
    fun dialogPaymentMode(paymentMode: PaymentMode) {
        val builder = AlertDialog.Builder(this)
        val inflater = this.layoutInflater
        val dialogView = inflater.inflate(R.layout.dialog_payment_mode, null)
        builder.setView(dialogView)
        builder.setCancelable(true)
        val dialog = builder.create()
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        val rbNetbanking = dialogView.findViewById<RadioButton>(R.id.rb_netbanking)
        val rbUpi = dialogView.findViewById<RadioButton>(R.id.rb_upi)
        val ivCancel = dialogView.findViewById<AppCompatImageView>(R.id.iv_cancel)
        rbUpi.visibility = View.GONE
        rbNetbanking.visibility = View.GONE
        for (i in 0 until paymentMode.data.size) {
            if (paymentMode.data[i].mode.contains("upi", ignoreCase = true)) {
                rbUpi.visibility = View.VISIBLE
            }
            if (paymentMode.data[i].mode.contains("net banking", ignoreCase = true)) {
                rbNetbanking.visibility = View.VISIBLE
            }
        }
        rbUpi.setOnClickListener(FundsDialogClickListener(rbUpi, dialog, this, 0))
        rbNetbanking.setOnClickListener(FundsDialogClickListener(rbNetbanking, dialog, this, 1))
        ivCancel.setOnClickListener(AlertDialogClickListener(dialog, 12))
        dialog.show()
    }

    /**
     * Requests a payment link for the user, amount and operator; the net-banking path in the
     * companion passes an empty operator.
     */
    fun payUsingNetBanking(amount: String, operator: String,attempt: Int = 1) {
        val userId = AppPreference.getStringPreference(this, "userLoginId")
        val json = JSONObject()
        json.put("user_id", userId)
        json.put("amount", amount)
        json.put("operator", operator)
        val userData: RequestBody = json.toString().toRequestBody(Constant.MEDIA_TYPE_JSON_UTF8)
        val dialog = Dialog(this)
        AuthHeaderRetrofitService.getServerResponse(dialog,
            retrofitApiClientAuth?.requestPaymentLink(userData), PayUsingNetBankingResponse(this@FundsActivity, userId, amount, operator), attempt
        )
    }

    /**
     * Splits the text on '&' and each pair on '=': "txnId=T1&Status=SUCCESS&flag" gives txnId→T1,
     * Status→SUCCESS and flag→"". A repeated key keeps its last value. In "a=b=c" only b is kept.
     * Keys are not decoded or lowercased.
     */
    private fun getQueryString(url: String): Map<String, String> {
        val splits = url.split("&").toTypedArray()
        val params: MutableMap<String, String> = HashMap()
        for (spl in splits) {
            if (spl.contains("=")) {
                params[spl.split("=").toTypedArray()[0]] = spl.split("=").toTypedArray()[1]
            } else {
                params[spl] = ""
            }
        }
        return params
    }

    /**
     * Keys are matched with exact case, so "Status" and "status" differ; a missing key leaves that
     * field null.
     */
    private fun getTransactionDetails(data: String): TransactionDetails {
        val map = getQueryString(data)
        val txnId = map["txnId"]
        val responseCode = map["responseCode"]
        val ApprovalRefNo = map["ApprovalRefNo"]
        val Status = map["Status"]
        val txnRef = map["txnRef"]
        return TransactionDetails(txnId, responseCode, ApprovalRefNo, Status, txnRef)
    }

    /**
     * Sends an empty JSON object as the body.
     */
    fun getWithdrawTextDetails(attempt: Int) {

        val jsonSend = JSONObject()
        val body: RequestBody = jsonSend.toString().toRequestBody(Constant.MEDIA_TYPE_JSON_UTF8)
        val dialog = Dialog(this)
        AuthHeaderRetrofitService.getServerResponse(dialog,
            retrofitApiClientAuth.withdrawText(body), WithdrawTextResponse(this@FundsActivity), attempt
        )
    }


    //RAZORPAY PAY GATEWAY
    fun initPaymentInRZPPG(amt: String?, orderId: String?) {
        // Opens Checkout for a server-created order; order_id links the payment to that order.
        rzpCheckout = Checkout()
        rzpCheckout.setKeyID(apiKey?.apiKey)
        // Everything from here to open sits inside the try. A non-numeric amt throws on the amount
        // line and shows "Error in payment" instead of opening Checkout. Conversion truncates, so
        // "12.345" becomes 1234 paise.
        try {
            val options = JSONObject()
            options.put("name", "MF")
            options.put("description", "Wallet Recharge")
            options.put("currency", "INR")
            options.put("order_id", orderId)
            // Checkout reads amount in paise: 100 rupees is "10000".
            options.put("amount", ((amt ?: "0").toDouble() * 100).toLong().toString())
            val retryObj = JSONObject()
            retryObj.put("email", "user@mail.example")
            retryObj.put("contact", AppPreference.getStringPreference(this, "userLoginMobile"))
            retryObj.put("method", "upi")
            retryObj.put("_[flow]", "intent")

            options.put("prefill", retryObj)
            // Checkout shows its payment UI over this activity, and the outcome comes back through
            // onPaymentSuccess or onPaymentError.
            rzpCheckout.open(this, options)
        } catch (e: Exception) {
            Alerts.show(this, "Error in payment: " + e.message)
            e.printStackTrace()
        }
    }

    //Switch PAY GATEWAY
    fun initPaymentInTorviNixPG(
        amt: String?,
        orderId: String?,
        user_uuid: String,
        bearer_token: String?,
        base_url: String?
    ) {
        // Starts TorviNixActivity with the order, user and server details as extras, and its
        // result returns under SWITCH_DEPOSIT_REQ_CODE. Only ActivityNotFoundException is caught
        // here.
        try {
            val activity = Intent(this, TorviNixActivity::class.java)
            activity.putExtra("amount", amt)
            activity.putExtra("description", "Wallet Recharge")
            activity.putExtra(
                "name",
                AppPreference.getStringPreference(this, "userLoginFullName")
            )
            // substring(3) drops the first three characters, so the stored mobile must be at least
            // three characters long or this line throws.
            val mobile = AppPreference.getStringPreference(this, "userLoginMobile").substring(3)
            activity.putExtra("mobile", mobile)
            activity.putExtra("email", "user@mail.example")

            activity.putExtra("user_uuid", user_uuid)
            activity.putExtra("bearer_token", bearer_token)
            activity.putExtra("base_url", base_url)
            activity.putExtra(
                "order_id",
                orderId
            )

            // The bearer token is left out of the logged parameters
            val loggedExtras = activity.extras?.let { Bundle(it) }
            // Bundle(it) makes a copy, so removing the token from the copy leaves it in the intent
            // that is actually started.
            loggedExtras?.remove("bearer_token")
            Log.d("FundActivity", "Params : " + loggedExtras)
            startActivityForResult(activity, SWITCH_DEPOSIT_REQ_CODE)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * Creates a deposit order for the amount; retryCreateDepositOrder sends it again with attempt
     * 1.
     */
    fun createDepositOrderApi(amount: String, attempt: Int) {
        val jsonObject = JSONObject()
        jsonObject.put("user_id", AppPreference.getStringPreference(this, "userLoginId"))
        jsonObject.put("amount", amount)
        val body: RequestBody = jsonObject.toString().toRequestBody(Constant.MEDIA_TYPE_JSON_UTF8)
        val dialog = Dialog(this)
        AuthHeaderRetrofitService.getServerResponse(dialog,
            retrofitApiClientAuth?.createDepositOrder(body), DepositOrderResponse(this@FundsActivity, amount), attempt)
    }

    /**
     * Branches on the request code from the companion, so every code used with
     * startActivityForResult must be distinct.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            SWITCH_DEPOSIT_REQ_CODE -> {
                try {
                    // The module answers RESULT_OK with its final Status extra, failed included.
                    if (Activity.RESULT_OK == resultCode) {
                        // status may be null. The nullable equals then returns false, and the
                        // warning text shows "null".
                        val status = data?.getStringExtra("Status")
                        Log.d("FundActivity", "Success Result: $status")
                        if (status.equals("captured", ignoreCase = true)) {
                            Alerts.AlertDialogSuccess(this@FundsActivity, "Payment Successful !",
                                "Transaction Success.\n" + "Points Added To Your Wallet")
                        } else {
                            Alerts.AlertDialogWarning(this@FundsActivity, "Transaction not completed: $status")
                        }
                    } else {
                        // Every non-OK result is reported as a user cancel; the message extra,
                        // when present, only goes to the log.
                        val paymentErrMsg = data?.getStringExtra("message")
                        if (paymentErrMsg != null) {
                            Log.d(
                                "PG Error: ", paymentErrMsg
                            )
                        }
                        Alerts.AlertDialogWarning(this@FundsActivity,
                            "Transaction Cancelled By User"
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            UPI_PAY_REQUEST_CODE, GOOGLE_PAY_REQUEST_CODE -> {

                if (data != null) {
                    // The UPI app returns a query string under "response", for example
                    // "txnId=T1&Status=SUCCESS&txnRef=R1", which getTransactionDetails splits.
                    val stringData = data.getStringExtra("response")
                    if (stringData == null) {
                        Alerts.AlertDialogWarning(this@FundsActivity,
                            "Payment cancelled by user."
                        )
                        Log.d("UPI", "Response is null")
                    } else {
                        val values = this.getTransactionDetails(stringData)
                        Log.d("UPI", values.toString())
                        try {
                            // The status is lowercased before comparing, so SUCCESS, Submitted and
                            // PENDING all pass. A response with no Status key makes status!!
                            // throw, and the catch shows the same failure alert.
                            if (values.status!!.lowercase() != "success" && values.status!!.lowercase() != "submitted"
                                && values.status!!.lowercase() != "pending"
                            ) {
                                Alerts.AlertDialogWarning(this@FundsActivity,
                                    "Transaction failed.Please try again"
                                )
                            } else {
                                // The amount is read from etAddFund when the result returns, not
                                // taken from the link that was sent.
                                this.autoPaymentApi(values.txnId, values.txnRef,
                                    findViewById<TextInputEditText>(R.id.etAddFund).text.toString().trim(), values.status!!, 1)
                            }
                        } catch (e: Exception) {
                            Log.e("UPI", e.message.toString())
                            Alerts.AlertDialogWarning(this@FundsActivity,
                                "Transaction failed.Please try again"
                            )
                        }
                    }
                } else {
                    Log.e("UPI", "Intent Data is null. User cancelled")
                    Alerts.AlertDialogWarning(this@FundsActivity,
                        "Payment cancelled by user."
                    )
                }
            }
            NET_BANKING_REQUEST_CODE -> try {
                // If data is null, data!! throws and the catch only prints the trace, so no alert
                // appears. Any value other than success or failure, a missing extra included,
                // counts as a user cancel.
                val paymentStatus = data!!.getStringExtra("response")
                if (paymentStatus.equals("success", ignoreCase = true)) {
                    Alerts.AlertDialogSuccess(this@FundsActivity,
                        "Payment Successful !",
                        "Transaction Success.\n" + "Points Added To Your Wallet"
                    )
                } else if (paymentStatus.equals("failure", ignoreCase = true)) {
                    Alerts.AlertDialogWarning(this@FundsActivity,
                        "Transaction failed.Please try again"
                    )
                } else {
                    Alerts.AlertDialogWarning(this@FundsActivity,
                        "Transaction Cancelled By User"
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Results with this code are accepted and ignored.
            PAYTM_DEPOSIT_REQ_CODE -> {}
            // RESULT_OK from the manual deposit screen closes this screen; any other result leaves
            // it open.
            REQ_MANUAL_DEPOSIT -> if (resultCode == Activity.RESULT_OK) {
                finish()
            }
        }
    }

    /**
     * Sets up the layout, toolbar, list and load-more button. Sections and their requests are
     * started by init in onResume, which follows onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_funds)
        // Loads Checkout resources ahead of any initPaymentInRZPPG call.
        Checkout.preload(applicationContext)
        setSupportActionBar(findViewById<MaterialToolbar>(R.id.toolbar))
        (getSupportActionBar())?.setDisplayShowTitleEnabled(false)
        findViewById<AppCompatImageView>(R.id.ivBack).setOnClickListener(FundsClickListener(this, 3))
        var fundHistoryInfos: MutableList<RecordsItem> = ArrayList<RecordsItem>()
        fundHistoryPaginationAdapter =
            FundHistoryPaginationAdapter(this@FundsActivity, fundHistoryInfos)
        val intent = getIntent()
        // This value is overwritten by init on every resume, including after showSection changes
        // the extra.
        strFrom = intent?.getStringExtra("from").toString()
        layoutManger =
            LinearLayoutManager(this@FundsActivity)
        findViewById<RecyclerView>(R.id.rvFundRequests).setLayoutManager(layoutManger)
        // Advances fundHistory before the request: a current page of 1 becomes 2, and "2" is sent.
        // The total page count is only logged. Pages are fetched only in the deposit-history
        // section.
        findViewById<MaterialButton>(R.id.btnLoadMoreHistory).setOnClickListener {
            var skipValue = " "
            fundHistory?.let {
                it.current = it.current + 1
                skipValue = it.current.toString()
                Log.e("PAGE", skipValue + "/" + it.pages)
            }
            if (strFrom == "requestHistory") {
                this.fundRequestHistorypaginationApi(skipValue, 1)
            }
        }
    }

    /**
     * Clears the saved Checkout user data, shows the success alert and empties the amount field.
     */
    override fun onPaymentSuccess(s: String?) {
        Checkout.clearUserData(this)
        Alerts.AlertDialogSuccess(this@FundsActivity,
            "Payment Successful !",
            "Transaction Success.\n" + "Points Added To Your Wallet"
        )
        findViewById<TextInputEditText>(R.id.etAddFund).setText("")
    }

    /**
     * s is the error JSON, and its error.description is shown when present. A null s parses as
     * "{}" and gets the generic message. Invalid JSON, or an error without a description, throws,
     * and the catch shows that same message.
     */
    override fun onPaymentError(i: Int, s: String?) {
        try {
            val jsonObject = JSONObject(s ?: "{}")
            if (jsonObject.has("error")) {
                Alerts.AlertDialogWarning(this@FundsActivity,
                    jsonObject.getJSONObject("error").get("description").toString()
                )
            } else {
                Alerts.AlertDialogWarning(this@FundsActivity,
                    "Something went wrong. Please try after sometimes."
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Alerts.AlertDialogWarning(this@FundsActivity,
                "Something went wrong. Please try after sometimes."
            )
        }
    }

    /**
     * Running init again refreshes the section and its data whenever the screen returns, for
     * example after a payment activity finishes.
     */
    override fun onResume() {
        super.onResume()
        init()
        // Scrolls the page to the bottom whenever the keyboard opens.
        KeyboardEventListener(this, KeyboardScrollListener(this))
    }

    /**
     * The static helpers receive the activity and views as arguments and forward to the activity's
     * methods.
     */
    companion object {
        //request code for paytm
        private const val PAYTM_DEPOSIT_REQ_CODE = 1001
        private const val GOOGLE_PAY_REQUEST_CODE = 0
        private const val UPI_PAY_REQUEST_CODE = 1010
        private const val NET_BANKING_REQUEST_CODE = 1000
        private const val SWITCH_DEPOSIT_REQ_CODE = 1002
        private const val REQ_MANUAL_DEPOSIT = 1020

        /**
         * Each retry helper starts its request again with attempt 1.
         */
        @JvmStatic
        fun retryGetPaymentMode(activity: FundsActivity, amount: String) = activity.getPaymentMode(amount, 1)

        @JvmStatic
        fun retryCreateDepositOrder(activity: FundsActivity, amount: String) = activity.createDepositOrderApi(amount, 1)

        @JvmStatic
        fun retryDialogWithdrawRequest(activity: FundsActivity) = activity.dialogWithdrawRequest(1)

        /**
         * The add, withdraw and history buttons show that section of this screen.
         */
        @JvmStatic
        fun onAddFundsClick(activity: FundsActivity, view: View?) = activity.showSection("addFund")

        @JvmStatic
        fun onWithdrawFundsClick(activity: FundsActivity, view: View?) = activity.showSection("withdrawFund")

        @JvmStatic
        fun onFundHistoryClick(activity: FundsActivity, view: View?) = activity.showSection("requestHistory")

        @JvmStatic
        fun onBackButtonClick(activity: FundsActivity, view: View?) = activity.onBackPressed()

        /**
         * UPI in the payment-mode dialog: pays through the UPI app. The amount is read from
         * etAddFund when the option is tapped, not when the dialog opened.
         */
        @JvmStatic
        fun onDialogSubmitClick(rbUpi: RadioButton, dialog: AlertDialog, activity: FundsActivity, view: View?) {
            // Nothing happens unless the UPI button is checked. Only then does the dialog close
            // and the payment start with adminUpiID as payee.
            if (rbUpi.isChecked) {
                dialog.dismiss()
                activity.payUsingGooglePay(
                    activity.findViewById<TextInputEditText>(R.id.etAddFund).text.toString().trim(),
                    activity.adminUpiID, "Demo App", "Fund Request"
                )
            }
        }

        /**
         * Net banking in the payment-mode dialog. The operator is sent empty on this path.
         */
        @JvmStatic
        fun onDialogCancelClick(rbNetbanking: RadioButton, dialog: AlertDialog, activity: FundsActivity, view: View?) {
            // Nothing happens unless the net-banking button is checked; then the dialog closes and
            // a payment link is requested.
            if (rbNetbanking.isChecked) {
                dialog.dismiss()
                activity.payUsingNetBanking(activity.findViewById<TextInputEditText>(R.id.etAddFund).text.toString().trim(), "")
            }
        }

        /**
         * The Done action clicks btnAddFund and returns true, which consumes the action. Other
         * actions return false and keep their default handling.
         */
        @JvmStatic
        fun onAddFundEditorAction(activity: FundsActivity, textView: TextView?, actionId: Int, keyEvent: KeyEvent?): Boolean {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                activity.findViewById<MaterialButton>(R.id.btnAddFund).performClick()
                return true
            }
            return false
        }

        @JvmStatic
        fun onBankConfirmationCancelClick(dialog: AlertDialog, view: View?) = dialog.dismiss()

        @JvmStatic
        fun onPaymentModeCancelClick(dialog: AlertDialog, view: View?) = dialog.dismiss()

        @JvmStatic
        fun onMessageDialogCloseClick(dialog: AlertDialog, view: View?) = dialog.dismiss()

        /**
         * Every type dismisses the dialog, and only "submit" also finishes the activity.
         */
        @JvmStatic
        fun onDialogButtonClick(type: String, dialog: AlertDialog, activity: FundsActivity, view: View?) {
            val isSubmit = type == "submit"
            dialog.dismiss()
            if (isSubmit) {
                activity.finish()
            }
        }
    }


}
