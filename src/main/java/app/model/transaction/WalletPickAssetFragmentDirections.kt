/*
 * Builds navigation directions from the asset picker to the crypto deposit or withdraw flow. Each
 * direction class pairs a fixed action id with a Bundle that carries symbol, name and image under
 * string keys. The companion functions create them, since the private constructor stops the outer
 * class from being instantiated.
 */
package app.model.transaction

import android.os.Bundle
import androidx.navigation.NavDirections
import com.cyvatro.rabex.R

class WalletPickAssetFragmentDirections private constructor() {
    data class ActionWalletPickAssetFragment2ToWalletCryptoDepositNav(
        val image: String?,
        val symbol: String,
        val name: String
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_walletPickAssetFragment2_to_wallet_crypto_deposit_nav

        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putString("symbol", this.symbol)
                result.putString("name", this.name)
                // image may be null; putString stores that null under its key, so the destination
                // reads it back as null.
                result.putString("image", this.image)
                return result
            }
    }

    data class ActionWalletPickAssetFragment2ToWalletCryptoWithdrawNav(
        val image: String?,
        val symbol: String,
        val name: String
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_walletPickAssetFragment2_to_wallet_crypto_withdraw_nav

        /**
         * Uses the same keys as the deposit direction, so either destination can read the bundle
         * the same way.
         */
        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putString("symbol", this.symbol)
                result.putString("name", this.name)
                result.putString("image", this.image)
                return result
            }
    }

    companion object {
        fun actionWalletPickAssetFragment2ToWalletCryptoDepositNav(
            image: String?,
            symbol: String,
            name: String
        ): NavDirections = ActionWalletPickAssetFragment2ToWalletCryptoDepositNav(image, symbol, name)

        fun actionWalletPickAssetFragment2ToWalletCryptoWithdrawNav(
            image: String?,
            symbol: String,
            name: String
        ): NavDirections = ActionWalletPickAssetFragment2ToWalletCryptoWithdrawNav(image, symbol,
                name)
    }
}
