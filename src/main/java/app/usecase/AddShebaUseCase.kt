/*
 * Passes a sheba string straight to the repository's addUserSheba and returns its result.
 */
package app.usecase

import app.income.history.UserManagementRepository

class AddShebaUseCase(private val userManagementRepository: UserManagementRepository) {
    suspend operator fun invoke(sheba: String) = userManagementRepository.addUserSheba(sheba)
}
