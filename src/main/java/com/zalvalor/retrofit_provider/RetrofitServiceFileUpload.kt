/*
 * Returns the same bearer-token client as AuthHeaderRetrofitService.getRetrofit, which is null
 * when no base URL is saved.
 */
package com.zalvalor.retrofit_provider

import android.content.Context

/**
 * The client for uploads, which carry the session token like the other auth-header requests.
 */
object RetrofitServiceFileUpload {
    @JvmStatic
    fun getRetrofit(context: Context): RetrofitApiClient? = AuthHeaderRetrofitService.getRetrofit(context)
}
