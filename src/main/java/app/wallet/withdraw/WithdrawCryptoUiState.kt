/*
 * Holds one immutable snapshot of the crypto withdrawal screen. It covers the user's inputs, the
 * chosen network among the asset's networks, balance figures, loading and result flags, per-field
 * error flags and tips messages. The defaults describe the screen before any data arrives.
 */
package app.wallet.withdraw

import com.cyvatro.rabex.data.model.KycController
import com.cyvatro.rabex.ui.model.NetworkItem
import com.cyvatro.rabex.ui.model.TipsMessage

/**
 * Apart from availableBalance, amounts are kept as strings, so finalWithdrawValue and
 * availableBalancePlainText start at "0.0". assetError starts true and allowMarket starts true.
 * allowWithdraw and userAllowWithdrawCrypto are var and can change on an existing instance, while
 * every other field changes only through copy().
 */
data class WithdrawCryptoUiState(
    val assetFaName: String = "",
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val isSuccess: Boolean = false,
    val hasTag: Boolean = false,
    val tagError: Boolean = false,
    val tag: String = "",
    val userBalanceError: Boolean = false,
    val availableBalance: Double = 0.0,
    val allowTransaction: Boolean = false,
    val assetSymbol: String = "",
    val addressError: Boolean = false,
    val targetAddress: String = "",
    val selectedNetwork: NetworkItem? = null,
    val assetNetworks: List<NetworkItem> = listOf(),
    val takenValueInput: String = "",
    val minWithdrawError: Boolean = false,
    val maxWithdrawError: Boolean = false,
    val userWithdrawValue: String = "",
    val finalWithdrawValue: String = "0.0",
    val withdrawLoading: Boolean = false,
    var allowWithdraw: Boolean = false,
    var userAllowWithdrawCrypto: Boolean = false,
    val assetError: Boolean = true,
    val assetErrorMessage: TipsMessage = TipsMessage(""),
    val availableBalancePlainText: String = "0.0",
    val allowMarket: Boolean = true,
    val marketTipsMessage: TipsMessage? = null,
    val kycController: KycController? = null
)
