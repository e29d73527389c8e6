/*
 * Chart request body with a symbol and an integer period, written under ref_symbol and period.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MarketChartRequest(
    @Json(name = "ref_symbol") val refSymbol: String,
    @Json(name = "period") val period: Int
)
