/*
 * Remote market data source: each suspend fetch pairs a MarketApi call with a mapper object and
 * hands both to the inherited safeCall, returning its RequestResult. The mappers either convert
 * response models into domain models or pass them through unchanged. Klines are the exception:
 * they are streamed as a Flow from KlineService rather than fetched once.
 */
package app.auth.factory

import app.api.MarketApi
import app.network.BaseRemoteDataSource
import app.network.RequestResult
import app.socket.KlineService
import com.cyvatro.rabex.data.model.CombineMarketResponse
import com.cyvatro.rabex.data.model.KlineResponse
import com.cyvatro.rabex.data.model.MarketPrice
import com.cyvatro.rabex.data.model.OtcMarketStatusResponse
import com.cyvatro.rabex.data.model.Selector
import com.cyvatro.rabex.data.model.SubSelector
import com.cyvatro.rabex.data.model.ticker.api.TickerResponseItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class MarketRemoteDataSourceImp(
    val marketService: MarketApi,
    private val klineService: KlineService
) : BaseRemoteDataSource(),
    MarketRemoteDataSource {

    /**
     * Maps every selector that has sub-selectors into the nested Selector tree.
     */
    override suspend fun fetchAllSelectors(): RequestResult<List<Selector>> {
        return safeCall(
            requestAction = { marketService.getSelectors() },
            onMapAction = SelectorListMapper
        )
    }

    override suspend fun fetchCombineMarketList(): RequestResult<List<CombineMarketResponse>> {
        return safeCall(
            requestAction = { marketService.getCombinedMarkets() },
            onMapAction = CombineMarketIdentity
        )
    }

    /**
     * This call is not wrapped in safeCall, so the Flow yields no RequestResult. flowOn moves
     * upstream collection onto the IO dispatcher.
     */
    override fun observeKlines(): Flow<List<KlineResponse>> {
        return klineService.observeKlines().flowOn(Dispatchers.IO)
    }

    override suspend fun fetchMarketsPrice(): RequestResult<List<MarketPrice>> {
        return safeCall(
            requestAction = { marketService.getPrices() },
            onMapAction = MarketPriceMapper
        )
    }

    override suspend fun fetchOtcMarketTicker(): RequestResult<List<KlineResponse>> {
        return safeCall(
            requestAction = { marketService.getOtcTicker() },
            onMapAction = KlineListIdentity
        )
    }


    /**
     * Uses the same getSelectors endpoint as fetchAllSelectors, but this mapper keeps only the
     * sorted sub-selectors of the TMN selector.
     */
    override suspend fun fetchAllTomanSubSelector(): RequestResult<List<SubSelector>> {
        return safeCall(
            requestAction = { marketService.getSelectors() },
            onMapAction = TomanSubSelectorMapper
        )
    }


    override suspend fun fetchOtcMarketStatus(): RequestResult<OtcMarketStatusResponse> {
        return safeCall(
            requestAction = { marketService.getOtcMarketStatus() },
            onMapAction = OtcMarketStatusIdentity
        )
    }

    /**
     * base, quote and limit go to getOtcKline unchanged, and the items come back unmapped.
     */
    override suspend fun fetchP2pKlineAssets(
        base: String,
        quote: String,
        limit: Int
    ): RequestResult<List<TickerResponseItem>> {

        return safeCall(
            requestAction = { marketService.getOtcKline(base, quote, limit) },
            onMapAction = TickerListIdentity
        )
    }

}
