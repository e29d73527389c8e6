/*
 * Changes the password through the repository. When that call returns RequestResult.Success, and
 * only then, it clears the stored session through UserPreferences. The result is returned either
 * way.
 */
package app.usecase

import app.factory.UserPreferences
import app.income.history.UserManagementRepository
import app.network.RequestResult
import com.cyvatro.rabex.data.model.UpdatePasswordRequest
import com.cyvatro.rabex.ui.model.Password

class UpdatePasswordUseCase(
    private val userManagementRepository: UserManagementRepository,
    private val appPreferences: UserPreferences
) {
    suspend operator fun invoke(
        currentPassword: Password,
        newPassword: Password,
        repeatPassword: Password
    ): RequestResult<*> {
        // The request takes its arguments in the order new, repeat, current, which differs from
        // this method's parameter order.
        val result = userManagementRepository.updateUserPassword(UpdatePasswordRequest(newPassword.value, repeatPassword.value, currentPassword.value))
        if(result is RequestResult.Success) {
            appPreferences.clearSession()
        }
        return result
    }
}
