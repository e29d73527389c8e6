/*
 * Holds one page of withdraw history: the decoded entries under JSON key rows and the value under
 * key total, kept as a string.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InvoiceCryptoWithdrawHistoryListResponse(
    @Json(name = "rows") val items: List<InvoiceCryptoWithdrawResponse>,
    @Json(name = "total") val total: String,
)
