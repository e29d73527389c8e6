/*
 * Holds one market record read from JSON through a Moshi-generated adapter and kept Serializable
 * so it can be passed around whole. Construction fills in a missing symbol from marketSymbol. Two
 * helpers turn the string price fields into numbers: one gives the rounded midpoint of buyPrice
 * and sellPrice as plain text, and the other gives price as a Double.
 */
package com.cyvatro.rabex.data.model.p2p

import app.common.parseDoubleSafe
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * With the generated adapter, keys absent from the JSON take the Kotlin defaults below, so
 * rabexChartStatus starts as the name of P2P_STATUS_UNSPECIFIED and buyPrice and sellPrice start
 * empty.
 */
@JsonClass(generateAdapter = true)
data class Market(

    @Json(name = "id")
    val id: Int,

    @Json(name = "symbol")
    var symbol: String? = null,

    @Json(name = "marketId")
    val marketId: Int? = null,

    @Json(name = "marketSymbol")
    val marketSymbol: String? = null,

    @Json(name = "marketBase")
    val marketBase: String = "",

    @Json(name = "marketQuote")
    val marketQuote: String = "",

    @Json(name = "marketSecondSymbol")
    val marketSecondSymbol: String? = null,

    @Json(name = "marketDescription")
    val marketDescription: String? = null,

    @Json(name = "marketCreated")
    val marketCreated: String? = null,

    @Json(name = "marketUpdated")
    val marketUpdated: String? = null,

    @Json(name = "refMarketId")
    val refMarketId: Int? = null,

    @Json(name = "refMarketSymbol")
    val refMarketSymbol: String? = null,

    @Json(name = "refMarketProvider")
    val refMarketProvider: String? = null,

    @Json(name = "refMarketBase")
    val refMarketBase: String? = null,

    @Json(name = "refMarketQuote")
    val refMarketQuote: String? = null,

    @Json(name = "refMarketSecondSymbol")
    val refMarketSecondSymbol: String? = null,

    @Json(name = "refMarketDescription")
    val refMarketDescription: String? = null,

    @Json(name = "refMarketCreated")
    val refMarketCreated: String? = null,

    @Json(name = "refMarketUpdated")
    val refMarketUpdated: String? = null,

    @Json(name = "status")
    val status: String? = null,

    @Json(name = "description")
    val description: String? = null,

    @Json(name = "created")
    val created: String? = null,

    @Json(name = "updated")
    val updated: String? = null,

    @Json(name = "min")
    val min: String? = null,

    @Json(name = "max")
    val max: String? = null,

    @Json(name = "tick")
    val tick: Float? = null,

    @Json(name = "basePrecision")
    val basePrecision: Int = 1,

    @Json(name = "quotePrecision")
    val quotePrecision: Int = 1,

    @Json(name = "commissionPercentage")
    val commissionPercentage: Float? = null,

    @Json(name = "minLotSize")
    val minLotSize: Int? = null,

    @Json(name = "minNotional")
    val minNotional: String? = null,

    @Json(name = "pricePrecision")
    val pricePrecision: Int? = null,

    @Json(name = "arrangement")
    val arrangement: Int? = null,

    @Json(name = "imagePath")
    val imagePath: String? = null,

    @Json(name = "specialTips")
    val specialTips: String? = null,

    @Json(name = "softTips")
    val softTips: String? = null,

    @Json(name = "marketBaseFa")
    val marketBaseFa: String = "",

    @Json(name = "marketQuoteFa")
    val marketQuoteFa: String = "",

    @Json(name = "buyPrice")
    var buyPrice: String = "",

    @Json(name = "sellPrice")
    var sellPrice: String = "",

    @Json(name = "price")
    var price: String? = "",

    @Json(name = "priceChange")
    var priceChange: String? = "",

    @Json(name = "externalChartSource")
    var externalChartSource: String? = "",

    @Json(name = "rabexChartStatus")
    var rabexChartStatus: String? = P2pChartStatus.P2P_STATUS_UNSPECIFIED.name,

    @Json(name = "volume")
    var volume: String? = "",

    @Json(name = "total")
    var total: String? = "",

) : Serializable {
    init {
        // Runs after every constructor parameter is set, so a payload without symbol falls back to
        // marketSymbol, which may itself still be null.
        if (symbol == null)
            symbol = marketSymbol
    }

    fun getAverageOtcPrice(): String {
        // The price goes String to Double to String before BigDecimal, so "1e10" becomes "1.0E10"
        // with scale -9. Raising a negative scale to 0 turns that into 10000000000 without
        // rounding.
        val buyPriceBigDecimal: BigDecimal = BigDecimal(buyPrice.parseDoubleSafe().toString())
            .let { it.setScale(maxOf(it.scale(), 0)) }
        val sellPriceBigDecimal: BigDecimal = BigDecimal(sellPrice.parseDoubleSafe().toString())
            .let { it.setScale(maxOf(it.scale(), 0)) }
        // Divide with only a rounding mode keeps the scale of the sum, which is the larger of the
        // two scales. Buy 10.5 and sell 10.2 give 20.7, so 10.35 rounds up at one decimal to 10.4.
        val avg: BigDecimal =
            buyPriceBigDecimal.add(sellPriceBigDecimal).divide(
                BigDecimal(2.0.toString()),
                RoundingMode.CEILING
            )
        // Stripping zeros can leave an exponent, as 10.0 becomes 1E+1, so toPlainString prints
        // "10" instead.
        return avg.stripTrailingZeros().toPlainString()
    }

    // A null price yields 0.0. Otherwise the result is whatever parseDoubleSafe returns for the
    // text.
    fun getPriceToDouble(): Double =
        price?.parseDoubleSafe() ?: 0.0
}
