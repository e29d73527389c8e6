package com.cyvatro.rabex.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Market pair configuration – price limits, buy/sell toggles,
 * precision, UI visibility flags.
 */
@JsonClass(generateAdapter = true)
data class MarketInfoResponse(

    @Json(name = "BuyStatus")           val buyStatus: Boolean,
    @Json(name = "SellStatus")          val sellStatus: Boolean,

    // Trading pair
    @Json(name = "Quote")               val quote: String,
    @Json(name = "Base")                val base: String,

    // Trading descriptions
    @Json(name = "BuyDesc")             val buyDesc: String,
    @Json(name = "SellDesc")            val sellDesc: String,

    // Trading limits
    @Json(name = "MinSell")             val minSell: String,
    @Json(name = "MaxSell")             val maxSell: String,
    @Json(name = "MinBuy")              val minBuy: String,
    @Json(name = "MaxBuy")              val maxBuy: String,

    @Json(name = "Tick")                val tick: String,
    @Json(name = "Category")            val category: String,

    @Json(name = "BasePrecision")       val basePrecision: Int,
    @Json(name = "QuotePrecision")      val quotePrecision: Int,

    @Json(name = "DefaultQuoteValue")   val defaultQuoteValue: String,
    @Json(name = "DefaultBaseValue")    val defaultBaseValue: String,

    @Json(name = "SellVisibility")      val sellVisibility: Boolean,
    @Json(name = "BuyVisibility")       val buyVisibility: Boolean,

    @Json(name = "RefSymbol")           val refSymbol: String
)
