/*
 * Declares the Retrofit suspend calls for peer-to-peer trading: placing, listing, cancelling and
 * reviewing orders through the LanvoNia methods, plus depth, aggregated trades, tickers and
 * markets. Order writes send POST bodies, while most market reads are GETs keyed by a symbol
 * query. Every call returns the raw Response with its payload inside BaseResponse.
 */
package app.api

import com.cyvatro.rabex.cammon.network.BaseResponse
import com.cyvatro.rabex.data.model.history.HistoryOrderBody
import com.cyvatro.rabex.data.model.open_order.api.OpenOrderResponseData
import com.cyvatro.rabex.data.model.open_order.api.cancel.CancelOpenOrderData
import com.cyvatro.rabex.data.model.open_order.api.cancel.P2pCancelOrderBody
import com.cyvatro.rabex.data.model.order_book.api.OrderBookResponseData
import com.cyvatro.rabex.data.model.p2p.AggTradeResponse
import com.cyvatro.rabex.data.model.p2p.P2pMarketResponse
import com.cyvatro.rabex.data.model.p2p.LanvoNiaBody
import com.cyvatro.rabex.data.model.p2p.LanvoNiaResponse
import com.cyvatro.rabex.data.model.ticker.api.TickerResponseItem
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface P2pApi {

    @POST("financial-coordinator/p2p/order/init")
    suspend fun initLanvoNia(@Body body: LanvoNiaBody): Response<BaseResponse<LanvoNiaResponse>>

    /**
     * History and open orders decode into the same OpenOrderResponseData type.
     */
    @POST("financial-coordinator/p2p/order/history")
    suspend fun getLanvoNiaHistory(@Body body: HistoryOrderBody): Response<BaseResponse<OpenOrderResponseData>>

    /**
     * page and pageLimit become path segments, so "2" and "20" request .../open/2/20. Retrofit
     * URL-encodes them, and side and symbol follow as query parameters.
     */
    @GET("financial-coordinator/p2p/order/open/{page}/{pageLimit}")
    suspend fun getOpenP2pOrders(
        @Path("page") page: String,
        @Path("pageLimit") pageLimit: String,
        @Query("side") side: String,
        @Query("symbol") symbol: String,
    ): Response<BaseResponse<OpenOrderResponseData>>

    @GET("market/p2p/ticker")
    suspend fun getP2pTicker(): Response<BaseResponse<List<TickerResponseItem>>>

    /**
     * Cancellation answers with a list of CancelOpenOrderData rather than a single result.
     */
    @POST("financial-coordinator/p2p/order/cancel")
    suspend fun cancelLanvoNia(@Body body: P2pCancelOrderBody): Response<BaseResponse<List<CancelOpenOrderData>>>

    @GET("market/p2p/depth")
    suspend fun getP2pDepth(@Query("symbol") symbol: String): Response<BaseResponse<OrderBookResponseData>>

    @GET("market/p2p/aggTrades")
    suspend fun getP2pAggTrades(@Query("symbol") symbol: String): Response<BaseResponse<List<AggTradeResponse>>>

    /**
     * This call takes no arguments, so Retrofit posts an empty body.
     */
    @POST("market/p2p/v2/filter")
    suspend fun getP2pMarkets(): Response<BaseResponse<P2pMarketResponse>>
}
