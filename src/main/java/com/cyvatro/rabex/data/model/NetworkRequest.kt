/*
 * Describes a network query by name and token standard, with optional CSV output and paging
 * settings that default to PaginationRequest(0, 2000, false).
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkRequest(
    @Json(name = "name") val name: String,
    @Json(name = "tokenStandard") val tokenStandard: String,
    @Json(name = "withCsv") val withCsv: Boolean = false,
    @Json(name = "pagination") val paginationRequest: PaginationRequest = PaginationRequest(0, 2000, false)
)
