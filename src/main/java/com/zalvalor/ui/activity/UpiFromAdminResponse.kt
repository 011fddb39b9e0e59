/*
 * Handles the reply carrying the admin UPI id for the funds screen. On status 1 it stores the
 * value on the activity, saves the reply's id as last_id and the UPI value as upi_name in
 * preferences, then shows the add-fund button. Any other status does nothing visible. Failures
 * show a server error, and retries pass on the attempt count.
 */
package com.zalvalor.ui.activity

import android.annotation.SuppressLint
import android.util.Log
import android.view.View
import com.google.android.material.button.MaterialButton
import com.zalvalor.R
import com.zalvalor.retrofit_provider.WebResponse
import com.zalvalor.utils.Alerts
import com.zalvalor.utils.AppPreference
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response

class UpiFromAdminResponse internal constructor(val funds: FundsActivity) : WebResponse(funds) {
    @SuppressLint("SetTextI18n")
    override fun onResponseSuccess(result: Response<*>?) {
        val responseBody = result?.body() as ResponseBody
        val jsonObject = JSONObject(responseBody.string())
        Log.e("OnResponse", jsonObject.toString())
        if (jsonObject.optInt("status") == 1) {
            // optString does not throw when data or id is missing, so the preferences are written
            // and the button is shown even then.
            funds.adminUpiID = jsonObject.optString("data")
            AppPreference.setStringPreference(funds, "last_id", jsonObject.optString("id"))
            AppPreference.setStringPreference(funds, "upi_name", funds.adminUpiID)
            funds.findViewById<MaterialButton>(R.id.btnAddFund)
                .visibility = View.VISIBLE
        }
    }

    override fun onResponseFailed(error: String?) {
        Alerts.serverError(funds, error, MultiActionClickListener(5))
    }

    override fun retryHandler(attempt: Int) {
        funds.getUpiFromAdmin(attempt)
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
