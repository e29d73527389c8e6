/*
 * Holds the four deposit and withdraw settings. Moshi reads and writes it through
 * AssetSettingResponseJsonAdapter, which requires all four keys to be non-null.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AssetSettingResponse(
  @Json(name = "assetDepositDesc")
  val assetDepositDesc: String,
  @Json(name = "assetWithdrawDesc")
  val assetWithdrawDesc: String,
  @Json(name = "assetDepositStatus")
  val assetDepositStatus: Boolean,
  @Json(name = "assetWithdrawStatus")
  val assetWithdrawStatus: Boolean
)
