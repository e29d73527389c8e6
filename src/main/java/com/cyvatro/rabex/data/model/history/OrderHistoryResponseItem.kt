/*
 * One page of order-history results: the list of rows plus the total count, held as a string.
 */
package com.cyvatro.rabex.data.model.history

import com.cyvatro.rabex.data.model.Row
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderHistoryResponseItem(
    @Json(name = "rows")
    val rows: List<Row>,
    @Json(name = "total")
    val total: String
)
