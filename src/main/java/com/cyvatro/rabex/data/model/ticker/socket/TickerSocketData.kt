/*
 * Maps one ticker entry from the socket and renames its single-letter JSON keys to readable
 * properties. Every field is required, and "t" is decoded as a Long while all the others are
 * strings.
 */
package com.cyvatro.rabex.data.model.ticker.socket

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TickerSocketData(
    @Json(name = "T") val total: String,
    @Json(name = "V") val value: String,
    @Json(name = "c") val lastClosePrice: String,
    @Json(name = "h") val highPrice: String,
    @Json(name = "l") val lowPrice: String,
    @Json(name = "o") val openPrice: String,
    @Json(name = "s") val symbol: String,
    @Json(name = "t") val time: Long,
    @Json(name = "u") val universalPrice: String,
    @Json(name = "x") val priceChange: String,
)
