/*
 * Holds one JSON object with seventeen optional keys, each bound by its @Json name to a property
 * of the same name. Quantities, prices, status fields and times are kept as raw Strings, fills is
 * a list of Fill records, and every property defaults to null so any key may be absent.
 */
package com.cyvatro.rabex.data.model.p2p

import com.cyvatro.rabex.data.model.Fill
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter pairs this class with LanvoNiaResponseJsonAdapter, which relies on this exact
 * parameter order and on every default being null.
 */
@JsonClass(generateAdapter = true)
data class LanvoNiaResponse(
    @Json(name = "invoiceId")
    val invoiceId: String? = null,
    @Json(name = "symbol")
    val symbol: String? = null,
    @Json(name = "base")
    val base: String? = null,
    @Json(name = "quote")
    val quote: String? = null,
    @Json(name = "origQty")
    val origQty: String? = null,
    @Json(name = "executedQty")
    val executedQty: String? = null,
    @Json(name = "cummulativeQuoteQty")
    val cummulativeQuoteQty: String? = null,
    @Json(name = "price")
    val price: String? = null,
    @Json(name = "avgPrice")
    val avgPrice: String? = null,
    @Json(name = "status")
    val status: String? = null,
    @Json(name = "type")
    val type: String? = null,
    @Json(name = "side")
    val side: String? = null,
    @Json(name = "timeInForce")
    val timeInForce: String? = null,
    @Json(name = "fills")
    val fills: List<Fill>? = null,
    @Json(name = "transactTime")
    val transactTime: String? = null,
    @Json(name = "updateTime")
    val updateTime: String? = null,
    @Json(name = "origQuoteQty")
    val origQuoteQty: String? = null,
)
