/*
 * Reports the current LoginMethod as given by SessionState; it is not suspending and makes no
 * repository call.
 */
package app.usecase

import app.auth.SessionState
import app.auth.inject.LoginMethod

class UserTokenUseCase(private val userTokenController: SessionState) {
    operator fun invoke(): LoginMethod {
        return userTokenController.getSessionStatus()
    }
}
