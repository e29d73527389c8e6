/*
 * Holds the list parsed from "p2ps" plus a mutable isLoading flag that defaults to false.
 */
package com.cyvatro.rabex.data.model.p2p

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class P2pMarketResponse(
    @Json(name = "p2ps")
    val marketList: List<Market>,
    var isLoading: Boolean = false
)
