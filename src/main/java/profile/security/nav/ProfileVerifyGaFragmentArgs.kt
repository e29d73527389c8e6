/*
 * Reads the flag and service id of the destination reached by the Ga verification action.
 * Construction from a bundle goes through fromBundle, which gives absent keys the same defaults as
 * the constructor.
 */
package profile.security.nav

import android.os.Bundle
import androidx.navigation.NavArgs

data class ProfileVerifyGaFragmentArgs(
    val isVerify: Boolean = false,
    val serviceId: String = ""
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProfileVerifyGaFragmentArgs {
            bundle.classLoader = ProfileVerifyGaFragmentArgs::class.java.classLoader
            val __isVerify : Boolean
            // For example, a bundle holding only "is_verify" = true yields isVerify = true and
            // serviceId at its default.
            if (bundle.containsKey("is_verify")) {
                __isVerify = bundle.getBoolean("is_verify")
            } else {
                __isVerify = false
            }
            val __serviceId : String?
            if (bundle.containsKey("serviceId")) {
                __serviceId = bundle.getString("serviceId")
                if (__serviceId == null) {
                    throw IllegalArgumentException("Argument \"serviceId\" is marked as non-null but was passed a null value.")
                }
            } else {
                __serviceId = ""
            }
            return ProfileVerifyGaFragmentArgs(__isVerify, __serviceId)
        }
    }
}
