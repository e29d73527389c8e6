/*
 * Takes no input and returns the result of the repository's activeUserMfaSms call.
 */
package app.usecase

import app.income.history.UserManagementRepository

class ClearUserCacheUseCase(
    private val userManagementRepository: UserManagementRepository
) {
    suspend operator fun invoke() = userManagementRepository.activeUserMfaSms()
}
