/*
 * Reads the email verification screen's two arguments from its bundle, using the keys written by
 * ProfileSecurityOverviewDirections. Missing keys fall back to the constructor defaults, while a
 * serviceId key that is present with a null value is rejected.
 */
package profile.security.nav

import android.os.Bundle
import androidx.navigation.NavArgs

data class ProfileVerifyEmailFragmentArgs(
    val isVerify: Boolean = false,
    val serviceId: String = ""
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProfileVerifyEmailFragmentArgs {
            bundle.classLoader = ProfileVerifyEmailFragmentArgs::class.java.classLoader
            val __isVerify : Boolean
            // An absent "is_verify" gives false, so a bundle holding only serviceId "x" yields
            // isVerify = false and serviceId = "x".
            if (bundle.containsKey("is_verify")) {
                __isVerify = bundle.getBoolean("is_verify")
            } else {
                __isVerify = false
            }
            val __serviceId : String?
            if (bundle.containsKey("serviceId")) {
                __serviceId = bundle.getString("serviceId")
                // This check guards the non-null serviceId property. After putString("serviceId",
                // null), containsKey returns true but getString returns null.
                if (__serviceId == null) {
                    throw IllegalArgumentException("Argument \"serviceId\" is marked as non-null but was passed a null value.")
                }
            } else {
                __serviceId = ""
            }
            return ProfileVerifyEmailFragmentArgs(__isVerify, __serviceId)
        }
    }
}
