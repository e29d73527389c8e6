/*
 * Moshi data class holding an asset's deposit and withdrawal descriptions and on/off flags; all
 * four keys are required.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AssetSetting(
    @Json(name = "assetDepositDesc") val assetDepositDesc: String,
    @Json(name = "assetWithdrawDesc") val assetWithdrawDesc: String,
    @Json(name = "assetDepositStatus") val assetDepositStatus: Boolean,
    @Json(name = "assetWithdrawStatus") val assetWithdrawStatus: Boolean
)
