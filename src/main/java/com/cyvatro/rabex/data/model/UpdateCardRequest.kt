/*
 * Request body pairing an id with a card number, both non-null strings.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UpdateCardRequest(
    @Json(name = "id")
    val id: String,
    @Json(name = "cardNumber")
    val cardNumber: String
)
