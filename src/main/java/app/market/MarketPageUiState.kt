/*
 * Holds the market list screen's state: the loaded markets plus loading and success flags.
 */
package app.market

import com.cyvatro.rabex.data.model.CombineMarketResponse

data class MarketPageUiState(
    var marketList: List<CombineMarketResponse> = emptyList(),
    var isLoading: Boolean = false,
    val isSuccess: Boolean = false
)
