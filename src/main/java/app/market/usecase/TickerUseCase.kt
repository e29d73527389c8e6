/*
 * Asks the repository for tickers, passing symbol, interval and limit through in the same order
 * without checking or changing them.
 */
package app.market.usecase

import app.auth.factory.MarketRepository
import app.network.RequestResult
import com.cyvatro.rabex.data.model.ticker.api.TickerResponseItem

class TickerUseCase(repository: MarketRepository) {
    val repository = repository

    suspend fun fetchTickers(
        symbol: String,
        interval: String,
        limit: Int
    ): RequestResult<List<TickerResponseItem>> {
        return repository.getTickers(symbol, interval, limit)
    }
}
