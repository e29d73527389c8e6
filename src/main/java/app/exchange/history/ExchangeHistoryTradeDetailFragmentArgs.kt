/*
 * Turns a navigation Bundle into the trade-detail screen's arguments, whose single value is the
 * ExchangeHistoryResponse stored under "invoice". fromBundle fails with IllegalArgumentException
 * when that key is absent or maps to null. It fails with UnsupportedOperationException when the
 * type is neither Parcelable nor Serializable.
 */
package app.exchange.history

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.cyvatro.rabex.data.model.ExchangeHistoryResponse
import java.io.Serializable

data class ExchangeHistoryTradeDetailFragmentArgs(
    val invoice: ExchangeHistoryResponse
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ExchangeHistoryTradeDetailFragmentArgs {
            bundle.classLoader = ExchangeHistoryTradeDetailFragmentArgs::class.java.classLoader
            return when {
                bundle.containsKey("invoice") -> {
                    // The check inspects the class itself, not the stored value, so it passes or
                    // fails the same way on every call, before anything is read.
                    if (!Parcelable::class.java.isAssignableFrom(ExchangeHistoryResponse::class.java) &&
                        !Serializable::class.java.isAssignableFrom(ExchangeHistoryResponse::class.java)
                    ) {
                        throw UnsupportedOperationException(
                            "${ExchangeHistoryResponse::class.java.name} must implement Parcelable or " +
                                "Serializable or must be an Enum."
                        )
                    }

                    val invoice = bundle.get("invoice") as ExchangeHistoryResponse?
                        ?: throw IllegalArgumentException(
                            "Argument \"invoice\" is marked as non-null but was passed a " +
                                "null value."
                        )

                    // Reached only with a non-null invoice, since both failure cases above throw.
                    ExchangeHistoryTradeDetailFragmentArgs(invoice)
                }

                else ->
                    throw IllegalArgumentException("Required argument \"invoice\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
