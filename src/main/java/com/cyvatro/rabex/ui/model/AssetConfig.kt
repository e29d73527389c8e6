/*
 * Holds one asset's trading limits and display data, converts quantities into the paired asset,
 * and tests input against the buy and sell ranges.
 */
package com.cyvatro.rabex.ui.model

data class AssetConfig(
    val symbol: String = "",
    var faName: String = "",
    val buyStatus: Boolean = false,
    val sellStatus: Boolean = false,
    val sellVisibility: Boolean = false,
    val buyVisibility: Boolean = false,
    val buyDescription: String = "",
    val sellDescription: String = "",
    val minSell: Double = 0.0,
    val maxSell: Double = 0.0,
    val minBuy: Double = 0.0,
    val maxBuy: Double = 0.0,
    val defaultValue: Double = 0.0,
    val tick: Int = 0,
    val precision: Int = 0,
    val isBase: Boolean = false,
    var logo: String = "",
    var enName: String = ""
) {
    //TMN
    val isToman = symbol.lowercase() == "TMN".lowercase()

    // Converts a quantity into the other asset of the pair using the given price
    fun getOtherAssetQuantity(quantity: Double, price: Double) =
        if (isBase) quantity.times(price) else try {
            // A non-base asset divides by price and returns null at zero price. For example,
            // quantity 10 at price 4 gives 2.5, while a base asset gives 40.
            if (price == 0.0) null else quantity.div(price)
        } catch (_: Exception) {
            null
        }

    /**
     * Both bounds are exclusive, so input equal to minBuy or maxBuy passes both checks.
     */
    fun lowerThanBuy(input: Double) = input < minBuy

    fun higherThanBuy(input: Double) = input > maxBuy

    fun lowerThanSell(input: Double) = input < minSell

    fun higherThanSell(input: Double) = input > maxSell
}
