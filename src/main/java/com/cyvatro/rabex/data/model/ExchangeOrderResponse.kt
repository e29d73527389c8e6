/*
 * Holds the server's reply to an exchange order, keeping every value, including price, quantities
 * and fee, as a non-null String.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * If any of the nine keys is missing or null, parsing fails.
 */
@JsonClass(generateAdapter = true)
data class ExchangeOrderResponse(
    @Json(name = "invoiceNumber")
    val invoiceNumber: String,
    @Json(name = "symbol")
    val symbol: String,
    @Json(name = "base")
    val baseSymbol: String,
    @Json(name = "quote")
    val quoteSymbol: String,
    @Json(name = "price")
    val price: String,
    @Json(name = "executedQty")
    val baseQuantity: String,
    @Json(name = "cumulativeQuoteQty")
    val quoteQuantity: String,
    @Json(name = "status")
    val status: String,
    @Json(name = "feeQty")
    val feeQty: String
)
