/*
 * Holds one required string mapped to the JSON key "iban"; open for subclassing.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
open class AddShebaRequest(
    @Json(name = "iban")
    val iban: String
)
