package com.cyvatro.rabex.data.model.wallet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The JSON key "rows" maps to items. Total is kept as a String, not a number.
 */
@JsonClass(generateAdapter = true)
data class WalletOpenTransactionResponse(

    @Json(name = "rows")
    val items: List<WalletOpenTransactionItem>,

    @Json(name = "total")
    val total: String,

    )
