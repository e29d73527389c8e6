package com.cyvatro.rabex.data.model.ticker.socket

import qk.Json
import qk.JsonClass

/**
 * Both keys are required and may not be null.
 */
@JsonClass(generateAdapter = true)
data class TickerSocketResponse(
    @Json(name = "data")
    val data: TickerSocketData,
    @Json(name = "stream")
    val stream: String
)
