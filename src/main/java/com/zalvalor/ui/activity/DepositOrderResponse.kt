/*
 * Handles the reply to a deposit-order request and starts the matching payment gateway. On status
 * 1 it digs the order id out of nested JSON and passes it on. If the activity's apiKey operator is
 * razorpay, it goes to the Razorpay flow; otherwise it goes to the TorviNix flow together with the
 * merchant details. Any other status shows the server message as a warning, and retries create the
 * order again for the same amount.
 */
package com.zalvalor.ui.activity

import android.view.View
import app.listeners.ImageSourceDispatchListener
import com.zalvalor.retrofit_provider.WebResponse
import com.zalvalor.utils.Alerts
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response

class DepositOrderResponse(private val activity: FundsActivity, private val amount: String) : WebResponse(activity) {
    override fun onResponseFailed(error: String?) {
        Alerts.serverError(activity, error, ImageSourceDispatchListener(29))
    }

    override fun onResponseSuccess(result: Response<*>?) {
        val jsonRespRes = JSONObject((result?.body() as ResponseBody).string())

        // getInt throws if status is missing or is not a number, so the reply must carry it.
        if (jsonRespRes.getInt("status") == 1) {
            // The order id sits three levels deep (orderDetails, then data, then formData), while
            // merchantId, secretKey and baseUrl are read from orderDetails itself.
            val orderDetails = JSONObject(jsonRespRes.getString("orderDetails"))
            val data = JSONObject(orderDetails.getString("data"))
            val formData = JSONObject(data.getString("formData"))
            // A null apiKey falls through to the TorviNix branch.
            if (activity.apiKey?.operator == "razorpay") {
                activity.initPaymentInRZPPG(amount, formData.getString("orderid"))
            } else {
                activity.initPaymentInTorviNixPG(
                    amount,
                    formData.getString("orderid"),
                    orderDetails.getString("merchantId"),
                    orderDetails.getString("secretKey"),
                    orderDetails.getString("baseUrl"),
                )
            }
        } else {
            Alerts.AlertDialogWarning(activity, jsonRespRes.optString("message"))
        }

    }

    override fun retryHandler(retryCallId: Int) {
        activity.createDepositOrderApi(amount,retryCallId)
    }

    companion object {
        /**
         * OK on the server-error message: nothing more to do.
         */
        @JvmStatic
        fun onDialogButtonClick(view: View?) {
        }
    }
}
