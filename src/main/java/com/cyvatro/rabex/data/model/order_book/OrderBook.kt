/*
 * Order book row that keeps amount, price and total as strings and parses them to Double on
 * demand. type and color tag the row, and average is a mutable number held next to them.
 */
package com.cyvatro.rabex.data.model.order_book

import app.common.parseDoubleSafe

data class OrderBook(
    val amount: String,
    val detail: List<Any>? = emptyList(),
    var price: String,
    val total: String,
    val type: OrderBookType,
    var color: OrderColor?,
    var average:Double
){
    /**
     * Parsed again through parseDoubleSafe on every read, so a later change to a field shows up
     * without any caching.
     */
    val amountToDouble : Double
        get() = amount.parseDoubleSafe()

    val priceToDouble : Double
        get() = price.parseDoubleSafe()

    val totalToDouble : Double
        get() = total.parseDoubleSafe()

}
