/*
 * Turns the starline games reply into provider rows. If the status is not 1, the server's message
 * is shown. Otherwise the "result" array is parsed into Result objects, and one row per provider
 * replaces whatever llProviders held. Each row keeps its provider in its tag, which openGameList
 * reads when the row is tapped.
 */
package com.zalvalor.ui.activity

import android.content.Intent
import android.view.View
import com.google.android.material.textview.MaterialTextView
import com.google.gson.Gson
import com.zalvalor.R
import com.zalvalor.retrofit_provider.WebResponse
import com.zalvalor.ui.fragment.startline_game_fragment.modal.Result
import com.zalvalor.utils.Alerts
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response

/**
 * Fills the starline dashboard with one row per provider; a row opens that provider's game list.
 */
class StarlineDashboardGamesResponse(private val activity: StarlineDashboardActivity) : WebResponse(activity) {
    override fun onResponseSuccess(result: Response<*>?) {
        val obj = JSONObject((result?.body() as ResponseBody).string())
        // Returning here leaves the rows from any earlier load in place.
        if (obj.getInt("status") != 1) {
            Alerts.AlertDialogWarning(activity, obj.getString("message"))
            return
        }
        val providers = Gson().fromJson(obj.getJSONArray("result").toString(), Array<Result>::class.java)
        // Clearing first means a reload replaces the rows instead of adding a second copy.
        activity.llProviders.removeAllViews()
        providers.forEach { provider ->
            val row = activity.layoutInflater.inflate(R.layout.row_market_provider, activity.llProviders, false)
            row.findViewById<MaterialTextView>(R.id.tvProviderName).text = provider.providerName
            row.findViewById<MaterialTextView>(R.id.tvProviderResult).text = provider.providerResult
            // The tag is the only link from a tapped view back to its provider.
            row.tag = provider
            row.setOnClickListener(StarlineDashboardClickListener(activity, 3))
            activity.llProviders.addView(row)
        }
    }

    override fun onResponseFailed(error: String?) {
        Alerts.serverError(activity, error.toString(), MultiActionClickListener(28))
    }

    override fun retryHandler(attempt: Int) {
        activity.fetchStarlineGameId(attempt)
    }

    companion object {
        @JvmStatic
        fun openGameList(activity: StarlineDashboardActivity, view: View) {
            activity.startActivity(
                Intent(activity, StarLineGameListActivity::class.java).putExtra("PROVIDER", view.tag as Result)
            )
        }
    }
}
