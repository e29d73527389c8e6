/*
 * Reads the serviceId and email navigation arguments from a Bundle into a value object. fromBundle
 * treats a missing key as an empty string but throws IllegalArgumentException when a key is
 * present with a null value.
 */
package app.user.fragments

import android.os.Bundle
import androidx.navigation.NavArgs

data class UserVerifyEmailMfaFragmentArgs(
    val serviceId: String = "",
    val email: String = ""
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UserVerifyEmailMfaFragmentArgs {
            // Sets the class loader on the bundle before any get call, so that any unparceling of
            // its contents uses this class's loader.
            bundle.classLoader = UserVerifyEmailMfaFragmentArgs::class.java.classLoader
            val __serviceId : String
            if (bundle.containsKey("serviceId")) {
                // For example, {"serviceId": "s1"} gives ("s1", ""), while {"serviceId": null}
                // throws because containsKey is true but getString returns null.
                __serviceId = bundle.getString("serviceId") ?: throw IllegalArgumentException("Argument \"serviceId\" is marked as non-null but was passed a null value.")
            } else {
                __serviceId = ""
            }
            val __email : String
            if (bundle.containsKey("email")) {
                __email = bundle.getString("email") ?: throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
            } else {
                __email = ""
            }
            return UserVerifyEmailMfaFragmentArgs(__serviceId, __email)
        }
    }
}
