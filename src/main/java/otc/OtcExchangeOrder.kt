package otc

import app.network.RequestResult
import repository.OtcRepository
import com.cyvatro.rabex.data.model.ExchangeOrderRequest
import com.cyvatro.rabex.data.model.ExchangeOrderResponse

/**
 * Base and quote symbols and the side pass through unchanged.
 */
class OtcExchangeOrder(val otcRepository: OtcRepository) {
    /**
     * The repository result is returned as is, with no retry or mapping.
     */
    suspend fun placeOrder(
        baseFocus: Boolean,
        baseQuantity: Double,
        quoteQuantity: Double,
        baseSymbol: String,
        quoteSymbol: String,
        side: Int
    ): RequestResult<ExchangeOrderResponse> {
        // Only the focused side's quantity is sent; the other one stays empty.
        return otcRepository.submitOrder(
            ExchangeOrderRequest(
                baseQuantity = if (baseFocus) baseQuantity.toString() else "",
                quoteQuantity = if (baseFocus.not()) quoteQuantity.toString() else "",
                side = side,
                baseSymbol = baseSymbol,
                quoteSymbol = quoteSymbol
            )
        )
    }
}
