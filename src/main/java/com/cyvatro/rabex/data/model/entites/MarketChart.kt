package com.cyvatro.rabex.data.model.entites

/**
 * Chart data for a single asset: its name, a chart timestamp and the daily,
 * weekly, monthly and yearly point series.
 */
data class MarketChart(
    val assetName: String,
    val chartTime: Long,
    val daily: List<ChartPoint>,
    val weekly: List<ChartPoint>,
    val monthly: List<ChartPoint>,
    val yearly: List<ChartPoint>,
)
