package com.cyvatro.rabex.data.model.wallet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A crypto deposit claim that is still open. Any field may be absent; readers fall back to "".
 */
@JsonClass(generateAdapter = true)
data class WalletOpenTransactionItem(
    @Json(name = "invoiceNumber") val invoiceNumber: String?,
    @Json(name = "asset") val asset: String?,
    @Json(name = "network") val network: String?,
    @Json(name = "quantity") val quantity: String?,
    @Json(name = "toAddress") val toAddress: String?,
    @Json(name = "txid") val txid: String?,
    @Json(name = "created") val created: String?
)
