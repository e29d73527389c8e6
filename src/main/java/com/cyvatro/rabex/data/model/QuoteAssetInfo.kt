/*
 * Holds a quote asset's buy and sell limits, descriptions, precision and display flags, with every
 * field defaulting to zero, false or empty, and converts it into the UI's AssetConfig with the
 * localized names and logo added.
 */
package com.cyvatro.rabex.data.model

import com.cyvatro.rabex.ui.model.AssetConfig

class QuoteAssetInfo(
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
    val buyVisibility: Boolean = false
) {

    fun toAssetConfig(faName: String, enName: String, logo: String): AssetConfig {
        // Arguments are positional, so their order must match AssetConfig's constructor exactly;
        // note that sell visibility is passed before buy visibility.
        return AssetConfig(
            name,
            faName,
            buyStatus,
            sellStatus,
            sellVisibility,
            buyVisibility,
            buyDescription,
            sellDescription,
            minSell,
            maxSell,
            minBuy,
            maxBuy,
            // An unparsable default value falls back to zero
            defaultValue.toDoubleOrNull() ?: 0.0,
            tick,
            precision,
            false,
            logo,
            enName
        )
    }
}
