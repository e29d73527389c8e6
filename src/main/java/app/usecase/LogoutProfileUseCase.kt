/*
 * Logs the user out through the repository and clears the stored session only after the server
 * call succeeds.
 */
package app.usecase

import app.factory.UserPreferences
import app.income.history.UserManagementRepository
import app.network.RequestResult

class LogoutProfileUseCase(
    private val repository: UserManagementRepository,
    private val appPreferences: UserPreferences) {
    suspend fun logout(): RequestResult<*> {
        val result = repository.logOut()
        // On failure the local session data is left untouched, and the failed result is still
        // returned.
        if (result is RequestResult.Success) {
            appPreferences.clearSession()
        }
        return result
    }
}
