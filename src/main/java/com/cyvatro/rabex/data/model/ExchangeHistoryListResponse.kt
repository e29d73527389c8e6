/*
 * Maps a paged history reply: the JSON key "rows" fills items, and total stays a string.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExchangeHistoryListResponse(
  @Json(name = "rows")
  val items: List<ExchangeHistoryResponse>,
  @Json(name = "total")
  val total: String
)
