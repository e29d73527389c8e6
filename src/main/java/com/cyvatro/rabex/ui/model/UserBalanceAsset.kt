/*
 * Pairs a user balance with its wallet asset so the total balance can be valued in toman and in
 * USDT.
 */
package com.cyvatro.rabex.ui.model

import com.cyvatro.rabex.data.model.UserBalance
import com.cyvatro.rabex.data.model.WalletAsset

data class UserBalanceAsset(val userBalance: UserBalance, val walletAsset: WalletAsset) {
    /**
     * Recomputed on each read, so a total balance of 2 at a toman price of 50000 gives 100000.
     */
    val availableToman: Double get() = userBalance.totalBalance * walletAsset.tomanPrice
    val availableUsdt: Double get() = userBalance.totalBalance * walletAsset.usdtPrice
}
