/*
 * Forwards a phone number to the repository's forgetPasswordPhoneNumber and returns its result
 * unchanged.
 */
package app.usecase

import app.income.history.UserManagementRepository

class UpdatePhoneNumberUseCase(private val userManagementRepository: UserManagementRepository) {
    suspend operator fun invoke(phoneNumber: String) = userManagementRepository.forgetPasswordPhoneNumber(phoneNumber)
}
