package usecase

import app.p2p.P2pMarketRepository

/**
 * The order book (depth) of one P2P market.
 */
class GetOrderBookUseCase(private val repository: P2pMarketRepository) {
    suspend fun getOrderBook(symbol: String) = repository.getOrderBook(symbol)

    suspend operator fun invoke(symbol: String) = getOrderBook(symbol)
}
