/*
 * Login body holding a phone number and password, written under the keys phone_number and
 * password.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginRequest(
    @Json(name = "phone_number") val phoneNumber: String,
    @Json(name = "password") val password: String
)
