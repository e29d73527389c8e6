/*
 * JSON response model pairing the user's wallet assets, defaulting to empty, with a required asset
 * setting.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
data class WalletUserAssetListResponse(
    @Json(name = "assets")
    val assetList: List<WalletAsset> = emptyList(),
    @Json(name = "assetSetting")
    val assetSetting: AssetSetting
)
