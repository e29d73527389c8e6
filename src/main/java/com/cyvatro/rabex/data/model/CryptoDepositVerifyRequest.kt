package com.cyvatro.rabex.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Crypto deposit verification request body with the JSON keys
 * `asset`, `network`, `qty`, `invoiceNumber` and `trxInfo`.
 */
@JsonClass(generateAdapter = true)
data class CryptoDepositVerifyRequest(
    @Json(name = "asset") val asset: String,
    @Json(name = "network") val network: String,
    @Json(name = "qty") val qty: String,
    @Json(name = "invoiceNumber") val invoiceNumber: String,
    @Json(name = "trxInfo") val trxInfo: String
)
