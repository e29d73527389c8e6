/*
 * Request body for a paged history query: asset and page must be given, while the time range and
 * page size fall back to constructor defaults.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HistoryRequestModel(
    @Json(name = "asset")
    val asset: String,
    @Json(name = "created_time_start")
    val startTime: String = "2017-01-15T01:30:15.02Z",
    @Json(name = "created_time_end")
    val endTime: String = "2017-01-15T01:30:15.02Z",
    @Json(name = "page")
    val page: Int,
    @Json(name = "page_limit")
    val pageLimit: Int = 50,
)
