/*
 * Carries a login attempt's outcome to the UI: success or error flags, an error message, and the
 * user info when present.
 */
package app.auth.inject

import com.cyvatro.rabex.ui.model.UserInfoUi

data class LoginUiEvent(
    val isSuccess: Boolean = false,
    val isError: Boolean = false,
    val errorMessage: String = "",
    val userInfo: UserInfoUi? = null
)
