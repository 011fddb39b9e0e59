package com.zalvalor.retrofit_provider

import com.zalvalor.modal.profile_details_modal.ProfileDetailsModal
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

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
}
