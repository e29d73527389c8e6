/*
 * Holds one asset's display data and its balance as text, number and toman amount.
 */
package app.model.transaction

data class AssetInfo(
    val faName: String = "",
    val symbol: String = "",
    val url: String = "",
    val stringAvailableBalance: String = "",
    val availableBalance: Double = 0.0,
    val tomanBalance: Long = 0L
)
