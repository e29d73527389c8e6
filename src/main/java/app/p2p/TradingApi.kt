/*
 * Declares the trading requests a network layer implements: suspending calls for open orders,
 * tickers, order history, p2p order cancellation, placeLanvoNia, order books, p2p markets and
 * aggregated trades, plus a stream of open-order socket updates.
 */
package app.p2p

import com.cyvatro.rabex.data.model.history.HistoryOrderBody
import com.cyvatro.rabex.data.model.open_order.api.OpenOrderResponseData
import com.cyvatro.rabex.data.model.open_order.api.cancel.CancelOpenOrderData
import com.cyvatro.rabex.data.model.open_order.api.cancel.P2pCancelOrderBody
import com.cyvatro.rabex.data.model.open_order.socket.OpenOrderSocketResponse
import com.cyvatro.rabex.data.model.order_book.api.OrderBookResponseData
import com.cyvatro.rabex.data.model.p2p.AggTradeResponse
import com.cyvatro.rabex.data.model.p2p.P2pMarketResponse
import com.cyvatro.rabex.data.model.p2p.LanvoNiaBody
import com.cyvatro.rabex.data.model.p2p.LanvoNiaResponse
import com.cyvatro.rabex.data.model.ticker.api.TickerResponseItem
import kotlinx.coroutines.flow.Flow
import app.network.RequestResult

/**
 * Every call wraps its outcome in a RequestResult.
 */
interface TradingApi {
    /**
     * Paging values and side are typed as strings rather than numbers or enums, so callers format
     * them before calling.
     */
    suspend fun getOpenOrders(
        page: String,
        pageLimit: String,
        side: String,
        symbol: String,
    ): RequestResult<OpenOrderResponseData>

    suspend fun getTickers(): RequestResult<List<TickerResponseItem>>

    /**
     * History takes a request body yet returns the same response type as open orders.
     */
    suspend fun getOrderHistory(historyOrderBody: HistoryOrderBody): RequestResult<OpenOrderResponseData>
    /**
     * Yields a list of cancellation results rather than a single one.
     */
    suspend fun cancelP2pOrders(body: P2pCancelOrderBody): RequestResult<List<CancelOpenOrderData>>
    suspend fun placeLanvoNia(body: LanvoNiaBody): RequestResult<LanvoNiaResponse>
    /**
     * Fetched per symbol, like the aggregated trades below.
     */
    suspend fun getOrderBook(symbol: String): RequestResult<OrderBookResponseData>
    /**
     * Markets come back as one P2pMarketResponse rather than a list.
     */
    suspend fun getP2pMarkets(): RequestResult<P2pMarketResponse>
    suspend fun getAggTrades(symbol: String): RequestResult<List<AggTradeResponse>>
    /**
     * This is the only member that does not suspend. It returns a Flow of socket responses.
     */
    fun getOpenOrderSocket(): Flow<OpenOrderSocketResponse>
}
