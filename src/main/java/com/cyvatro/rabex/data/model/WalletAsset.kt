/*
 * Describes one wallet asset read from JSON: its names, symbol, deposit and withdraw availability,
 * and descriptions, plus mutable prices that start at 0.0.
 */
package com.cyvatro.rabex.data.model

import com.cyvatro.rabex.ui.model.TipsMessage
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Locale

@JsonClass(generateAdapter = true)
data class WalletAsset(

    @Json(name = "id")
    val id: String,

    @Json(name = "nameEn")
    val enName: String,

    @Json(name = "nameFa")
    val faName: String,

    @Json(name = "symbol")
    val symbol: String,

    @Json(name = "logo")
    val logo: String,

    @Json(name = "depositStatus")
    val depositStatus: Boolean,

    @Json(name = "withdrawStatus")
    val withdrawStatus: Boolean,

    @Json(name = "depositDesc")
    val depositDesc: String,

    @Json(name = "withdrawDesc")
    val withdrawDesc: String,

    @Json(name = "order")
    val order: Int
) {
    val depositMessage = TipsMessage(depositDesc)
    val withdrawMessage = TipsMessage(withdrawDesc)

    /**
     * These are declared outside the primary constructor, so data-class equals, hashCode and copy
     * ignore these prices.
     */
    var tomanPrice: Double = 0.0
    var usdtPrice: Double = 0.0

    /**
     * Case-insensitive substring match over faName, enName and symbol; for example "btc" matches
     * symbol "BTC", and an empty query matches every asset.
     */
    fun isContain(name: String): Boolean {
        return faName.lowercase(Locale.ROOT).contains(name.lowercase(Locale.ROOT))
                || enName.lowercase(Locale.ROOT).contains(name.lowercase(Locale.ROOT))
                || symbol.lowercase(Locale.ROOT).contains(name.lowercase(Locale.ROOT))
    }

    fun isToman(): Boolean {
        return symbol == "TMN"
    }
}
