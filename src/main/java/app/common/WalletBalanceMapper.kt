/*
 * Extension functions that join wallet assets, market prices and user balances into UI models,
 * plus small lookups over server lists. The WalletBalanceMapper object only forwards to them.
 * applyMarketPrices changes the given assets in place. The three selector balance mappers match
 * balances by case-insensitive symbol and use a placeholder UserBalance when no balance matches.
 */
package app.common

import com.cyvatro.rabex.data.model.Kline
import com.cyvatro.rabex.data.model.KlineResponse
import com.cyvatro.rabex.data.model.MarketPrice
import com.cyvatro.rabex.data.model.NetworkResponse
import com.cyvatro.rabex.data.model.Selector
import com.cyvatro.rabex.data.model.SubSelector
import com.cyvatro.rabex.data.model.UserBalance
import com.cyvatro.rabex.data.model.WalletAsset
import com.cyvatro.rabex.ui.model.UserBalanceAsset
import com.cyvatro.rabex.ui.model.UserBalanceSelector
import com.cyvatro.rabex.ui.model.UserBalanceSubSelector

/**
 * @param marketPriceList list of market prices
 * @receiver list of wallet assets
 * fill usdt and toman prices of each wallet asset from the market prices
 */
fun List<WalletAsset>.applyMarketPrices(marketPriceList : List<MarketPrice>) : List<WalletAsset> {
    // The USDT price in toman from the USDTTMN sell price, or 0.0 when that market is absent.
    val tmnPrice = marketPriceList.find { it.market == "USDTTMN" }?.sellPrice ?: 0.0
    forEach { asset ->
        val price = marketPriceList.find {
            it.market == "${asset.symbol}TMN" ||
                (it.market == "USDTTMN" && asset.symbol == "TMN")
        }
        // Assets with no matching market keep whatever prices they already had.
        if(price != null){
            asset.apply {
                // For TMN with tmnPrice 50000, usdtPrice is 1 / 50000 = 0.00002. If tmnPrice is 0,
                // the USDTTMN realPrice is used to avoid dividing by zero.
                usdtPrice = if (symbol == "TMN" && tmnPrice != 0.0) 1 / tmnPrice else price.realPrice
                // For another asset with realPrice 2.0 and tmnPrice 50000, tomanPrice is 2.0 *
                // 50000 = 100000.
                tomanPrice = if(symbol == "TMN") 1.0 else (usdtPrice * tmnPrice)
            }
        }
    }

    // Returns the receiver itself, holding the same mutated instances.
    return this
}

/**
 * @param userBalanceList list of user balances
 * @receiver list of wallet assets
 * convert wallet assets to user balance assets with their summery data,
 * toman first, then by available balance and order, all descending
 */
fun List<WalletAsset>.toUserBalanceAssets(userBalanceList: List<UserBalance>): List<UserBalanceAsset> {

    // compareBy sorts ascending and reversed flips the order. TMN therefore comes first (true
    // sorts above false), then larger available value, then higher order.
    return map {
        UserBalanceAsset(
            userBalance = try {
                // first throws NoSuchElementException when no balance matches. The catch turns
                // that into an empty balance named by the asset's faName.
                userBalanceList.first { user -> it.symbol.lowercase() == user.asset.lowercase() }
            } catch (e: NoSuchElementException) {
                UserBalance(asset = it.faName)
            },
            walletAsset = it
        )
    }.sortedWith(
        compareBy<UserBalanceAsset>(
            { it.walletAsset.symbol == "TMN" },
            { if (it.availableToman != 0.0) it.availableToman else it.availableUsdt },
            { it.walletAsset.order }
        )
    ).reversed()

}

/**
 * Gives this function a distinct name for JVM callers.
 */
@JvmName("getKlineMap")
/**
 * @receiver [HashMap<String, [KlineResponse]>]
 * @return [Kline]
 */
fun HashMap<String, KlineResponse>.getKline(market: String): Kline? {
    // Null when the map has no entry for the market.
    return this[market]?.toKline()
}

/**
 * find the base url of the given network, empty if there is none
 */
fun List<NetworkResponse>.getNetworkBaseUrl(network: String): String {
    // Returns an empty string when no network symbol matches exactly.
    return this.find { it.symbol == network }?.baseNetworkUrl ?: ""
}

fun List<Selector>.excludeToman(): List<Selector> {
    return this.mapNotNull { if (it.symbol != "TMN") it else null }
        .ifEmpty { listOf() }
}

fun List<UserBalance>.getTomanAvailableBalance(): String? {
    // Unlike the mappers, this match is case-sensitive on "TMN".
    return this.find { it.asset == "TMN" }?.stringAvailableBalance
}

/**
 * Selectors with no matching balance get a zero balance with the selector's symbol.
 */
fun List<Selector>.toUserBalanceSelectors(userBalanceList: List<UserBalance>): List<UserBalanceSelector> {

    return this.map {
        UserBalanceSelector(
            userBalance = try {
                userBalanceList.first { user -> it.symbol.lowercase() == user.asset.lowercase() }
            } catch (e: NoSuchElementException) {
                UserBalance(it.symbol, "0", "0.0", 0.0)
            },
            selector = it
        )
    }.ifEmpty { listOf() }
}

fun List<SubSelector>.toSubSelectorBalances(userBalanceList: List<UserBalance>): List<UserBalanceSubSelector> {

    return this.map {
        UserBalanceSubSelector(
            userBalance = try {
                userBalanceList.first { user -> it.symbol.lowercase() == user.asset.lowercase() }
            } catch (e: NoSuchElementException) {
                // Here the fallback is a default UserBalance(), not a zero balance carrying the
                // symbol.
                UserBalance()
            },
            subSelector = it
        )
    }.ifEmpty { listOf() }
}

/**
 * Same as toSubSelectorBalances, except that the fallback carries the sub-selector's symbol with
 * zero amounts.
 */
fun List<SubSelector>.toSubSelectorBalancesByAsset(userBalanceList: List<UserBalance>): List<UserBalanceSubSelector> {

    return this.map {
        UserBalanceSubSelector(
            userBalance = try {
                userBalanceList.first { user -> user.asset.lowercase() == it.symbol.lowercase() }
            } catch (e: NoSuchElementException) {
                UserBalance(it.symbol, "0", "0.0", 0.0)
            },
            subSelector = it
        )
    }.ifEmpty { listOf() }
}

fun List<Selector>.getSubSelectors(): List<SubSelector> {
    // Returns the sub-selectors of the first TMN selector. The return inside ifEmpty ends the
    // function with an empty list when there is no TMN selector.
    return this.mapNotNull { if (it.symbol == "TMN") it else null }
        .ifEmpty { return listOf() }.first().subSelector
}

fun List<UserBalanceAsset>.sumTomanBalance(): Long {
    // toLong truncates toward zero, so a total of 1234.9 becomes 1234.
    return this.sumOf { it.availableToman }.toLong()
}

fun List<UserBalanceAsset>.sumUsdtBalance(): Double {
    return this.sumOf { it.availableUsdt }
}

/**
 * The mappings above, called with the list as the first argument.
 */
object WalletBalanceMapper {
    fun applyMarketPrices(walletAssetList: List<WalletAsset>, marketPrices: List<MarketPrice>) =
        walletAssetList.applyMarketPrices(marketPrices)

    fun toUserBalanceAssets(walletAssets: List<WalletAsset>, resultData: List<UserBalance>) =
        walletAssets.toUserBalanceAssets(resultData)

    fun getKline(klineMap: HashMap<String, KlineResponse>, market: String) = klineMap.getKline(market)

    fun getNetworkBaseUrl(networkList: List<NetworkResponse>, network: String) = networkList.getNetworkBaseUrl(network)

    fun excludeToman(selectors: List<Selector>) = selectors.excludeToman()

    fun getTomanAvailableBalance(balances: List<UserBalance>) = balances.getTomanAvailableBalance()

    fun toUserBalanceSelectors(selectors: List<Selector>, userBalanceList: List<UserBalance>) =
        selectors.toUserBalanceSelectors(userBalanceList)

    fun toSubSelectorBalances(subSelectors: List<SubSelector>, userBalanceList: List<UserBalance>) =
        subSelectors.toSubSelectorBalances(userBalanceList)

    fun toSubSelectorBalancesByAsset(subSelectors: List<SubSelector>, userBalanceList: List<UserBalance>) =
        subSelectors.toSubSelectorBalancesByAsset(userBalanceList)

    fun getSubSelectors(selectors: List<Selector>) = selectors.getSubSelectors()

    fun sumTomanBalance(balances: List<UserBalanceAsset>) = balances.sumTomanBalance()

    fun sumUsdtBalance(balances: List<UserBalanceAsset>) = balances.sumUsdtBalance()
}
