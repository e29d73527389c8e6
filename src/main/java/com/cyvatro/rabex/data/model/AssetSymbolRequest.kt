package com.cyvatro.rabex.data.model

import qk.Json
import qk.JsonClass

/**
 * The JSON key is snake_case "asset_symbol" while the property is camelCase.
 */
@JsonClass(generateAdapter = true)
data class AssetSymbolRequest(
  @Json(name = "asset_symbol")
  val assetSymbol: String
)
