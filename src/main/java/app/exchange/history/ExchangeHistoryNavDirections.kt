/*
 * Navigation directions from the exchange history container to the sell, buy and trade detail
 * screens. Each direction carries one ExchangeHistoryResponse under the "invoice" argument key.
 * Callers get a NavDirections from the companion factory functions and hand it to
 * NavController.navigate, which reads getActionId and getArguments. The three action classes
 * differ only in their action id and toString text. In each, equality and hashing depend on the
 * invoice alone.
 */
package app.exchange.history

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.CheckResult
import androidx.navigation.NavDirections
import com.cyvatro.rabex.R
import com.cyvatro.rabex.data.model.ExchangeHistoryResponse
import java.io.Serializable

class ExchangeHistoryNavDirections {

    /**
     * Navigates to the sell detail screen with the given invoice.
     */
    class ToSellDetailAction(val invoice: ExchangeHistoryResponse) : NavDirections {
        override fun getActionId(): Int = R.id.action_exchangeHistoryContainerFragment_to_exchangeHistorySellDetailFragment

        /**
         * The Parcelable and Serializable checks test the declared class, not the instance, so
         * every call takes the same branch, and Parcelable wins if both apply. If neither applies,
         * the exception is thrown when the arguments are read during navigation, not when the
         * action is built.
         */
        override fun getArguments(): Bundle {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(ExchangeHistoryResponse::class.java)) {
                    result.putParcelable("invoice", invoice as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ExchangeHistoryResponse::class.java)) {
                    result.putSerializable("invoice", invoice as Serializable)
                } else {
                    throw UnsupportedOperationException(ExchangeHistoryResponse::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        /**
         * Two actions are equal when their invoices are equal, so repeated navigations with the
         * same invoice compare as the same direction.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ToSellDetailAction) return false

            if (invoice != other.invoice) return false

            return true
        }

        override fun hashCode(): Int {
            // Matches equals by hashing only the invoice.
            return invoice.hashCode()
        }

        override fun toString(): String {
            return "ActionExchangeHistoryContainerFragmentToExchangeHistorySellDetailFragment(invoice=$invoice)"
        }
    }

    /**
     * Navigates to the buy detail screen; the arguments are built exactly as for the sell action.
     */
    class ToBuyDetailAction(val invoice: ExchangeHistoryResponse) : NavDirections {
        override fun getActionId(): Int = R.id.action_exchangeHistoryContainerFragment_to_exchangeHistoryBuyDetailFragment

        override fun getArguments(): Bundle {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(ExchangeHistoryResponse::class.java)) {
                    result.putParcelable("invoice", invoice as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ExchangeHistoryResponse::class.java)) {
                    result.putSerializable("invoice", invoice as Serializable)
                } else {
                    throw UnsupportedOperationException(ExchangeHistoryResponse::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ToBuyDetailAction) return false

            if (invoice != other.invoice) return false

            return true
        }

        override fun hashCode(): Int {
            return invoice.hashCode()
        }

        override fun toString(): String {
            return "ActionExchangeHistoryContainerFragmentToExchangeHistoryBuyDetailFragment(invoice=$invoice)"
        }
    }

    /**
     * Navigates to the trade detail screen; the arguments are built exactly as for the sell
     * action.
     */
    class ToTradeDetailAction(val invoice: ExchangeHistoryResponse) : NavDirections {
        override fun getActionId(): Int = R.id.action_exchangeHistoryContainerFragment_to_exchangeHistoryTradeDetailFragment

        override fun getArguments(): Bundle {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(ExchangeHistoryResponse::class.java)) {
                    result.putParcelable("invoice", invoice as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ExchangeHistoryResponse::class.java)) {
                    result.putSerializable("invoice", invoice as Serializable)
                } else {
                    throw UnsupportedOperationException(ExchangeHistoryResponse::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ToTradeDetailAction) return false

            if (invoice != other.invoice) return false

            return true
        }

        override fun hashCode(): Int {
            return invoice.hashCode()
        }

        override fun toString(): String {
            return "ActionExchangeHistoryContainerFragmentToExchangeHistoryTradeDetailFragment(invoice=$invoice)"
        }
    }

    companion object {
        @CheckResult
        fun toSellDetailAction(invoice: ExchangeHistoryResponse): NavDirections {
            return ToSellDetailAction(invoice)
        }

        @CheckResult
        fun toBuyDetailAction(invoice: ExchangeHistoryResponse): NavDirections {
            return ToBuyDetailAction(invoice)
        }

        @CheckResult
        fun toTradeDetailAction(invoice: ExchangeHistoryResponse): NavDirections {
            return ToTradeDetailAction(invoice)
        }
    }
}
