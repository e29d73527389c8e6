package com.cyvatro.rabex.ui.nav.p2p

import android.content.Context
import android.view.View
import android.widget.EditText
import app.common.showKeyboard
import balance.BalanceCalculator
import com.cyvatro.rabex.data.model.UserBalance
import com.cyvatro.rabex.data.model.p2p.Market

/**
 * What the P2P forms share. side is 1 for buying, when the quote asset is spent, and 2 for
 * selling, when the base asset is.
 */
object P2pFormHelper {

    /** The symbol of the asset the side spends, "" without a market. */
    fun getAssetSymbol(side: Int, market: Market?): String =
        (if (side == 1) market?.marketQuote else market?.marketBase).orEmpty()

    /** The Persian name of the asset the side spends, "" without a market. */
    fun getAssetName(side: Int, market: Market?): String =
        (if (side == 1) market?.marketQuoteFa else market?.marketBaseFa).orEmpty()

    /** The available balance of the asset the side spends. */
    fun getAvailableBalance(side: Int?, market: Market?, balances: List<UserBalance>): Double =
        BalanceCalculator.getAvailableBalance(balances, getAssetSymbol(side ?: 1, market))

    /** A tap anywhere on the field's row focuses the field and opens the keyboard. */
    fun attachInputFilter(input: EditText, row: View, context: Context) {
        row.setOnClickListener {
            input.requestFocus()
            input.setSelection(input.text?.length ?: 0)
            input.showKeyboard()
        }
    }
}
