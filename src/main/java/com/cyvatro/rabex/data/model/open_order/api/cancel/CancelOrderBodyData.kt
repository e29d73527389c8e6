/*
 * Groups a list of id strings with one symbol; both are required when parsed.
 */
package com.cyvatro.rabex.data.model.open_order.api.cancel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CancelOrderBodyData(
    @Json(name = "idList")
    val idList: List<String>,
    @Json(name = "symbol")
    val symbol: String,
)
