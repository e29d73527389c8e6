/*
 * Holds whether deposits of an asset are allowed and an optional tip.
 */
package app.deposit

import com.cyvatro.rabex.ui.model.TipsMessage

data class Asset(
    val allowAssetDeposit: Boolean = true,
    val assetDepositTipMessage: TipsMessage? = null
)
