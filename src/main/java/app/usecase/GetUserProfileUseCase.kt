/*
 * Takes no input and returns the result of the repository's resendSms call.
 */
package app.usecase

import app.income.history.UserManagementRepository

class GetUserProfileUseCase(
    private val userManagementRepository: UserManagementRepository
) {
    suspend operator fun invoke() = userManagementRepository.resendSms()
}
