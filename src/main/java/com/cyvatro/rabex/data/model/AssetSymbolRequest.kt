/*
 * Request body carrying one asset symbol under the key asset_symbol.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AssetSymbolRequest(
  @Json(name = "asset_symbol")
  val assetSymbol: String
)
