/*
 * Turns the provider-list reply into check boxes inside the sheet's providers section. Each box is
 * tagged with its provider id and wired back to the sheet, so its clicks update the checked ids. A
 * failed call shows the server-error alert, and a retry asks the sheet to load the list again.
 */
package com.zalvalor.ui.fragment

import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import com.zalvalor.R
import com.zalvalor.retrofit_provider.WebResponse
import com.zalvalor.ui.activity.AlertsClickListener
import com.zalvalor.utils.Alerts
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response
import ui.listeners.FilterSheetClickListener

/**
 * Lists the providers of the filter sheet, one check box each.
 */
class FilterListResponse(private val fragment: FilterBottomSheetFragment) : WebResponse(fragment.requireContext()) {

    override fun onResponseSuccess(result: Response<*>?) {
        val json = JSONObject((result?.body() as ResponseBody).string())
        // A reply without a "data" array adds nothing.
        val providers = json.optJSONArray("data") ?: return
        val list = fragment.rootView.findViewById<LinearLayout>(R.id.llProviders)
        for (i in 0 until providers.length()) {
            val provider = providers.getJSONObject(i)
            list.addView(CheckBox(context).apply {
                text = provider.optString("providerName")
                // optString always yields a String, which is what onSeventhViewClick casts the tag
                // to.
                tag = provider.optString("providerId")
                setOnClickListener(FilterSheetClickListener(fragment, 6))
            })
        }
    }

    override fun onResponseFailed(error: String?) {
        Alerts.serverError(context, error.toString(), AlertsClickListener(4))
    }

    override fun retryHandler(attempt: Int) {
        fragment.loadFilterList()
    }

    companion object {
        @JvmStatic
        fun onAlertButtonClick(view: View?) {
        }
    }
}
