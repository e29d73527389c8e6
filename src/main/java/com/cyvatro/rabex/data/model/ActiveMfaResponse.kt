/*
 * Holds one required string, mapped to and from the JSON key "message".
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActiveMfaResponse(
    @Json(name = "message")
    val message: String
)
