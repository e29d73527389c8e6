/*
 * Describes a navigation action from the wallet home screen to the crypto transactions screen,
 * carrying one asset name as its argument.
 */
package app.model.transaction

import android.os.Bundle
import androidx.navigation.NavDirections
import com.cyvatro.rabex.R

class ActionWalletHomeFragmentDirections private constructor() {
  data class ActionWalletHomeFragmentToWalletCryptoTransactionsFragment(
      val assetName: String = " "
  ) : NavDirections {
    override fun getActionId(): Int =
        R.id.action_walletHomeFragment_to_walletCryptoTransactionsFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("asset_name", this.assetName)
        return result
      }
  }

  /**
   * create always passes assetName explicitly, so the constructor default is never used on that
   * path.
   */
  companion object {
    /**
     * @param assetName must not be null.
     */
    fun create(assetName: String): NavDirections =
        ActionWalletHomeFragmentToWalletCryptoTransactionsFragment(assetName)
  }
}
