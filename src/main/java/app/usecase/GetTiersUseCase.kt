/*
 * Returns the repository's getUserTierCatalogue result directly and takes no input.
 */
package app.usecase

import app.income.history.UserManagementRepository

class GetTiersUseCase(private val repository: UserManagementRepository) {
    suspend operator fun invoke() = repository.getUserTierCatalogue()
}
