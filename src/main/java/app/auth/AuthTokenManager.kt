/*
 * Keeps the stored JWT access and refresh tokens current. isTokenFresh reads login state and token
 * expiry from preferences, and calls resetToken only when the access token has expired but the
 * refresh token has not. resetToken sends the stored refresh token to the token API. On an HTTP
 * success with data it saves the new pair through saveToken, and on HTTP 400 it clears the session
 * and emits a logout event. Failures other than cancellation are printed and then returned inside
 * the Result, not thrown.
 */
package app.auth

import app.api.TokenApi
import app.common.EventBus
import app.common.SessionEvent
import app.factory.UserPreferences

import com.auth0.android.jwt.JWT
import com.cyvatro.rabex.cammon.network.BaseResponse
import com.cyvatro.rabex.data.model.ResetTokenRequest
import com.cyvatro.rabex.data.model.UserToken
import com.cyvatro.rabex.data.model.UserTokenResponse

import retrofit2.Response
import kotlin.coroutines.cancellation.CancellationException

class AuthTokenManager constructor(
    private val tokenService: TokenApi,
    private val appPreferences: UserPreferences
) {

    /**
     * Decodes the stored token on each call and compares wall-clock milliseconds with its exp
     * claim, so with now at 1000 and exp at 999 the result is true.
     */
    private fun isAccessTokenExpired(): Boolean {
        val currentTime = System.currentTimeMillis()
        val jwt = JWT(appPreferences.getAccessToken())
        // A null expiresAt counts as time 0, so the token is then treated as expired.
        return currentTime > (jwt.expiresAt?.time ?: 0)
    }

    private fun isRefreshTokenExpired(): Boolean {
        val currentTime = System.currentTimeMillis()
        val jwt = JWT(appPreferences.getRefreshToken())
        return currentTime > (jwt.expiresAt?.time ?: 0)
    }

    /**
     * A successful response whose body or data is null saves nothing, but it is still returned as
     * a success.
     */
    suspend fun resetToken(): Result<Response<BaseResponse<UserTokenResponse>>> {
        val result = runCatching {
            tokenService.resetUserToken(ResetTokenRequest(refreshToken = getRefreshToken()))
        }

        result.onSuccess {
            if (it.isSuccessful) {
                it.body()?.data?.let { tokenResponse ->
                    saveToken(
                        userToken = UserToken(
                            accessTokenEncoded = tokenResponse.accessToken,
                            refreshTokenEncoded = tokenResponse.refreshToken
                        )
                    )

                }
            } else if (it.raw().code == 400) {
                // Status 400 is the only error status that ends the session; other non-success
                // codes leave the stored tokens as they are.
                appPreferences.clearSession()
                EventBus.emitEvent(event = SessionEvent.LOGOUT)
            }
        }
        // Cancellation is rethrown so coroutine cancellation still propagates.
        result.onFailure { throwable -> if (throwable is CancellationException) throw throwable else throwable.printStackTrace() }

        return result
    }

    /**
     * Synchronized so concurrent callers cannot interleave these writes; the accessibility, tier,
     * user info and referral entries are all taken from the refresh token.
     */
    @Synchronized
    fun saveToken(userToken: UserToken) {
        appPreferences.saveUserToken(userToken)
        appPreferences.saveUserAccessibility(userToken.refreshToken)
        appPreferences.saveTierInfo(userToken.refreshToken)
        appPreferences.saveUserInfo(userToken.refreshToken.userInfo)
        appPreferences.saveReferralCode(userToken.refreshToken.referee)

    }

    suspend fun isTokenFresh(): Boolean {
        // A logged-out user counts as fresh, so no refresh is tried.
        if (!isLoggedIn()) return true
        // Checked before the access token, so an expired refresh token returns false even while
        // the access token is still valid.
        if (isRefreshTokenExpired()) return false
        if (!isAccessTokenExpired()) return true
        return try {
            // Fresh only when the call succeeded with an HTTP success status and token data.
            resetToken().getOrNull()?.let { it.isSuccessful && it.body()?.data != null } == true
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            false
        }
    }

    private fun getRefreshToken(): String {
        return appPreferences.getRefreshToken()
    }

    private fun isLoggedIn(): Boolean {
        return appPreferences.isLoggedIn()
    }
}
