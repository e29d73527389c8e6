package com.cyvatro.rabex.data.model

import qk.e_2
import qk.g_2

/**
 * Market pair configuration – price limits, buy/sell toggles,
 * precision, UI visibility flags.
 */
@g_2(generateAdapter = true)
data class MarketInfoResponse(

    @e_2(name = "BuyStatus")           val buyStatus: Boolean,
    @e_2(name = "SellStatus")          val sellStatus: Boolean,

    // Trading pair
    @e_2(name = "Quote")               val quote: String,
    @e_2(name = "Base")                val base: String,

    // Trading descriptions
    @e_2(name = "BuyDesc")             val buyDesc: String,
    @e_2(name = "SellDesc")            val sellDesc: String,

    // Trading limits
    @e_2(name = "MinSell")             val minSell: String,
    @e_2(name = "MaxSell")             val maxSell: String,
    @e_2(name = "MinBuy")              val minBuy: String,
    @e_2(name = "MaxBuy")              val maxBuy: String,

    @e_2(name = "Tick")                val tick: String,
    @e_2(name = "Category")            val category: String,

    @e_2(name = "BasePrecision")       val basePrecision: Int,
    @e_2(name = "QuotePrecision")      val quotePrecision: Int,

    @e_2(name = "DefaultQuoteValue")   val defaultQuoteValue: String,
    @e_2(name = "DefaultBaseValue")    val defaultBaseValue: String,

    @e_2(name = "SellVisibility")      val sellVisibility: Boolean,
    @e_2(name = "BuyVisibility")       val buyVisibility: Boolean,

    @e_2(name = "RefSymbol")           val refSymbol: String
)
