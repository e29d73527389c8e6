/*
 * Pairs a required "stream" string with a required nested AggTradeSocket under "data".
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AggTradeSocketResponse(
    @Json(name = "stream")
    val stream: String,
    @Json(name = "data")
    val data: AggTradeSocket,
)
