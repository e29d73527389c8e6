/*
 * Builds the navigation actions that leave the toman withdraw verifying screen: phone, email and
 * GA verification, plus withdraw success. Each factory returns a data class implementing
 * NavDirections. Its getActionId picks the nav action, and getArguments packs its fields into a
 * Bundle under fixed keys that have to match the destination's argument names.
 */
package app.withdraw

import android.os.Bundle
import androidx.navigation.NavDirections

class WithdrawVerifyingDirections {
  companion object {
    /**
     * When callers leave them out, serviceId defaults to blank and isDefault to false. The three
     * verification factories differ only in the action class they return.
     */
    fun actionToWalletVerifyGa(serviceId: String = "", isDefault: Boolean = false): NavDirections
        = ToWalletVerifyGaAction(serviceId, isDefault)

    fun actionToWalletVerifyEmail(serviceId: String = "", isDefault: Boolean = false): NavDirections
        = ToWalletVerifyEmailAction(serviceId, isDefault)

    fun actionToWalletVerifyPhoneNumber(serviceId: String = "", isDefault: Boolean = false):
        NavDirections = ToWalletVerifyPhoneNumberAction(serviceId, isDefault)

    /**
     * Both arguments are required here, even though the data class itself defaults them to empty
     * strings.
     */
    fun actionToTomanWithdrawSuccess(invoiceNumber: String, quantity: String): NavDirections =
        ToTomanWithdrawSuccessAction(invoiceNumber, quantity)
  }

  data class ToTomanWithdrawSuccessAction(
    val invoiceNumber: String = "",
    val quantity: String = ""
  ) : NavDirections {
    override fun getActionId(): Int = com.cyvatro.rabex.R.id.action_tomanWithdrawVerifyingFragment_to_tomanWithdrawSuccessFragment

    /**
     * For example, invoiceNumber "A1" and quantity "5" give a Bundle holding invoice_number=A1 and
     * quantity=5.
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("invoice_number", this.invoiceNumber)
        result.putString("quantity", this.quantity)
        return result
    }

    override fun toString(): String =
        "ActionTomanWithdrawVerifyingFragmentToTomanWithdrawSuccessFragment(invoiceNumber=$invoiceNumber, quantity=$quantity)"
  }

  data class ToWalletVerifyPhoneNumberAction(
    val serviceId: String = "",
    val isDefault: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = com.cyvatro.rabex.R.id.action_tomanWithdrawVerifyingFragment_to_walletVerifyPhoneNumberFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        // service_id is snake case and isDefault is camel case; each key has to equal the
        // destination's argument name exactly.
        result.putString("service_id", this.serviceId)
        result.putBoolean("isDefault", this.isDefault)
        return result
    }

    /**
     * Prints the full action name in place of the data class's default class-name output.
     */
    override fun toString(): String =
        "ActionTomanWithdrawVerifyingFragmentToWalletVerifyPhoneNumberFragment(serviceId=$serviceId, isDefault=$isDefault)"
  }

  data class ToWalletVerifyEmailAction(
    val serviceId: String = "",
    val isDefault: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = com.cyvatro.rabex.R.id.action_tomanWithdrawVerifyingFragment_to_walletVerifyEmailFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("service_id", this.serviceId)
        result.putBoolean("isDefault", this.isDefault)
        return result
    }

    override fun toString(): String =
        "ActionTomanWithdrawVerifyingFragmentToWalletVerifyEmailFragment(serviceId=$serviceId, isDefault=$isDefault)"
  }

  data class ToWalletVerifyGaAction(
    val serviceId: String = "",
    val isDefault: Boolean = false
  ) : NavDirections {
    /**
     * The arguments are the same as in the phone and email actions; only the action id differs,
     * and it selects the GA verification destination.
     */
    override fun getActionId(): Int = com.cyvatro.rabex.R.id.action_tomanWithdrawVerifyingFragment_to_walletVerifyGaFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("service_id", this.serviceId)
        result.putBoolean("isDefault", this.isDefault)
        return result
    }

    override fun toString(): String =
        "ActionTomanWithdrawVerifyingFragmentToWalletVerifyGaFragment(serviceId=$serviceId, isDefault=$isDefault)"
  }
}
