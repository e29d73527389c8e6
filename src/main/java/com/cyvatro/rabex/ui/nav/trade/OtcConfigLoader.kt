/*
 * Fills the OTC trade screen's states from four requests, each awaited in turn in the calling
 * coroutine. Whatever the results, the trade, buy and sell states are first replaced with fresh
 * values, so earlier data is cleared before anything is applied. Config and selectors are pushed
 * into the view model only when the balances, selectors and market-status calls all succeed. The
 * TMN balance is not part of that check, and a failed TMN request arrives as null.
 */
package com.cyvatro.rabex.ui.nav.trade

import app.common.WalletBalanceMapper
import app.network.RequestResult as NetworkResult
import app.network.getDataOrDefault
import app.network.isSucceeded
import com.cyvatro.rabex.data.model.Selector
import com.cyvatro.rabex.data.model.UserBalance
import kotlinx.coroutines.CoroutineScope
import trade.BuyTomanUiState
import trade.SellTomanUiState
import trade.TradeUiState

/**
 * Loads the user balances, the selectors, the OTC market status and the TMN
 * balance one after another, resets the trade, buy and sell states, then
 * applies the OTC configuration and selectors on success or flags the
 * sell and trade states on failure.
 */
class OtcConfigLoader(private val viewModel: TradeViewModel) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val userBalancesResult = viewModel.getUserBalancesUseCase()
        val selectorsResult = viewModel.selectorUseCase.fetchSelectors()
        val marketStatusResult = viewModel.otcMarketStatusUseCase.fetchOtcMarketStatus()
        val coinBalance = viewModel.getUserBalanceUseCase("TMN")

        // getDataOrDefault turns a failed TMN request into null instead of ending the load.
        val tomanBalanceResult: UserBalance? = getDataOrDefault(coinBalance, null)
        viewModel.tradeState.value = TradeUiState(isLoading = false)
        viewModel.buyTomanState.value = BuyTomanUiState(isLoading = false)
        viewModel.sellTomanState.value = SellTomanUiState(isLoading = false)

        if (userBalancesResult.isSucceeded && selectorsResult.isSucceeded
            && marketStatusResult.isSucceeded
        ) {
            // These casts rely on isSucceeded being true only for Success results.
            val userBalances = (userBalancesResult as NetworkResult.Success<List<UserBalance>>).data
            val selectors = (selectorsResult as NetworkResult.Success<List<Selector>>).data

            val exchangeSubSelectors = WalletBalanceMapper.getSubSelectors(selectors)
            viewModel.applyOtcConfig(
                userBalances = userBalances,
                selectorSubSelectors = exchangeSubSelectors,
                marketStatus = viewModel.marketStatusResponse,
                tmnBalance = tomanBalanceResult,
            )


            // Toman is removed from the selectors before they are paired, so it never appears
            // among the paired selector items.
            val selectorsExcludedtoman = WalletBalanceMapper.excludeToman(selectors)
            // pair each non-toman selector with the user's balances
            val tempWallet = WalletBalanceMapper.toUserBalanceSelectors(selectorsExcludedtoman, userBalances)

            // Only the first paired selector's exchangeSubSelector list is used to build the
            // sub-item balances.
            val walletSelectorItemFound = tempWallet.firstOrNull()
            val allExchangeSubItems = walletSelectorItemFound?.selector?.exchangeSubSelector
                ?.let { WalletBalanceMapper.toSubSelectorBalances(it, userBalances) }

            // When there is no paired selector or no sub items, applySelectors is skipped, but the
            // config already applied by applyOtcConfig stays in place.
            if (tempWallet.isNotEmpty() && allExchangeSubItems != null && allExchangeSubItems.isNotEmpty()) {
                viewModel.applySelectors(
                    userCoinBalance = userBalances,
                    walletSelectorSubItems = tempWallet,
                    allExchangeSubItems = allExchangeSubItems,
                    marketStatusResponse = viewModel.marketStatusResponse
                )
            }
        } else {
            // Setting the sell state back to loading makes SellTomanInputStateBuilder return early
            // with isLoading true, while the trade state is flagged as an error.
            viewModel.sellTomanState.value = SellTomanUiState(isLoading = true)
            viewModel.tradeState.value = TradeUiState(isError = true)
        }
    }
}
