/*
 * Submits the registration form through the repository; the Unit success result carries no data
 * beyond the outcome.
 */
package app.usecase

import app.income.history.UserManagementRepository
import app.network.RequestResult
import com.cyvatro.rabex.ui.model.RegisterForm

class RegisterUseCase(private val repository: UserManagementRepository) {
    suspend fun register(registerForm: RegisterForm): RequestResult<Unit> {
        return repository.registerUser(registerForm)
    }
}
