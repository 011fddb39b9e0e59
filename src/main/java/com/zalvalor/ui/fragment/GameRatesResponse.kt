/*
 * Binds each entry of the reply's "data" array to a two-line row, name above rate, in the rates
 * fragment's list.
 */
package com.zalvalor.ui.fragment

import android.view.View
import android.widget.ListView
import android.widget.SimpleAdapter
import com.zalvalor.R
import com.zalvalor.retrofit_provider.WebResponse
import com.zalvalor.ui.activity.AlertsClickListener
import com.zalvalor.utils.Alerts
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response
/**
 * Lists what each game pays.
 */
class GameRatesResponse(private val fragment: GameRatesFragment) : WebResponse(fragment.requireContext()) {
    override fun onResponseSuccess(result: Response<*>?) {
        val data = JSONObject((result!!.body() as ResponseBody).string()).getJSONArray("data")
        // For example, data [{"name":"A","rate":"9"}] becomes one map {"name":"A","rate":"9"};
        // getString requires both keys in every entry.
        val rates = (0 until data.length()).map {
            mapOf("name" to data.getJSONObject(it).getString("name"),
                "rate" to data.getJSONObject(it).getString("rate"))
        }
        // The fragment's view is null if it is gone by then, and the rates are then not shown.
        fragment.view?.findViewById<ListView>(R.id.lvGameRates)?.adapter = SimpleAdapter(context, rates,
            android.R.layout.simple_list_item_2, arrayOf("name", "rate"),
            intArrayOf(android.R.id.text1, android.R.id.text2))
    }

    override fun onResponseFailed(error: String?) {
        Alerts.serverError(context, error.toString(), AlertsClickListener(5))
    }

    /**
     * Retries reuse the fragment's request with the attempt they are given.
     */
    override fun retryHandler(attempt: Int) {
        fragment.fetchGameRatesApi(attempt)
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
