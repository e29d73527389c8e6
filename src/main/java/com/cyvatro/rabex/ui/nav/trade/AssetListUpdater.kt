/*
 * Fetches user balances and selectors one after the other, removes the excludeToman entries from
 * the selectors, pairs each selector with its balances, and builds the buy-asset balance list from
 * the first selector's exchange sub-selectors before handing everything, with market statuses, to
 * the view model.
 */
package com.cyvatro.rabex.ui.nav.trade

import app.common.WalletBalanceMapper
import app.network.RequestResult
import app.network.isSucceeded

class AssetListUpdater(private val model: TradeViewModel) {
    suspend operator fun invoke() {
        val balances = model.userBalancesUseCase()
        val selectors = model.selectorUseCase()

        // If either request fails nothing is applied and the previous asset list stays; the casts
        // to Success below depend on this check.
        if (balances.isSucceeded && selectors.isSucceeded) {
            val balanceList = (balances as RequestResult.Success).data
            val selectorList = WalletBalanceMapper.excludeToman((selectors as RequestResult.Success).data)

            val selectorBalances = WalletBalanceMapper.toUserBalanceSelectors(selectorList, balanceList)

            val buyAssetBalanceList = selectorBalances
                .firstOrNull()
                ?.selector
                ?.exchangeSubSelector
                ?.let { WalletBalanceMapper.toSubSelectorBalances(it, balanceList) }

            // The state is applied only when both lists have entries; for example, no selectors
            // left after excludeToman, or a first selector with no sub-selectors, leaves the model
            // untouched.
            if (selectorBalances.isNotEmpty() && buyAssetBalanceList != null && buyAssetBalanceList.isNotEmpty()) {
                model.applyAssetList(
                    balances       = balanceList,
                    selectors      = selectorBalances,
                    buyAssets      = buyAssetBalanceList,
                    marketStatuses = model.marketStatusResponse
                )
            }
        }
    }
}
