/*
 * Rebuilds the success screen's arguments from the Bundle that the success direction writes, using
 * the same keys. A non-null string whose key is missing becomes "", and one whose key holds null
 * throws IllegalArgumentException. assetFaName keeps a stored null.
 */
package app.deposit

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The fields are declared in a different order from the fail Args class, with assetFaName first;
 * positional construction must follow this order.
 */
data class WalletCryptoDepositeSuccessFragmentArgs(
    val assetFaName: String? = "",
    val invoiceNumber: String = "",
    val quantity: String = "",
    val symbol: String = ""
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WalletCryptoDepositeSuccessFragmentArgs {
            // Set before reading so the Bundle unparcels with this class's loader.
            bundle.classLoader = WalletCryptoDepositeSuccessFragmentArgs::class.java.classLoader
            // Missing key gives ""; a key holding null gives null, as the directions class stores
            // it when assetFaName is null.
            val assetFaName: String? = if (bundle.containsKey("assetFaName")) {
                bundle.getString("assetFaName")
            } else ""
            val invoiceNumber: String
            if (bundle.containsKey("invoice_number")) {
                // Example: {"invoice_number": null} throws here, while a Bundle without the key
                // yields "".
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
            // Positional arguments follow this class's own field order, assetFaName first.
            return WalletCryptoDepositeSuccessFragmentArgs(assetFaName, invoiceNumber, quantity, symbol)
        }
    }

}
