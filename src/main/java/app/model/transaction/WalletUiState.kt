/*
 * Immutable state for the wallet screens: error, loading and success flags, the asset balance
 * list, toman and USDT totals, one query per screen, and optional tips and KYC data.
 */
package app.model.transaction

import com.cyvatro.rabex.data.model.KycController
import com.cyvatro.rabex.ui.model.TipsMessage
import com.cyvatro.rabex.ui.model.UserBalanceAsset

data class WalletUiState(
    val isError: Boolean = false,
    val isLoading: Boolean = false,
    val isSuccess: Boolean = false,
    val userBalanceAssetList: List<UserBalanceAsset> = emptyList(),
    val tomanUserBalance: Long = 0L,
    val stringTomanUserBalance: String = "0.0",
    val usdtUserBalance : String = "0.0",
    val homeWalletQuery: String = "",
    val pickAssetQuery: String = "",
    val allowMarket: Boolean = true,
    val assetCloseTipsMessage: TipsMessage? = null,
    val kycController: KycController?=null
)
