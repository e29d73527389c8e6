package com.cyvatro.rabex.data.model

import moshi.Json
import moshi.JsonClass

/**
 * JSON "rows" maps to items; both items and total must be present and non-null.
 */
@JsonClass(generateAdapter = true)
data class InvoiceCryptoDepositHistoryListResponse (
    @Json(name = "rows")
    val items: List<InvoiceCryptoDepositResponse>,
    @Json(name = "total")
    val total: String
)
