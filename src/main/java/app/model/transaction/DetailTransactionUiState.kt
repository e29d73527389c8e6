/*
 * Screen state holding one AssetInfo, empty by default.
 */
package app.model.transaction

data class DetailTransactionUiState(
    val assetInfo: AssetInfo = AssetInfo()
)
