/*
 * Splits the contact reply's comma-separated number field and shows the first two parts in the
 * fragment's two contact labels, hiding a label that has no number. Failures show the server-error
 * alert, and retries call the fragment's walletContact again.
 */
package com.zalvalor.ui.fragment

import android.view.View
import com.google.android.material.textview.MaterialTextView
import com.zalvalor.R
import com.zalvalor.modal.static_data.walletcontact.WalletContactData
import com.zalvalor.retrofit_provider.WebResponse
import com.zalvalor.ui.activity.AlertsClickListener
import com.zalvalor.utils.Alerts
import retrofit2.Response
/**
 * Shows the wallet contact numbers, each in its own label.
 */
class NoticeBoardContactResponse(private val fragment: NoticeBoardFragment) : WebResponse(fragment.requireContext()) {
    override fun onResponseSuccess(result: Response<*>?) {
        val walletContactData = result!!.body() as WalletContactData
        // Only the first data entry is read. For example, "11,22,33" fills both labels and drops
        // "33", while null data leaves both labels hidden.
        val numbers = walletContactData.data?.firstOrNull()?.number?.split(",").orEmpty()
        listOf(R.id.tvContact1, R.id.tvContact2).forEachIndexed { i, id ->
            val tvContact = fragment.view?.findViewById<MaterialTextView>(id) ?: return
            tvContact.text = numbers.getOrNull(i)
            tvContact.visibility = if (numbers.getOrNull(i).isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    override fun onResponseFailed(error: String?) {
        Alerts.serverError(context, error.toString(), AlertsClickListener(9))
    }

    override fun retryHandler(attempt: Int) {
        fragment.walletContact(attempt)
    }

    companion object {
        /**
         * The server-error alert's OK: the alert just closes.
         */
        @JvmStatic
        fun onAlertButtonClick(view: View?) {
        }
    }
}
