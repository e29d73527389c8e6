/*
 * Rebuilds the QR code screen's single argument from the bundle that DownloadGaDirections writes,
 * reading an optional UserGa under "user_ga". fromBundle is the way in, and it throws rather than
 * inventing a value when the key is absent.
 */
package profile.security.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.cyvatro.rabex.ui.model.UserGa
import java.io.Serializable

data class GenerateGaQrCodeFragmentArgs(
    val userGa: UserGa?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GenerateGaQrCodeFragmentArgs {
            // Restoring a Parcelable or Serializable UserGa needs a class loader that knows the
            // app's classes, so it is set before any value is read.
            bundle.classLoader = GenerateGaQrCodeFragmentArgs::class.java.classLoader
            val __userGa : UserGa?
            if (bundle.containsKey("user_ga")) {
                if (Parcelable::class.java.isAssignableFrom(UserGa::class.java) ||
                        Serializable::class.java.isAssignableFrom(UserGa::class.java)) {
                    __userGa = bundle.get("user_ga") as UserGa?
                } else {
                    throw UnsupportedOperationException(UserGa::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"user_ga\" is missing and does not have an android:defaultValue")
            }
            return GenerateGaQrCodeFragmentArgs(__userGa)
        }
    }
}
