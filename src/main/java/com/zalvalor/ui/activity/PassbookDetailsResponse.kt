/*
 * Handles the reply to one passbook row's detail request. It parses the body as JSON, shows only
 * the info group passed in for that row, and fills every detail field from the reply's "data"
 * object. On failure it shows a server-error alert. A retry repeats the same request through the
 * activity with the same holder, item and group.
 */
package com.zalvalor.ui.activity

import android.view.View
import com.zalvalor.adapter.NewPassbookAdapter
import com.zalvalor.modal.transaction_statement.RecordsItem
import com.zalvalor.retrofit_provider.WebResponse
import com.zalvalor.utils.Alerts
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response

/**
 * Fills an expanded passbook row with its movement's details, showing only group, the fields that
 * fit its kind.
 */
class PassbookDetailsResponse(
    private val activity: PassbookActivity,
    private val holder: NewPassbookAdapter.PassbookDetailsViewHolder,
    private val item: RecordsItem,
    private val group: View
) : WebResponse(activity) {

    override fun onResponseSuccess(result: Response<*>?) {
        val json = JSONObject((result?.body() as ResponseBody).string())
        val data = json.optJSONObject("data") ?: JSONObject()
        with(holder.binding) {
            // cpiAdditionalInfo is hidden on every reply, whatever the status.
            cpiAdditionalInfo.visibility = View.GONE
            // Each group is compared with the one passed in, so at most one stays visible. None
            // stays visible if group is not one of these four.
            for (g in listOf(groupBidStatusWonInfo, groupFundCreditInfo, groupBankInfo, groupStatusInfo)) {
                g.visibility = if (g == group) View.VISIBLE else View.GONE
            }
            // Any status other than 1 shows the no-data text, but the fields below are still
            // filled. With an empty "data" object they become empty strings, because optString
            // returns "" for a missing key.
            tvNoDataFound.visibility = if (json.optInt("status") == 1) View.GONE else View.VISIBLE
            tvWinRatio.text = data.optString("winRatio")
            // Both amount views read the same "amount" key; only the visible group shows one of
            // them.
            tvBidWonAmount.text = data.optString("amount")
            tvFundMode.text = data.optString("mode")
            tvCreditAmount.text = data.optString("amount")
            tvTransactionId.text = data.optString("transactionId")
            tvAccountHolderName.text = data.optString("accountHolderName")
            tvBankName.text = data.optString("bankName")
            tvAccountNo.text = data.optString("accountNo")
            tvIfscCode.text = data.optString("ifscCode")
        }
    }

    override fun onResponseFailed(error: String?) {
        Alerts.serverError(activity, error.toString(), MultiActionClickListener(26))
    }

    override fun retryHandler(attempt: Int) {
        activity.getPassbookDetails(holder, item, group)
    }

    companion object {
        @JvmStatic
        fun onAlertButtonClick(view: View?) {
        }
    }
}
