/*
 * Holds the whole toman deposit screen state in one immutable data class. Because every field is a
 * val, an updated state has to come from copy() or a new instance.
 */
package deposit.toman

import com.cyvatro.rabex.data.model.KycController
import com.cyvatro.rabex.ui.model.NetworkItem
import com.cyvatro.rabex.ui.model.TipsMessage

/**
 * The defaults leave deposit and transactions disallowed, with no bank URL or card, zero deposit
 * limits, and every loading, error and success flag off. The market, network, asset-network,
 * asset-status and user-deposit flags start true.
 */
data class DepositTomanUiState(
    val allowDeposit: Boolean = false,
    val transactionLoading: Boolean = false,
    val bankUrl: String = "",
    val isBankSelected: Boolean = false,
    val canTransaction: Boolean = false,
    val userCardNumber: String = "",
    val titleAssetError: String = "",
    val descAssetError: String = "",
    val minDepositValue: Long = 0,
    val maxDepositValue: Long = 0,
    val hasMaxError: Boolean = false,
    val hasMinError: Boolean = false,
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val isSuccess: Boolean = false,
    val networkItem: NetworkItem? = null,
    val allowMarket: Boolean = true,
    val marketTipsMessage: TipsMessage? = null,
    val assetStatus: Boolean = true,
    val kycController: KycController? = null,
    val allowNetwork: Boolean = true,
    val allowAssetNetwork: Boolean = true,
    val userAllowDeposit: Boolean = true
)
