/*
 * Request body carrying an offset and limit for paging; desc defaults to true when the caller or
 * the JSON omits it.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PaginationRequest(
    @Json(name = "offset") val offset: Int,
    @Json(name = "limit") val limit: Int,
    @Json(name = "desc") val desc: Boolean = true
)
