package com.cyvatro.rabex.data.model

/**
 * Four ChartPoint lists, daily to yearly, for one asset name and chartTime.
 */
data class MarketChart(
    val assetName: String,
    val chartTime: Long,
    val daily: List<ChartPoint>,
    val weekly: List<ChartPoint>,
    val monthly: List<ChartPoint>,
    val yearly: List<ChartPoint>
)
