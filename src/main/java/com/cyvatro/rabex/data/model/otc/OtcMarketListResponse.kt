/*
 * Holds the list of Market read from the optional "otcs" JSON array, null when the key is absent.
 */
package com.cyvatro.rabex.data.model.otc

import com.cyvatro.rabex.data.model.p2p.Market
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OtcMarketListResponse(
    @Json(name = "otcs")
    val marketList: List<Market>? = null
)
