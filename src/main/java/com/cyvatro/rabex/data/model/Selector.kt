/*
 * Holds a selector's sub-selectors beside the fields passed to BaseSelector, and supports text
 * matching, dropping one symbol from the list, and building an AssetConfig from a matching
 * sub-selector using this selector's names and logo.
 */
package com.cyvatro.rabex.data.model

import com.cyvatro.rabex.ui.model.AssetConfig

class Selector(
    id: Long = 0,
    enName: String = "",
    faName: String = "",
    symbol: String = "",
    logo: String = "",
    order: Int = 0,
    subSelector: List<SubSelector> = listOf(),
) : BaseSelector(id, enName, faName, symbol, logo, order) {
    var subSelector: List<SubSelector> = subSelector

    fun findByName(name: String): Boolean {
        // True when the query occurs anywhere in enName, faName or symbol, so an empty query
        // matches every selector.
        if (this.enName.lowercase().contains(name.lowercase())) return true
        if (this.faName.contains(name.lowercase())) return true
        if (this.symbol.lowercase().contains(name.lowercase())) return true
        return false
    }

    fun getExchangeSubSelector(): List<SubSelector> {
        // The comparison is exact and case-sensitive, so a sub-selector with symbol "tmn" is kept.
        return this.subSelector.filter { it.symbol != "TMN" }
    }

    fun toAssetConfig(asset: SubSelector): AssetConfig? {
        // Symbols are compared ignoring case, the first match wins, and no match returns null.
        val selector = this.subSelector.firstOrNull {
            it.symbol.lowercase() == asset.symbol.lowercase()
        } ?: return null

        val symbol = this.symbol.lowercase()
        val baseAssetName = selector.baseAssetInfo.name.lowercase()
        // For example, selector symbol "BTC" with base name "btc" picks the base asset; any other
        // name falls through to the quote asset.
        if (symbol == baseAssetName) {
            return selector.baseAssetInfo.toAssetConfig(
                faName = this.faName,
                enName = this.enName,
                logo = this.logo
            )
        }

        return selector.quoteAssetInfo.toAssetConfig(
            faName = this.faName,
            enName = this.enName,
            logo = this.logo
        )
    }
}
