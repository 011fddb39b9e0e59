/*
 * Handles the reply to a withdrawal request sent from the funds screen. A body that cannot be
 * parsed or lacks status is logged and ignored. Status 1 closes the request dialog if it is still
 * showing and shows a success message, while status 0 shows the message as a warning. Failures
 * show a server error, and retries resend the same type, dialog, note and bank data.
 */
package com.zalvalor.ui.activity

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.zalvalor.modal.profile_details_modal.Data
import com.zalvalor.retrofit_provider.WebResponse
import com.zalvalor.utils.Alerts
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response

class WithdrawRequestResponse internal constructor(
    private val funds: FundsActivity,
    private val dialog: AlertDialog,
    private val withdrawType: Int,
    private val note: String,
    private val bankData: Data
) : WebResponse(funds) {
    override fun onResponseSuccess(result: Response<*>?) {
        val responseBody = result?.body() as ResponseBody
        val jsonObject: JSONObject
        val status: Int
        // Parsing is split from handling, so a parse failure returns early, while a missing
        // message below is caught after any dismiss has already happened.
        try {
            jsonObject = JSONObject(responseBody.string())
            status = jsonObject.getInt("status")
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        try {
            if (status == 1) {
                // The dialog is dismissed only while showing; the same dialog is also handed to
                // retries.
                if (dialog.isShowing)
                    dialog.dismiss()
                Alerts.AlertDialogSuccessWithdraw(funds, jsonObject.getString("message"))
            } else if (jsonObject.getInt("status") == 0) {
                Alerts.AlertDialogWarning(funds, jsonObject.getString("message"))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResponseFailed(error: String?) {
        Alerts.serverError(funds, error.toString(), MultiActionClickListener(9))
    }

    override fun retryHandler(attempt: Int) {
        funds.sendWithdrawRequest(
            withdrawType,
            dialog,
            note,
            bankData,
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
