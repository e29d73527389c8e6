package com.cyvatro.rabex.data.model.entites

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A single point on a price-history chart, mapped from the `EndTime` and
 * `Close` JSON fields. Both values are kept as strings.
 */
@JsonClass(generateAdapter = true)
data class ChartPoint(
    @Json(name = "EndTime") val endTime: String,
    @Json(name = "Close") val close: String,
)
