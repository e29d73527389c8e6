/*
 * Reads the phoneNumber argument for the OTP verification screen from a navigation Bundle.
 */
package app.auth.inject

import android.os.Bundle
import androidx.navigation.NavArgs

data class VerifyPhoneNumberOtpFragmentArgs(
  val phoneNumber: String = " "
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): VerifyPhoneNumberOtpFragmentArgs {
      bundle.classLoader = VerifyPhoneNumberOtpFragmentArgs::class.java.classLoader
      val __phoneNumber : String
      // A missing key yields the same default as the constructor, while a key present with a null
      // value throws IllegalArgumentException.
      if (bundle.containsKey("phoneNumber")) {
        __phoneNumber = bundle.getString("phoneNumber") ?:
            throw IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.")
      } else {
        __phoneNumber = " "
      }
      return VerifyPhoneNumberOtpFragmentArgs(__phoneNumber)
    }
  }
}
