/*
 * Takes no input and returns the repository's checkUpdateStatus result.
 */
package app.usecase

import app.income.history.UserManagementRepository

class UpdateStatusUseCase(private val userManagementRepository: UserManagementRepository) {
    suspend operator fun invoke() = userManagementRepository.checkUpdateStatus()
}
