/*
 * Holds deposit and withdraw descriptions and status flags under same-named JSON keys; all four
 * are non-null, so parsing requires every key.
 */
package com.cyvatro.rabex.data.model.wallet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AssetSettingResponse(
    @Json(name = "assetDepositDesc") val assetDepositDesc: String,
    @Json(name = "assetWithdrawDesc") val assetWithdrawDesc: String,
    @Json(name = "assetDepositStatus") val assetDepositStatus: Boolean,
    @Json(name = "assetWithdrawStatus") val assetWithdrawStatus: Boolean,
)
