/*
 * Holds chart points for four time spans read from the JSON keys Daily, Weekly, Monthly and
 * Yearly; an absent key leaves that list empty.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MarketChartResponse(

    @Json(name = "Daily")
    val dailyList: List<ChartPoint> = emptyList(),

    @Json(name = "Weekly")
    val weeklyList: List<ChartPoint> = emptyList(),

    @Json(name = "Monthly")
    val monthlyList: List<ChartPoint> = emptyList(),

    @Json(name = "Yearly")
    val yearlyList: List<ChartPoint> = emptyList()
)
