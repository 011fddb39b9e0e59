/*
 * Builds a client for the IFSC lookup whose base URL is read from Firebase Remote Config each
 * time, and returns null while that value is empty.
 */
package com.zalvalor.retrofit_provider

import android.os.Handler
import android.os.Looper
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zalvalor.modal.ifsc_check.IFSCDetail
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The IFSC lookup service, at the address of remote config's ifsc_base_url; answers on the main
 * thread.
 */
object AuthHeaderRetrofitServiceForBankDetail {
    interface IfscApi {
        /**
         * The code is the whole relative path, so checkIFSC("ABCD0123456") requests the base URL
         * followed by ABCD0123456.
         */
        @GET("{ifsc}")
        fun checkIFSC(@Path("ifsc") ifsc: String): Call<IFSCDetail>
    }

    @JvmStatic
    fun getRetrofit(): IfscApi? {
        val baseUrl = FirebaseRemoteConfig.getInstance().getString("ifsc_base_url")
        if (baseUrl.isEmpty()) return null
        // Retrofit rejects a base URL without a trailing slash, so one is added.
        return Retrofit.Builder()
            .baseUrl(if (baseUrl.endsWith("/")) baseUrl else "$baseUrl/")
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(IfscApi::class.java)
    }
}
