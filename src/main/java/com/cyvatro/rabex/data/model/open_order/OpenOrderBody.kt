/*
 * Request body holding paging fields and an optional symbol filter, each with a default value.
 */
package com.cyvatro.rabex.data.model.open_order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OpenOrderBody(
    @Json(name = "page")
    var page: String = "0",
    @Json(name = "pageLimit")
    val pageLimit: String = "10",
    @Json(name = "symbol")
    val symbol: String? = null
)
