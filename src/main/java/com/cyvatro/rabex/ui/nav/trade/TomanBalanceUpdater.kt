/*
 * Reloads user balances, selectors and the TMN balance, and when the first two succeed passes the
 * balances, the selectors' sub-selectors, market statuses and the TMN balance to the view model.
 */
package com.cyvatro.rabex.ui.nav.trade

import app.common.WalletBalanceMapper
import app.network.RequestResult
import app.network.getDataOrDefault
import app.network.isSucceeded

class TomanBalanceUpdater(private val model: TradeViewModel) {

    suspend operator fun invoke() {
        val balances   = model.userBalancesUseCase()
        val selectors  = model.selectorUseCase()
        // A failed TMN request yields null, which does not block the update; applyTomanBalance
        // then receives null.
        val tomanBalance = model.userBalanceUseCase("TMN").getDataOrDefault(null)

        if (balances.isSucceeded && selectors.isSucceeded) {
            val balanceList  = (balances as RequestResult.Success).data
            val selectorList = (selectors as RequestResult.Success).data
            val subSelectors = WalletBalanceMapper.getSubSelectors(selectorList)

            model.applyTomanBalance(
                balances       = balanceList,
                selectors      = subSelectors,
                marketStatuses = model.marketStatusResponse,
                tomanAsset     = tomanBalance
            )
        }
    }
}
