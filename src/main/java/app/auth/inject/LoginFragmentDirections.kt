/*
 * Builds the two navigation actions out of the login screen, to email auth and to phone number
 * auth, each carrying its single string argument in a Bundle under a fixed key.
 */
package app.auth.inject

import android.os.Bundle
import androidx.navigation.NavDirections
import com.cyvatro.rabex.R

class LoginFragmentDirections private constructor() {
  data class ActionLoginFragmentToEmailAuthFragment(
    val userEmail: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_loginFragment_to_emailAuthFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("userEmail", this.userEmail)
        return result
      }
  }

  data class ActionLoginFragmentToPhoneNumberAuthFragment(
    val phoneNumber: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_loginFragment_to_phoneNumberAuthFragment

    /**
     * Neither argument has a default here, so each login action must be given its value by the
     * caller.
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("phoneNumber", this.phoneNumber)
        return result
      }
  }

  companion object {
    fun actionLoginFragmentToEmailAuthFragment(userEmail: String): NavDirections =
        ActionLoginFragmentToEmailAuthFragment(userEmail)

    fun actionLoginFragmentToPhoneNumberAuthFragment(phoneNumber: String): NavDirections =
        ActionLoginFragmentToPhoneNumberAuthFragment(phoneNumber)
  }
}
