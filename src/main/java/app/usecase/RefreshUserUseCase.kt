/*
 * Returns the repository's activeUserMfaEmail result, typed as RequestResult<Unit>, so callers get
 * success or failure but no payload.
 */
package app.usecase

import app.income.history.UserManagementRepository
import app.network.RequestResult

class RefreshUserUseCase(
    private val userManagementRepository: UserManagementRepository
) {
    suspend operator fun invoke(): RequestResult<Unit> {
        return userManagementRepository.activeUserMfaEmail()
    }
}
