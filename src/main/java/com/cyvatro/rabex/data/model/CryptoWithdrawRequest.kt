package com.cyvatro.rabex.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Crypto withdrawal request body with the destination address and memo.
 */
@JsonClass(generateAdapter = true)
data class CryptoWithdrawRequest(
    @Json(name = "asset") val asset: String,
    @Json(name = "network") val network: String,
    @Json(name = "toAddress") val toAddress: String,
    @Json(name = "toMemo") val toMemo: String,
    @Json(name = "quantity") val quantity: String
)
