/*
 * Builds the navigation action from the register screen to phone number OTP verification, carrying
 * the phone number argument.
 */
package app.auth.inject

import android.os.Bundle
import androidx.navigation.NavDirections
import com.cyvatro.rabex.R

class RegisterFragmentDirections private constructor() {
  data class ActionRegisterFragmentToVerifyPhoneNumberOtpFragment(
    val phoneNumber: String = " "
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_registerFragment_to_verifyPhoneNumberOtpFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        // Written under the "phoneNumber" key that VerifyPhoneNumberOtpFragmentArgs.fromBundle
        // reads.
        result.putString("phoneNumber", this.phoneNumber)
        return result
      }
  }

  companion object {
    fun actionRegisterFragmentToVerifyPhoneNumberOtpFragment(phoneNumber: String):
        NavDirections = ActionRegisterFragmentToVerifyPhoneNumberOtpFragment(phoneNumber)
  }
}
