/*
 * Reads the optional phoneNumber argument for the forgot-password OTP screen from a navigation
 * Bundle.
 */
package app.auth.inject

import android.os.Bundle
import androidx.navigation.NavArgs

data class ForgetPasswordOtpFragmentArgs(
  val phoneNumber: String = ""
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ForgetPasswordOtpFragmentArgs {
      bundle.classLoader = ForgetPasswordOtpFragmentArgs::class.java.classLoader
      val __phoneNumber : String
      // A missing key falls back to the constructor's default, but a key present with a null value
      // throws IllegalArgumentException; bundles from ForgetPasswordPhoneNumberFragmentDirections
      // always include the key.
      if (bundle.containsKey("phoneNumber")) {
        __phoneNumber = bundle.getString("phoneNumber") ?:
            throw IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.")
      } else {
        __phoneNumber = ""
      }
      return ForgetPasswordOtpFragmentArgs(__phoneNumber)
    }
  }
}
