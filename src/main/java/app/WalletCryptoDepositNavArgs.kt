/*
 * Holds the arguments of the crypto deposit destination and rebuilds them from a navigation
 * Bundle. In fromBundle, symbol and name fall back to empty strings when their keys are absent but
 * throw when a present key holds null. Image is the reverse: its key must exist, yet its value may
 * be null.
 */
package app

import android.os.Bundle

import androidx.navigation.NavArgs

data class WalletCryptoDepositNavArgs(
    val image: String?,
    val symbol:String = "",
    val name:String = ""
) : NavArgs{
        companion object {
            @JvmStatic
            fun fromBundle(bundle: Bundle): WalletCryptoDepositNavArgs {
                bundle.setClassLoader(WalletCryptoDepositNavArgs::class.java.classLoader)
                val symbol: String
                if (bundle.containsKey("symbol")) {
                    symbol = bundle.getString("symbol")
                        ?: throw IllegalArgumentException("Argument \"symbol\" is marked as non-null but was passed a null value.")
                } else {
                    symbol = ""
                }
                val name: String
                if (bundle.containsKey("name")) {
                    name = bundle.getString("name")
                        ?: throw IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.")
                } else {
                    name = ""
                }
                // This tests the key, not the value, so a bundle with image mapped to null passes
                // here and yields a null image.
                if (!bundle.containsKey("image")) {
                    throw IllegalArgumentException("Required argument \"image\" is missing and does not have an android:defaultValue")
                }
                val image = bundle.getString("image")
                return WalletCryptoDepositNavArgs(image, symbol, name)
            }
        }
}
