/*
 * Request body holding one phone number, serialized under the JSON key "phone_number".
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PasswordPhoneNumberRequest(
    @Json(name = "phone_number") val phoneNumber: String
)
