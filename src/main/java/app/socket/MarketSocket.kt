package app.socket

import com.cyvatro.rabex.data.model.AggTradeSocketResponse
import com.cyvatro.rabex.data.model.order_book.socket.OrderBookSocketResponse
import com.cyvatro.rabex.data.model.subscribe.SubscribeModel
import com.cyvatro.rabex.data.model.subscribe.SubscribeResponse
import com.cyvatro.rabex.data.model.ticker.socket.TickerListSocketResponse
import com.cyvatro.rabex.data.model.ticker.socket.TickerSocketResponse
import kotlinx.coroutines.flow.Flow as f_2
import com.tinder.scarlet.Event as b_2
import com.tinder.scarlet.ws.Receive
import com.tinder.scarlet.ws.Send

/**
 * subscribe and unsubscribe return nothing. Their outcome can only be seen through
 * observeSubscribeResult, and both take the same model type.
 */
interface MarketSocket {

    @Receive fun observeTickerList(): f_2<TickerListSocketResponse>

    @Receive fun observeOrderBook(): f_2<OrderBookSocketResponse>

    @Receive fun observeTicker(): f_2<TickerSocketResponse>

    @Receive fun observeAggTrades(): f_2<AggTradeSocketResponse>

    @Receive fun observeSubscribeResult(): f_2<SubscribeResponse>

    @Send fun subscribe(model: SubscribeModel)

    @Send fun unsubscribe(model: SubscribeModel)

    @Send fun setDepthLimit(limit: Int)

    @Receive fun observeStatus(): f_2<b_2>

    @Receive fun observeCount(): f_2<Int>
}
