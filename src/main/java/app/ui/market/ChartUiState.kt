/*
 * Holds the chart screen's loading, error and success flags, error text, fetched market chart, one
 * point list per range and the chosen KlineInterval, which defaults to DAILY.
 */
package app.ui.market

import com.github.mikephil.charting.data.Entry
import com.cyvatro.rabex.data.model.MarketChart

/**
 * The default marketChart is built from blank values and empty lists, so reads before any load see
 * empty data rather than null.
 */
data class ChartUiState(
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val isSuccess: Boolean = false,
    val errorMessage: String = "",
    val marketChart: MarketChart = MarketChart("", 0L, listOf(), listOf(), listOf(), listOf()),
    val dayChart: List<Entry> = listOf(),
    val weekChart: List<Entry> = listOf(),
    val monthChart: List<Entry> = listOf(),
    val yearChart: List<Entry> = listOf(),
    val chartTimeType: KlineInterval = KlineInterval.DAILY
)
