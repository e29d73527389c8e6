/*
 * Asks the repository to resend the registration SMS and returns its payload-free RequestResult.
 */
package app.usecase

import app.income.history.UserManagementRepository
import app.network.RequestResult

class ResendVerificationUseCase(private val repository: UserManagementRepository) {
    suspend fun resendVerification(): RequestResult<Unit> {
        return repository.resendRegisterSms()
    }
}
