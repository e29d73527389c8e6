/*
 * Immutable state for an exchange confirmation, holding both asset configs plus quantities, rate
 * and invoice as plain strings.
 */
package trade

import com.cyvatro.rabex.ui.model.AssetConfig

/**
 * Every field has a default, so an empty instance exists before any data arrives.
 */
data class ExchangeVerifyUiState(
    val makerConfig: AssetConfig? = null,
    val takerConfig: AssetConfig? = null,
    val makerQuantity: String = "",
    val takerQuantity: String = "",
    val rate: String = "",
    val invoiceNumber: String = "",
    val transferFee: Double = 0.0
)
