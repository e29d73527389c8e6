/*
 * Fronts P2P trading operations for callers. Most methods pass straight through to the remote
 * TradingApi and return its RequestResult unchanged. The combined-market list and bookmarks go to
 * the CombineMarketRepository local store instead. Only the open-order socket stream is adapted
 * here: each emitted update is wrapped in a Success, and any upstream exception is replaced by a
 * single Failure. No state is held beyond the two injected sources.
 */
package app.p2p

import app.network.ErrorEntity
import app.network.RequestResult
import com.cyvatro.rabex.data.model.CombineMarketResponse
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
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

class P2pMarketRepository(
    val p2pRemoteDataSource: TradingApi,
    val combineMarketLocalDataSource: CombineMarketRepository
) {

    fun getOpenOrdersStream(): Flow<RequestResult<OpenOrderSocketResponse>> {
        // The explicit type arguments on map widen the element type to RequestResult so that catch
        // can emit a Failure into the same flow. After an exception, catch emits one Failure
        // carrying a fixed UnknownError and the flow then completes, so collectors must
        // resubscribe to get further updates.
        return p2pRemoteDataSource.getOpenOrderSocket()
            .map<OpenOrderSocketResponse, RequestResult<OpenOrderSocketResponse>> { RequestResult.Success(it) }
            .catch { emit(RequestResult.Failure(ErrorEntity.UnknownError(4000, ""))) }
    }

    suspend fun cancelOpenOrder(cancelData: P2pCancelOrderBody): RequestResult<List<CancelOpenOrderData>> {
        return p2pRemoteDataSource.cancelP2pOrders(cancelData)
    }

    suspend fun getAggTrades(symbol: String): RequestResult<List<AggTradeResponse>> {
        return p2pRemoteDataSource.getAggTrades(symbol)
    }

    suspend fun getCombinedMarkets(): List<CombineMarketResponse> {
        return combineMarketLocalDataSource.loadCombinedMarkets()
    }

    /**
     * Delegates to saveMarkets, whereas saveCombinedMarkets below goes to replaceMarkets, so
     * callers choose between them by the local store's behaviour.
     */
    suspend fun updateCombinedMarkets(data: List<CombineMarketResponse>) {
        combineMarketLocalDataSource.saveMarkets(data)
    }

    suspend fun saveCombinedMarkets(data: List<CombineMarketResponse>) {
        combineMarketLocalDataSource.replaceMarkets(data)
    }

    /**
     * Paging and filter values are passed on as strings exactly as given, with no parsing or
     * validation here.
     */
    suspend fun getOpenOrders(
        page: String,
        pageLimit: String,
        side: String,
        symbol: String
    ): RequestResult<OpenOrderResponseData> {
        return p2pRemoteDataSource.getOpenOrders(page, pageLimit, side, symbol)
    }

    suspend fun getOrderBook(symbol: String): RequestResult<OrderBookResponseData> {
        return p2pRemoteDataSource.getOrderBook(symbol)
    }

    suspend fun getOrderHistory(historyOrderBody: HistoryOrderBody): RequestResult<OpenOrderResponseData> {
        return p2pRemoteDataSource.getOrderHistory(historyOrderBody)
    }

    suspend fun getP2pMarket(): RequestResult<P2pMarketResponse> {
        return p2pRemoteDataSource.getP2pMarkets()
    }

    suspend fun getTickers(): RequestResult<List<TickerResponseItem>> {
        return p2pRemoteDataSource.getTickers()
    }

    suspend fun placeLanvoNia(lanvoNiaBody: LanvoNiaBody): RequestResult<LanvoNiaResponse> {
        return p2pRemoteDataSource.placeLanvoNia(lanvoNiaBody)
    }

    suspend fun updateBookmark(id: Int, isBookMark: Boolean) {
        combineMarketLocalDataSource.updateBookmark(id, isBookMark)
    }

}
