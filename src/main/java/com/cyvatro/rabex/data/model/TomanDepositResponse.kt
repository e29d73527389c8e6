/*
 * Response holding an id and a url, both read as required JSON strings.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TomanDepositResponse(
    @Json(name = "id")
    val id: String,

    @Json(name = "url")
    val url: String
)
