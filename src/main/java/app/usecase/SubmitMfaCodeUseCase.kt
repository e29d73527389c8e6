/*
 * Wraps a code in a VerifyMfaRequest, sends it through the repository's verifyEmailMfa and returns
 * that result unchanged.
 */
package app.usecase

import app.income.history.UserManagementRepository
import com.cyvatro.rabex.data.model.VerifyMfaRequest

class SubmitMfaCodeUseCase(
    private val userManagementRepository: UserManagementRepository
) {
    suspend operator fun invoke(code: String) =
        userManagementRepository.verifyEmailMfa(VerifyMfaRequest(code))
}
