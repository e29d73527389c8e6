/*
 * Builds the global navigation action to the wallet asset picker, carrying the deposit-or-withdraw
 * choice as an is_deposit boolean in the argument bundle; the companion factory returns it typed
 * as plain NavDirections.
 */
package app

import android.os.Bundle

import com.cyvatro.rabex.R

import androidx.navigation.NavDirections

class WalletNavDirections {

    @Suppress("ClassName")
    data class ActionGlobalWalletPickAssetFragment(val isDeposit: Boolean = false) : NavDirections {

        // navigation action id
        override fun getActionId(): Int = R.id.action_global_walletPickAssetFragment

        // navigation arguments
        override fun getArguments(): Bundle = Bundle().apply {
            putBoolean("is_deposit", isDeposit)
        }
    }

    companion object {
        fun actionToWalletPickAsset(isDeposit: Boolean): NavDirections =
            ActionGlobalWalletPickAssetFragment(isDeposit)
    }
}
