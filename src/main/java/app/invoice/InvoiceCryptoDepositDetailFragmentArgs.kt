/*
 * Rebuilds the detail screen's navigation arguments from a Bundle. fromBundle requires an
 * "invoice" entry, checks that the invoice type can be stored in a Bundle at all, and rejects a
 * null value, throwing rather than returning partial arguments.
 */
package app.invoice

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.cyvatro.rabex.data.model.InvoiceCryptoDepositResponse
import java.io.Serializable

data class InvoiceCryptoDepositDetailFragmentArgs(
    val invoice: InvoiceCryptoDepositResponse
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): InvoiceCryptoDepositDetailFragmentArgs {
            // Set before reading so the Bundle can resolve the invoice's own class when it is
            // unparcelled.
            bundle.classLoader = InvoiceCryptoDepositDetailFragmentArgs::class.java.classLoader
            val __invoice : InvoiceCryptoDepositResponse?
            if (!bundle.containsKey("invoice")) {
                throw IllegalArgumentException("Required argument \"invoice\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(InvoiceCryptoDepositResponse::class.java) &&
                !Serializable::class.java.isAssignableFrom(InvoiceCryptoDepositResponse::class.java)) {
                throw UnsupportedOperationException(InvoiceCryptoDepositResponse::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A stored value of some other type fails this cast with a ClassCastException, not
            // with the argument errors above.
            __invoice = bundle.get("invoice") as InvoiceCryptoDepositResponse?
            if (__invoice == null) {
                throw IllegalArgumentException("Argument \"invoice\" is marked as non-null but was passed a null value.")
            }
            return InvoiceCryptoDepositDetailFragmentArgs(__invoice)
        }
    }
}
