/*
 * Moshi-mapped balance payload whose four fields, balances included, arrive as non-null JSON
 * strings.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserBalanceResponse(
    @Json(name = "asset")
    val assetName: String,

    @Json(name = "lastUpdate")
    val lastUpdate: String,

    @Json(name = "availableBalance")
    val availableBalance: String,

    @Json(name = "totalBalance")
    val totalBalance: String
)
