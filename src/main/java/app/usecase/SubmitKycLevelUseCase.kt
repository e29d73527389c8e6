/*
 * Forwards a level string to the repository's submitKycLevelOne, whatever level is given.
 */
package app.usecase

import app.income.history.UserManagementRepository

class SubmitKycLevelUseCase(private val repository: UserManagementRepository) {
    suspend operator fun invoke(level: String) = repository.submitKycLevelOne(level)
}
