/*
 * Forwards the OTC market status request to the repository; unlike the other market use cases
 * here, it returns one response rather than a list.
 */
package app.market.usecase

import app.auth.factory.MarketRepository
import app.network.RequestResult
import com.cyvatro.rabex.data.model.OtcMarketStatusResponse

class OtcMarketStatusUseCase(repository: MarketRepository) {
    val repository = repository

    suspend fun fetchOtcMarketStatus(): RequestResult<OtcMarketStatusResponse> {
        return repository.getOtcMarketStatus()
    }
}
