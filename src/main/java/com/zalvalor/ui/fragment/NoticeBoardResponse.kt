/*
 * Turns the server's reply to the notice request into the notice list of NoticeBoardFragment. Each
 * notice becomes one two-line row, with its title above its description. A failure raises the
 * server-error alert with AlertsClickListener(8), and retryHandler hands the attempt number back
 * to the fragment's noticeBoardApi so the request is rebuilt there.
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
 * Lists the notices.
 */
class NoticeBoardResponse(private val fragment: NoticeBoardFragment) : WebResponse(fragment.requireContext()) {
    override fun onResponseSuccess(result: Response<*>?) {
        val data = JSONObject((result!!.body() as ResponseBody).string()).getJSONArray("data")
        // Example: a data array holding one object with title A and description B gives one map
        // {title=A, description=B}; an empty array gives an empty list and an empty ListView.
        val notices = (0 until data.length()).map {
            mapOf("title" to data.getJSONObject(it).getString("title"),
                "description" to data.getJSONObject(it).getString("description"))
        }
        // If the fragment's view is gone when the reply arrives, the ?. chain leaves the rows
        // undrawn instead of throwing.
        fragment.view?.findViewById<ListView>(R.id.lvNotice)?.adapter = SimpleAdapter(context, notices,
            android.R.layout.simple_list_item_2, arrayOf("title", "description"),
            intArrayOf(android.R.id.text1, android.R.id.text2))
    }

    override fun onResponseFailed(error: String?) {
        Alerts.serverError(context, error.toString(), AlertsClickListener(8))
    }

    override fun retryHandler(attempt: Int) {
        fragment.noticeBoardApi(attempt)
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
