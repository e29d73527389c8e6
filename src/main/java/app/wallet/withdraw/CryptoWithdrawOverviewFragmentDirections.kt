/*
 * Builds the navigation requests that leave the crypto withdrawal overview screen: one to each of
 * the email, Google Authenticator and phone number verification screens, and one to the withdrawal
 * success screen. Each factory in the companion wraps its arguments in a private action object.
 * That object reports a layout resource action id and copies its fields into a fresh Bundle each
 * time the navigation library asks for the arguments. Equality and hashing compare argument
 * values, so two requests to the same screen with equal arguments are interchangeable.
 */
package app.wallet.withdraw

import android.os.Bundle
import androidx.navigation.NavDirections
import com.cyvatro.rabex.R

/**
 * The private constructor leaves the companion factories as the only entry point, and callers see
 * only the NavDirections interface.
 */
class CryptoWithdrawOverviewFragmentDirections private constructor() {
    companion object {
        /**
         * Omitted arguments fall back to an empty service id and false, so a call with no
         * arguments still yields a complete Bundle.
         */
        fun toWalletVerifyEmail(
            serviceId: String = "",
            isDefault: Boolean = false
        ): NavDirections = ToWalletVerifyEmailAction(serviceId, isDefault)

        fun toWalletVerifyGa(
            serviceId: String = "",
            isDefault: Boolean = false
        ): NavDirections = ToWalletVerifyGaAction(serviceId, isDefault)

        /**
         * These parameters accept null, and a null is kept as a null entry in the Bundle. The
         * receiving args parser turns only a missing key into an empty string, not a null value.
         */
        fun toWalletCryptoWithdrawSuccess(
            symbol: String? = "",
            invoice: String? = "",
            quantity: String? = "",
        ): NavDirections = ToWalletCryptoWithdrawSuccessAction(symbol, invoice, quantity)

        fun toWalletVerifyPhoneNumber(
            serviceId: String = "",
            isDefault: Boolean = false
        ): NavDirections = ToWalletVerifyPhoneNumberAction(serviceId, isDefault)

    }

    private class ToWalletVerifyEmailAction(
        val serviceId: String = "",
        val isDefault: Boolean = false
    ) : NavDirections {
        /**
         * This id must match an action declared for the overview fragment in the navigation graph,
         * or navigation fails when it is attempted.
         */
        override fun getActionId(): Int = R.id.action_cryptoWithdrawOverviewFragment_to_walletVerifyEmailFragment2

        override fun getArguments(): Bundle = Bundle().apply {
                // The Kotlin property is serviceId, but the Bundle key is "service_id"; the
                // receiving screen has to read that exact key.
                putString("service_id", this@ToWalletVerifyEmailAction.serviceId)
                putBoolean("isDefault", this@ToWalletVerifyEmailAction.isDefault)
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Comparing runtime classes keeps a verify-email action from equalling a verify-GA
            // action, even though the two hold the same fields.
            if (other == null || javaClass != other::class.java) return false

            other as ToWalletVerifyEmailAction

            if (serviceId != other.serviceId) return false
            if (isDefault != other.isDefault) return false

            return true
        }

        override fun hashCode(): Int {
            var result = serviceId.hashCode()
            // The flag adds 1 or 0 to the hash, so serviceId "" with isDefault true hashes to
            // 31*0+1 = 1, and with false it hashes to 0.
            result = 31 * result + (if (isDefault) 1 else 0)
            return result
        }

        override fun toString(): String =
            "ActionCryptoWithdrawOverviewFragmentToWalletVerifyEmailFragment2(serviceId=$serviceId, isDefault=$isDefault)"
    }

    private class ToWalletVerifyGaAction(
        val serviceId: String = "",
        val isDefault: Boolean = false
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_cryptoWithdrawOverviewFragment_to_walletVerifyGaFragment2

        override fun getArguments(): Bundle = Bundle().apply {
                putString("service_id", this@ToWalletVerifyGaAction.serviceId)
                putBoolean("isDefault", this@ToWalletVerifyGaAction.isDefault)
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || javaClass != other::class.java) return false

            other as ToWalletVerifyGaAction

            if (serviceId != other.serviceId) return false
            if (isDefault != other.isDefault) return false

            return true
        }

        override fun hashCode(): Int {
            var result = serviceId.hashCode()
            result = 31 * result + (if (isDefault) 1 else 0)
            return result
        }

        override fun toString(): String =
            "ActionCryptoWithdrawOverviewFragmentToWalletVerifyGaFragment2(serviceId=$serviceId, isDefault=$isDefault)"
    }

    private class ToWalletCryptoWithdrawSuccessAction(
        val symbol: String? = "",
        val invoice: String? = "",
        val quantity: String? = ""
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_cryptoWithdrawOverviewFragment_to_walletCryptoWithdrawSuccessFragment

        override fun getArguments(): Bundle = Bundle().apply {
                // These three keys match the ones
                // WalletCryptoWithdrawSuccessFragmentArgs.fromBundle reads back.
                putString("symbol", this@ToWalletCryptoWithdrawSuccessAction.symbol)
                putString("invoice", this@ToWalletCryptoWithdrawSuccessAction.invoice)
                putString("quantity", this@ToWalletCryptoWithdrawSuccessAction.quantity)
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || javaClass != other::class.java) return false

            other as ToWalletCryptoWithdrawSuccessAction

            if (symbol != other.symbol) return false
            if (invoice != other.invoice) return false
            if (quantity != other.quantity) return false

            return true
        }

        override fun hashCode(): Int {
            // Kotlin's hashCode on a nullable String returns 0 for null, so an action whose three
            // fields are all null hashes to 0.
            var result = symbol.hashCode()
            result = 31 * result + invoice.hashCode()
            result = 31 * result + quantity.hashCode()
            return result
        }

        override fun toString(): String =
            "ActionCryptoWithdrawOverviewFragmentToWalletCryptoWithdrawSuccessFragment(symbol=$symbol, invoice=$invoice, quantity=$quantity)"
    }

    private class ToWalletVerifyPhoneNumberAction(
        val serviceId: String = "",
        val isDefault: Boolean = false
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_cryptoWithdrawOverviewFragment_to_walletVerifyPhoneNumberFragment2

        override fun getArguments(): Bundle = Bundle().apply {
                putString("service_id", this@ToWalletVerifyPhoneNumberAction.serviceId)
                putBoolean("isDefault", this@ToWalletVerifyPhoneNumberAction.isDefault)
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || javaClass != other::class.java) return false

            other as ToWalletVerifyPhoneNumberAction

            if (serviceId != other.serviceId) return false
            if (isDefault != other.isDefault) return false

            return true
        }

        override fun hashCode(): Int {
            var result = serviceId.hashCode()
            result = 31 * result + (if (isDefault) 1 else 0)
            return result
        }

        override fun toString(): String =
            "ActionCryptoWithdrawOverviewFragmentToWalletVerifyPhoneNumberFragment2(serviceId=$serviceId, isDefault=$isDefault)"
    }
}
