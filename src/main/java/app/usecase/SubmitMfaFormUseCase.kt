/*
 * Sends a filled MFA form to the repository's verifyMfa and returns the Unit RequestResult as
 * given.
 */
package app.usecase

import app.income.history.UserManagementRepository
import app.network.RequestResult
import com.cyvatro.rabex.data.model.MfaForm

class SubmitMfaFormUseCase(private val repository: UserManagementRepository) {
    suspend fun submitMfaForm(mfaForm: MfaForm): RequestResult<Unit> {
        return repository.verifyMfa(mfaForm)
    }
}
