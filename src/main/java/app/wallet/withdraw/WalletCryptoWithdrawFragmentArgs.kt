/*
 * Turns a navigation Bundle into typed arguments for the crypto withdraw screen by checking each
 * key before reading it. The symbol and name values are read first, then the presence of the image
 * key decides whether the arguments are built or an exception is thrown.
 */
package app.wallet.withdraw

import android.os.Bundle
import androidx.navigation.NavArgs

data class WalletCryptoWithdrawFragmentArgs(
    val image: String?,
    val symbol: String,
    val name: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WalletCryptoWithdrawFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read from
            // it.
            bundle.classLoader = WalletCryptoWithdrawFragmentArgs::class.java.classLoader
            // Optional arguments default to "" when absent, but an explicit null is rejected
            val symbol = if (bundle.containsKey("symbol")) {
                bundle.getString("symbol")
                    ?: throw IllegalArgumentException("Argument \"symbol\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }
            val name = if (bundle.containsKey("name")) {
                bundle.getString("name")
                    ?: throw IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }
            // The image key must be present, but its value may be null. For example, a bundle
            // holding only image mapped to null yields arguments with a null image and an empty
            // symbol and name. A bundle without the image key throws, whatever else it holds.
            return when {
                bundle.containsKey("image") -> {
                    val image = bundle.getString("image")
                    WalletCryptoWithdrawFragmentArgs(image, symbol, name)
                }
                else -> {
                    throw IllegalArgumentException("Required argument \"image\" is missing and does not have an android:defaultValue")
                }
            }
        }
    }
}
