/*
 * Rebuilds the buy-detail screen's navigation arguments from a Bundle, which must hold a non-null
 * "invoice" of type ExchangeHistoryResponse. fromBundle sets the class loader, checks that the key
 * exists and that the type can be stored in a bundle, then reads the value and rejects null,
 * throwing for each failed check.
 */
package app.exchange.history

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.cyvatro.rabex.data.model.ExchangeHistoryResponse
import java.io.Serializable

data class ExchangeHistoryBuyDetailFragmentArgs(
  val invoice: ExchangeHistoryResponse
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ExchangeHistoryBuyDetailFragmentArgs {
      // The class loader is set first so the bundle can unmarshal the app's own
      // ExchangeHistoryResponse class.
      bundle.classLoader = ExchangeHistoryBuyDetailFragmentArgs::class.java.classLoader
      val __invoice : ExchangeHistoryResponse?
      if (bundle.containsKey("invoice")) {
        // The check is on the declared class, not the stored value; a stored value of another type
        // makes the cast below throw ClassCastException.
        if (Parcelable::class.java.isAssignableFrom(ExchangeHistoryResponse::class.java) ||
            Serializable::class.java.isAssignableFrom(ExchangeHistoryResponse::class.java)) {
          __invoice = bundle.get("invoice") as ExchangeHistoryResponse?
        } else {
          throw UnsupportedOperationException(ExchangeHistoryResponse::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but mapped to null is rejected like a missing one.
        if (__invoice == null) {
          throw IllegalArgumentException("Argument \"invoice\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"invoice\" is missing and does not have an android:defaultValue")
      }
      return ExchangeHistoryBuyDetailFragmentArgs(__invoice)
    }
  }
}
