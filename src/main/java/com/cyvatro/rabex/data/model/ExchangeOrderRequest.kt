/*
 * Request body for placing an exchange order, serialized by Moshi, with JSON keys like "qty" and
 * "quote_qty" mapped to these properties.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExchangeOrderRequest(
    @Json(name = "qty") val baseQuantity: String,
    @Json(name = "quote_qty") val quoteQuantity: String,
    @Json(name = "side") val side: Int,
    @Json(name = "base") val baseSymbol: String,
    @Json(name = "quote") val quoteSymbol: String,
)
