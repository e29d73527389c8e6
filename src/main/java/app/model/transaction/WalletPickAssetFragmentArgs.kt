/*
 * Navigation arguments for the asset picker, rebuilt from a Bundle by fromBundle.
 */
package app.model.transaction

import android.os.Bundle
import androidx.navigation.NavArgs

data class WalletPickAssetFragmentArgs(
    val isDeposit: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WalletPickAssetFragmentArgs {
            bundle.classLoader = WalletPickAssetFragmentArgs::class.java.classLoader
            val _arg_isDeposit : Boolean
            // A bundle without the "is_deposit" key yields false, the same as the constructor
            // default, so a caller that passes nothing gets the non-deposit mode.
            if (bundle.containsKey("is_deposit")) {
                _arg_isDeposit = bundle.getBoolean("is_deposit")
            } else {
                _arg_isDeposit = false
            }
            return WalletPickAssetFragmentArgs(_arg_isDeposit)
        }
    }
}
