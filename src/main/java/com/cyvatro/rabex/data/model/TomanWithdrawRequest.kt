/*
 * Body of a toman withdrawal: a quantity and a destination, both held as strings.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TomanWithdrawRequest(
    @Json(name = "quantity")val quantity: String,
    @Json(name = "to")val to: String
)
