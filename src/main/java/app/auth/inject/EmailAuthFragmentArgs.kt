/*
 * Rebuilds the email auth screen's argument from a navigation Bundle, where userEmail is required
 * and must be non-null.
 */
package app.auth.inject

import android.os.Bundle
import androidx.navigation.NavArgs

data class EmailAuthFragmentArgs(
  val userEmail: String
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EmailAuthFragmentArgs {
      // Set before reading so the bundle unparcels with this class's loader.
      bundle.classLoader = EmailAuthFragmentArgs::class.java.classLoader
      val __userEmail : String?
      if (bundle.containsKey("userEmail")) {
        __userEmail = bundle.getString("userEmail")
        if (__userEmail == null) {
          throw IllegalArgumentException("Argument \"userEmail\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"userEmail\" is missing and does not have an android:defaultValue")
      }
      return EmailAuthFragmentArgs(__userEmail)
    }
  }
}
