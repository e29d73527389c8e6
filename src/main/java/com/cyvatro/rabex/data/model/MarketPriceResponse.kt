/*
 * Maps a price JSON object in which all six values, including price and time, arrive as strings.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates the adapter for this class, and each JSON key matches its property name exactly.
 */
@JsonClass(generateAdapter = true)
data class MarketPriceResponse(
    @Json(name = "market")
    val market: String,
    @Json(name = "price")
    val price: String,
    @Json(name = "time")
    val time: String,
    @Json(name = "sellPrice")
    val sellPrice: String,
    @Json(name = "buyPrice")
    val buyPrice: String,
    @Json(name = "realPrice")
    val realPrice: String,
)
