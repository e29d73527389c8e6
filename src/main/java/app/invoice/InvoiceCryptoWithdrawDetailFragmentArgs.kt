/*
 * Rebuilds the crypto withdraw detail screen's arguments from a Bundle, where an "invoice" entry
 * is required. fromBundle checks for the key, then that the model type is Parcelable or
 * Serializable, then that the value is non-null. It throws on the first check that fails and
 * builds the args only when all three pass.
 */
package app.invoice

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.cyvatro.rabex.data.model.InvoiceCryptoWithdrawResponse
import java.io.Serializable

data class InvoiceCryptoWithdrawDetailFragmentArgs(
  val invoice: InvoiceCryptoWithdrawResponse
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): InvoiceCryptoWithdrawDetailFragmentArgs {
      // Set before reading so the stored invoice object can be rebuilt with this app's classes
      // when the Bundle is unparceled.
      bundle.setClassLoader(InvoiceCryptoWithdrawDetailFragmentArgs::class.java.classLoader)
      val __invoice : InvoiceCryptoWithdrawResponse?
      if (bundle.containsKey("invoice")) {
        // The check is on the declared class, not the stored value, so it fails for every call if
        // the model supports neither interface.
        if (Parcelable::class.java.isAssignableFrom(InvoiceCryptoWithdrawResponse::class.java) ||
            Serializable::class.java.isAssignableFrom(InvoiceCryptoWithdrawResponse::class.java)) {
          __invoice = bundle.get("invoice") as InvoiceCryptoWithdrawResponse?
        } else {
          throw UnsupportedOperationException(InvoiceCryptoWithdrawResponse::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__invoice == null) {
          throw IllegalArgumentException("Argument \"invoice\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"invoice\" is missing and does not have an android:defaultValue")
      }
      return InvoiceCryptoWithdrawDetailFragmentArgs(__invoice)
    }
  }
}
