/*
 * Wraps an email address in a ChangeEmailRequest and hands it to the repository's changeEmailInit,
 * returning whatever that call returns.
 */
package app.usecase

import app.income.history.UserManagementRepository
import com.cyvatro.rabex.data.model.ChangeEmailRequest

class ChangeEmailUseCase(
    private val userManagementRepository: UserManagementRepository
) {
    suspend operator fun invoke(email: String) = userManagementRepository.changeEmailInit(ChangeEmailRequest(email))
}
