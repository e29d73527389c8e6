/*
 * Delegates selector loading to the repository in one suspend call and passes the RequestResult
 * list back untouched.
 */
package app.market.usecase

import app.auth.factory.MarketRepository
import app.network.RequestResult
import com.cyvatro.rabex.data.model.Selector

class SelectorUseCase(repository: MarketRepository) {
    val repository = repository

    suspend fun fetchSelectors(): RequestResult<List<Selector>> {
        return repository.getSelectors()
    }
}
