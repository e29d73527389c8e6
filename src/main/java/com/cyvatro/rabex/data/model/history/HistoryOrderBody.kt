/*
 * Request body for a paged order-history query: page and page size are strings defaulting to "0"
 * and "10", and the symbol, time-bound and side filters default to null.
 */
package com.cyvatro.rabex.data.model.history

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HistoryOrderBody(
    @Json(name = "page")
    var page: String = "0",
    @Json(name = "pageLimit")
    val pageLimit: String = "10",
    @Json(name = "symbol")
    val symbol: String? = null,
    @Json(name = "transactTimeFloor")
    val transactTimeFloor: String? = null,
    @Json(name = "transactTimeCeil")
    val transactTimeCeil: String? = null,
    @Json(name = "side")
    val side: String? = null
)
