/*
 * Holds one socket message: a list of ticker entries plus the name of the stream it came from.
 */
package com.cyvatro.rabex.data.model.ticker.socket

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TickerListSocketResponse(
    @Json(name = "data")   val data: List<TickerSocketData>,
    @Json(name = "stream") val stream: String
)
