/*
 * Scarlet WebSocket interface for market data. The @Receive methods expose incoming ticker, order
 * book, aggregate trade and subscription-result messages as flows. The @Send methods push
 * subscribe, unsubscribe and depth-limit messages onto the same connection.
 */
package app.socket

import com.cyvatro.rabex.data.model.AggTradeSocketResponse
import com.cyvatro.rabex.data.model.order_book.socket.OrderBookSocketResponse
import com.cyvatro.rabex.data.model.subscribe.SubscribeModel
import com.cyvatro.rabex.data.model.subscribe.SubscribeResponse
import com.cyvatro.rabex.data.model.ticker.socket.TickerListSocketResponse
import com.cyvatro.rabex.data.model.ticker.socket.TickerSocketResponse
import kotlinx.coroutines.flow.Flow
import com.tinder.scarlet.Event
import com.tinder.scarlet.ws.Receive
import com.tinder.scarlet.ws.Send

interface MarketSocket {

    @Receive fun observeTickerList(): Flow<TickerListSocketResponse>

    @Receive fun observeOrderBook(): Flow<OrderBookSocketResponse>

    @Receive fun observeTicker(): Flow<TickerSocketResponse>

    @Receive fun observeAggTrades(): Flow<AggTradeSocketResponse>

    @Receive fun observeSubscribeResult(): Flow<SubscribeResponse>

    /**
     * The model is converted by the configured message adapter and sent as one outgoing frame.
     */
    @Send fun subscribe(model: SubscribeModel)

    @Send fun unsubscribe(model: SubscribeModel)

    @Send fun setDepthLimit(limit: Int)

    /**
     * Emits Scarlet connection events, such as the socket opening, messages arriving and the
     * socket closing.
     */
    @Receive fun observeStatus(): Flow<Event>

    @Receive fun observeCount(): Flow<Int>
}
