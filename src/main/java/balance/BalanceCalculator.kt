package balance

import com.cyvatro.rabex.data.model.UserBalance

/** Reads the P2P forms' available balances from the user's balance list. */
object BalanceCalculator {

    /** The available balance of the asset, or 0.0 when the list holds no balance for it. */
    fun getAvailableBalance(balances: List<UserBalance>, asset: String?): Double =
        balances.firstOrNull { it.asset == asset }?.availableBalance ?: 0.0
}
