/*
 * Wraps the SMS code in a VerifyMfaRequest, the same request type verifyGaMfa takes, and sends it
 * to verifySmsMfa.
 */
package app.usecase

import app.income.history.UserManagementRepository
import app.network.RequestResult
import com.cyvatro.rabex.data.model.VerifyMfaRequest

class VerifySmsMfaUseCase(private val repository: UserManagementRepository) {
    suspend fun submitMfaCode(code: String): RequestResult<Unit> {
        return repository.verifySmsMfa(VerifyMfaRequest(code))
    }
}
