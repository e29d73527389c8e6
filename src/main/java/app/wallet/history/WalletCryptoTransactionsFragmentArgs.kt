/*
 * Holds one navigation argument, an asset name defaulting to a single space, and rebuilds it from
 * a Bundle.
 */
package app.wallet.history

import android.os.Bundle
import androidx.navigation.NavArgs

data class WalletCryptoTransactionsFragmentArgs(
  val assetName: String = " "
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): WalletCryptoTransactionsFragmentArgs {
      bundle.classLoader = WalletCryptoTransactionsFragmentArgs::class.java.classLoader
      val __assetName : String
      // A missing key falls back to the constructor's default, but a present key holding null
      // throws.
      if (bundle.containsKey("asset_name")) {
        __assetName = bundle.getString("asset_name") ?:
            throw IllegalArgumentException("Argument \"asset_name\" is marked as non-null but was passed a null value.")
      } else {
        __assetName = " "
      }
      return WalletCryptoTransactionsFragmentArgs(__assetName)
    }
  }
}
