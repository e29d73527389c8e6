/*
 * Four required strings; JSON keys "t", "p", "q" map to time, price, quantity.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AggTradeSocket(
    @Json(name = "symbol")
    val symbol: String,
    @Json(name = "t")
    val time: String,
    @Json(name = "p")
    val price: String,
    @Json(name = "q")
    val quantity: String,
)
