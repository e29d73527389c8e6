package com.cyvatro.rabex.ui.nav.trade

import trade.TradeKlineUiState

/**
 * Collects the k-line stream into a [KlineResultCollector].
 * Resets the state to loading when collecting fails.
 */
class PriceStreamErrorHandler(private val model: TradeViewModel) {

    suspend operator fun invoke() {
        // Any throwable ends collection, cancellation included, and the state is then reset to
        // loading.
        try {
            model.klineUseCase().collect(KlineResultCollector(model))
        } catch (e: Throwable) {
            model.klineState.value = TradeKlineUiState(isLoading = true)
        }
    }
}
