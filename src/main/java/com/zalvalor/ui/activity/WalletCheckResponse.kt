/*
 * Handles the wallet check reply for the funds screen. On status 1 it reads wallet_balance into
 * the activity and shows it with a rupee sign and two decimals in both wallet text views. It then
 * saves the balance in preferences twice, truncated and as a Double, and stores the settings
 * object as a JSON string; otherwise it shows the server message. Failures show a server error,
 * and retries repeat the check.
 */
package com.zalvalor.ui.activity

import android.annotation.SuppressLint
import android.view.View
import com.google.android.material.textview.MaterialTextView
import com.zalvalor.R
import com.zalvalor.retrofit_provider.WebResponse
import com.zalvalor.utils.Alerts
import com.zalvalor.utils.AppPreference
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response

class WalletCheckResponse internal constructor(val funds: FundsActivity) : WebResponse(funds) {
    @SuppressLint("SetTextI18n")
    override fun onResponseSuccess(result: Response<*>?) {
        val responseBody = result?.body() as ResponseBody
        val jsonObject = JSONObject(responseBody.string())
        // getInt, getJSONObject and getDouble throw when a key is missing, unlike the optX calls
        // used in the other replies.
        val status = jsonObject.getInt("status")
        if (status == 1) {
            val data = jsonObject.getJSONObject("data")
            val settings =
                jsonObject.getJSONObject("settings")
            funds.walletAmount = data.getDouble("wallet_balance")

            funds.findViewById<MaterialTextView>(R.id.tvWalletAmount).text =
                "\u20B9" + String.format(
                    "%.2f",
                    (funds.walletAmount)
                )
            funds.findViewById<MaterialTextView>(R.id.tvWalletAmount2).text =
                "\u20B9" + String.format(
                    "%.2f",
                    (funds.walletAmount)
                )
            // toInt truncates toward zero, so a balance of 149.99 is saved as 149 here and kept
            // whole under userWalletBalanceFloat.
            AppPreference.setIntegerPreference(
                funds,
                "userWalletBalance",
                funds.walletAmount!!.toInt()
            )
            AppPreference.setDoublePreference(
                funds,
                "userWalletBalanceFloat",
                funds.walletAmount!!
            )
            AppPreference.setStringPreference(funds, "appSettings", settings.toString())
        } else {
            Alerts.show(funds, jsonObject.getString("message"))
        }
    }

    override fun onResponseFailed(error: String?) {
        Alerts.serverError(funds, error.toString(), MultiActionClickListener(10))
    }

    override fun retryHandler(attempt: Int) {
        funds.userWalletCheck(attempt)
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
