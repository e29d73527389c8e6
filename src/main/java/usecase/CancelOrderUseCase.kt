package usecase

import com.cyvatro.rabex.data.model.open_order.api.cancel.P2pCancelOrderBody
import app.p2p.P2pMarketRepository

/**
 * Cancels the P2P orders named in the body.
 */
class CancelOrderUseCase(private val repository: P2pMarketRepository) {
    suspend operator fun invoke(body: P2pCancelOrderBody) = repository.cancelOpenOrder(body)
}
