/*
 * Hands a ForgotPasswordForm as it is to the repository's verifyForgetPassword and returns that
 * result, with no checks done here.
 */
package app.usecase

import app.income.history.UserManagementRepository
import com.cyvatro.rabex.data.model.ForgotPasswordForm

class ForgotPasswordUseCase(
    private val userManagementRepository: UserManagementRepository
) {
    suspend operator fun invoke(
        forgotPasswordForm: ForgotPasswordForm
    ) = userManagementRepository.verifyForgetPassword(forgotPasswordForm)
}
