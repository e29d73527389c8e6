package com.cyvatro.rabex.ui.nav.trade

import app.network.ConnectivityState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Marks the kline state as loading (and not refreshing) for every
 * [ConnectivityState] it receives.
 */
class StreamingFlagCollector(private val viewModel: TradeViewModel) : FlowCollector<ConnectivityState> {
    /**
     * The received state is ignored; every emission, repeats included, resets isRefreshing to
     * false.
     */
    override suspend fun emit(value: ConnectivityState) {
        viewModel.klineState.update { it.copy(isLoading = true, isRefreshing = false) }
    }
}
