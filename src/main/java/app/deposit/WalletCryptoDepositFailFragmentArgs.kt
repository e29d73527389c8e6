/*
 * Rebuilds the fail screen's arguments from a Bundle written by the directions class. Each of the
 * three non-null strings becomes "" when its key is absent. If the key is present but holds null,
 * it throws IllegalArgumentException. assetFaName is the one value that accepts null.
 */
package app.deposit

import android.os.Bundle
import androidx.navigation.NavArgs

data class WalletCryptoDepositFailFragmentArgs(
    val invoiceNumber: String = "",
    val quantity: String = "",
    val symbol: String = "",
    val assetFaName: String? = ""
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WalletCryptoDepositFailFragmentArgs {
            // Set before any reads so the Bundle uses this class's loader when it unparcels.
            bundle.classLoader = WalletCryptoDepositFailFragmentArgs::class.java.classLoader
            val invoiceNumber: String
            if (bundle.containsKey("invoice_number")) {
                // Example: a Bundle without "invoice_number" gives "", but one that maps it to
                // null throws here.
                invoiceNumber = bundle.getString("invoice_number") ?: throw IllegalArgumentException("Argument \"invoice_number\" is marked as non-null but was passed a null value.")
            } else {
                invoiceNumber = ""
            }
            val quantity: String
            if (bundle.containsKey("quantity")) {
                quantity = bundle.getString("quantity") ?: throw IllegalArgumentException("Argument \"quantity\" is marked as non-null but was passed a null value.")
            } else {
                quantity = ""
            }
            val symbol: String
            if (bundle.containsKey("symbol")) {
                symbol = bundle.getString("symbol") ?: throw IllegalArgumentException("Argument \"symbol\" is marked as non-null but was passed a null value.")
            } else {
                symbol = ""
            }
            // A present key holding null gives null; only a missing key gives "".
            val assetFaName: String? = if (bundle.containsKey("assetFaName")) {
                bundle.getString("assetFaName")
            } else ""
            return WalletCryptoDepositFailFragmentArgs(invoiceNumber, quantity, symbol, assetFaName)
        }
    }

}
