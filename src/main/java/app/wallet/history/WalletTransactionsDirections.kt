/*
 * Builds NavDirections for four navigation actions that start at the wallet crypto transactions
 * fragment. Each public companion function wraps its arguments in a private data class. That
 * class's getActionId returns the action's resource id, and its getArguments packs the stored
 * values into a fresh Bundle on every call. Two actions carry a single invoice object, and two
 * carry the image, symbol and name strings of a coin.
 */
package app.wallet.history

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.cyvatro.rabex.R
import com.cyvatro.rabex.data.model.InvoiceCryptoDepositResponse
import com.cyvatro.rabex.data.model.InvoiceCryptoWithdrawResponse
import java.io.Serializable

class WalletTransactionsDirections private constructor() {
  /**
   * Being a data class, two directions holding equal invoices are themselves equal.
   */
  private data class ActionWalletCryptoTransactionsFragmentToInvoiceCryptoDepositDetailFragment(
    public val invoice: InvoiceCryptoDepositResponse,
  ) : NavDirections {
    public override fun getActionId(): Int =
        R.id.action_walletCryptoTransactionsFragment_to_invoiceCryptoDepositDetailFragment

      /**
       * The casts below run only after a runtime isAssignableFrom check on the declared class, so
       * the cast warning is silenced.
       */
      @Suppress("CAST_NEVER_SUCCEEDS")
      public override fun getArguments(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a type that implements both interfaces is stored as a
        // Parcelable under the "invoice" key.
        if (Parcelable::class.java.isAssignableFrom(InvoiceCryptoDepositResponse::class.java)) {
          result.putParcelable("invoice", this.invoice as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(InvoiceCryptoDepositResponse::class.java)) {
          result.putSerializable("invoice", this.invoice as Serializable)
        } else {
          // This branch is reached only when the invoice type implements neither interface. The
          // failure then surfaces when getArguments is called, not when the direction is created.
          throw UnsupportedOperationException(InvoiceCryptoDepositResponse::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionWalletCryptoTransactionsFragmentToInvoiceCryptoWithdrawDetailFragment(
    public val invoice: InvoiceCryptoWithdrawResponse,
  ) : NavDirections {
    public override fun getActionId(): Int =
        R.id.action_walletCryptoTransactionsFragment_to_invoiceCryptoWithdrawDetailFragment

      @Suppress("CAST_NEVER_SUCCEEDS")
      public override fun getArguments(): Bundle {
        val result = Bundle()
        // The withdraw invoice follows the same Parcelable-then-Serializable order and uses the
        // same "invoice" key as the deposit one.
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
  }

  private data class ActionWalletCryptoTransactionsFragmentToWalletCryptoDepositNav(
    public val image: String?,
    public val symbol: String,
    public val name: String,
  ) : NavDirections {
    public override fun getActionId(): Int =
        R.id.action_walletCryptoTransactionsFragment_to_wallet_crypto_deposit_nav

    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("symbol", this.symbol)
        result.putString("name", this.name)
        // image is nullable, and putString with null still stores the key with a null value, so
        // all three keys are present in the Bundle.
        result.putString("image", this.image)
        return result
      }
  }

  private data class ActionWalletCryptoTransactionsFragmentToWalletCryptoWithdrawNav(
    public val image: String?,
    public val symbol: String,
    public val name: String,
  ) : NavDirections {
    public override fun getActionId(): Int =
        R.id.action_walletCryptoTransactionsFragment_to_wallet_crypto_withdraw_nav

    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("symbol", this.symbol)
        result.putString("name", this.name)
        // The withdraw action uses exactly the same three keys as the deposit action.
        result.putString("image", this.image)
        return result
      }
  }

  /**
   * Each factory returns the NavDirections interface, so callers never see the private classes and
   * only supply the typed arguments.
   */
  public companion object {
    public fun actionWalletCryptoTransactionsFragmentToInvoiceCryptoDepositDetailFragment(invoice:
        InvoiceCryptoDepositResponse): NavDirections =
        ActionWalletCryptoTransactionsFragmentToInvoiceCryptoDepositDetailFragment(invoice)

    public fun actionWalletCryptoTransactionsFragmentToInvoiceCryptoWithdrawDetailFragment(invoice:
        InvoiceCryptoWithdrawResponse): NavDirections =
        ActionWalletCryptoTransactionsFragmentToInvoiceCryptoWithdrawDetailFragment(invoice)

    public fun actionWalletCryptoTransactionsFragmentToWalletCryptoDepositNav(
      image: String?,
      symbol: String,
      name: String,
    ): NavDirections = ActionWalletCryptoTransactionsFragmentToWalletCryptoDepositNav(image, symbol,
        name)

    public fun actionWalletCryptoTransactionsFragmentToWalletCryptoWithdrawNav(
      image: String?,
      symbol: String,
      name: String,
    ): NavDirections = ActionWalletCryptoTransactionsFragmentToWalletCryptoWithdrawNav(image,
        symbol, name)
  }
}
