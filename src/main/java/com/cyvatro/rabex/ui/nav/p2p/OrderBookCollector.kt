/*
 * On every order book socket message, replaces orderBooksState with model.parseOrderBooks output,
 * without merging in the previous value.
 */
package com.cyvatro.rabex.ui.nav.p2p

import com.cyvatro.rabex.data.model.order_book.socket.OrderBookSocketResponse
import kotlinx.coroutines.flow.FlowCollector

internal class OrderBookCollector(
    private val model: P2pTradeViewModel
) : FlowCollector<OrderBookSocketResponse> {
    override suspend fun emit(value: OrderBookSocketResponse) {
        model.orderBooksState.value =
            model.parseOrderBooks(value.orderBookResponseData)
    }
}
