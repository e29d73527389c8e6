/*
 * Pairs a required symbol with a required list of Row entries read from a cancel response.
 */
package com.cyvatro.rabex.data.model.open_order.api.cancel

import com.cyvatro.rabex.data.model.Row
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CancelOpenOrderData(
    @Json(name = "symbol")
    val symbol: String,
    @Json(name = "orders")
    val orders: List<Row>,
)
