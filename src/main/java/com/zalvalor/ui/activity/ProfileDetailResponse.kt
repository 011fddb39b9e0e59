/*
 * Handles the profile details reply for the funds screen. On status 1 it stores the data on the
 * activity and, when an account number is present, opens the bank confirmation dialog for the
 * given type; otherwise it asks the user to add bank details. Status 0 shows the server message,
 * other statuses do nothing, and retries re-request with the same type.
 */
package com.zalvalor.ui.activity

import android.annotation.SuppressLint
import android.view.View
import com.zalvalor.modal.profile_details_modal.ProfileDetailsModal
import com.zalvalor.retrofit_provider.WebResponse
import com.zalvalor.utils.Alerts
import retrofit2.Response

class ProfileDetailResponse internal constructor(
    private val funds: FundsActivity,
    private val type: Int
) :
    WebResponse(funds) {
    @SuppressLint("SetTextI18n")
    override fun onResponseSuccess(result: Response<*>?) {
        val modal = result?.body() as ProfileDetailsModal
        val isSuccess = modal.status
        if (isSuccess == 1) {
            if (modal.data != null) {
                funds.profileData = modal.data
                if (funds.profileData!!.accountNo != null) {
                    funds.dialogBankConfirmation(type, funds.profileData!!)
                    // Returning here keeps the add-bank-details message from showing after the
                    // confirmation dialog.
                    return
                }
            }
            funds.dialogBoxMessage("Please Add Your Bank Details", "")
        } else if (isSuccess == 0) {
            Alerts.show(funds, modal.message)
        }
    }

    override fun onResponseFailed(error: String?) {
        Alerts.serverError(funds, error.toString(), MultiActionClickListener(8))
    }

    override fun retryHandler(attempt: Int) {
        funds.profileDetailApi(type, attempt)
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
