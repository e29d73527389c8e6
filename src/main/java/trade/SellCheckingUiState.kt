package trade

import com.cyvatro.rabex.ui.model.AssetConfig

/**
 * Holds the sell screen's inputs: configs for the crypto and toman sides, the entered quantities
 * (toman as a whole number), which field has focus, and the submit-loading flag.
 */
data class SellCheckingUiState(
    val cryptoConfig: AssetConfig = AssetConfig(),
    val tomanConfig: AssetConfig = AssetConfig(),
    val tomanFocus: Boolean = false,
    val cryptoQuantity: Double = 0.0,
    val tomanQuantity: Long = 0,
    val market: String = "",
    val submitLoading: Boolean = false,
    val initCryptoRate: String = "",
)
