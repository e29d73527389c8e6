package app

import android.os.Bundle

import com.cyvatro.rabex.R

import g2.q_2

class WalletNavDirections {

    @Suppress("ClassName")
    data class ActionGlobalWalletPickAssetFragment(val isDeposit: Boolean = false) : q_2 {

        // navigation action id
        override fun c(): Int = R.id.action_global_walletPickAssetFragment

        // navigation arguments
        override fun b(): Bundle = Bundle().apply {
            // The destination must read this same "is_deposit" key.
            putBoolean("is_deposit", isDeposit)
        }
    }

    companion object {
        fun actionToWalletPickAsset(isDeposit: Boolean): q_2 =
            ActionGlobalWalletPickAssetFragment(isDeposit)
    }
}
