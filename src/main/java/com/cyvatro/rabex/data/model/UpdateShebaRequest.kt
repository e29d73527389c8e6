/*
 * Request body pairing an id with an IBAN, both non-null strings under the keys id and iban.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UpdateShebaRequest(
    @Json(name = "id")
    val id: String,
    @Json(name = "iban")
    val iban: String
)
