/*
 * Wraps the raw code string in a VerifyMfaRequest and sends it to the repository's verifyGaMfa,
 * returning its Unit RequestResult.
 */
package app.usecase

import app.income.history.UserManagementRepository
import app.network.RequestResult
import com.cyvatro.rabex.data.model.VerifyMfaRequest

class VerifyGaMfaUseCase(private val repository: UserManagementRepository) {
    suspend fun verifyMfa(code: String): RequestResult<Unit> {
        return repository.verifyGaMfa(VerifyMfaRequest(code))
    }
}
