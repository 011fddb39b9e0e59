/*
 * build reads the saved base URL, adds the given header interceptors and returns a client that
 * calls back on the main executor. getServerResponse shows the dialog as a spinner, enqueues the
 * call, and reports to the WebResponse, leaving each retry to the caller.
 */
package com.zalvalor.retrofit_provider

import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import com.zalvalor.utils.AppPreference
import com.zalvalor.utils.LogoutUser
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the API clients on the base URL that remote config saved as prefBaseUrl, and runs their
 * calls with a progress dialog, answering on the main thread.
 */
object RetrofitService {
    /**
     * A request that fails to reach the server is tried this many times, each time on the next
     * unused URL of the remote config list.
     */
    private const val MAX_ATTEMPTS = 3

    @JvmStatic
    fun getRetrofit(context: Context): RetrofitApiClient? = build(context)

    internal fun build(context: Context, vararg headers: Interceptor): RetrofitApiClient? {
        val baseUrl = AppPreference.getStringPreference(context, "prefBaseUrl")
        // With no saved URL there is no client, so callers' calls are null and getServerResponse
        // reports it.
        if (baseUrl.isEmpty()) return null
        val client = OkHttpClient.Builder()
        headers.forEach { client.addInterceptor(it) }
        return Retrofit.Builder()
            .baseUrl(if (baseUrl.endsWith("/")) baseUrl else "$baseUrl/")
            .client(client.build())
            .callbackExecutor(ContextCompat.getMainExecutor(context))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(RetrofitApiClient::class.java)
    }

    @JvmStatic
    fun getServerResponse(context: Context?, dialog: Dialog?, call: Call<*>?, webResponse: WebResponse, attempt: Int) {
        if (call == null) {
            webResponse.onResponseFailed("Server address not loaded")
            return
        }
        // With no dialog the call runs silently; setCancelable(false) keeps Back from closing the
        // spinner early.
        dialog?.run {
            setContentView(ProgressBar(context))
            setCancelable(false)
            window?.setBackgroundDrawableResource(android.R.color.transparent)
            show()
        }
        // One Callback serves every body type; the Response passes on unchanged, so each screen
        // casts its own body.
        @Suppress("UNCHECKED_CAST")
        (call as Call<Any>).enqueue(object : Callback<Any> {
            override fun onResponse(call: Call<Any>, response: Response<Any>) {
                dialog?.dismiss()
                // HTTP errors are never retried: the error body's text, or the status message when
                // there is none, goes to onResponseFailed.
                if (response.isSuccessful) webResponse.onResponseSuccess(response)
                else webResponse.onResponseFailed(response.errorBody()?.string() ?: response.message())
            }

            override fun onFailure(call: Call<Any>, t: Throwable) {
                dialog?.dismiss()
                // Example: failures on attempts 1 and 2 call updateApiUrl and then retryHandler(2)
                // and retryHandler(3); a third failure is reported. retryHandler must make a fresh
                // Call, since an enqueued one cannot run twice.
                if (attempt < MAX_ATTEMPTS) {
                    context?.let { LogoutUser.updateApiUrl(it) }
                    webResponse.retryHandler(attempt + 1)
                } else {
                    webResponse.onResponseFailed(t.message)
                }
            }
        })
    }
}
