/*
 * Holds the whole state of an amount input form as one immutable value: the entered crypto and
 * toman amounts, field focus, price, limits and balance, error flags and texts, and loading and
 * tips flags. The defaults mean nothing is entered and no error is set.
 */
package trade

import com.cyvatro.rabex.data.model.OtcMarketStatusResponse
import com.cyvatro.rabex.ui.model.AssetConfig

data class InputUiState(
    val inputCrypto:Double?=null,
    val inputToman:Double?=null,
    val tomanFocus:Boolean=false,
    val cryptoFocus:Boolean=false,
    val unitPrice:Double=0.0,
    val maxInputError:Boolean=false,
    val minInputError:Boolean=false,
    val balanceError:Boolean=false,
    val tomanValue:Double=0.0,
    val cryptoValue:Double=0.0,
    val tomanPrecision:Int=0,
    val lastUnitValue:Double=0.0,
    val otcMarketStatus: OtcMarketStatusResponse = OtcMarketStatusResponse(
        otcBuyStatus = true,
        otcBuyDesc = "",
        otcSellStatus = true,
        otcSellDesc = "",
    ),
    val cryptoDefaultValue:Double=0.0,
    val tomanDefaultValue:Double=0.0,
    val availableBalance:Double=0.0,
    val submitEnable:Boolean=false,
    val maxValue:Double=0.0,
    val minValue:Double=0.0,
    val marketError:Boolean=false,
    val marketErrorTitle:String="",
    val marketErrorDesc:String="",
    val cryptoConfig:AssetConfig=AssetConfig(),
    val isLoading:Boolean=false,
    val showBuyTips:Boolean=false
)
