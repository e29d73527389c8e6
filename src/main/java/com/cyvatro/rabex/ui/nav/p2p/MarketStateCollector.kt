/*
 * Sets up the market stream from connection phase changes. Every CONNECTED phase that arrives with
 * orderBookSubscribed set observes subscribe responses. The first such phase also selects the
 * current market and subscribes its ticker, then starts stream ping-pong. orderBookActive and
 * openOrderActive keep those setup steps from repeating. TIMEOUT raises bookmarkState.
 */
package com.cyvatro.rabex.ui.nav.p2p

import app.network.ConnectionPhase
import kotlinx.coroutines.flow.FlowCollector
import java.util.Locale

internal class MarketStateCollector(
    private val model: P2pTradeViewModel
) : FlowCollector<Enum<*>> {
    override suspend fun emit(value: Enum<*>) {
        when {
            // If orderBookSubscribed is false, even a CONNECTED phase falls to the else branch and
            // resets both flags.
            value == ConnectionPhase.CONNECTED && model.orderBookSubscribed -> {
                model.invokeObserveSubscribeResponse()
                if (!model.orderBookActive) {
                    val selectedMarket = model.selectedMarketState.value
                    selectedMarket?.let { market ->
                        market.symbol?.lowercase(Locale.ROOT)?.let {
                            model.selectMarket(it)
                            model.subscribeTicker(it)
                            // The flag is set only when a symbol exists, so a missing market is
                            // retried on the next CONNECTED.
                            model.orderBookActive = true
                        }
                    }
                }
                if (!model.openOrderActive) {
                    model.invokeStartStreamPingPong()
                    model.openOrderActive = true
                }
                model.bookmarkState.value = false
            }

            value == ConnectionPhase.TIMEOUT -> model.bookmarkState.value = true
            else -> {
                model.bookmarkState.value = false
                model.orderBookActive = false
                model.openOrderActive = false
            }
        }
    }
}
