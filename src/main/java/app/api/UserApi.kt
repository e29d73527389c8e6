/*
 * Declares the Retrofit suspend calls for the account holder: sign-up and login, the sms, email
 * and ga multi-factor flows, password recovery, bank cards, KYC, tiers and referrals. Calls that
 * authenticate return a UserTokenResponse in BaseResponse. The rest return typed or Any payloads
 * inside the raw Response, so an HTTP failure shows up as a non-successful response. Only the
 * streamed KYC download returns a bare body.
 */
package app.api

import com.cyvatro.rabex.cammon.network.BaseResponse
import com.cyvatro.rabex.data.model.ActiveMfaResponse
import com.cyvatro.rabex.data.model.AddCardRequest
import com.cyvatro.rabex.data.model.AddShebaRequest
import com.cyvatro.rabex.data.model.CardBankResponse
import com.cyvatro.rabex.data.model.ChangeEmailRequest
import com.cyvatro.rabex.data.model.ForgotPasswordForm
import com.cyvatro.rabex.data.model.GetAddressRequest
import com.cyvatro.rabex.data.model.GetAddressResponse
import com.cyvatro.rabex.data.model.KycResponse
import com.cyvatro.rabex.data.model.LoginRequest
import com.cyvatro.rabex.data.model.MfaForm
import com.cyvatro.rabex.data.model.OtpRequest
import com.cyvatro.rabex.data.model.PasswordPhoneNumberRequest
import com.cyvatro.rabex.data.model.PostAddressRequest
import com.cyvatro.rabex.data.model.ReferralCount
import com.cyvatro.rabex.data.model.RegisterRequest
import com.cyvatro.rabex.data.model.ServiceIdRequest
import com.cyvatro.rabex.data.model.StatusResponse
import com.cyvatro.rabex.data.model.TierResponse
import com.cyvatro.rabex.data.model.TierSumResponse
import com.cyvatro.rabex.data.model.UpdateCardRequest
import com.cyvatro.rabex.data.model.UpdatePasswordRequest
import com.cyvatro.rabex.data.model.UpdateShebaRequest
import com.cyvatro.rabex.data.model.UpdateStatusResponse
import com.cyvatro.rabex.data.model.UserReferralProfit
import com.cyvatro.rabex.data.model.UserTokenResponse
import com.cyvatro.rabex.data.model.VerifyForgetPasswordCodeRequest
import com.cyvatro.rabex.data.model.VerifyMfaRequest
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming

interface UserApi {

    /**
     * The verify calls for sms, email and ga all post the same VerifyMfaRequest, return a
     * UserTokenResponse, and differ only in the path's last segment.
     */
    @POST("user/mfa/verify/sms")
    suspend fun verifyMfaSms(
        @Body verifyMfaRequest: VerifyMfaRequest,
    ): Response<BaseResponse<UserTokenResponse>>

    @POST("user/password/forget/change")
    suspend fun changeForgottenPassword(
        @Body forgetPasswordForm: ForgotPasswordForm,
    ): Response<BaseResponse<StatusResponse>>

    /**
     * Response<Unit> tells Retrofit to discard the body, so callers can inspect only the status
     * code and headers.
     */
    @GET("user/register/sms/resend")
    suspend fun resendRegisterSms(): Response<Unit>

    /**
     * This call and verifyForgetPasswordCode both answer with a UserTokenResponse, while
     * changeForgottenPassword answers with a StatusResponse instead.
     */
    @POST("user/password/forget/send")
    suspend fun sendForgetPasswordCode(
        @Body passwordPhoneNumberRequest: PasswordPhoneNumberRequest,
    ): Response<BaseResponse<UserTokenResponse>>

    /**
     * The Any payload means callers cannot read it as any specific type.
     */
    @POST("user/iban/update")
    suspend fun updateSheba(@Body updateShebaRequest: UpdateShebaRequest): Response<BaseResponse<Any>>

    @POST("user/email/change/verify")
    suspend fun verifyEmailChange(@Body verifyMfaRequest: VerifyMfaRequest): Response<BaseResponse<Any>>

    /**
     * The activate calls for ga, email and sms take no arguments, so Retrofit posts an empty body,
     * and each answers with an ActiveMfaResponse, as resendActiveMfa does.
     */
    @POST("user/mfa/active/ga")
    suspend fun activateGaMfa(): Response<BaseResponse<ActiveMfaResponse>>

    @GET("user/get/bank/account")
    suspend fun getBankAccounts(): Response<BaseResponse<List<CardBankResponse>>>

    @POST("user/mfa/active/email")
    suspend fun activateEmailMfa(): Response<BaseResponse<ActiveMfaResponse>>

    @POST("user/bank/account/iban/create")
    suspend fun addSheba(@Body addShebaRequest: AddShebaRequest): Response<BaseResponse<Any>>

    /**
     * The tier and referral reads take no parameters and return single summary objects, except
     * getTierCatalogue, which returns a list.
     */
    @GET("financial-coordinator/tier/sum")
    suspend fun getTierSum(): Response<BaseResponse<TierSumResponse>>

    @GET("financial-coordinator/distributions/referral/sum")
    suspend fun getReferralProfit(): Response<BaseResponse<UserReferralProfit>>

    /**
     * Registration and its OTP check both answer with a UserTokenResponse.
     */
    @POST("user/register")
    suspend fun register(@Body registerForm: RegisterRequest): Response<BaseResponse<UserTokenResponse>>

    @POST("user/password/forget/verify")
    suspend fun verifyForgetPasswordCode(
        @Body verifyForgetPasswordCodeRequest: VerifyForgetPasswordCodeRequest,
    ): Response<BaseResponse<UserTokenResponse>>

    @POST("user/register/verify")
    suspend fun verifyRegister(@Body otpRequest: OtpRequest): Response<BaseResponse<UserTokenResponse>>

    @GET("user/kyc/brief")
    suspend fun getKycBrief(): Response<BaseResponse<KycResponse>>

    @POST("user/mfa/active/sms")
    suspend fun activateSmsMfa(): Response<BaseResponse<ActiveMfaResponse>>

    @GET("user/active/mfa/resend")
    suspend fun resendActiveMfa(): Response<BaseResponse<ActiveMfaResponse>>

    @POST("user/login")
    suspend fun login(@Body loginRequest: LoginRequest): Response<BaseResponse<UserTokenResponse>>

    @POST("user/mfa/verify/email")
    suspend fun verifyMfaEmail(
        @Body verifyMfaRequest: VerifyMfaRequest,
    ): Response<BaseResponse<UserTokenResponse>>

    @POST("user/mfa/verify/ga")
    suspend fun verifyMfaGa(
        @Body verifyMfaRequest: VerifyMfaRequest,
    ): Response<BaseResponse<UserTokenResponse>>

    @GET("user/tier/catalogue")
    suspend fun getTierCatalogue(): Response<BaseResponse<List<TierResponse>>>

    /**
     * This GET sends no body; level travels as a URL-encoded path segment.
     */
    @GET("user/kyc/submit/{level}")
    suspend fun submitKyc(@Path("level") level: String): Response<BaseResponse<KycResponse>>

    @POST("user/bank/account/add")
    suspend fun addCard(@Body cardNumberRequest: AddCardRequest): Response<BaseResponse<Any>>

    @GET("user/referral/count")
    suspend fun getReferralCount(): Response<BaseResponse<ReferralCount>>

    @GET("user/android")
    suspend fun getUpdateStatus(): Response<BaseResponse<UpdateStatusResponse>>

    /**
     * Logout is a GET whose payload is untyped, like the other Any endpoints.
     */
    @GET("user/logout")
    suspend fun logout(): Response<BaseResponse<Any>>

    @GET("user/kyc/serve/user")
    @Streaming
    suspend fun downloadKycFile(@Query("type") type: String): ResponseBody

    /**
     * Answers with the same KycResponse as getKycBrief, submitKyc and uploadKycImage.
     */
    @POST("user/kyc/batch-two/address")
    suspend fun submitKycAddress(
        @Body postAddressRequest: PostAddressRequest,
    ): Response<BaseResponse<KycResponse>>

    @POST("user/password/reset")
    suspend fun resetPassword(@Body updatePasswordRequest: UpdatePasswordRequest): Response<BaseResponse<Any>>

    @POST("user/email/change/init")
    suspend fun initEmailChange(@Body changeEmailRequest: ChangeEmailRequest): Response<BaseResponse<Any>>

    @POST("user/card/update")
    suspend fun updateCard(@Body updateCardRequest: UpdateCardRequest): Response<BaseResponse<Any>>

    /**
     * verifyMfa takes an MfaForm, not the VerifyMfaRequest used by the per-channel verify calls.
     */
    @POST("user/verify/mfa")
    suspend fun verifyMfa(@Body mfaForm: MfaForm): Response<BaseResponse<UserTokenResponse>>

    @Multipart
    @POST("user/kyc/upload/{path}")
    suspend fun uploadKycImage(
        @Path("path") path: String,
        @Part image: MultipartBody.Part,
    ): Response<BaseResponse<KycResponse>>

    /**
     * As with resendRegisterSms, only the status of this call is observable because the body type
     * is Unit.
     */
    @POST("user/mfa/send")
    suspend fun sendMfa(@Body serviceIdRequest: ServiceIdRequest): Response<Unit>

    /**
     * Reading the address uses a POST because the GetAddressRequest travels in the body.
     */
    @POST("user/my/address")
    suspend fun getAddress(
        @Body getAddressRequest: GetAddressRequest,
    ): Response<BaseResponse<GetAddressResponse>>
}
