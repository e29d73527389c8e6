/*
 * Fetches market prices by delegating to the repository's suspend call and returns its
 * RequestResult list as given.
 */
package app.market.usecase

import app.auth.factory.MarketRepository
import app.network.RequestResult
import com.cyvatro.rabex.data.model.MarketPrice

class MarketPriceUseCase(repository: MarketRepository) {
    val repository = repository

    suspend fun fetchMarketPrices(): RequestResult<List<MarketPrice>> {

        return repository.getMarketPrices()
    }
}
