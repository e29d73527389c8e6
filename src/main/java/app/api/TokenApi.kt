/*
 * Declares one Retrofit suspend call that posts a ResetTokenRequest and returns a
 * UserTokenResponse wrapped in BaseResponse, the same payload the login calls return.
 */
package app.api

import com.cyvatro.rabex.cammon.network.BaseResponse
import com.cyvatro.rabex.data.model.ResetTokenRequest
import com.cyvatro.rabex.data.model.UserTokenResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface TokenApi {

    @POST("user/token/reset")
    suspend fun resetUserToken(@Body resetTokenRequest: ResetTokenRequest): Response<BaseResponse<UserTokenResponse>>
}
