package com.cyvatro.rabex.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A data class representing the form data for the "Forgot Password" procedure.
 *
 * It contains the new password and a confirmation of the new password.
 *
 * @property newPassword The new password entered by the user.
 * @property verifyNewPassword The confirmation of the new password entered by the user.
 */
@JsonClass(generateAdapter = true)
data class ForgotPasswordForm(
    @Json(name = "new_password1")
    val newPassword: String,
    @Json(name = "new_password2")
    val verifyNewPassword: String
)
