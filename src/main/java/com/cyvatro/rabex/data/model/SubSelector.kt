/*
 * Holds one selectable market entry with its prices, kline and base and quote asset info, searches
 * it by name, and builds AssetConfig for one side depending on isBase.
 */
package com.cyvatro.rabex.data.model

import com.cyvatro.rabex.ui.model.AssetConfig

class SubSelector(
        id: Long = 0,
        enName: String = "",
        faName: String = "",
        symbol:String = "",
        logo:String = "",
        order:Int = 0,
        val refSymbol : String = "",
        val market : String = "",
        var buyPrice: Double = 0.0,
        var sellPrice: Double = 0.0,
        var kline: KlineResponse? = null,
        var baseAssetInfo: BaseAssetInfo = BaseAssetInfo(),
        var quoteAssetInfo: QuoteAssetInfo = QuoteAssetInfo()):BaseSelector(id, enName, faName, symbol, logo, order){


    /**
     * Matches enName and symbol ignoring case, while faName is checked as is against the
     * lowercased query; an empty query matches every entry.
     */
    fun findByName(name : String) : Boolean{
        if(enName.lowercase().contains(name.lowercase())) return true
        if(faName.contains(name.lowercase())) return true
        if(symbol.lowercase().contains(name.lowercase())) return true
            return false
    }

    /**
     * Takes the side opposite to toAssetConfig, labelled toman with code TMN and an empty logo.
     */
    fun getTomanConfig(): AssetConfig {
       return if (isBase()) quoteAssetInfo.toAssetConfig("تومان", "TMN", "") else baseAssetInfo.toAssetConfig("تومان", "TMN", "")
    }

    fun toAssetConfig(): AssetConfig {
        return when (isBase()) {
            true -> baseAssetInfo.toAssetConfig(faName, enName, logo)
            false -> quoteAssetInfo.toAssetConfig(faName, enName, logo)
        }
    }

    /**
     * True when symbol names the base asset ignoring case, e.g. symbol "btc" with base name "BTC".
     */
    fun isBase() = baseAssetInfo.name.lowercase() == symbol.lowercase()

}
