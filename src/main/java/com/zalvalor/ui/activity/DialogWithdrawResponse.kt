/*
 * Checks whether a withdrawal is allowed right now and sets the withdraw input and button to
 * match. Status 1 enables both. Any other status disables them and shows the server message, so
 * the form stays locked until a later check succeeds. Failures show the server-error alert, and
 * retries run the same check again.
 */
package com.zalvalor.ui.activity

import android.view.View
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.zalvalor.R
import com.zalvalor.retrofit_provider.WebResponse
import com.zalvalor.utils.Alerts
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response

class DialogWithdrawResponse(private val activity: FundsActivity) : WebResponse(activity) {

    override fun onResponseSuccess(result: Response<*>?) {
        val responseBody = (result?.body() as ResponseBody)
        val responseObject = JSONObject(responseBody.string())
        // The raw value is compared with 1, so status must arrive as a JSON number; a quoted "1"
        // takes the disabling branch.
        if (responseObject.get("status") == 1) {
            activity.findViewById<TextInputEditText>(R.id.etWithdrawFund).isEnabled = true
            activity.findViewById<MaterialButton>(R.id.btnWithdrawFund).isEnabled = true
        } else {
            activity.findViewById<TextInputEditText>(R.id.etWithdrawFund).isEnabled = false
            activity.findViewById<MaterialButton>(R.id.btnWithdrawFund).isEnabled = false
            Alerts.AlertDialogWarning(activity, responseObject.getString("message"))
        }
    }

    override fun onResponseFailed(error: String?) {
        Alerts.serverError(activity, error.toString(), MultiActionClickListener(0))
    }

    override fun retryHandler(retryCallId: Int) {
        activity.dialogWithdrawRequest(retryCallId)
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
