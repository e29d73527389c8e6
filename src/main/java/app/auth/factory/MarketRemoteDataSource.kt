/*
 * Declares the market data calls: suspend fetches that wrap their data in RequestResult, and one
 * Flow of kline lists.
 */
package app.auth.factory

import app.network.RequestResult
import com.cyvatro.rabex.data.model.CombineMarketResponse
import com.cyvatro.rabex.data.model.KlineResponse
import com.cyvatro.rabex.data.model.MarketPrice
import com.cyvatro.rabex.data.model.OtcMarketStatusResponse
import com.cyvatro.rabex.data.model.Selector
import com.cyvatro.rabex.data.model.SubSelector
import com.cyvatro.rabex.data.model.ticker.api.TickerResponseItem
import kotlinx.coroutines.flow.Flow

/**
 * Market data from the server; MarketRemoteDataSourceImp implements it over MarketApi.
 */
interface MarketRemoteDataSource {
    suspend fun fetchAllSelectors(): RequestResult<List<Selector>>
    suspend fun fetchCombineMarketList(): RequestResult<List<CombineMarketResponse>>
    /**
     * This is the only member that is not a suspend call. It returns a Flow, so callers collect it
     * in a coroutine and receive a whole list with each emission.
     */
    fun observeKlines(): Flow<List<KlineResponse>>
    suspend fun fetchMarketsPrice(): RequestResult<List<MarketPrice>>
    /**
     * Returns the same KlineResponse type as observeKlines, but as one result instead of a stream.
     */
    suspend fun fetchOtcMarketTicker(): RequestResult<List<KlineResponse>>
    suspend fun fetchAllTomanSubSelector(): RequestResult<List<SubSelector>>
    suspend fun fetchOtcMarketStatus(): RequestResult<OtcMarketStatusResponse>
    /**
     * base and quote name the pair, and limit is passed on as given.
     */
    suspend fun fetchP2pKlineAssets(base: String, quote: String, limit: Int): RequestResult<List<TickerResponseItem>>
}
