/*
 * Rebuilds navigation arguments that carry one wallet history response from a Bundle. fromBundle
 * checks in a fixed order: a missing "invoice" key, then a model class that is neither Parcelable
 * nor Serializable, then a stored null value. Each failure throws instead of returning.
 */
package app.invoice

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.cyvatro.rabex.data.model.WalletHistoryResponse
import java.io.Serializable

data class InvoiceWithdrawDetailArgs(
    val invoice: WalletHistoryResponse
) : NavArgs {

    override fun toString(): String = "InvoiceTomanWithdrawDetailFragmentArgs(invoice=$invoice)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InvoiceWithdrawDetailArgs {
            // The bundle's class loader is set to this class's loader so that the stored model
            // object can be read back.
            bundle.classLoader = InvoiceWithdrawDetailArgs::class.java.classLoader
            val __invoice: WalletHistoryResponse?
            if (!bundle.containsKey("invoice")) {
                throw IllegalArgumentException("Required argument \"invoice\" is missing and does not have an android:defaultValue")
            } else {
                if (!Parcelable::class.java.isAssignableFrom(WalletHistoryResponse::class.java) && !Serializable::class.java.isAssignableFrom(
                        WalletHistoryResponse::class.java
                    )
                ) {
                    throw UnsupportedOperationException(
                        WalletHistoryResponse::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // If the key holds a value of another type, this cast throws ClassCastException.
                __invoice = bundle.get("invoice") as WalletHistoryResponse?
                if (__invoice == null) {
                    throw IllegalArgumentException("Argument \"invoice\" is marked as non-null but was passed a null value.")
                } else {
                    return InvoiceWithdrawDetailArgs(__invoice)
                }
            }
        }
    }
}
