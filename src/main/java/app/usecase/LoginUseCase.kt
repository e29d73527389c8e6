/*
 * Passes the login form straight to the repository's loginUser and returns its RequestResult
 * carrying UI user info.
 */
package app.usecase

import app.income.history.UserManagementRepository
import app.network.RequestResult
import com.cyvatro.rabex.ui.model.LoginForm
import com.cyvatro.rabex.ui.model.UserInfoUi

class LoginUseCase(private val repository: UserManagementRepository) {
    suspend fun login(authInfo: LoginForm): RequestResult<UserInfoUi> {
        return repository.loginUser(authInfo)
    }
}
