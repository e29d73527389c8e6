/*
 * Immutable snapshot of the exchange screen: both assets and quantities, market, focused side,
 * quote rate and whether submit is loading.
 */
package trade

import com.cyvatro.rabex.ui.model.AssetConfig

data class ExchangeCheckingUiState(
    val submitLoading:Boolean = false,
    val takerAsset:AssetConfig=AssetConfig(),
    val makerAsset:AssetConfig=AssetConfig(),
    val market:String ="",
    val makerQuantity:Double =0.0,
    val takerQuantity:Double =0.0,
    val makerFocus:Boolean=false,
    val quoteRate:Double=0.0
)
