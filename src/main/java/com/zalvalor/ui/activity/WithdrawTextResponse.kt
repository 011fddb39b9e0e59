/*
 * Loads withdrawal info for the funds screen and then moves on to the withdraw request step. On
 * status 1 the body is parsed with Gson into WithdrawText, and its note, contact number and query
 * timing fill three text views. The min and max withdraw limits are then stored on the activity
 * before retryDialogWithdrawRequest is called. Status 0 shows the message, while parse problems
 * and exceptions are only logged. Failures show a server error, and retries repeat the request.
 */
package com.zalvalor.ui.activity

import android.view.View
import com.google.android.material.textview.MaterialTextView
import com.google.gson.Gson
import com.zalvalor.R
import com.zalvalor.modal.WithdrawText
import com.zalvalor.retrofit_provider.WebResponse
import com.zalvalor.utils.Alerts
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response

class WithdrawTextResponse internal constructor(val funds: FundsActivity) : WebResponse(funds) {
    override fun onResponseSuccess(result: Response<*>?) {
        val responseBody = result?.body() as ResponseBody
        val jsonObject: JSONObject
        val status: Int
        try {
            jsonObject = JSONObject(responseBody.string())
            status = jsonObject.getInt("status")
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        try {
            if (status == 1) {
                val modal = Gson().fromJson(jsonObject.toString(), WithdrawText::class.java)
                funds.findViewById<MaterialTextView>(R.id.lblWithdrawNote).text =
                    modal.data.textMain
                funds.findViewById<MaterialTextView>(R.id.tvCallOrWaNumber).text =
                    modal.data.number
                funds.findViewById<MaterialTextView>(R.id.lblQueryTiming).text =
                    modal.data.timing
                // The limits are set before the withdraw step below, so that step sees the values
                // from this reply.
                funds.minWithdrawAmount = modal.data.minWithdraw
                funds.maxWithdrawAmount = modal.data.maxWithdraw
                FundsActivity.retryDialogWithdrawRequest(funds)
            } else if (jsonObject.getInt("status") == 0) {
                Alerts.show(funds, jsonObject.getString("message"))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResponseFailed(error: String?) {
        Alerts.serverError(funds, error.toString(), MultiActionClickListener(6))
    }

    override fun retryHandler(attempt: Int) {
        funds.getWithdrawTextDetails(attempt)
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
