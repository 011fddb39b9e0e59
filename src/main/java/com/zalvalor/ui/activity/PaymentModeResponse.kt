/*
 * Handles the payment mode list for the funds screen and decides how a deposit proceeds. A status
 * 1 reply is parsed with Gson into PaymentMode. Exactly two modes open the mode choice dialog. One
 * mode, or three or more, are walked in order: a UPI mode starts a deposit order, and a net
 * banking mode stores apiKey on the activity and then picks between a deposit order and net
 * banking by operator. The amount comes from the trimmed etAddFund text, and retryHandler
 * re-requests with the same type.
 */
package com.zalvalor.ui.activity

import android.annotation.SuppressLint
import android.util.Log
import android.view.View
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import com.zalvalor.R
import com.zalvalor.modal.PaymentMode
import com.zalvalor.retrofit_provider.WebResponse
import com.zalvalor.utils.Alerts
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response

class PaymentModeResponse internal constructor(
    private val funds: FundsActivity,
    private val type: String
) :
    WebResponse(funds) {
    @SuppressLint("SetTextI18n")
    override fun onResponseSuccess(result: Response<*>?) {
        val responseBody = result?.body() as ResponseBody
        val jsonObject = JSONObject(responseBody.string())
        Log.e("OnResponse", jsonObject.toString())
        // optInt yields 0 when status is missing, so such a reply takes the warning branch.
        val status = jsonObject.optInt("status")
        if (status == 1) {
            val paymentModeResponse =
                Gson().fromJson(jsonObject.toString(), PaymentMode::class.java)
            // An empty data list matches neither branch, so nothing happens.
            if (paymentModeResponse.data.size == 2) {
                funds.dialogPaymentMode(paymentModeResponse)
            } else if (paymentModeResponse.data.size >= 1) {
                // Every matching entry acts in turn, so a list with both a UPI and a net banking
                // entry starts both flows.
                for (i in paymentModeResponse.data.indices) {
                    if (paymentModeResponse.data[i].mode.contains("upi", ignoreCase = true)) {
                        FundsActivity.retryCreateDepositOrder(
                            funds,
                            funds.findViewById<TextInputEditText>(R.id.etAddFund).text.toString()
                                .trim()
                        )
                    }
                    if (paymentModeResponse.data[i].mode.contains("net banking", ignoreCase = true)) {
                        funds.apiKey = paymentModeResponse.apiKey
                        val operator = funds.apiKey?.operator
                        // Only razorpay or torvinix with sdkMode go through a deposit order. Any
                        // other operator, including null, goes to net banking, with "" sent when
                        // operator is null.
                        if ((operator == "razorpay" || operator == "torvinix") && paymentModeResponse.apiKey.sdkMode) {
                            FundsActivity.retryCreateDepositOrder(
                                funds,
                                funds.findViewById<TextInputEditText>(R.id.etAddFund).text.toString()
                                    .trim()
                            )
                        } else {
                            funds.payUsingNetBanking(
                                funds.findViewById<TextInputEditText>(R.id.etAddFund).text.toString()
                                    .trim(),
                                funds.apiKey?.operator ?: ""
                            )
                        }
                    }
                }
            }
        } else {
            Alerts.AlertDialogWarning(funds, jsonObject.optString("message"))
        }
    }

    override fun onResponseFailed(error: String?) {
        // error!! throws when the failure arrives with a null message.
        Alerts.serverError(funds, error!!, MultiActionClickListener(4))
    }

    override fun retryHandler(attempt: Int) {
        funds.getPaymentMode(type, attempt)
    }

    companion object {
        /**
         * OK on the server-error message: nothing more to do.
         */
        @JvmStatic
        fun onAlertButtonClick(view: View?) {
        }
    }
}
