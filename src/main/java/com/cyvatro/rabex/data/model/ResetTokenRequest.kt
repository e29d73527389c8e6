/*
 * Request body that carries a refresh token under the JSON key refresh_token.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResetTokenRequest(
    @Json(name = "refresh_token")
    val refreshToken: String
)
