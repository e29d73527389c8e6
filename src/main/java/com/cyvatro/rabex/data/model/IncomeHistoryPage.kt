/*
 * One page of income history: a total kept as a String, plus that page's rows.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IncomeHistoryPage(
  @Json(name = "total")
  val total: String,
  @Json(name = "rows")
  val rows: List<IncomeHistoryResponse>
)
