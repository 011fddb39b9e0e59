/*
 * Inflates an empty rates screen and, once its view exists, requests the rates. GameRatesResponse
 * fills the list and calls fetchGameRatesApi again on retry, which is why that method is internal.
 */
package com.zalvalor.ui.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zalvalor.R
import com.zalvalor.retrofit_provider.AuthHeaderRetrofitService
import com.zalvalor.retrofit_provider.RetrofitService

/**
 * What each game pays, as the server lists it.
 */
class GameRatesFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_game_rates, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sent from onViewCreated so the list view already exists when the reply arrives.
        fetchGameRatesApi(1)
    }

    internal fun fetchGameRatesApi(attempt: Int) {
        RetrofitService.getServerResponse(requireContext(), Dialog(requireContext()),
            AuthHeaderRetrofitService.getRetrofit(requireContext())?.gameRates(),
            GameRatesResponse(this), attempt)
    }
}
