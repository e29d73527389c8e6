/*
 * Pairs one asset setting object with a list of network entries, and Moshi requires both.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WalletTransactionConfigResponse(
    @Json(name = "assetSetting")
    val assetSetting: AssetSettingResponse,

    @Json(name = "assetNetworks")
    val assetNetworks: List<AssetNetworksResponse>
)
