/*
 * Wraps an order book payload with the name of the stream it came from, and the payload sits under
 * the JSON key data.
 */
package com.cyvatro.rabex.data.model.order_book.socket

import com.cyvatro.rabex.data.model.order_book.api.OrderBookResponseData
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderBookSocketResponse(
    @Json(name = "stream")
    val stream: String,
    @Json(name = "data")
    val orderBookResponseData: OrderBookResponseData
)
