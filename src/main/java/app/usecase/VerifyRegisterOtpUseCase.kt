/*
 * Passes the registration OTP code to the repository as a plain string and returns its result
 * unchanged.
 */
package app.usecase

import app.income.history.UserManagementRepository
import app.network.RequestResult

class VerifyRegisterOtpUseCase(private val repository: UserManagementRepository) {
    suspend fun verifyOtp(otpCode: String): RequestResult<Unit> {
        return repository.verifyRegisterOtp(otpCode)
    }
}
