/*
 * Gives the navigation action from the forgot-password OTP screen to the change-password screen;
 * it carries no arguments.
 */
package app.auth.inject

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.cyvatro.rabex.R

class ForgetPasswordOtpFragmentDirections private constructor() {
  companion object {
    fun actionForgetPasswordOtpFragmentToChangePasswordFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_forgetPasswordOtpFragment_to_changePasswordFragment)
  }
}
