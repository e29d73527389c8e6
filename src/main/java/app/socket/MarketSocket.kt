package app.socket

import com.cyvatro.rabex.data.model.AggTradeSocketResponse
import com.cyvatro.rabex.data.model.order_book.socket.OrderBookSocketResponse
import com.cyvatro.rabex.data.model.subscribe.SubscribeModel
import com.cyvatro.rabex.data.model.subscribe.SubscribeResponse
import com.cyvatro.rabex.data.model.ticker.socket.TickerListSocketResponse
import com.cyvatro.rabex.data.model.ticker.socket.TickerSocketResponse
import kotlinx.coroutines.flow.Flow
import uk.b_2

/**
 * subscribe and unsubscribe return nothing. Their outcome can only be seen through
 * observeSubscribeResult, and both take the same model type.
 */
interface MarketSocket {

    @il.a_2 fun observeTickerList(): f_2<TickerListSocketResponse>

    @il.a_2 fun observeOrderBook(): f_2<OrderBookSocketResponse>

    @il.a_2 fun observeTicker(): f_2<TickerSocketResponse>

    @il.a_2 fun observeAggTrades(): f_2<AggTradeSocketResponse>

    @il.a_2 fun observeSubscribeResult(): f_2<SubscribeResponse>

    @il.b_2 fun subscribe(model: SubscribeModel)

    @il.b_2 fun unsubscribe(model: SubscribeModel)

    @il.b_2 fun setDepthLimit(limit: Int)

    @il.a_2 fun observeStatus(): f_2<b_2>

    @il.a_2 fun observeCount(): f_2<Int>
}
