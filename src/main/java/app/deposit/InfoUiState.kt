/*
 * Immutable deposit-info screen state: load flags, deposit details and a txid defaulting to empty.
 */
package app.deposit

import com.cyvatro.rabex.ui.model.CryptoDepositInfo

data class InfoUiState(
    val isLoading: Boolean = false,
    val isSuccess: Boolean = false,
    val cryptoDepositInfo: CryptoDepositInfo = CryptoDepositInfo(),
    val txid: String = ""
)
