/*
 * Holds the price stream screen's buy, sell and Binance prices, event time, selected market, toman
 * asset list, search query and per-field display precisions.
 */
package app.ui.market

import com.cyvatro.rabex.data.model.SubSelector

data class PriceStreamUiState(
    val isLoading: Boolean = false,
    val isSuccess: Boolean = false,
    val buyPrice: Double = 0.0,
    val sellPrice: Double = 0.0,
    val binancePrice: Double = 0.0,
    val eventTime: Long = 0,
    val marketSelected: String = "",
    val tomanAssets: List<SubSelector> = listOf(),
    val query: String = "",
    val buyPrecision: Int = 0,
    val sellPrecision: Int = 0,
    val cryptoPrecision: Int = 4
)
