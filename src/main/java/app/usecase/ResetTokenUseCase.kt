/*
 * Delegates to AuthTokenManager.resetToken and exposes its Kotlin Result, which wraps the raw
 * Retrofit Response carrying a UserTokenResponse body.
 */
package app.usecase

import app.auth.AuthTokenManager
import com.cyvatro.rabex.cammon.network.BaseResponse
import com.cyvatro.rabex.data.model.UserTokenResponse
import retrofit2.Response

class ResetTokenUseCase(private val authTokenManager: AuthTokenManager) {
    suspend operator fun invoke():Result<Response<BaseResponse<UserTokenResponse>>> = authTokenManager.resetToken()
}
