/*
 * Moshi fills this data class from one JSON asset-network record, and its three methods turn it
 * into UI models without changing any state, so they can be called in any order. getNetworkItem
 * combines this record's withdrawal figures with the names, regexes and tips held in tokenStdInfo,
 * and nests the output of getAssetNetworkItem. getDepositMode turns the raw deposit-mode string
 * into a NodeType.
 */
package com.cyvatro.rabex.data.model

import app.factory.NodeType
import com.cyvatro.rabex.ui.model.AssetNetworkItem
import com.cyvatro.rabex.ui.model.NetworkItem
import com.cyvatro.rabex.ui.model.TipsMessage
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AssetNetworksResponse(
    @Json(name = "id")
    val id: String,

    @Json(name = "assetSymbol")
    val assetSymbol: String,

    @Json(name = "tokenStandard")
    val tokenStandard: String,

    @Json(name = "depositStatus")
    val depositStatus: Boolean,

    @Json(name = "minDeposit")
    val minDeposit: String,

    @Json(name = "maxDeposit")
    val maxDeposit: String,

    @Json(name = "depositSpecialTips")
    val depositSpecialTips: String,

    @Json(name = "depositSoftTips")
    val depositSoftTips: String,

    @Json(name = "depositDesc")
    val depositDesc: String,

    @Json(name = "withdrawStatus")
    val withdrawStatus: Boolean,

    @Json(name = "minWithdraw")
    val minWithdraw: String,

    @Json(name = "maxWithdraw")
    val maxWithdraw: String,

    @Json(name = "withdrawSpecialTips")
    val withdrawSpecialTips: String,

    @Json(name = "withdrawSoftTips")
    val withdrawSoftTips: String,

    @Json(name = "withdrawDesc")
    val withdrawDesc: String,

    @Json(name = "isDefault")
    val isDefault: Boolean,

    @Json(name = "depositPrecision")
    val depositPrecision: String,

    @Json(name = "DepositTreasuryID")
    val depositTreasuryId: String,

    @Json(name = "Address")
    val address: String,

    @Json(name = "Memo")
    val memo: String,

    @Json(name = "withdrawPrecision")
    val withdrawPrecision: String,

    @Json(name = "withdrawFee")
    val withdrawFee: String,

    @Json(name = "depositMode")
    val dMode: String?,

    @Json(name = "tokenStandardInfo")
    val tokenStdInfo: TokenStdInfoResponse,
) {
    // The desc strings become the error messages, and the soft and special tips are each wrapped
    // separately, so the UI gets three messages per direction alongside the two status flags.
    fun getAssetNetworkItem(): AssetNetworkItem {
        return AssetNetworkItem(
            withdrawStatus = withdrawStatus,
            depositStatus = depositStatus,
            depositErrorMessage = TipsMessage(depositDesc),
            depositSoftMessage = TipsMessage(depositSoftTips),
            depositSpecialMessage = TipsMessage(depositSpecialTips),
            withdrawErrorMessage = TipsMessage(withdrawDesc),
            withdrawSoftMessage = TipsMessage(withdrawSoftTips),
            withdrawSpecialMessage = TipsMessage(withdrawSpecialTips)
        )
    }

    // Only exact string matches are recognised: "ASSET_NETWORK_DEPOSIT_MODE_FULL_NODE" gives
    // FULL_NODE, while a null dMode or any unrecognised value falls to else and gives THIRD_PARTY,
    // the same as the explicit third-party value.
    fun getDepositMode(): NodeType {
        return when {
            dMode == "ASSET_NETWORK_DEPOSIT_MODE_UNSPECIFIED" -> {
                NodeType.UNSPECIFIED
            }

            dMode == "ASSET_NETWORK_DEPOSIT_MODE_FULL_NODE" -> {
                NodeType.FULL_NODE
            }

            dMode == "ASSET_NETWORK_DEPOSIT_MODE_THIRD_PARTY" -> {
                NodeType.THIRD_PARTY
            }
            else -> {
                NodeType.THIRD_PARTY
            }
        }
    }

    // The top-level status flags and desc fields come from tokenStdInfo, while the nested
    // assetNetworkItem carries this record's own statuses and descs, so the two can differ.
    fun getNetworkItem(): NetworkItem {
        // Numeric strings that fail to parse become zero: a withdrawPrecision of "8" gives 8 and
        // "" gives 0, and a withdrawFee of "0.0005" gives 0.0005 while "n/a" gives 0.0.
        return NetworkItem(
            id = id,
            faName = tokenStdInfo.nameFa,
            enName = tokenStdInfo.nameEn,
            symbol = tokenStdInfo.symbol,
            walletRegex = tokenStdInfo.walletRegex,
            memoRegex = tokenStdInfo.memoRegex,
            isMemo = tokenStdInfo.memo,
            depositTips = tokenStdInfo.depositTips,
            withdrawTips = tokenStdInfo.withdrawTips,
            depositDesc = tokenStdInfo.depositDesc,
            withdrawDesc = tokenStdInfo.withdrawDesc,
            withdrawPrecision = withdrawPrecision.toIntOrNull() ?: 0,
            withdrawFee = withdrawFee.toDoubleOrNull() ?: 0.0,
            minWithdraw = minWithdraw.toDoubleOrNull() ?: 0.0,
            maxWithdraw = maxWithdraw.toDoubleOrNull() ?: 0.0,
            withdrawStatus = tokenStdInfo.withdrawStatus,
            depositStatus = tokenStdInfo.depositStatus,
            assetNetworkItem = getAssetNetworkItem(),
        )
    }
}
