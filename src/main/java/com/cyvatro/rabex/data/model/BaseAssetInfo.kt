/*
 * Holds one base asset's buy and sell bounds, status and visibility flags, descriptions and
 * formatting values, and turns them into an AssetConfig. The comparison helpers test an amount
 * against the stored bounds, while toAssetConfig copies every field and adds the names and logo
 * the caller supplies.
 */
package com.cyvatro.rabex.data.model

import com.cyvatro.rabex.ui.model.AssetConfig

class BaseAssetInfo(
    val buyStatus: Boolean = false,
    val sellStatus: Boolean = false,
    val name: String = "",
    val buyDescription: String = "",
    val sellDescription: String = "",
    val minSell: Double = 0.0,
    val maxSell: Double = 0.0,
    val minBuy: Double = 0.0,
    val maxBuy: Double = 0.0,
    val tick: Int = 0,
    val precision: Int = 0,
    val defaultValue: String = "0.0",
    val sellVisibility: Boolean = false,
    val buyVisibility: Boolean = false,

    ) {


    /**
     * Strict check: an input equal to maxBuy is not higher, and with the default bound of 0.0 any
     * positive input is.
     */
    fun higherThanBuy(input: Double) = input > maxBuy

    fun higherThanSell(input: Double) = input > maxSell
    /**
     * The lower checks are strict as well, so minBuy 10.0 with input 10.0 gives false.
     */
    fun lowerThanBuy(input: Double) = input < minBuy
    fun lowerThanSell(input: Double) = input < minSell

    /**
     * A non-numeric defaultValue becomes 0.0 rather than failing. isBase is always true for
     * configs built here.
     */
    fun toAssetConfig(faName: String, enName: String, logo: String) =

        AssetConfig(
            symbol = name,
            faName = faName,
            buyStatus = buyStatus,
            sellStatus = sellStatus,
            sellVisibility = sellVisibility,
            buyVisibility = buyVisibility,
            buyDescription = buyDescription,
            sellDescription = sellDescription,
            minSell = minSell,
            maxSell = maxSell,
            minBuy = minBuy,
            maxBuy = maxBuy,
            defaultValue = defaultValue.toDoubleOrNull() ?: 0.0,
            tick = tick,
            precision = precision,
            isBase = true,
            logo = logo,
            enName = enName,
        )

}
