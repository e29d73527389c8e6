/*
 * Holds a screen state for withdrawal as one immutable value: loading, error and success flags,
 * the chosen card or sheba option, balance and limits, the invoice, the rate, and market, network,
 * asset and KYC gating.
 */
package app.withdraw

import com.cyvatro.rabex.data.model.KycController
import com.cyvatro.rabex.ui.model.CardNumber
import com.cyvatro.rabex.ui.model.NetworkItem
import com.cyvatro.rabex.ui.model.TipsMessage
import com.cyvatro.rabex.ui.model.TomanInvoice

/**
 * As a data class, it is changed through copy() and compared field by field. The defaults give
 * zero amounts, a card and an invoice built from empty strings, every allow flag true,
 * minWithdrawError true, and withdrawRate as the string 1000.
 */
data class WithdrawTomanUiState(
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val isSuccess: Boolean = false,
    val shebaIsSelected: Boolean = false,
    val cardNumber: CardNumber = CardNumber(
        value = "",
        bankName = ""
    ),
    val userBalance: Long = 0,
    val userBalanceError: Boolean = false,
    val withdrawTakenValue: Long = 0,
    val allowWithdraw: Boolean = true,
    val transactionLoading: Boolean = false,
    val canTransaction: Boolean = false,
    val invoice: TomanInvoice = TomanInvoice("", "", "", "", "", ""),
    val withdrawSuccess: Boolean = false,
    val titleError: String = "",
    val descriptionError: String = "",
    val minWithdraw: Long = 0,
    val minWithdrawError: Boolean = true,
    val withdrawRate: String = "1000",
    val quantity: Long = 0,
    val networkItem: NetworkItem? = null,
    val allowMarket: Boolean = true,
    val marketTipsMessage: TipsMessage? = null,
    val assetStatus: Boolean = true,
    val kycController: KycController? = null,
    val allowNetwork: Boolean = true,
    val allowNetworkAsset: Boolean = true,
    val userAllowWithdraw: Boolean = true
)
