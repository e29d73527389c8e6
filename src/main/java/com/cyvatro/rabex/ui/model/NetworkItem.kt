/*
 * Holds one asset network's deposit and withdrawal settings: address and memo patterns, limits,
 * fees, precisions, status flags and display texts. The getters below derive display values from
 * these fields on every read and store nothing.
 */
package com.cyvatro.rabex.ui.model

import app.factory.NodeType
import java.math.BigDecimal
import java.math.RoundingMode

data class NetworkItem(
    val id: String,
    val faName: String,
    val enName: String,
    val symbol: String,
    val walletRegex: String,
    val memoRegex: String,
    val isMemo: Boolean,
    val depositTips:String="",
    val withdrawTips:String="",
    val depositDesc:String="",
    val withdrawDesc:String="",
    val withdrawPrecision:Int=0,
    val withdrawFee:Double=0.0,
    val minWithdraw:Double=0.0,
    val maxWithdraw:Double=0.0,
    val minDeposit:Double=0.0,
    val maxDeposit:Double=0.0,
    val minConfirmation:String="",
    val treasury:String="",
    val address:String="",
    val memo:String="",
    val depositPrecision:Int=7,
    val withdrawStatus:Boolean=false,
    val depositStatus:Boolean=false,
    val assetNetworkItem: AssetNetworkItem= AssetNetworkItem(),
    val tokenStandard: String?=null,
    val depositMode: NodeType = NodeType.UNSPECIFIED,
){
    val minDepositString get(): String {

            var sMinDeposit = "0.0"

            // BigDecimal.valueOf(Double) throws for NaN or infinity, and the result then stays "0.0" with
            // no padding.
            try {
                    // Floors to five decimals and drops trailing zeros, so 0.1234567 gives "
                    // 0.12345 " and 10.0 gives " 10 ". The default 0.0 gives " 0 ", not the
                    // fallback "0.0".
                    sMinDeposit = " " + BigDecimal.valueOf(minDeposit).setScale(5, RoundingMode.FLOOR).stripTrailingZeros().toPlainString() + " "
            } catch (e:Exception){}

            return sMinDeposit

    }
    /**
     * Each of these four getters wraps one text field (desc for errors, tips for tips) in a new
     * TipsMessage on every access; none is cached.
     */
    val depositErrorMessage: TipsMessage
        get() = TipsMessage(depositDesc)

    val depositTipsMessage: TipsMessage
        get() = TipsMessage(depositTips)

    val withdrawErrorMessage: TipsMessage
        get() = TipsMessage(withdrawDesc)

    val withdrawTipsMessage: TipsMessage
        get() = TipsMessage(withdrawTips)
}
