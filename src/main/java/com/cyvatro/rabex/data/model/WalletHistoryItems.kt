/*
 * Models a JSON object whose rows list maps to items and whose total is kept as a string.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WalletHistoryItems(
    @Json(name = "rows") val items: List<WalletHistoryResponse>,
    @Json(name = "total") val total: String,
)
