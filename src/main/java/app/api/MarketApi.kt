/*
 * Declares Retrofit suspend calls for market data. Each returns the raw Response, so an HTTP error
 * arrives as a non-successful Response rather than an exception, and the payload sits inside
 * BaseResponse.
 */
package app.api

import com.cyvatro.rabex.cammon.network.BaseResponse
import com.cyvatro.rabex.data.model.CombineMarketResponse
import com.cyvatro.rabex.data.model.KlineResponse
import com.cyvatro.rabex.data.model.MarketPriceResponse
import com.cyvatro.rabex.data.model.OtcMarketStatusResponse
import com.cyvatro.rabex.data.model.SelectorResponse
import com.cyvatro.rabex.data.model.ticker.api.TickerResponseItem
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface MarketApi {

    @GET("market/selectors")
    suspend fun getSelectors(): Response<BaseResponse<List<SelectorResponse>>>

    @GET("market/otc/ticker")
    suspend fun getOtcTicker(): Response<BaseResponse<List<KlineResponse>>>

    /**
     * All three values go into the query string; an Int limit of 100 is sent as limit=100.
     */
    @GET("market/otc/kline")
    suspend fun getOtcKline(
        @Query("symbol") symbol: String,
        @Query("interval") interval: String,
        @Query("limit") limit: Int,
    ): Response<BaseResponse<List<TickerResponseItem>>>

    @GET("market/market-status")
    suspend fun getOtcMarketStatus(): Response<BaseResponse<OtcMarketStatusResponse>>

    /**
     * This POST has no body parameter, so Retrofit sends an empty request body.
     */
    @POST("market/get-prices")
    suspend fun getPrices(): Response<BaseResponse<List<MarketPriceResponse>>>

    /**
     * The leading slash makes this path resolve from the host root, dropping any path segments in
     * the base URL.
     */
    @GET("/api/v1/market/conf/v2/list")
    suspend fun getCombinedMarkets(): Response<BaseResponse<List<CombineMarketResponse>>>
}
