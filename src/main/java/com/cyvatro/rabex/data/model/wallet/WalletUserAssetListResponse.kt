/*
 * Holds a user's wallet assets and asset setting; the asset list defaults to empty, but the
 * setting has no default.
 */
package com.cyvatro.rabex.data.model.wallet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WalletUserAssetListResponse(

    @Json(name = "assets")
    val assetList: List<WalletAsset> = emptyList(),

    @Json(name = "assetSetting")
    val assetSetting: AssetSetting,


    )
