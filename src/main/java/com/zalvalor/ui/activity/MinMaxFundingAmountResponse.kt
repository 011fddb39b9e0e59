/*
 * Checks the funding amount limits for a payment mode. When the server answers status 1, it
 * continues through FundsActivity.retryGetPaymentMode with that mode; otherwise the server message
 * is shown as a warning.
 */
package com.zalvalor.ui.activity

import android.view.View
import com.zalvalor.retrofit_provider.WebResponse
import com.zalvalor.utils.Alerts
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response

class MinMaxFundingAmountResponse(private val activity: FundsActivity, private val paymentMode: String) : WebResponse(activity) {
    override fun onResponseFailed(error: String?) {
        Alerts.serverError(activity, error.toString(), MultiActionClickListener(3))
    }

    override fun onResponseSuccess(result: Response<*>?) {
        val responseBody = (result?.body() as ResponseBody)
        // Parse errors and missing keys are caught and only printed, so a malformed reply shows
        // the user nothing.
        try {
            val json = JSONObject(responseBody.string())
            if (json.getInt("status") == 1) {
                FundsActivity.retryGetPaymentMode(activity, paymentMode)
            } else {
                Alerts.AlertDialogWarning(activity, json.getString("message"))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Retries run the limit check again for the same payment mode.
     */
    override fun retryHandler(retryCallId: Int) {
        activity.getMinMaxFundingAmount(paymentMode,retryCallId)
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
