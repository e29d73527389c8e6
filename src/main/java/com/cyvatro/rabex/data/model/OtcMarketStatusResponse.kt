/*
 * Holds buy and sell flags that default to false, plus optional descriptions. Each description is
 * split at "&" into a title and a text, so "A&B" gives title A and description B, and a missing
 * part gives "".
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OtcMarketStatusResponse(
    val otcBuyStatus: Boolean = false,
    val otcBuyDesc: String?,
    val otcSellStatus: Boolean = false,
    val otcSellDesc: String?,
) {
    val buyTitle get() = otcBuyDesc?.split("&")?.getOrNull(0).orEmpty()
    val buyDescription get() = otcBuyDesc?.split("&")?.getOrNull(1).orEmpty()
    val sellTitle get() = otcSellDesc?.split("&")?.getOrNull(0).orEmpty()
    val sellDescription get() = otcSellDesc?.split("&")?.getOrNull(1).orEmpty()
}
