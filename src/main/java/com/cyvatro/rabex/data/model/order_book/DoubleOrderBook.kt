/*
 * Plain holder pairing ask and bid amount, price and average strings.
 */
package com.cyvatro.rabex.data.model.order_book

data class DoubleOrderBook(
    val amountAsk: String,
    val amountBid: String,
    val priceAsk: String,
    val priceBid: String,
    var averageAsk: String,
    var averageBid: String,
)
