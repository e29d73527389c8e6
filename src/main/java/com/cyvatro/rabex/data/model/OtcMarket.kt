/*
 * Describes one market record read from JSON with Moshi. Every property is nullable and defaults
 * to null, so keys missing from the payload still parse. Prices, limits, statuses, descriptions
 * and timestamps are kept as strings. The id, precisions, commission percentage and arrangement
 * are integers. Implementing Serializable lets an instance travel through Java serialization.
 */
package com.cyvatro.rabex.data.model

import java.io.Serializable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OtcMarket(
    @Json(name = "id")
    val id: Int? = null,

    @Json(name = "marketSymbol")
    val marketSymbol: String? = null,

    @Json(name = "marketBase")
    val marketBase: String? = null,

    @Json(name = "marketQuote")
    val marketQuote: String? = null,

    @Json(name = "price")
    val price: String? = null,

    @Json(name = "buyStatus")
    val buyStatus: String? = null,

    @Json(name = "sellStatus")
    val sellStatus: String? = null,

    @Json(name = "sellDescription")
    val sellDescription: String? = null,

    @Json(name = "buyDescription")
    val buyDescription: String? = null,

    @Json(name = "created")
    val created: String? = null,

    @Json(name = "updated")
    val updated: String? = null,

    @Json(name = "minSell")
    val minSell: String? = null,

    @Json(name = "maxSell")
    val maxSell: String? = null,

    @Json(name = "minBuy")
    val minBuy: String? = null,

    @Json(name = "maxBuy")
    val maxBuy: String? = null,

    @Json(name = "tick")
    val tick: String? = null,

    @Json(name = "defaultQuoteValue")
    val defaultQuoteValue: String? = null,

    @Json(name = "defaultBaseValue")
    val defaultBaseValue: String? = null,

    @Json(name = "basePrecision")
    val basePrecision: Int? = null,

    @Json(name = "quotePrecision")
    val quotePrecision: Int? = null,

    @Json(name = "buyPrice")
    val buyPrice: String? = null,

    @Json(name = "sellPrice")
    val sellPrice: String? = null,

    @Json(name = "marketBaseFa")
    val marketBaseFa: String? = null,

    @Json(name = "marketQuoteFa")
    val marketQuoteFa: String? = null,

    @Json(name = "commissionPercentage")
    val commissionPercentage: Int? = null,

    @Json(name = "priceLastUpdate")
    val priceLastUpdate: String? = null,

    @Json(name = "arrangement")
    val arrangement: Int? = null,

    @Json(name = "priceChange")
    val priceChange: String? = null
) : Serializable
