/*
 * Immutable screen state for selling toman against a crypto asset, meant to be built from defaults
 * and changed through copy. Its toSellState method moves the shared fields into a BuyTomanUiState,
 * with the crypto balance and asset list supplied by the caller.
 */
package trade

import com.cyvatro.rabex.data.model.OtcMarketStatusResponse
import com.cyvatro.rabex.data.model.UserBalance
import com.cyvatro.rabex.ui.model.AssetConfig
import com.cyvatro.rabex.ui.model.UserBalanceSubSelector

/**
 * The caller's asset list replaces the stored cryptoAssetList in the result, and isLoading and
 * tomanUserBalance are not carried over. The toman config defaults to the TOMAN symbol, and the
 * crypto config starts with buy and sell visibility on.
 */
data class SellTomanUiState(
    val isLoading: Boolean = false,

    val tomanConfig: AssetConfig = AssetConfig(symbol = "TOMAN", faName = "تومان"),
    val cryptoConfig: AssetConfig = AssetConfig(
        buyVisibility = true,
        sellVisibility = true
    ),
    val cryptoLogo: String = "",
    val cryptoAssetList: List<UserBalanceSubSelector> = listOf(),
    val market: String = "",
    val otcMarketStatus: OtcMarketStatusResponse = OtcMarketStatusResponse(true, "", true, ""),
    val tomanUserBalance: Double = 0.0,
) {
    /**
     * Copies the shared fields into a BuyTomanUiState. A null cryptoBalance becomes a default
     * UserBalance, and the Double cryptoBalance falls back to 0.0 in that case.
     */
    fun toSellState(
        cryptoBalance: UserBalance?,
        cryptoAssetList: List<UserBalanceSubSelector>,
    ) = BuyTomanUiState(
        tomanConfig = tomanConfig,
        cryptoConfig = cryptoConfig,
        market = market,
        userBalance = cryptoBalance ?: UserBalance(),
        cryptoLogo = cryptoLogo,
        cryptoAssetList = cryptoAssetList,
        otcMarketStatus = otcMarketStatus,
        cryptoBalance = cryptoBalance?.availableBalance ?: 0.0
    )
}
