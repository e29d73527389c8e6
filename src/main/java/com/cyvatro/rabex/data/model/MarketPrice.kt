/*
 * A market's price record, with prices as Doubles and time as a Long.
 */
package com.cyvatro.rabex.data.model

data class MarketPrice(
    val market: String,
    val price: Double,
    val time: Long,
    val sellPrice: Double,
    val buyPrice: Double,
    val realPrice: Double,
)
