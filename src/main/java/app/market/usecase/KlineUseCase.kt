/*
 * Wraps one suspend repository call that fetches klines and returns its RequestResult unchanged,
 * with no arguments or mapping.
 */
package app.market.usecase

import app.auth.factory.MarketRepository
import app.network.RequestResult
import com.cyvatro.rabex.data.model.KlineResponse

class KlineUseCase(repository: MarketRepository) {

    val repository = repository

    suspend fun fetchKlines(): RequestResult<List<KlineResponse>> {

        return repository.getKlines()
    }
}
