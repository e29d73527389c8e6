/*
 * Carries otpCode, which Moshi reads and writes under the JSON key "code".
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OtpRequest(
    @Json(name = "code")
    val otpCode: String,
)
