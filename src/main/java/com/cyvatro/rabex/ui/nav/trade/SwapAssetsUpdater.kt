/*
 * Writes a swapped pair into tradeUiState in a single update: the given selector becomes the sell
 * asset, and the first sub-selector supplies the buy asset, market, base and quote info and
 * balances. Afterwards it flips marketIsChange on klineState, so every swap yields a new value
 * even when the other fields match.
 */
package com.cyvatro.rabex.ui.nav.trade

import com.cyvatro.rabex.data.model.SubSelector
import com.cyvatro.rabex.ui.model.UserBalanceSelector
import com.cyvatro.rabex.ui.model.UserBalanceSubSelector
import kotlinx.coroutines.flow.update

/**
 * Applies the selected sell-asset and the derived buy-asset to [TradeViewModel.tradeUiState]
 * and toggles the market-change flag of [TradeViewModel.klineState].
 */
class SwapAssetsUpdater(
    private val model: TradeViewModel,
    private val selector: UserBalanceSelector,
    private val buyAssetSubSelectorList: List<SubSelector>,
    private val buyAssetBalanceList: List<UserBalanceSubSelector>
) {

    /**
     * Precondition: buyAssetSubSelectorList must hold at least one entry, because first() throws
     * on an empty list; SwapAssetsSearcher returns early in that case.
     */
    operator fun invoke() {
        model.tradeUiState.update {
            // baseIsSelling is true when the new sell symbol equals the market's base asset name,
            // for example selling BTC in a market whose base is BTC.
            it.copy(
                sellAsset                    = selector.selector,
                buyAsset                     = buyAssetSubSelectorList.first(),
                userBalance                  = selector.userBalance,
                baseAssetInfo                = buyAssetSubSelectorList.first().baseAssetInfo,
                quoteAssetInfo               = buyAssetSubSelectorList.first().quoteAssetInfo,
                baseIsSelling                = selector.selector.symbol == buyAssetSubSelectorList.first().baseAssetInfo.name,
                currentMarket                = buyAssetSubSelectorList.first().market,
                foreignAssetsBalanceSubList  = buyAssetBalanceList
            )
        }

        // Toggle the market-change flag
        model.klineState.update { it.copy(success = true, marketIsChange = !it.marketIsChange) }
    }
}
