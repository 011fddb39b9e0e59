/*
 * Reports the outcome of an automatic payment request sent from FundsActivity. Any reply that
 * parses is shown in a success dialog with the server's message, and a failure goes to the
 * server-error alert. A retry sends the same request again, using the amount, order id, payment
 * mode and remarks kept from construction.
 */
package com.zalvalor.ui.activity

import android.annotation.SuppressLint
import android.util.Log
import android.view.View
import app.listeners.ImageSourceDispatchListener
import com.zalvalor.retrofit_provider.WebResponse
import com.zalvalor.utils.Alerts
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response

class AutoPaymentApiResponse(private val activity: FundsActivity, private val amount: String?, private val orderId: String?, private val paymentMode: String?, private val remarks: String) : WebResponse(activity) {
    override fun onResponseFailed(error: String?) {
        Alerts.serverError(activity, error.toString(), ImageSourceDispatchListener(28))
    }

    @SuppressLint("SetTextI18n")
    override fun onResponseSuccess(result: Response<*>?) {
        // No status field is checked here, so every body that parses as JSON ends in the success
        // dialog. The body must be non-null, or the cast fails.
        val jsonRespRes = JSONObject((result?.body() as ResponseBody).string())
        Log.e("OnResponse", jsonRespRes.toString())
        Alerts.AlertDialogSuccess(activity, "Payment Successful !", jsonRespRes.optString("message"))
    }

    override fun retryHandler(retryCallId: Int) {
        activity.autoPaymentApi(amount, orderId, paymentMode, remarks,retryCallId)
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
