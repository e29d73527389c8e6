package usecase

import app.p2p.P2pMarketRepository

/**
 * One page of the user's open P2P orders, filtered by side and symbol when given.
 */
class GetOpenOrdersUseCase(private val repository: P2pMarketRepository) {
    /**
     * A null filter is sent as an empty string, which the server reads as no filter.
     */
    suspend operator fun invoke(page: String, limit: String, searchQuery: String?, searchValue: String?) =
        repository.getOpenOrders(page, limit, searchQuery ?: "", searchValue ?: "")
}
