/*
 * Holds the six string fields of a crypto deposit request, each bound by Moshi to a JSON key of
 * the same name and required to be non-null.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CryptoDepositRequest(
    @Json(name = "asset") val asset: String,
    @Json(name = "network") val network: String,
    @Json(name = "qty") val qty: String,
    @Json(name = "treasury") val treasury: String,
    @Json(name = "toAddress") val toAddress: String,
    @Json(name = "toMemo") val toMemo: String
)
