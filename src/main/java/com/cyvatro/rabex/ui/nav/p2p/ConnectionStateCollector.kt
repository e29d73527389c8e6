/*
 * Reacts to connection status changes. The first CONNECTED starts open-order ping-pong and
 * open-order list observation, and model.streamActive keeps them from starting again. TIMEOUT
 * raises bookmarkState, and any other status clears both bookmarkState and streamActive.
 */
package com.cyvatro.rabex.ui.nav.p2p

import app.network.ConnectionStatus
import kotlinx.coroutines.flow.FlowCollector

internal class ConnectionStateCollector(
    private val model: P2pTradeViewModel
) : FlowCollector<ConnectionStatus> {
    override suspend fun emit(value: ConnectionStatus) {
        when (value) {
            ConnectionStatus.CONNECTED -> {
                if (!model.streamActive) {
                    model.invokeStartOpenOrderPingPong()
                    model.invokeObserveOpenOrderList()
                    model.streamActive = true
                }
                model.bookmarkState.value = false
            }

            ConnectionStatus.TIMEOUT -> model.bookmarkState.value = true
            else -> {
                model.bookmarkState.value = false
                // Clearing the flag lets the next CONNECTED start the observers again.
                model.streamActive = false
            }
        }
    }
}
