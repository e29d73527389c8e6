/*
 * Holds the wallet transaction configuration: one asset setting plus the list of asset networks.
 */
package com.cyvatro.rabex.data.model.wallet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WalletTransactionConfigResponse(

	@Json(name = "assetSetting")
	val assetSetting: AssetSettingResponse,

	@Json(name = "assetNetworks")
	val assetNetworks: List<AssetNetworksResponse>

)
