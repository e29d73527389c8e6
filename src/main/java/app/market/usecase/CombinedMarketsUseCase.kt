/*
 * Exposes a single suspend call that forwards straight to the market repository's combined-market
 * request and returns its result unchanged.
 */
package app.market.usecase

import app.auth.factory.MarketRepository
import app.network.RequestResult
import com.cyvatro.rabex.data.model.CombineMarketResponse

class CombinedMarketsUseCase(repository: MarketRepository) {
    val repository = repository

    suspend fun fetchCombinedMarkets(): RequestResult<List<CombineMarketResponse>> {
        return repository.getCombineMarketResponses()
    }
}
