/*
 * Immutable confirmation state for a toman trade, with quantities, price and fee held as Doubles
 * that default to zero.
 */
package trade

import com.cyvatro.rabex.ui.model.AssetConfig

/**
 * Both asset configs stay null until the caller sets them.
 */
data class TomanVerifyUiState(
    val cryptoConfig: AssetConfig? = null,
    val tomanConfig: AssetConfig? = null,
    val cryptoQuantity: Double = 0.0,
    val tomanQuantity: Double = 0.0,
    val invoiceNumber: String = "",
    val price: Double = 0.0,
    val transferFee: Double = 0.0
)
