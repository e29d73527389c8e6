/*
 * Holds a price message whose fields all arrive as strings under one-letter keys, and derives two
 * views from it. One is the midpoint of the buy and sell prices as a plain decimal string. The
 * other is a numeric Kline in which any unparseable text becomes zero; universalPrice is not
 * carried over.
 */
package com.cyvatro.rabex.data.model

import app.common.parseDoubleSafe
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import java.math.RoundingMode

@JsonClass(generateAdapter = true)
data class KlineResponse(
    @Json(name = "E") var eventTime: String = "0L",
    @Json(name = "s") var symbol: String = "",
    @Json(name = "R") var binancePrice: String = "",
    @Json(name = "p") var priceChange: String = "",
    @Json(name = "B") var priceBuy: String = "",
    @Json(name = "S") var priceSell: String = "",
    @Json(name = "L") var universalPrice: String = "",
) {
    fun getAverageOtcPrice(): String {
        // Each price is parsed, and the text of the parsed value is turned into a BigDecimal, so
        // that text sets the scale the sum carries into the division.
        val totalPrice = BigDecimal(parseDoubleSafe(priceBuy).toString()).add(
            BigDecimal(
                parseDoubleSafe(priceSell).toString()
            )
        )

        // The quotient keeps the sum's scale (at least zero) and rounds up. For example, 1.5 + 2.0 = 3.5 (scale
        // 1), and 3.5 / 2 = 1.75 becomes 1.8.
        val divided = totalPrice.divide(
            BigDecimal(2.0.toString()),
            maxOf(totalPrice.scale(), 0),
            RoundingMode.CEILING
        )

        // stripTrailingZeros drops redundant zeros (4.0 becomes 4), and toPlainString keeps the
        // result out of exponent notation.
        return divided.stripTrailingZeros().toPlainString()
    }

    /**
     * The default eventTime text "0L" does not parse as a Long, so it falls back to 0L like any
     * other bad value.
     */
    fun toKline(): Kline {
        return Kline(
            eventTime = eventTime.toLongOrNull() ?: 0L,
            symbol = symbol,
            binancePrice = binancePrice.toDoubleOrNull() ?: 0.0,
            priceChange = priceChange.toDoubleOrNull() ?: 0.0,
            priceBuy = priceBuy.toDoubleOrNull() ?: 0.0,
            priceSell = priceSell.toDoubleOrNull() ?: 0.0,
        )
    }
}
