/*
 * Deposit request body whose quantity travels under the JSON key qty.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TomanDepositRequest(
    @Json(name = "qty")
    val quantity: String
)
