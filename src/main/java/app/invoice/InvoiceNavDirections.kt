/*
 * Builds the NavDirections used to go from the invoice container to four detail screens, each
 * carrying one invoice under the argument key "invoice". Each nested class pairs a fixed action id
 * with its invoice and writes the invoice into a Bundle. It picks putParcelable or putSerializable
 * by checking the declared invoice class at runtime. equals and hashCode look only at the invoice,
 * so two directions of the same class with equal invoices compare equal. The companion factories
 * are the entry points and return the plain NavDirections type, and the private constructor keeps
 * the outer class from being instantiated.
 */
package app.invoice

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.cyvatro.rabex.R
import com.cyvatro.rabex.data.model.InvoiceCryptoDepositResponse
import com.cyvatro.rabex.data.model.InvoiceCryptoWithdrawResponse
import com.cyvatro.rabex.data.model.WalletHistoryResponse
import java.io.Serializable

class InvoiceNavDirections private constructor() {
  /**
   * Carries a WalletHistoryResponse to the Toman withdraw detail destination.
   */
  class ToInvoiceTomanWithdrawDetail(
    val invoice: WalletHistoryResponse
  ) : NavDirections {
    override fun getActionId() = R.id.action_invoiceContainerFragment_to_invoiceTomanWithdrawDetailFragment2

    @Suppress("UNCHECKED_CAST")
    override fun getArguments(): Bundle {
        val result = Bundle()
        // The check is made on the declared class, not on the instance, so every call takes the
        // same branch; a class implementing both interfaces goes through putParcelable.
        if (Parcelable::class.java.isAssignableFrom(WalletHistoryResponse::class.java)) {
          // The destination has to read the key "invoice" and the same Parcelable or Serializable
          // kind to get the object back.
          result.putParcelable("invoice", this.invoice as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WalletHistoryResponse::class.java)) {
          result.putSerializable("invoice", this.invoice as Serializable)
        } else {
          // Thrown on every call if the type implements neither interface, which shows up when
          // navigation asks for the arguments.
          throw UnsupportedOperationException(WalletHistoryResponse::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    override fun toString(): String =
        "ActionInvoiceContainerFragmentToInvoiceTomanWithdrawDetailFragment2(invoice=$invoice)"

    /**
     * Consistent with equals: only the invoice is hashed, and the action id is left out because it
     * is fixed for each class.
     */
    override fun hashCode(): Int = invoice.hashCode()

    override fun equals(other: kotlin.Any?): Boolean {
      if (this === other) return true
      // The type check runs first, so a ToInvoiceTomanDepositDetail holding an equal invoice is
      // still not equal to this one.
      if (other !is ToInvoiceTomanWithdrawDetail) return false

      if (invoice != other.invoice) return false

      return true
    }
  }

  /**
   * Takes the same WalletHistoryResponse type as ToInvoiceTomanWithdrawDetail and differs only in
   * its action id, so the factory the caller picks decides which screen opens.
   */
  class ToInvoiceTomanDepositDetail(
    val invoice: WalletHistoryResponse
  ) : NavDirections {
    override fun getActionId() = R.id.action_invoiceContainerFragment_to_invoiceTomanDepositDetailFragment2

    @Suppress("UNCHECKED_CAST")
    override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(WalletHistoryResponse::class.java)) {
          result.putParcelable("invoice", this.invoice as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WalletHistoryResponse::class.java)) {
          result.putSerializable("invoice", this.invoice as Serializable)
        } else {
          throw UnsupportedOperationException(WalletHistoryResponse::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    override fun toString(): String =
        "ActionInvoiceContainerFragmentToInvoiceTomanDepositDetailFragment2(invoice=$invoice)"

    override fun hashCode(): Int = invoice.hashCode()

    override fun equals(other: kotlin.Any?): Boolean {
      if (this === other) return true
      if (other !is ToInvoiceTomanDepositDetail) return false

      if (invoice != other.invoice) return false

      return true
    }
  }

  /**
   * Same argument handling as the Toman classes, but the runtime check is made against
   * InvoiceCryptoDepositResponse.
   */
  class ToInvoiceCryptoDepositDetail(
    val invoice: InvoiceCryptoDepositResponse
  ) : NavDirections {
    override fun getActionId() = R.id.action_invoiceContainerFragment_to_invoiceCryptoDepositDetailFragment2

    @Suppress("UNCHECKED_CAST")
    override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(InvoiceCryptoDepositResponse::class.java)) {
          result.putParcelable("invoice", this.invoice as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(InvoiceCryptoDepositResponse::class.java)) {
          result.putSerializable("invoice", this.invoice as Serializable)
        } else {
          throw UnsupportedOperationException(InvoiceCryptoDepositResponse::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    override fun toString(): String =
        "ActionInvoiceContainerFragmentToInvoiceCryptoDepositDetailFragment2(invoice=$invoice)"

    override fun hashCode(): Int = invoice.hashCode()

    override fun equals(other: kotlin.Any?): Boolean {
      if (this === other) return true
      if (other !is ToInvoiceCryptoDepositDetail) return false

      if (invoice != other.invoice) return false

      return true
    }
  }

  /**
   * Same argument handling, checked against InvoiceCryptoWithdrawResponse and paired with the
   * crypto withdraw action id.
   */
  class ToInvoiceCryptoWithdrawDetail(
    val invoice: InvoiceCryptoWithdrawResponse
  ) : NavDirections {
    override fun getActionId() = R.id.action_invoiceContainerFragment_to_invoiceCryptoWithdrawDetailFragment2

    @Suppress("UNCHECKED_CAST")
    override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(InvoiceCryptoWithdrawResponse::class.java)) {
          result.putParcelable("invoice", this.invoice as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(InvoiceCryptoWithdrawResponse::class.java)) {
          result.putSerializable("invoice", this.invoice as Serializable)
        } else {
          throw UnsupportedOperationException(InvoiceCryptoWithdrawResponse::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    override fun toString(): String =
        "ActionInvoiceContainerFragmentToInvoiceCryptoWithdrawDetailFragment2(invoice=$invoice)"

    override fun hashCode(): Int = invoice.hashCode()

    override fun equals(other: kotlin.Any?): Boolean {
      if (this === other) return true
      if (other !is ToInvoiceCryptoWithdrawDetail) return false

      if (invoice != other.invoice) return false

      return true
    }
  }

  /**
   * Each factory returns NavDirections rather than the nested class, so callers only depend on the
   * interface.
   */
  companion object {
    fun toInvoiceCryptoDepositDetail(invoice: InvoiceCryptoDepositResponse):
        NavDirections = ToInvoiceCryptoDepositDetail(invoice)

    fun toInvoiceCryptoWithdrawDetail(invoice: InvoiceCryptoWithdrawResponse):
        NavDirections = ToInvoiceCryptoWithdrawDetail(invoice)

    /**
     * This factory and toInvoiceTomanWithdrawDetail accept the same argument type, so the compiler
     * cannot catch a swapped call; the choice must follow the intended screen.
     */
    fun toInvoiceTomanDepositDetail(invoice: WalletHistoryResponse):
        NavDirections = ToInvoiceTomanDepositDetail(invoice)

    fun toInvoiceTomanWithdrawDetail(invoice: WalletHistoryResponse):
        NavDirections = ToInvoiceTomanWithdrawDetail(invoice)
  }
}
