/*
 * Passes the repository's kline Flow through without mapping or caching, so callers receive
 * whatever stream the repository builds on each call.
 */
package app.market.usecase

import app.auth.factory.MarketRepository
import app.network.RequestResult
import com.cyvatro.rabex.data.model.KlineResponse
import kotlinx.coroutines.flow.Flow

class KlineFlowUseCase(repository: MarketRepository) {
    val repository = repository
    fun observeKlines(): Flow<RequestResult<List<KlineResponse>>> {
        return repository.observeKlines()
    }
}
