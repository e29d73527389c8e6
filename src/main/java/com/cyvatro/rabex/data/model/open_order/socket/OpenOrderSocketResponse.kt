/*
 * Holds one open-order record that Moshi decodes from JSON, with every price, quantity and time
 * kept as a String for callers to parse.
 */
package com.cyvatro.rabex.data.model.open_order.socket

import com.cyvatro.rabex.data.model.Fill
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi's generated adapter rejects a payload, throwing JsonDataException, when any non-null
 * String field is missing or null; only fills may be absent or null, and then it stays null rather
 * than becoming an empty list.
 */
@JsonClass(generateAdapter = true)
data class OpenOrderSocketResponse(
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
    val updateTime: String
)
