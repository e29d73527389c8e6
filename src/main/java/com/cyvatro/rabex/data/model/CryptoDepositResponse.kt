/*
 * Describes a crypto deposit read from JSON: the request's fields plus an id, invoice number,
 * transaction info and status. Every field is a string, and only countDownMinutes may be null.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CryptoDepositResponse(
    @Json(name = "id") val id: String,
    @Json(name = "invoiceNumber") val invoiceNumber: String,
    @Json(name = "asset") val asset: String,
    @Json(name = "network") val network: String,
    @Json(name = "qty") val qty: String,
    @Json(name = "treasury") val treasury: String,
    @Json(name = "toAddress") val toAddress: String,
    @Json(name = "toMemo") val toMemo: String,
    @Json(name = "trxInfo") val trxInfo: String,
    @Json(name = "status") val status: String,
    @Json(name = "countDownMinutes") val countDownMinutes: String?
)
