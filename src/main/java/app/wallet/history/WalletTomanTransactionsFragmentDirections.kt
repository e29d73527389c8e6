/*
 * Builds navigation actions that carry one WalletHistoryResponse from the toman transactions
 * screen to a deposit or withdraw detail screen. The companion factories wrap the invoice in one
 * of two data classes. Navigation then reads each class's action id and calls getArguments, which
 * packs the invoice into a Bundle under the key "invoice". Both classes share the same packing
 * logic and differ only in their action id.
 */
package app.wallet.history

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.cyvatro.rabex.R
import com.cyvatro.rabex.data.model.WalletHistoryResponse
import java.io.Serializable

class WalletTomanTransactionsFragmentDirections {
  data class ActionWalletTomanTransactionsFragmentToInvoiceTomanDepositDetailFragment(
    public val invoice: WalletHistoryResponse
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_walletTomanTransactionsFragment_to_invoiceTomanDepositDetailFragment

    public override fun getArguments(): Bundle {
        val result = Bundle()
        // The check tests the declared class, not the runtime object, so every invoice takes the
        // same branch; Parcelable wins when the class implements both interfaces.
        if (Parcelable::class.java.isAssignableFrom(WalletHistoryResponse::class.java)) {
          result.putParcelable("invoice", this.invoice as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WalletHistoryResponse::class.java)) {
          result.putSerializable("invoice", this.invoice as Serializable)
        } else {
          // Reached only if WalletHistoryResponse implements neither interface, so the failure
          // shows up when the arguments are built, not when the action is created.
          throw UnsupportedOperationException(WalletHistoryResponse::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  data class ActionWalletTomanTransactionsFragmentToInvoiceTomanWithdrawDetailFragment(
    public val invoice: WalletHistoryResponse
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_walletTomanTransactionsFragment_to_invoiceTomanWithdrawDetailFragment

    public override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(WalletHistoryResponse::class.java)) {
          result.putParcelable("invoice", this.invoice as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WalletHistoryResponse::class.java)) {
          result.putSerializable("invoice", this.invoice as Serializable)
        } else {
          throw UnsupportedOperationException(WalletHistoryResponse::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun toInvoiceTomanDepositDetail(invoice: WalletHistoryResponse): NavDirections =
        ActionWalletTomanTransactionsFragmentToInvoiceTomanDepositDetailFragment(invoice)

    public fun toInvoiceTomanWithdrawDetail(invoice: WalletHistoryResponse): NavDirections =
        ActionWalletTomanTransactionsFragmentToInvoiceTomanWithdrawDetailFragment(invoice)
  }
}
