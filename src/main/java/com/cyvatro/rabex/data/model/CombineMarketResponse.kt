/*
 * Holds one market entry decoded from JSON: an id, symbol and name strings, optional otc and p2p
 * Market values and an arrangement, plus mutable local fields (marketType, isBookmark, position)
 * that have defaults. The init block derives space-free copies of the Fa names, and the OrEmpty
 * getters always return a non-null string.
 */
package com.cyvatro.rabex.data.model

import com.cyvatro.rabex.data.model.p2p.Market
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CombineMarketResponse(
    @Json(name = "id") val id: Int,
    @Json(name = "symbol") val symbol: String? = null,
    @Json(name = "base") val base: String? = null,
    @Json(name = "quote") val quote: String? = null,
    @Json(name = "baseFa") val baseFa: String? = null,
    @Json(name = "quoteFa") val quoteFa: String? = null,
    @Json(name = "otc") val otc: Market? = null,
    @Json(name = "p2p") val p2p: Market? = null,
    @Json(name = "arrangement") val arrangement: Int? = null,
    var marketType: MarketType? = null,
    var isBookmark: Boolean = false,
    var position: Int = -1,
    var baseFaTrim: String = "",
    var quoteFaTrim: String = ""
) {
    /**
     * Runs after the constructor properties are set, so a non-null baseFa overwrites any passed
     * baseFaTrim: baseFa "a b c" gives "abc". A null baseFa keeps the passed or default value.
     */
    init {
        baseFa?.let {
            baseFaTrim = it.replace(" ", "")
        }
        quoteFa?.let {
            quoteFaTrim = it.replace(" ", "")
        }
    }

    val symbolOrEmpty get() = if (symbol.isNullOrEmpty()) "" else symbol
    val baseOrEmpty get() = if (base.isNullOrEmpty()) "" else base
    val quoteOrEmpty get() = if (quote.isNullOrEmpty()) "" else quote
    val baseFaOrEmpty get() = if (baseFa.isNullOrEmpty()) "" else baseFa
    val quoteFaOrEmpty get() = if (quoteFa.isNullOrEmpty()) "" else quoteFa
}
