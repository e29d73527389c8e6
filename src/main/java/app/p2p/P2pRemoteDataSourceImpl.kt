/*
 * Serves the P2P market's orders, tickers, order book, trades and market list by forwarding each
 * TradingApi call to one P2pApi request or, for live open orders, to the open-order socket. Every
 * suspend method wraps its request in the inherited safeCall, whose second lambda returns its
 * input unchanged, so callers get the API's own response type inside RequestResult.
 */
package app.p2p

import app.api.P2pApi
import app.network.BaseRemoteDataSource
import app.network.RequestResult
import app.socket.OpenOrderSocket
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

import kotlinx.coroutines.Dispatchers

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

/**
 * Both clients are injected and exposed as public vals, and the class keeps no state of its own.
 */
class P2pRemoteDataSourceImpl(
    val openOrderService: OpenOrderSocket,
    val p2pService: P2pApi

) : BaseRemoteDataSource(), TradingApi {
    override suspend fun placeLanvoNia(body: LanvoNiaBody): RequestResult<LanvoNiaResponse> {
        return safeCall({
            p2pService.initLanvoNia(body)
        }, {
            // The mapper returns its input as is, so RequestResult carries exactly the type P2pApi
            // returns.
            it
        })
    }

    override suspend fun getOrderHistory(body: HistoryOrderBody): RequestResult<OpenOrderResponseData> {
        return safeCall({
            p2pService.getLanvoNiaHistory(body)
        }, {
            it
        })
    }

    /**
     * Page number and page limit arrive as strings and, with the token, reach the API in the order
     * received.
     */
    override suspend fun getOpenOrders(
        pair: String,
        pageNum: String,
        pageLimit: String,
        token: String
    ): RequestResult<OpenOrderResponseData> {
        return safeCall({
            p2pService.getOpenP2pOrders(pair, pageNum, pageLimit, token)
        }, {
            it
        })
    }

    override suspend fun getTickers(): RequestResult<List<TickerResponseItem>> {
        return safeCall({
            p2pService.getP2pTicker()
        }, {
            it
        })
    }

    override suspend fun cancelP2pOrders(body: P2pCancelOrderBody): RequestResult<List<CancelOpenOrderData>> {
        return safeCall({
            p2pService.cancelLanvoNia(body)
        }, {
            it
        })
    }

    /**
     * The order book for a symbol comes from the API's depth request.
     */
    override suspend fun getOrderBook(symbol: String): RequestResult<OrderBookResponseData> {
        return safeCall({
            p2pService.getP2pDepth(symbol)
        }, {
            it
        })
    }

    override suspend fun getAggTrades(symbol: String): RequestResult<List<AggTradeResponse>> {
        return safeCall({
            p2pService.getP2pAggTrades(symbol)
        }, {
            it
        })
    }

    override fun getOpenOrderSocket(): Flow<OpenOrderSocketResponse> {
        // flowOn moves the socket's upstream emissions onto the IO dispatcher while collectors
        // keep their own context.
        return openOrderService.observeOpenOrders().flowOn(Dispatchers.IO)
    }

    override suspend fun getP2pMarkets(): RequestResult<P2pMarketResponse> {
        return safeCall({
            p2pService.getP2pMarkets()
        }, {
            it
        })
    }

}
