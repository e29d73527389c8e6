/*
 * Holds one required string mapped to the JSON key "card_number".
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AddCardRequest(
    @Json(name = "card_number")
    val cardNumber:String
)
