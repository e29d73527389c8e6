/*
 * Moshi model for one selector entry; the JSON keys "Market" and "MarketInfo" are capitalized, and
 * marketInfo alone may be null or absent.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubSelectorResponse(
        val id: String,
        val nameEn: String,
        val nameFa: String,
        val symbol: String,
        val logo: String,
        val selectorId: String,
        val `order`: Int,
        @Json(name = "Market")
        val market: String,
        @Json(name = "MarketInfo")
        val marketInfo: MarketInfoResponse?) {
}
