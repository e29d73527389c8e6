/*
 * Wraps a code in a VerifyMfaRequest, sends it to the repository's changeEmailVerify and returns
 * that result.
 */
package app.usecase

import app.income.history.UserManagementRepository
import com.cyvatro.rabex.data.model.VerifyMfaRequest

class VerifyMfaUseCase(private val userManagementRepository: UserManagementRepository) {
    suspend operator fun invoke(code: String) = userManagementRepository.changeEmailVerify(VerifyMfaRequest(code))
}
