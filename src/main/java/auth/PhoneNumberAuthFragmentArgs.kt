package auth

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of PhoneNumberAuthFragment: the phone number that LoginFragmentDirections puts under
 * "phoneNumber", required as the graph declares it.
 */
data class PhoneNumberAuthFragmentArgs(
  val phoneNumber: String
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PhoneNumberAuthFragmentArgs {
      bundle.classLoader = PhoneNumberAuthFragmentArgs::class.java.classLoader
      if (!bundle.containsKey("phoneNumber")) {
        throw IllegalArgumentException("Required argument \"phoneNumber\" is missing and does not have an android:defaultValue")
      }
      val phoneNumber = bundle.getString("phoneNumber")
          ?: throw IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.")
      return PhoneNumberAuthFragmentArgs(phoneNumber)
    }
  }
}
