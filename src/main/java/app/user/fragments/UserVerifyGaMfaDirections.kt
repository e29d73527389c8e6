/*
 * Builds one navigation action that carries an email string. The companion factory wraps the email
 * in a data class, and NavController reads that class's action id and argument bundle.
 */
package app.user.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import com.cyvatro.rabex.R

class UserVerifyGaMfaDirections {
    companion object {
        fun actionGlobalEmailVerifiedFragment(
            email: String
        ): NavDirections = ActionUserVerifyGaMfaFragmentToVerifyEmailFragment(
            email
        )
    }
    data class ActionUserVerifyGaMfaFragmentToVerifyEmailFragment(
        val email: String = ""
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_userVerifyGaMfaFragment_to_verifyEmailFragment
        /**
         * Puts the email under the key "email" in a new Bundle on each call; if no email was
         * given, the value is an empty string.
         */
        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putString("email", this.email)
                return result
            }
    }
}
