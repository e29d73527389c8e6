package mi

import app.p2p.P2pMarketRepository

/**
 * The latest trades of one P2P market.
 */
class GetAggTradesUseCase(private val repository: P2pMarketRepository) {
    suspend fun execute(symbol: String) = repository.getAggTrades(symbol)
}
