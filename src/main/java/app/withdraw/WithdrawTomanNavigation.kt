/*
 * Describes the navigation from the withdraw-processing screen to the success screen, carrying an
 * invoice number and a quantity, both as strings that default to empty.
 */
package app.withdraw

import android.os.Bundle
import androidx.navigation.NavDirections
import com.cyvatro.rabex.R

class WithdrawTomanNavigation {
    data class ActionTomanWithdrawProccessFragmentToTomanWithdrawSuccessFragment(
        val invoiceNumber: String = "",
        val quantity: String = ""
    ) : NavDirections {
        override fun getActionId(): Int =
            R.id.action_tomanWithdrawProccessFragment_to_tomanWithdrawSuccessFragment

        override fun getArguments(): Bundle {
                val result = Bundle()
                // Values go under the keys invoice_number and quantity, so any reader of these
                // arguments must use those exact keys.
                result.putString("invoice_number", invoiceNumber)
                result.putString("quantity", quantity)
                return result
            }
    }

    companion object {
        fun toSuccessAction(invoiceNumber: String, quantity: String): NavDirections =
            ActionTomanWithdrawProccessFragmentToTomanWithdrawSuccessFragment(invoiceNumber, quantity)
    }
}
