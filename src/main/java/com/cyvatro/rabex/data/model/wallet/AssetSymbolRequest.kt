/*
 * Wraps one asset symbol, serialized under the snake_case key asset_symbol.
 */
package com.cyvatro.rabex.data.model.wallet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AssetSymbolRequest(
    @Json(name = "asset_symbol") val assetSymbol: String
)
