/*
 * Rebuilds the toman deposit detail screen's arguments from a Bundle holding a required "invoice"
 * history record. fromBundle confirms the key exists, that the record type is Parcelable or
 * Serializable, and that the stored value is not null. Any failed check throws before the args
 * object is constructed.
 */
package app.invoice

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.cyvatro.rabex.data.model.WalletHistoryResponse
import java.io.Serializable

data class InvoiceTomanDepositDetailFragmentArgs(
  val invoice: WalletHistoryResponse
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): InvoiceTomanDepositDetailFragmentArgs {
      // Lets the Bundle rebuild the stored record with this app's class loader when it is
      // unparceled.
      bundle.setClassLoader(InvoiceTomanDepositDetailFragmentArgs::class.java.classLoader)
      val __invoice : WalletHistoryResponse?
      if (bundle.containsKey("invoice")) {
        if (Parcelable::class.java.isAssignableFrom(WalletHistoryResponse::class.java) ||
            Serializable::class.java.isAssignableFrom(WalletHistoryResponse::class.java)) {
          __invoice = bundle.get("invoice") as WalletHistoryResponse?
        } else {
          throw UnsupportedOperationException(WalletHistoryResponse::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected, just like a missing key.
        if (__invoice == null) {
          throw IllegalArgumentException("Argument \"invoice\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"invoice\" is missing and does not have an android:defaultValue")
      }
      return InvoiceTomanDepositDetailFragmentArgs(__invoice)
    }
  }
}
