/*
 * Holds one ticker socket message: a nested TickerSocketData under "data" and a "stream" string.
 */
package com.cyvatro.rabex.data.model.ticker.socket

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TickerSocketResponse(
    @Json(name = "data")
    val data: TickerSocketData,
    @Json(name = "stream")
    val stream: String
)
