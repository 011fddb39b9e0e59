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
 * What each game pays, as the server lists it.
 */
class GameRatesFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_game_rates, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fetchGameRatesApi(1)
    }

    private fun fetchGameRatesApi(attempt: Int) {
        RetrofitService.getServerResponse(requireContext(), Dialog(requireContext()),
            AuthHeaderRetrofitService.getRetrofit(requireContext())?.gameRates(),
            object : WebResponse(requireContext()) {
                override fun onResponseSuccess(result: Response<*>?) {
                    val data = JSONObject((result!!.body() as ResponseBody).string()).getJSONArray("data")
                    val rates = (0 until data.length()).map {
                        mapOf("name" to data.getJSONObject(it).getString("name"),
                            "rate" to data.getJSONObject(it).getString("rate"))
                    }
                    requireView().findViewById<ListView>(R.id.lvGameRates).adapter = SimpleAdapter(requireContext(), rates,
                        android.R.layout.simple_list_item_2, arrayOf("name", "rate"),
                        intArrayOf(android.R.id.text1, android.R.id.text2))
                }

                override fun onResponseFailed(error: String?) {
                    Alerts.serverError(requireContext(), error.toString()) { fetchGameRatesApi(1) }
                }

                override fun retryHandler(attempt: Int) {
                    fetchGameRatesApi(attempt)
                }
            }, attempt)
    }
}
