/*
 * Holds immutable buy-check screen state, defaulting to zeros, false and empty strings until
 * copied with real values.
 */
package trade

import com.cyvatro.rabex.ui.model.AssetConfig

data class BuyCheckingUiState(
    val cryptoConfig: AssetConfig = AssetConfig(),
    val tomanConfig: AssetConfig = AssetConfig(),
    val tomanFocus: Boolean = false,
    val cryptoQuantity: Double = 0.0,
    val tomanQuantity: Long = 0,
    val market: String = "",
    val submitLoading: Boolean = false,
    val initTomanRate: Double = 0.0,
)
