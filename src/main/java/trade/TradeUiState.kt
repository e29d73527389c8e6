/*
 * Holds an immutable snapshot of the trade screen: status flags, balance lists, the chosen sell
 * and buy assets, the market and OTC status text. Every field has a default, so TradeUiState() is
 * an empty state. buildPreview turns the current selection plus the entered amounts into an
 * ExchangeCheckingUiState.
 */
package trade

import com.cyvatro.rabex.data.model.BaseAssetInfo
import com.cyvatro.rabex.data.model.QuoteAssetInfo
import com.cyvatro.rabex.data.model.Selector
import com.cyvatro.rabex.data.model.SubSelector
import com.cyvatro.rabex.data.model.UserBalance
import com.cyvatro.rabex.ui.model.AssetConfig
import com.cyvatro.rabex.ui.model.UserBalanceSelector
import com.cyvatro.rabex.ui.model.UserBalanceSubSelector

data class TradeUiState(
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val isSuccess: Boolean = false,

    val foreignAssetsBalanceList: List<UserBalanceSelector> = emptyList(),
    val foreignAssetsBalanceSubList: List<UserBalanceSubSelector> = emptyList(),

    val baseAssetInfo: BaseAssetInfo = BaseAssetInfo(),
    val quoteAssetInfo: QuoteAssetInfo = QuoteAssetInfo(),

    val sellAsset: Selector = Selector(),
    val buyAsset: SubSelector = SubSelector(),

    val baseIsSelling: Boolean = false,

    val userBalance: UserBalance = UserBalance(),
    val currentMarket: String = "",
    val userBalanceList: List<UserBalance> = emptyList(),
    val otcStatus: Boolean = true,
    val otcErrorTitle: String = "",
    val otcErrorDesc: String = "",
) {
    /**
     * The taker comes from buyAsset and the maker from sellAsset converted against buyAsset, with
     * a default AssetConfig when that conversion returns null. Quantities, rate and focus pass
     * through unchanged.
     */
    fun buildPreview(
        makerQuantity: Double, takerQuantity: Double, quoteRate: Double, makerFocus: Boolean
    ) = ExchangeCheckingUiState(
        takerAsset = buyAsset.toAssetConfig(),
        makerAsset = sellAsset.toAssetConfig(buyAsset) ?: AssetConfig(),
        market = currentMarket,
        makerQuantity = makerQuantity,
        takerQuantity = takerQuantity,
        makerFocus = makerFocus,
        quoteRate = quoteRate
    )
}
