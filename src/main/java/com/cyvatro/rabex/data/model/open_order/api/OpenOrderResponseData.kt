/*
 * Response payload holding a list of rows plus a total; only rows has a default.
 */
package com.cyvatro.rabex.data.model.open_order.api

import com.cyvatro.rabex.data.model.Row

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OpenOrderResponseData(
    @Json(name = "rows")
    var rows: MutableList<Row> = mutableListOf(),
    @Json(name = "total")
    var total: String
)
