/*
 * Arguments for the phone number verification screen; fromBundle rebuilds them from a Bundle,
 * checking each key with containsKey before reading it.
 */
package app.model.transaction

import android.os.Bundle
import androidx.navigation.NavArgs

data class WalletVerifyPhoneNumberFragmentArgs(
  val serviceId: String = "",
  val isDefault: Boolean = false
) : NavArgs {
  companion object {
    @JvmStatic
    @kotlin.jvm.Throws(IllegalArgumentException::class)
    fun fromBundle(bundle: Bundle): WalletVerifyPhoneNumberFragmentArgs {
      // The bundle's class loader is set before any value is read.
      bundle.setClassLoader(WalletVerifyPhoneNumberFragmentArgs::class.java.classLoader)
      val __serviceId : String
      if (bundle.containsKey("service_id")) {
        // A key present with a null value is an error, unlike an absent key, which takes the
        // default.
        __serviceId = bundle.getString("service_id") ?: throw IllegalArgumentException("Argument \"service_id\" is marked as non-null but was passed a null value.")
      } else {
        __serviceId = ""
      }
      val __isDefault : Boolean
      if (bundle.containsKey("isDefault")) {
        __isDefault = bundle.getBoolean("isDefault")
      } else {
        __isDefault = false
      }
      return WalletVerifyPhoneNumberFragmentArgs(__serviceId, __isDefault)
    }
  }
}
