/*
 * Carries a total count and a list of networks, and both are required when parsed from JSON.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class NetworkListResponse(
  @param:Json(name = "total") val total: Int,
  @param:Json(name = "networks") val networks: List<NetworkResponse>
)
