/*
 * Password change body: the new password twice, plus the current password, each under a snake_case
 * key.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UpdatePasswordRequest(
    @Json(name = "new_password1")
    val newPassword: String,
    @Json(name = "new_password2")
    val repeatPassword: String,
    @Json(name = "old_password")
    val oldPassword: String
)
