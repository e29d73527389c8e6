/*
 * Builds the navigation action from the forgot-password phone number screen to its OTP screen,
 * packing the phone number into the argument Bundle.
 */
package app.auth.inject

import android.os.Bundle
import androidx.navigation.NavDirections
import com.cyvatro.rabex.R

class ForgetPasswordPhoneNumberFragmentDirections private constructor() {
  data class ActionForgetPasswordPhoneNumberFragmentToForgetPasswordOtpFragment(
    val phoneNumber: String = ""
  ) : NavDirections {
    override fun getActionId(): Int =
        R.id.action_forgetPasswordPhoneNumberFragment_to_forgetPasswordOtpFragment

    /**
     * Uses the "phoneNumber" key that ForgetPasswordOtpFragmentArgs.fromBundle reads, so renaming
     * it on one side breaks the handoff.
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("phoneNumber", this.phoneNumber)
        return result
      }
  }

  companion object {
    /**
     * The factory always passes a phone number, so the data class default applies only when the
     * class is constructed directly.
     */
    fun actionForgetPasswordPhoneNumberFragmentToForgetPasswordOtpFragment(phoneNumber: String):
        NavDirections = ActionForgetPasswordPhoneNumberFragmentToForgetPasswordOtpFragment(phoneNumber)
  }
}
