/*
 * Holds one price update: event time, symbol and four price values.
 */
package com.cyvatro.rabex.data.model

data class Kline(
    var eventTime: Long = 0L,
    var symbol: String = "",
    var binancePrice :Double = 0.0,
    var priceChange: Double = 0.0,
    var priceBuy : Double = 0.0,
    var priceSell : Double = 0.0
)
