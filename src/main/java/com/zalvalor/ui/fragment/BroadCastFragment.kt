package com.zalvalor.ui.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.SimpleAdapter
import androidx.fragment.app.Fragment
import com.zalvalor.R
import com.zalvalor.retrofit_provider.AuthHeaderRetrofitService
import com.zalvalor.retrofit_provider.RetrofitService
import com.zalvalor.retrofit_provider.WebResponse
import com.zalvalor.utils.Alerts
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response

/**
 * The notifications sent to the user, newest first; reading them clears the unread count.
 */
class BroadCastFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_broad_cast, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        notificationListApi(1)
    }

    private fun notificationListApi(attempt: Int) {
        RetrofitService.getServerResponse(requireContext(), Dialog(requireContext()),
            AuthHeaderRetrofitService.getRetrofit(requireContext())?.notificationList(),
            object : WebResponse(requireContext()) {
                override fun onResponseSuccess(result: Response<*>?) {
                    val data = JSONObject((result!!.body() as ResponseBody).string()).getJSONArray("data")
                    val notifications = (0 until data.length()).map {
                        val item = data.getJSONObject(it)
                        mapOf("title" to item.getString("title"),
                            "message" to item.getString("message") + "\n" + item.getString("time"))
                    }
                    requireView().findViewById<ListView>(R.id.lvNotifications).adapter = SimpleAdapter(requireContext(),
                        notifications, android.R.layout.simple_list_item_2, arrayOf("title", "message"),
                        intArrayOf(android.R.id.text1, android.R.id.text2))
                }

                override fun onResponseFailed(error: String?) {
                    Alerts.serverError(requireContext(), error.toString()) { notificationListApi(1) }
                }

                override fun retryHandler(attempt: Int) {
                    notificationListApi(attempt)
                }
            }, attempt)
    }
}
