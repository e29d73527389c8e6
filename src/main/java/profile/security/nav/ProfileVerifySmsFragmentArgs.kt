/*
 * Restores the SMS verification screen's flag and service id from the bundle built by
 * actionToVerifySms. An empty bundle gives an object equal to ProfileVerifySmsFragmentArgs(),
 * because both absent keys take the defaults.
 */
package profile.security.nav

import android.os.Bundle
import androidx.navigation.NavArgs

data class ProfileVerifySmsFragmentArgs(
    val isVerify: Boolean = false,
    val serviceId: String = ""
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProfileVerifySmsFragmentArgs {
            // The bundle's class loader is set to this class's loader before reading, the same as
            // in the other argument classes.
            bundle.classLoader = ProfileVerifySmsFragmentArgs::class.java.classLoader
            val __isVerify : Boolean
            if (bundle.containsKey("is_verify")) {
                __isVerify = bundle.getBoolean("is_verify")
            } else {
                __isVerify = false
            }
            val __serviceId : String?
            if (bundle.containsKey("serviceId")) {
                __serviceId = bundle.getString("serviceId")
                // A key holding null is not treated as absent. It throws IllegalArgumentException,
                // so serviceId is never null in the result.
                if (__serviceId == null) {
                    throw IllegalArgumentException("Argument \"serviceId\" is marked as non-null but was passed a null value.")
                }
            } else {
                __serviceId = ""
            }
            return ProfileVerifySmsFragmentArgs(__isVerify, __serviceId)
        }
    }
}
