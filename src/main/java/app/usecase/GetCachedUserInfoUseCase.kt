/*
 * Reads the stored UserInfo from UserPreferences synchronously, with no network call or
 * suspension.
 */
package app.usecase

import app.factory.UserPreferences
import com.cyvatro.rabex.data.model.UserInfo

class GetCachedUserInfoUseCase(private val appPreferences: UserPreferences) {
    fun getUserInfo(): UserInfo {
        return appPreferences.getUserInfo()
    }
}
