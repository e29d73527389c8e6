/*
 * Converts each single-ticker socket message into a TickerResponseItem, turning time into a
 * string. The result is stored in tickerState, and the same value is mirrored into baseTicker.
 */
package com.cyvatro.rabex.ui.nav.p2p

import com.cyvatro.rabex.data.model.ticker.api.TickerResponseItem
import com.cyvatro.rabex.data.model.ticker.socket.TickerSocketResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

internal class TickerSocketCollector(
    private val model: P2pTradeViewModel
) : FlowCollector<TickerSocketResponse> {
    override suspend fun emit(value: TickerSocketResponse) {
        model.tickerState.value = value.let {
            TickerResponseItem(
                it.data.priceChange,
                it.data.lastClosePrice,
                it.data.highPrice,
                it.data.lowPrice,
                it.data.openPrice,
                it.data.symbol,
                it.data.time.toString(),
                it.data.total,
                it.data.universalPrice,
                it.data.value
            )
        }
        (model.baseTicker as MutableStateFlow<TickerResponseItem?>).value = model.tickerState.value
    }
}
