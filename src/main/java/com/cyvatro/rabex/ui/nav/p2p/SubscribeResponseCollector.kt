/*
 * Routes subscribe acknowledgements by id: 1 starts all-ticker observation, 2 starts order book
 * observation and 4 starts single-ticker observation. Any other id is ignored.
 */
package com.cyvatro.rabex.ui.nav.p2p

import com.cyvatro.rabex.data.model.subscribe.SubscribeResponse
import kotlinx.coroutines.flow.FlowCollector

internal class ResponseCollector(
    private val model: P2pTradeViewModel
) : FlowCollector<SubscribeResponse> {
    override suspend fun emit(value: SubscribeResponse) {
        when (value.id) {
            1 -> model.invokeObserveAllTicker()
            2 -> model.invokeObserveOrderBookList()
            4 -> model.invokeObserveTicker()
        }
    }
}
