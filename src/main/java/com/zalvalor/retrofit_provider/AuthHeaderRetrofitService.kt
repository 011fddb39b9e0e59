package com.zalvalor.retrofit_provider

import android.app.Dialog
import android.content.Context
import com.zalvalor.constant.Constant
import com.zalvalor.modal.jackpot_modal.gametype_id.GameTypeIdList
import com.zalvalor.modal.kuber_dashboard_games.ProviderInfoModel
import com.zalvalor.modal.history_data_modal.jackpotresulthistory.JackpotResultData
import com.zalvalor.modal.history_data_modal.starlineresulthistory.StarlineResultData
import com.zalvalor.modal.kuber_starline.game_type.KsGameTypeModel
import com.zalvalor.modal.static_data.walletcontact.WalletContactData
import com.zalvalor.utils.AppPreference
import com.zalvalor.utils.Helper
import okhttp3.Interceptor
import okhttp3.ResponseBody
import retrofit2.Call

/**
 * Clients whose requests carry the user's session token, or, before sign-up, the device id.
 */
object AuthHeaderRetrofitService {
    @JvmStatic
    fun getRetrofit(context: Context): RetrofitApiClient? {
        val token = Constant.USER_TOKEN.ifEmpty { AppPreference.getStringPreference(context, "userToken") }
        return RetrofitService.build(context, header("Authorization", "Bearer $token"))
    }

    @JvmStatic
    fun getRetrofitReg(context: Context): RetrofitApiClient? =
        RetrofitService.build(context, header("deviceId", Helper(context).deviceId))

    private fun header(name: String, value: String) = Interceptor { chain ->
        chain.proceed(chain.request().newBuilder().header(name, value).build())
    }

    @JvmStatic
    fun getServerResponse(dialog: Dialog, call: Call<*>?, webResponse: WebResponse, attempt: Int) =
        RetrofitService.getServerResponse(dialog.context, dialog, call, webResponse, attempt)

    @JvmStatic
    fun walletContact(dialog: Dialog?, call: Call<WalletContactData>?, webResponse: WebResponse, attempt: Int) =
        RetrofitService.getServerResponse(webResponse.context, dialog, call, webResponse, attempt)

    @JvmStatic
    fun getKuberDashboardMainData(dialog: Dialog, call: Call<ResponseBody>?, webResponse: WebResponse, attempt: Int) =
        RetrofitService.getServerResponse(dialog.context, dialog, call, webResponse, attempt)

    @JvmStatic
    fun getDashboardGameInfoData(dialog: Dialog, call: Call<ProviderInfoModel>?, webResponse: WebResponse, attempt: Int) =
        RetrofitService.getServerResponse(dialog.context, dialog, call, webResponse, attempt)
    /**
     * The typed result-history calls run like the others; the answer's body is already parsed.
     */
    fun jackpotResultData(dialog: Dialog, call: Call<JackpotResultData>?, webResponse: WebResponse, attempt: Int) =
        getServerResponse(dialog, call, webResponse, attempt)

    fun starlineResultHistoryData(dialog: Dialog, call: Call<StarlineResultData>?, webResponse: WebResponse, attempt: Int) =
        getServerResponse(dialog, call, webResponse, attempt)

    @JvmStatic
    fun getBankServerResponse(dialog: Dialog, call: Call<*>?, webResponse: WebResponse, attempt: Int) =
        getServerResponse(dialog, call, webResponse, attempt)

    @JvmStatic
    fun profileData(dialog: Dialog, call: Call<*>?, webResponse: WebResponse, attempt: Int) =
        getServerResponse(dialog, call, webResponse, attempt)

    @JvmStatic
    fun getKsGameTypeId(dialog: Dialog, call: Call<KsGameTypeModel>?, webResponse: WebResponse, attempt: Int) =
        RetrofitService.getServerResponse(dialog.context, dialog, call, webResponse, attempt)

    @JvmStatic
    fun getJackpotGameTypeId(dialog: Dialog, call: Call<GameTypeIdList>?, webResponse: WebResponse, attempt: Int) =
        RetrofitService.getServerResponse(dialog.context, dialog, call, webResponse, attempt)
}
