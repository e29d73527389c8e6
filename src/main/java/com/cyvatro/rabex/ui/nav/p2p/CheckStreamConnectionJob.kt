/*
 * Suspends while collecting stream connection states, drops consecutive equal values through
 * EnumStateComparator, and hands each remaining change to MarketStateCollector.
 */
package com.cyvatro.rabex.ui.nav.p2p

import kotlinx.coroutines.flow.distinctUntilChanged

internal suspend fun CheckStreamConnectionJob(model: P2pTradeViewModel) {
    model.streamConnectionUseCase.streamConnectionState().distinctUntilChanged(EnumStateComparator)
        .collect(MarketStateCollector(model))
}
