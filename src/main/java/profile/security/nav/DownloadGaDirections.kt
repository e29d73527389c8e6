/*
 * Builds the navigation request that moves from the GaDownloadFragment destination to
 * GenerateGaQrCodeFragment, carrying one optional UserGa under the key "user_ga". Callers get it
 * from the companion factory, and the navigation controller then reads the action id and the
 * argument bundle from the returned object.
 */
package profile.security.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.cyvatro.rabex.R
import com.cyvatro.rabex.ui.model.UserGa
import java.io.Serializable

public class DownloadGaDirections private constructor() {
    public data class ActionGaDownloadFragmentToGenerateGaQrCodeFragment(
        public val userGa: UserGa?
    ) : NavDirections {
        public override fun getActionId(): Int =
            R.id.action_gaDownloadFragment_to_generateGaQrCodeFragment

        /**
         * Chooses how to write UserGa by checking its class at run time, trying Parcelable before
         * Serializable. A null userGa is still stored under "user_ga", so the key is present,
         * which GenerateGaQrCodeFragmentArgs.fromBundle requires.
         */
        public override fun getArguments(): Bundle {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(UserGa::class.java)) {
                    result.putParcelable("user_ga", this.userGa)
                } else if (Serializable::class.java.isAssignableFrom(UserGa::class.java)) {
                    result.putSerializable("user_ga", this.userGa as Serializable?)
                } else {
                    throw UnsupportedOperationException(UserGa::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    public companion object {
        public fun actionToGenerateGaQrCode(userGa: UserGa?): NavDirections =
                ActionGaDownloadFragmentToGenerateGaQrCodeFragment(userGa)
    }
}
