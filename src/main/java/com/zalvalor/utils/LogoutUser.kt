/*
 * Sends a logout request with the stored user id through an auth-header Retrofit client. It passes
 * in a LogoutResponse tied to this instance, so retries re-enter logout. The companion rotates the
 * stored base URL. It takes the first unused entry from a JSON list in preferences, marks it used
 * and saves it as the current base URL.
 */
package com.zalvalor.utils

import android.app.Dialog
import android.content.Context

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zalvalor.constant.Constant
import com.zalvalor.modal.serverurls.ServerUrl
import com.zalvalor.retrofit_provider.AuthHeaderRetrofitService
import com.zalvalor.retrofit_provider.RetrofitApiClient

import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

class LogoutUser {

    private var retrofitApiClientAuth: RetrofitApiClient? = null

    fun logout(context: Context, attempt: Int = 1){
        retrofitApiClientAuth = AuthHeaderRetrofitService.getRetrofit(context)
        val jsonObject = JSONObject().put(
            "userId", AppPreference.getStringPreference(context, "userLoginId")
        )
        val postData: RequestBody = jsonObject.toString().toRequestBody(Constant.MEDIA_TYPE_JSON_UTF8)
        val webResponse = LogoutResponse(context, this)
        // A new Dialog is built from the given context on each call. The attempt number is passed
        // along so the retry path can count attempts.
        AuthHeaderRetrofitService.getServerResponse(Dialog(context), retrofitApiClientAuth?.userLogout(postData), webResponse, attempt)
    }

    companion object{
        fun updateApiUrl(context: Context){
            // The stored JSON list of server URLs. If it is blank, the method does nothing.
            var allApiUrlString = AppPreference.getStringPreference(context, "prefAllBaseUrl")
            if (allApiUrlString.isNotBlank()){
                run {
                    val baseUrlList: List<ServerUrl> = Gson().fromJson<List<ServerUrl>>(allApiUrlString,
                        object : TypeToken<List<ServerUrl?>?>() {}.type
                    )
                    val baseUrlNotUseList = ArrayList<ServerUrl>()
                    baseUrlList.forEach {
                        if (!it.isUsed) baseUrlNotUseList.add(it)
                    }
                    if (baseUrlNotUseList.isNotEmpty()){
                        // This is the earliest unused entry in list order. If every entry is
                        // already used, no preference is changed.
                        val baseUrl = baseUrlNotUseList[0]
                        baseUrl.isUsed = true

                        baseUrlList.find { it.url == baseUrl.url }?.isUsed = true
                        AppPreference.setStringPreference(context, "prefBaseUrl", baseUrl.url)
                        // The whole list is serialized again so the used flag persists. For
                        // example, [A used, B, C] makes B current and stores [A used, B used, C].
                        allApiUrlString = Gson().toJson(baseUrlList)
                        AppPreference.setStringPreference(context, "prefAllBaseUrl", allApiUrlString)
                        AppPreference.setBooleanPreference(context, "isBaseUrlUpdated", true)
                    }
                }

            }
        }
    }
}
