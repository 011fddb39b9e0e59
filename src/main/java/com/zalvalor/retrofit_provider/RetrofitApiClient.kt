package com.zalvalor.retrofit_provider

import com.zalvalor.modal.jackpot_modal.gametype_id.GameTypeIdList
import com.zalvalor.modal.kuber_dashboard_games.ProviderInfoModel
import com.zalvalor.modal.profile_details_modal.ProfileDetailsModal
import com.zalvalor.modal.kuber_starline.game_type.KsGameTypeModel
import com.zalvalor.modal.static_data.walletcontact.WalletContactData
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The app server's endpoints. Every request carries a JSON body and every reply is JSON with a
 * "status" field.
 */
interface RetrofitApiClient {
    @POST("api/updateFirebaseToken")
    fun updateFirebaseToken(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/verifyMobile")
    fun verifyMobile(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/checkUserName")
    fun checkUserName(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/getOtp")
    fun getOtp(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/registerUser")
    fun registerUser(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/sendOTP")
    fun sendOTP(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/updateDevice")
    fun updateDevice(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/loginWithMpin")
    fun loginWithMpin(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/loginUser")
    fun loginUser(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/getForgotPasswordOtp")
    fun getForgotPasswordOtp(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/verifyOtp")
    fun verifyOtp(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/resetMPIN")
    fun resetMPIN(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/changePassword")
    fun changePassword(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/sendMpinOTP")
    fun sendMpinOTP(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/setMpin")
    fun setMpin(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/changeMpin")
    fun changeMpin(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/getUsername")
    fun getUsername(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/userLogout")
    fun userLogout(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/commonNews")
    fun commonNews(): Call<ResponseBody>

    @POST("api/walletContact")
    fun walletContact(): Call<WalletContactData>

    @POST("api/noticeBoard")
    fun noticeBoard(): Call<ResponseBody>

    @POST("api/gameRates")
    fun gameRates(): Call<ResponseBody>

    @POST("api/notificationList")
    fun notificationList(): Call<ResponseBody>

    @POST("api/notificationCounter")
    fun notificationCounter(): Call<ResponseBody>

    @POST("api/notificationOnOff")
    fun notificationOnOff(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/kuberMorningDashboardData")
    fun kuberMorningDashboardData(): Call<ResponseBody>

    @POST("api/kuberMorningProviderInfo")
    fun kuberMorningProviderInfo(@Body body: RequestBody): Call<ProviderInfoModel>

    @POST("api/submitBids")
    fun submitBids(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/submitStarlineBids")
    fun submitStarlineBids(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/submitJackpotBids")
    fun submitJackpotBids(@Body body: RequestBody): Call<ResponseBody>
    @POST("api/getTranscationHistoryPaginatin")
    fun getTranscationHistoryPaginatin(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/getBidHistoryPaginatin")
    fun getBidHistoryPaginatin(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/getCreditHistoryPaginatin")
    fun getCreditHistoryPaginatin(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/getDebitHistoryPaginatin")
    fun getDebitHistoryPaginatin(@Body body: RequestBody): Call<ResponseBody>
    @POST("api/userWalletBalance")
    fun userWalletBalance(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/getMinMaxFunding")
    fun getMinMaxFunding(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/getPaymentMode")
    fun getPaymentMode(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/createDepositOrder")
    fun createDepositOrder(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/requestPaymentLink")
    fun requestPaymentLink(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/autoPaymentUpi")
    fun autoPaymentUpi(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/getUPI")
    fun getUPI(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/withdrawText")
    fun withdrawText(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/requestWithdrawStatus")
    fun requestWithdrawStatus(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/requestWithdrawFund")
    fun requestWithdrawFund(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/getFundHistoryPaginatin")
    fun getFundHistoryPaginatin(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/getJackportBidHistoryPaginatin")
    fun getJackportBidHistoryPaginatin(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/getStarlineBidHistoryPaginatin")
    fun getStarlineBidHistoryPaginatin(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/getBidFilterList")
    fun getBidFilterList(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/getJackpotFilterList")
    fun getJackpotFilterList(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/getStalineFilterList")
    fun getStalineFilterList(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/getFilterProviderList")
    fun getFilterProviderList(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/getPassbookDetails")
    fun getPassbookDetails(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/jackpotResultHistory")
    fun jackpotResultHistory(@Body body: RequestBody): Call<com.zalvalor.modal.history_data_modal.jackpotresulthistory.JackpotResultData>

    @POST("api/starlineResultHistory")
    fun starlineResultHistory(@Body body: RequestBody): Call<com.zalvalor.modal.history_data_modal.starlineresulthistory.StarlineResultData>
    @POST("api/getUsersOldMessage")
    fun getUsersOldMessage(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/uploadChatImage")
    fun uploadChatImage(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/uploadChatAudio")
    fun uploadChatAudio(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/getVideos")
    fun getVideos(@Query("lang") lang: String?): Call<ResponseBody>

    @POST("api/submitIdea")
    fun submitIdea(@Body body: RequestBody): Call<ResponseBody>
    @POST("api/getDebitRequestHistory")
    fun getDebitRequestHistory(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/checkWithdrawRequest")
    fun checkWithdrawRequest(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/checkAccountNumber")
    fun checkAccountNumber(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/updateProfileBankDetail")
    fun updateProfileBankDetail(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/updateProfileContactDetail")
    fun updateProfileContactDetail(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/getManualDepositAccounts")
    fun getManualDepositAccounts(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/updateManualDepositImage")
    fun updateManualDepositImage(@Body body: RequestBody): Call<ResponseBody>

    @POST("api/profileData")
    fun profileData(@Body body: RequestBody): Call<ProfileDetailsModal>

    @POST("api/getManualDepositAmount")
    fun getManualDepositAmount(): Call<ResponseBody>

    @POST("api/starlineGames")
    fun starlineGames(): Call<ResponseBody>

    @POST("api/jackpotGames")
    fun jackpotGames(): Call<ResponseBody>

    @POST("api/kuberStarlineGameTypeId")
    fun kuberStarlineGameTypeId(): Call<KsGameTypeModel>

    @POST("api/kuberJackpotGameTypeId")
    fun kuberJackpotGameTypeId(): Call<GameTypeIdList>
}
