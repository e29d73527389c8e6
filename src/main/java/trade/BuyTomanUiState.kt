/*
 * Holds immutable state for the buy-with-toman screen. By default the toman side has a fixed
 * symbol and display name, and crypto buy and sell plus both OTC directions start enabled.
 * withTomanBalance moves the shared fields over into a SellTomanUiState.
 */
package trade

import com.cyvatro.rabex.data.model.OtcMarketStatusResponse
import com.cyvatro.rabex.data.model.UserBalance
import com.cyvatro.rabex.ui.model.AssetConfig
import com.cyvatro.rabex.ui.model.UserBalanceSubSelector

data class BuyTomanUiState(
    val isLoading: Boolean = false,
    val tomanConfig: AssetConfig = AssetConfig(
        symbol = "TOMAN",
        faName = "تومان",
    ),
    val cryptoConfig: AssetConfig = AssetConfig(
        buyStatus = true,
        sellStatus = true,
    ),
    val cryptoLogo: String = "",
    val cryptoAssetList: List<UserBalanceSubSelector> = emptyList(),
    val market: String = "",
    val userBalance: UserBalance = UserBalance(),
    val otcMarketStatus: OtcMarketStatusResponse = OtcMarketStatusResponse(
        otcSellStatus = true,
        otcSellDesc = "",
        otcBuyStatus = true,
        otcBuyDesc = "",
    ),
    val cryptoBalance: Double = 0.0,
) {
    /**
     * Only tomanConfig, cryptoConfig, cryptoLogo, market and otcMarketStatus are copied.
     * isLoading, userBalance and cryptoBalance are dropped, and the balance and asset list come
     * from the arguments.
     */
    fun withTomanBalance(
        tomanBalance: Double,
        cryptoAssetList: List<UserBalanceSubSelector>
    ): SellTomanUiState {
        return SellTomanUiState(
            tomanConfig = this.tomanConfig,
            cryptoConfig = this.cryptoConfig,
            cryptoLogo = this.cryptoLogo,
            market = this.market,
            otcMarketStatus = this.otcMarketStatus,
            tomanUserBalance = tomanBalance,
            cryptoAssetList = cryptoAssetList
        )
    }
}
