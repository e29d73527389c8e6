/*
 * Holds one order book snapshot read from JSON: a symbol, ask and bid quantity strings, and
 * optional lists of ask and bid levels.
 */
package com.cyvatro.rabex.data.model.order_book.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderBookResponseData(
    @Json(name = "askQty")
    val askQty: String,
    @Json(name = "asks")
    val asks: List<Ask>?,
    @Json(name = "bidQty")
    val bidQty: String,
    @Json(name = "bids")
    val bids: List<Bid>?,
    @Json(name = "symbol")
    val symbol: String
)
