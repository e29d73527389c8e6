/*
 * Forwards an OTP code to the repository's forgetPasswordOtp and returns its result unchanged.
 */
package app.usecase

import app.income.history.UserManagementRepository

class VerifyOtpUseCase(private val userManagementRepository: UserManagementRepository) {
    suspend operator fun invoke(otpCode: String) = userManagementRepository.forgetPasswordOtp(otpCode)
}
