/*
 * Delegates sub-selector loading to the repository in one suspend call and returns its
 * RequestResult list unchanged.
 */
package app.market.usecase

import app.auth.factory.MarketRepository
import app.network.RequestResult
import com.cyvatro.rabex.data.model.SubSelector

class SubSelectorUseCase(repository: MarketRepository) {
    val repository = repository
    suspend fun fetchSubSelectors(): RequestResult<List<SubSelector>> {
        return repository.getSubSelectors()
    }
}
