/*
 * Returns the repository's getUserTierSum result directly and takes no input.
 */
package app.usecase

import app.income.history.UserManagementRepository

class GetTierSumUseCase(private val repository: UserManagementRepository) {
    suspend operator fun invoke() = repository.getUserTierSum()
}
