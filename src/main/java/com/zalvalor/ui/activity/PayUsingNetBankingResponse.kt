/*
 * Handles the server reply to a net banking payment request from the funds screen. On status 1 it
 * opens the returned url in one of two ways: inside NetBankingActivity for a result with request
 * code 1000 when the reply flags webview true, or in an outside viewer through ACTION_VIEW
 * otherwise. Any other status shows the server message as a warning. A failed call shows a server
 * error dialog, and retryHandler resends the same amount and operator with the given attempt
 * count.
 */
package com.zalvalor.ui.activity

import android.content.Intent
import android.net.Uri
import android.view.View
import com.zalvalor.retrofit_provider.WebResponse
import com.zalvalor.utils.Alerts
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response

class PayUsingNetBankingResponse internal constructor(
    private val funds: FundsActivity,
    private val loginId: String,
    private val amount: String,
    private val operator: String
) : WebResponse(funds) {
    override fun onResponseSuccess(result: Response<*>?) {
        val responseBody = result?.body() as ResponseBody
        val jsonObject = JSONObject(responseBody.string())
        val status = jsonObject.getInt("status")
        if (status == 1) {
            // has is checked first, so a reply without a webview key falls to the ACTION_VIEW
            // branch instead of throwing from getBoolean.
            if (jsonObject.has("webview") && jsonObject.getBoolean("webview")) {
                // The UPI extra is the first 8 characters of loginId plus "@upi"; substring throws
                // if loginId is shorter than 8.
                val intent = Intent(funds, NetBankingActivity::class.java)
                    .putExtra("URL", jsonObject.getString("url"))
                    .putExtra(
                        "UPI",
                        loginId.substring(
                            0,
                            8
                        ) + "@upi"
                    )
                funds.startActivityForResult(intent, 1000)
            } else {
                funds.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(jsonObject.getString("url"))
                    )
                )
            }
        } else {
            Alerts.AlertDialogWarning(funds, jsonObject.optString("message"))
        }
    }

    override fun onResponseFailed(error: String?) {
        Alerts.serverError(funds, error, MultiActionClickListener(7))
    }

    override fun retryHandler(attempt: Int) {
        funds.payUsingNetBanking(
            amount,
            operator,
            attempt
        )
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
