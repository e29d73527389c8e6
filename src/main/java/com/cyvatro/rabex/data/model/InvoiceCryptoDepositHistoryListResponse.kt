/*
 * Pairs a required list of crypto deposit entries, read from rows, with a required total string.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InvoiceCryptoDepositHistoryListResponse (
    @Json(name = "rows")
    val items: List<InvoiceCryptoDepositResponse>,
    @Json(name = "total")
    val total: String
)
