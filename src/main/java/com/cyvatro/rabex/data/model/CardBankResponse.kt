/*
 * Moshi-mapped bank card record where id, userId and status are required, while cardNumber and
 * iban may be null.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CardBankResponse(
    @Json(name = "id")
    val id: String,
    @Json(name = "userId")
    val userId: String,
    @Json(name = "cardNumber")
    val cardNumber: String?,
    @Json(name = "iban")
    val iban: String?,
    @Json(name = "status")
    val status: Int
)
