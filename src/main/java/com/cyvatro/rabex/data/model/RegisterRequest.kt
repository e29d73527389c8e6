/*
 * Moshi request body for registration. The Kotlin property names differ from the JSON keys, and
 * acceptTerms is sent as false unless it is set.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterRequest(
    @Json(name = "phone") val phone: String,
    @Json(name = "first_name") var firstname: String,
    @Json(name = "last_name") var lastname: String,
    @Json(name = "password") var password: String,
    @Json(name = "acceptTerms") var acceptTerms: Boolean = false
)
