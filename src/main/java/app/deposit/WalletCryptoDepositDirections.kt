/*
 * Builds the navigation steps from the deposit info screen to the fail screen or the success
 * screen. Each companion function wraps its arguments in a private data class. That class's
 * getActionId picks the navigation action, and its getArguments packs the four values into a
 * Bundle under the keys that the matching Args class reads back. The private constructor leaves
 * the companion functions as the only way in.
 */
package app.deposit

import android.os.Bundle
import androidx.navigation.NavDirections
import com.cyvatro.rabex.R

class WalletCryptoDepositDirections private constructor() {
    /**
     * Being a data class gives equals on all four values, so two steps with the same arguments
     * compare equal.
     */
    private data class ActionCryptoDepositInfoFragmentToWalletCryptoDepositFailFragment(
        val invoiceNumber: String = "",
        val quantity: String = "",
        val symbol: String = "",
        val assetFaName: String? = ""
    ) : NavDirections {

        override fun getActionId(): Int = R.id.action_cryptoDepositInfoFragment_to_walletCryptoDepositFailFragment

        override fun getArguments(): Bundle {
                val result = Bundle()
                // The key is "invoice_number", not the property name; fromBundle in both Args
                // classes reads this exact string, and a mismatch would make the receiver silently
                // fall back to "".
                result.putString("invoice_number", this.invoiceNumber)
                result.putString("quantity", this.quantity)
                result.putString("symbol", this.symbol)
                // assetFaName may be null; putString still creates the key, so the receiver gets
                // null rather than its "" default.
                result.putString("assetFaName", this.assetFaName)
                return result
            }
    }

    private data class ActionCryptoDepositInfoFragmentToWalletCryptoDepositeSuccessFragment(
        val invoiceNumber: String = "",
        val quantity: String = "",
        val symbol: String = "",
        val assetFaName: String? = ""
    ) : NavDirections {

        override fun getActionId(): Int = R.id.action_cryptoDepositInfoFragment_to_walletCryptoDepositeSuccessFragment

        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putString("invoice_number", this.invoiceNumber)
                result.putString("quantity", this.quantity)
                result.putString("symbol", this.symbol)
                result.putString("assetFaName", this.assetFaName)
                return result
            }
    }

    companion object {
        /**
         * Every parameter defaults to "", so a caller can pass by name only the values it has.
         */
        fun actionToWalletCryptoDepositFailFragment(
            invoiceNumber: String = "",
            quantity: String = "",
            symbol: String = "",
            assetFaName: String? = ""
        ): NavDirections = ActionCryptoDepositInfoFragmentToWalletCryptoDepositFailFragment(invoiceNumber, quantity, symbol,
            assetFaName)

        /**
         * Same four arguments as the fail action; only the action id that the wrapped class
         * returns differs.
         */
        fun actionToWalletCryptoDepositeSuccessFragment(
            invoiceNumber: String = "",
            quantity: String = "",
            symbol: String = "",
            assetFaName: String? = ""
        ): NavDirections = ActionCryptoDepositInfoFragmentToWalletCryptoDepositeSuccessFragment(invoiceNumber, quantity, symbol,
            assetFaName)
    }
}
