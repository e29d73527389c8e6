/*
 * Holds the string value of a JSON object's "sum" key.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TierSumResponse(
  @Json(name = "sum") val sum: String,
)
