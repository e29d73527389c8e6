/*
 * Describes one deposit and withdrawal network of a wallet asset as parsed from JSON, and turns it
 * into UI models. getNetworkItem builds the main NetworkItem from the nested token-standard info
 * plus this record's withdraw limits, and embeds the tip and status data from getAssetNetworkItem.
 * getDepositMode separately maps the optional deposit-mode string to a NodeType.
 */
package com.cyvatro.rabex.data.model.wallet

import com.cyvatro.rabex.ui.model.AssetNetworkItem
import com.cyvatro.rabex.ui.model.NetworkItem
import com.cyvatro.rabex.ui.model.TipsMessage
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.factory.NodeType

/**
 * Moshi's generated adapter matches the exact key spellings, including capitalised ones such as
 * "Address" and "Memo"; every property except dMode is non-null, so only depositMode may be
 * absent.
 */
@JsonClass(generateAdapter = true)
data class AssetNetworksResponse(
    @Json(name = "id") val id: String,
    @Json(name = "assetSymbol") val assetSymbol: String,
    @Json(name = "tokenStandard") val tokenStandard: String,
    @Json(name = "depositStatus") val depositStatus: Boolean,
    @Json(name = "minDeposit") val minDeposit: String,
    @Json(name = "maxDeposit") val maxDeposit: String,
    @Json(name = "depositSpecialTips") val depositSpecialTips: String,
    @Json(name = "depositSoftTips") val depositSoftTips: String,
    @Json(name = "depositDesc") val depositDesc: String,
    @Json(name = "withdrawStatus") val withdrawStatus: Boolean,
    @Json(name = "minWithdraw") val minWithdraw: String,
    @Json(name = "maxWithdraw") val maxWithdraw: String,
    @Json(name = "withdrawSpecialTips") val withdrawSpecialTips: String,
    @Json(name = "withdrawSoftTips") val withdrawSoftTips: String,
    @Json(name = "withdrawDesc") val withdrawDesc: String,
    @Json(name = "isDefault") val isDefault: Boolean,

    @Json(name = "depositPrecision") val depositPrecision: String,
    @Json(name = "DepositTreasuryID") val depositTreasuryId: String,
    @Json(name = "Address") val address: String,
    @Json(name = "Memo") val memo: String,
    @Json(name = "withdrawPrecision") val withdrawPrecision: String,
    @Json(name = "withdrawFee") val withdrawFee: String,

    @Json(name = "depositMode") val dMode: String?,

    @Json(name = "tokenStandardInfo") val tokenStdInfo: TokenStdInfoResponse
) {
    // Each of the six text fields is wrapped in its own TipsMessage, with the plain desc fields
    // used as the error messages.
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

    // Unknown or missing modes fall back to THIRD_PARTY
    fun getDepositMode(): NodeType {
        // A missing mode (null) and an unrecognised string both take the else branch, while the
        // explicit UNSPECIFIED string is the only way to get NodeType.UNSPECIFIED.
        return when (dMode) {
            "ASSET_NETWORK_DEPOSIT_MODE_UNSPECIFIED" -> NodeType.UNSPECIFIED
            "ASSET_NETWORK_DEPOSIT_MODE_FULL_NODE" -> NodeType.FULL_NODE
            "ASSET_NETWORK_DEPOSIT_MODE_THIRD_PARTY" -> NodeType.THIRD_PARTY
            else -> NodeType.THIRD_PARTY
        }
    }

    // The top-level withdrawStatus and depositStatus come from tokenStdInfo, while the embedded
    // AssetNetworkItem carries this record's own flags, so the two pairs can differ.
    fun getNetworkItem(): NetworkItem {
        // The first fifteen arguments are positional and must follow NetworkItem's parameter
        // order. Numeric strings are parsed leniently: "0.5" becomes 0.5, while "" or "abc" become
        // 0.0, or 0 for precision.
        return NetworkItem(
            id,
            tokenStdInfo.nameFa,
            tokenStdInfo.nameEn,
            tokenStdInfo.symbol,
            tokenStdInfo.walletRegex,
            tokenStdInfo.memoRegex,
            tokenStdInfo.memo,
            tokenStdInfo.depositTips,
            tokenStdInfo.withdrawTips,
            tokenStdInfo.depositDesc,
            tokenStdInfo.withdrawDesc,
            withdrawPrecision.toIntOrNull() ?: 0,
            withdrawFee.toDoubleOrNull() ?: 0.0,
            minWithdraw.toDoubleOrNull() ?: 0.0,
            maxWithdraw.toDoubleOrNull() ?: 0.0,
            withdrawStatus = tokenStdInfo.withdrawStatus,
            depositStatus = tokenStdInfo.depositStatus,
            assetNetworkItem = getAssetNetworkItem()
        )
    }
}
