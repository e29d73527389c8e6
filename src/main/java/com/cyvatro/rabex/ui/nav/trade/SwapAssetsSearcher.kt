/*
 * Swaps the current buy and sell assets after checking the pair against the foreign-asset balances
 * in tradeUiState, then applies the result through SwapAssetsUpdater on the main dispatcher.
 */
package com.cyvatro.rabex.ui.nav.trade

import app.common.WalletBalanceMapper
import app.ui.lists.OneTimeEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Resolves the buy-asset sub-selector list from the foreign assets balance list,
 * maps user balances, then delegates to [SwapAssetsUpdater] on the main dispatcher.
 */
class SwapAssetsSearcher(private val model: TradeViewModel) {

    suspend operator fun invoke() {
        val buyAssetSubSelectorList = model.tradeUiState.value.foreignAssetsBalanceList
            .filter { it.selector.symbol == model.tradeUiState.value.buyAsset.symbol }

        // A missing buy asset, or below a sell asset absent from its sub-selectors, posts an error
        // event and returns without changing state.
        if (buyAssetSubSelectorList.isEmpty()) {
            model.errorEvent.value = OneTimeEvent("رمز ارز موجود نمیباشد")
            return
        }

        // Only the first selector with the buy-asset symbol is used if several match.
        val sellAssetSettledList = buyAssetSubSelectorList.first().selector.exchangeSubSelector
            .filter { it.symbol == model.tradeUiState.value.sellAsset.symbol }

        if (sellAssetSettledList.isEmpty()) {
            model.errorEvent.value = OneTimeEvent("رمز ارز موجود نمیباشد")
            return
        }

        val buyAssetBalanceList = WalletBalanceMapper.toSubSelectorBalances(
            buyAssetSubSelectorList.first().selector.exchangeSubSelector,
            model.tradeUiState.value.userBalanceList
        )

        withContext(Dispatchers.Main) {
            // The found selector becomes the new sell asset, and the list filtered by the old sell
            // symbol supplies the new buy asset, which swaps the pair.
            SwapAssetsUpdater(model, buyAssetSubSelectorList.first(), sellAssetSettledList, buyAssetBalanceList).invoke()
        }
    }
}
