package usecase

import com.cyvatro.rabex.data.model.history.HistoryOrderBody
import app.p2p.P2pMarketRepository

/**
 * One page of the user's finished P2P orders.
 */
class GetOrderHistoryUseCase(private val repository: P2pMarketRepository) {
    suspend operator fun invoke(body: HistoryOrderBody) = repository.getOrderHistory(body)
}
