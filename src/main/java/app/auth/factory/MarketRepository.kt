/*
 * Wraps MarketRemoteDataSource for market data: the suspend getters forward straight to the
 * matching remote fetch and return whatever it returns, while observeKlines turns the remote kline
 * stream into RequestResult values so collectors receive failures as data rather than exceptions.
 * Nothing is cached here, so each call goes to the remote source.
 */
package app.auth.factory

import app.factory.UserPreferences
import app.network.ErrorEntity
import app.network.RequestResult
import com.cyvatro.rabex.data.model.KlineResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

class MarketRepository(
    private val localDataSource: UserPreferences,
    private val remoteDateSource: MarketRemoteDataSource
) {
    suspend fun getMarketPrices() = remoteDateSource.fetchMarketsPrice()
    suspend fun getKlines() = remoteDateSource.fetchOtcMarketTicker()
    suspend fun getOtcMarketStatus() = remoteDateSource.fetchOtcMarketStatus()
    suspend fun getCombineMarketResponses() = remoteDateSource.fetchCombineMarketList()
    suspend fun getSelectors() = remoteDateSource.fetchAllSelectors()
    /**
     * Passes symbol, interval and limit unchanged and in the same order to fetchP2pKlineAssets; no
     * checking of limit happens here.
     */
    suspend fun getTickers(
        symbol: String,
        interval: String,
        limit: Int
    ) = remoteDateSource.fetchP2pKlineAssets(
        symbol,
        interval,
        limit
    )

            suspend fun getSubSelectors() = remoteDateSource.fetchAllTomanSubSelector()

    fun observeKlines(): Flow<RequestResult<List<KlineResponse>>> {
        return remoteDateSource.observeKlines()
            .map { klineResponses ->
                RequestResult.Success(klineResponses) as RequestResult<List<KlineResponse>>
            }
            .catch {
                // catch only sees exceptions from upstream, the remote flow or map, and after this
                // single Failure the flow completes, so collectors get no further klines.
                emit(
                    RequestResult.Failure(
                        errorEntity = ErrorEntity.UnknownError(
                            _code = 4000,
                            _message =""
                        )
                    )
                )
            }
    }
}
