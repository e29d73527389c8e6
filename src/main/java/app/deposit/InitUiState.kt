/*
 * Immutable state for the initial deposit screen; since every field is a val, an update means
 * building a new instance with copy(). Amounts are kept as strings starting at "0.0" and precision
 * defaults to 7. A fresh state allows markets but neither deposit nor input until these flags are
 * set true.
 */
package app.deposit

import com.cyvatro.rabex.ui.model.NetworkItem
import com.cyvatro.rabex.ui.model.TipsMessage

data class InitUiState(
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val isSuccess: Boolean = false,
    val firstLoading: Boolean = false,
    val availableBalance: String = "0.0",
    val allowToInfoState: Boolean = false,
    val depositValue: String = "0.0",
    val networkItem: NetworkItem? = null,
    val asset: Asset? = null,
    val maxError: Boolean = false,
    val minError: Boolean = false,
    val assetSymbol: String = "",
    val precision: Int = 7,
    val allowMarket: Boolean = true,
    val marketTipsMessage: TipsMessage? = null,
    val allowDeposit: Boolean = false,
    val allowInput: Boolean = false,
    val userAllowDepositCrypto: Boolean = false,
)
