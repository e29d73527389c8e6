package app.model.transaction

import com.cyvatro.rabex.data.model.KycController
import com.cyvatro.rabex.ui.model.TipsMessage
import com.cyvatro.rabex.ui.model.UserBalanceAsset

/**
 * State of the wallet home screen: the user's balances with their toman and USDT totals, the
 * search query, and whether the assets may be deposited or withdrawn (with a tip when not).
 */
data class ScreenViewModel(
    val isLoading: Boolean = false,
    val isLoaded: Boolean = false,
    val hasError: Boolean = false,
    val balances: List<UserBalanceAsset> = emptyList(),
    val totalBalance: Long = 0L,
    val totalTomanText: String = "0.0",
    val totalUsdtText: String = "0.0",
    val searchQuery: String = "",
    val canTransact: Boolean = true,
    val tipsMessage: TipsMessage? = null,
    val kycController: KycController? = null
) {
    val balance: Long get() = totalBalance

    val title: String get() = totalUsdtText

    val isEmptyVisible: Boolean get() = isLoaded && balances.isEmpty()

    val isTipsVisible: Boolean get() = !canTransact
}
