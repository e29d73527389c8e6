package usecase

import app.p2p.P2pMarketRepository

/**
 * The P2P markets with their settings.
 */
class MarketUseCase(private val repository: P2pMarketRepository) {
    suspend operator fun invoke() = repository.getP2pMarket()
}
