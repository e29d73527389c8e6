/*
 * One chart sample whose end time and close value both arrive as JSON strings.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChartPoint(
    @Json(name = "EndTime")
    val endTime: String,
    @Json(name = "Close")
    val close: String
)
