/*
 * Request body carrying one required email field, serialized by Moshi.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ChangeEmailRequest(
    @Json(name = "email")
    val email: String
)
