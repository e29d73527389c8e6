/*
 * Merges each ticker-list message into state. Copies of the current tickers take the close price
 * and change of matching incoming symbols, and allTickersState is rebuilt from every incoming
 * item.
 */
package com.cyvatro.rabex.ui.nav.p2p

import com.cyvatro.rabex.data.model.ticker.api.TickerResponseItem
import com.cyvatro.rabex.data.model.ticker.socket.TickerListSocketResponse
import kotlinx.coroutines.flow.FlowCollector

internal class TickerListCollector(
    private val model: P2pTradeViewModel
) : FlowCollector<TickerListSocketResponse> {

    override suspend fun emit(value: TickerListSocketResponse) {
        // Edits happen on copies, so the objects held by tickersState stay unchanged until
        // reassignment. A null list stays null.
        val tempTickerList = model.tickersState.value?.map {
            it.copy()
        }
        val tempAllTicker = mutableListOf<TickerResponseItem>()
        for (s in value.data.indices) {
            tempTickerList?.find { it.symbol == value.data[s].symbol }
                ?.apply { close = value.data[s].lastClosePrice }
            tempTickerList?.find { it.symbol == value.data[s].symbol }?.apply {
                change = value.data[s].priceChange
            }
            tempAllTicker.add(TickerResponseItem(value.data[s]))
        }
        // Assigns only when the edited copies differ from the current list under equals.
        if (tempTickerList != model.tickersState.value) {
            model.tickersState.value = tempTickerList
        }
        model.allTickersState.value = tempAllTicker
    }
}
