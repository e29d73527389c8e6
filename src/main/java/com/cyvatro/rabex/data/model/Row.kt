/*
 * Models one order record read from JSON, keeping every quantity, price and time as the raw string
 * it arrives as. Only isLoading is mutable.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates the adapter here. Any non-null field without a default that is missing or null
 * makes parsing fail. A missing or null fills becomes null. A missing clientId or isLoading takes
 * its default.
 */
@JsonClass(generateAdapter = true)
data class Row(
    @Json(name = "avgPrice")
    val avgPrice: String,
    @Json(name = "base")
    val base: String,
    @Json(name = "cummulativeQuoteQty")
    val cummulativeQuoteQty: String,
    @Json(name = "executedQty")
    val executedQty: String,
    @Json(name = "fills")
    val fills: List<Fill>?,
    @Json(name = "invoiceId")
    val invoiceId: String,
    @Json(name = "origQty")
    val origQty: String,
    @Json(name = "origQuoteQty")
    val origQuoteQty: String,
    @Json(name = "price")
    val price: String,
    @Json(name = "quote")
    val quote: String,
    @Json(name = "side")
    val side: String,
    @Json(name = "status")
    val status: String,
    @Json(name = "symbol")
    val symbol: String,
    @Json(name = "timeInForce")
    val timeInForce: String,
    @Json(name = "transactTime")
    val transactTime: String,
    @Json(name = "type")
    val type: String,
    @Json(name = "updateTime")
    val updateTime: String,
    @Json(name = "clientId")
    val clientId: String = "",
    var isLoading: Boolean = false
)
