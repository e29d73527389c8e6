/*
 * Holds filter and paging fields under the wire keys given by Json; status alone has no default
 * and must always be set.
 */
package com.cyvatro.rabex.data.model.wallet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OpenTransactionRequestModel(
    @Json(name = "asset") val asset: String? = null,
    @Json(name = "created_time_start") val startTime: String? = null,
    @Json(name = "created_time_end") val endTime: String? = null,
    @Json(name = "status") val status: String,
    @Json(name = "page") val page: Int? = null,
    @Json(name = "page_limit") val pageLimit: Int? = null
)
