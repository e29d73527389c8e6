/*
 * Describes one income history entry whose eight JSON fields are all required strings, including
 * numbers and times.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter makes Moshi use IncomeHistoryResponseJsonAdapter, which rejects any missing or
 * null field.
 */
@JsonClass(generateAdapter = true)
data class IncomeHistoryResponse(
    @Json(name = "id")
    val id: String,
    @Json(name = "user")
    val user: String,
    @Json(name = "userWarehouse")
    val userWarehouse: String,
    @Json(name = "quantity")
    val quantity: String,
    @Json(name = "asset")
    val asset: String,
    @Json(name = "created")
    val created: String,
    @Json(name = "updated")
    val updated: String,
    @Json(name = "type")
    val type: String
)
