package com.cyvatro.rabex.ui.nav.trade

import app.network.getDataOrDefault
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Fetches the klines into the kline state and marks it as refreshed.
 */
class MarketsFetchLoop(
    private val viewModel: TradeViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // A failed fetch puts an empty map, and the state is still marked refreshed.
        viewModel.klineState.update { data ->
            data.putKlines(getDataOrDefault(viewModel.klineUseCase.fetchKlines(), emptyMap()))
            data.copy(isLoading = false, isRefreshing = true)
        }
    }
}
