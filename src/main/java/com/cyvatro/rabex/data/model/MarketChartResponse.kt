package com.cyvatro.rabex.data.model

import qk.e_2
import qk.g_2

/**
 * Every list defaults to empty, so a missing key gives an empty series instead of failing.
 */
@g_2(generateAdapter = true)
data class MarketChartResponse(

    @e_2(name = "Daily")
    val dailyList: List<ChartPoint> = emptyList(),

    @e_2(name = "Weekly")
    val weeklyList: List<ChartPoint> = emptyList(),

    @e_2(name = "Monthly")
    val monthlyList: List<ChartPoint> = emptyList(),

    @e_2(name = "Yearly")
    val yearlyList: List<ChartPoint> = emptyList()
)
