/*
 * Rebuilds the withdrawal success screen's arguments from a navigation Bundle, reading the symbol,
 * invoice and quantity keys that the overview screen's success action writes.
 */
package app.wallet.withdraw

import android.os.Bundle
import androidx.navigation.NavArgs

data class WalletCryptoWithdrawSuccessFragmentArgs(
    val symbol: String? = "",
    val invoice: String? = "",
    val quantity: String? = "",
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WalletCryptoWithdrawSuccessFragmentArgs {
            // The Bundle's class loader is set to this class's loader before any value is read
            // from it.
            bundle.classLoader = WalletCryptoWithdrawSuccessFragmentArgs::class.java.classLoader

            // A key that is absent yields "", but a key that is present with a null value yields
            // null, so both states can reach the screen.
            val symbol: String? = if (bundle.containsKey("symbol")) {
                bundle.getString("symbol")
            } else {
                ""
            }

            val invoice: String? = if (bundle.containsKey("invoice")) {
                bundle.getString("invoice")
            } else {
                ""
            }

            val quantity: String? = if (bundle.containsKey("quantity")) {
                bundle.getString("quantity")
            } else {
                ""
            }

            return WalletCryptoWithdrawSuccessFragmentArgs(symbol, invoice, quantity)
        }
    }
}
