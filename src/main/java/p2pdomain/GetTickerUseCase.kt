package p2pdomain

import app.p2p.P2pMarketRepository

/**
 * The 24h tickers of all P2P markets.
 */
class GetTickerUseCase(private val repository: P2pMarketRepository) {
    suspend operator fun invoke() = repository.getTickers()
}
