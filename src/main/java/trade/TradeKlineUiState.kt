/*
 * Holds kline loading state, including a mutable map of klines keyed by symbol.
 */
package trade

import com.cyvatro.rabex.data.model.KlineResponse

data class TradeKlineUiState(
    val isLoading: Boolean = false,
    val isSuccess: Boolean = false,
    val marketIsChange: Boolean = false,
    val klineList: List<KlineResponse> = emptyList(),
    var klineHashMap: HashMap<String, KlineResponse> = HashMap()
) {
    /**
     * Changes the map in place, so copies made with copy() share it, and a repeated symbol keeps
     * its last entry.
     */
    fun putKlines(klineList: List<KlineResponse>) {
        klineList.forEach {
            klineHashMap[it.symbol] = it
        }
    }
}
