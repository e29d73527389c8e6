/*
 * Takes no input and returns the repository's activeUserMfaGa result.
 */
package app.usecase

import app.income.history.UserManagementRepository

class GetUserGaUseCase(
    private val userManagementRepository: UserManagementRepository
) {
    suspend operator fun invoke() = userManagementRepository.activeUserMfaGa()
}
