package market

import com.cyvatro.rabex.data.model.p2p.AggTradeResponse

/**
 * The market's latest trades as the order history tab shows them. A failed load keeps its error
 * code (1000 is no internet connection) and an empty list.
 */
data class MarketOrderViewModel(
    val isSuccess: Boolean = false,
    val isLoading: Boolean = false,
    val trades: List<AggTradeResponse> = emptyList(),
    val errorCode: Int = 0
) {
    val items: List<AggTradeResponse> get() = trades
}
