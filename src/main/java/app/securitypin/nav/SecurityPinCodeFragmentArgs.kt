/*
 * Rebuilds the arguments for SecurityPinCodeFragment from a navigation Bundle, reading the keys
 * "desc", "action" and "new_pin" that the Directions classes write. Only "action" is required. The
 * other two keys fall back to an empty string when absent.
 */
package app.securitypin.nav

import android.os.Bundle
import androidx.navigation.NavArgs

data class SecurityPinCodeFragmentArgs(
  val action: Int,
  val desc: String,
  val newPin: String?
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SecurityPinCodeFragmentArgs {
      // The class loader is set before any get call, so the bundle unparcels its values with this
      // class's loader.
      bundle.classLoader = SecurityPinCodeFragmentArgs::class.java.classLoader
      val __desc : String?
      if (bundle.containsKey("desc")) {
        __desc = bundle.getString("desc")
        // A "desc" key that is present but holds null is rejected because the field is non-null. A
        // missing key instead defaults to empty.
        if (__desc == null) {
          throw IllegalArgumentException("Argument \"desc\" is marked as non-null but was passed a null value.")
        }
      } else {
        __desc = ""
      }
      val __action : Int
      if (bundle.containsKey("action")) {
        __action = bundle.getInt("action")
      } else {
        throw IllegalArgumentException("Required argument \"action\" is missing and does not have an android:defaultValue")
      }
      val __newPin : String?
      if (bundle.containsKey("new_pin")) {
        // Unlike desc, a present but null "new_pin" is kept as null.
        __newPin = bundle.getString("new_pin")
      } else {
        __newPin = ""
      }
      return SecurityPinCodeFragmentArgs(desc = __desc, action = __action, newPin = __newPin)
    }
  }
}
