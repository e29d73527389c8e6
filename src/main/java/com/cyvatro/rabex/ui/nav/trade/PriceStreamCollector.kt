/*
 * Watches the socket connection status and feeds each changed status other than NONE to
 * StreamingFlagCollector.
 */
package com.cyvatro.rabex.ui.nav.trade

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter

/**
 * Collects the de-duplicated socket connection state with a [StreamingFlagCollector].
 */
class PriceStreamCollector(private val model: TradeViewModel) {

    suspend operator fun invoke() {
        // Deduplication runs before the NONE filter, so a status X, then NONE, then X again
        // delivers X twice.
        model.socketConnectionUseCase()
            .distinctUntilChanged { old, new -> ConnectionStateComparator(old, new) }
            .filter    { it != SocketConnectionStatus.NONE }
            .collect(StreamingFlagCollector(model))
    }
}
