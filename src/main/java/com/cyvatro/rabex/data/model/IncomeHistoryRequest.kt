/*
 * Request body for an income history query: a page number and page size, both required.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IncomeHistoryRequest(
  @Json(name = "page")
  val page: Int,
  @Json(name = "pageLimit")
  val pageLimit: Int
)
