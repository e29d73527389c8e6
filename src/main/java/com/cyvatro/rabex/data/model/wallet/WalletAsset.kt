/*
 * Holds one wallet asset read from JSON, along with prices that callers set after parsing and tip
 * messages built once from the two description strings. isContain lets a search match the asset by
 * either name or its symbol.
 */
package com.cyvatro.rabex.data.model.wallet

import com.cyvatro.rabex.ui.model.TipsMessage
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WalletAsset(
  @Json(name = "id") val id: String,
  @Json(name = "nameEn") val enName: String,
  @Json(name = "nameFa") val faName: String,
  @Json(name = "symbol") val symbol: String,
  @Json(name = "logo") val logo: String,

  @Json(name = "depositStatus") val depositStatus: Boolean,
  @Json(name = "withdrawStatus") val withdrawStatus: Boolean,
  @Json(name = "depositDesc") val depositDesc: String,
  @Json(name = "withdrawDesc") val withdrawDesc: String,
  @Json(name = "order") val order: Int,

  ) {
  val isToman: Boolean get() = symbol == "TMN"

  var tomanPrice: Double = 0.0
  var usdtPrice: Double = 0.0

  /**
   * These messages are built once at construction from the read-only descriptions.
   */
  val depositMessage: TipsMessage = TipsMessage(depositDesc)
  val withdrawMessage: TipsMessage = TipsMessage(withdrawDesc)

  /**
   * The match is a case-insensitive substring test on each of the three fields. An empty name
   * matches every asset.
   */
  fun isContain(name: String): Boolean {
    return faName.lowercase().contains(name.lowercase()) ||
      enName.lowercase().contains(name.lowercase()) ||
      symbol.lowercase().contains(name.lowercase())
  }
}
