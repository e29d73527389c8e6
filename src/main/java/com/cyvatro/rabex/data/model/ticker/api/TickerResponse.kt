/*
 * Wraps the ticker list under a data key, and a missing list defaults to empty.
 */
package com.cyvatro.rabex.data.model.ticker.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TickerResponse(
	@Json(name = "data") val data: List<TickerResponseItem> = emptyList()
)
