/*
 * Builds the three navigation actions that lead away from this screen, and each one carries a
 * serviceId and an email. Each companion factory returns a data class whose getActionId and
 * getArguments are read by NavController. All three bundles use the same two keys, so the factory
 * chosen only changes the action id, and with it the destination. The destination's matching
 * Args.fromBundle reads the values back.
 */
package app.user.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import com.cyvatro.rabex.R

class SetEmailFragmentDirections {
    companion object {
        /**
         * Produces the action whose id is action_setEmailFragment_to_userVerifyEmailMfaFragment;
         * the arguments are passed through unchanged.
         */
        fun toVerifyByEmail(
            serviceId: String,
            email: String
        ): NavDirections = ActionSetEmailFragmentToUserVerifyEmailMfaFragment(
            serviceId, email
        )
        /**
         * Produces the GaMfa action; the argument order is serviceId first, then email, the same
         * order the other factories use.
         */
        fun toVerifyByGoogle(
            serviceId: String,
            email: String
        ): NavDirections = ActionSetEmailFragmentToUserVerifyGaMfaFragment(
            serviceId, email
        )
        fun toVerifyByNumber(
            serviceId: String,
            email: String
        ): NavDirections = ActionSetEmailFragmentToUserVerifySmsMfaFragment(
            serviceId, email
        )
    }
    /**
     * The default empty strings allow the action to be built with no arguments. The bundle then
     * holds empty strings under both keys, and the destination's fromBundle reads them back
     * unchanged.
     */
    data class ActionSetEmailFragmentToUserVerifySmsMfaFragment(
        val serviceId: String = "",
        val email: String = ""
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_setEmailFragment_to_userVerifySmsMfaFragment
        override fun getArguments(): Bundle {
                val result = Bundle()
                // These key names must match the keys that UserVerifySmsMfaFragmentArgs.fromBundle
                // reads. Any key it does not find falls back to an empty string without an error.
                result.putString("serviceId", this.serviceId)
                result.putString("email", this.email)
                return result
            }
    }
    data class ActionSetEmailFragmentToUserVerifyEmailMfaFragment(
        val serviceId: String = "",
        val email: String = ""
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_setEmailFragment_to_userVerifyEmailMfaFragment
        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putString("serviceId", this.serviceId)
                result.putString("email", this.email)
                return result
            }
    }
    data class ActionSetEmailFragmentToUserVerifyGaMfaFragment(
        val serviceId: String = "",
        val email: String = ""
    ) : NavDirections {
        /**
         * If this id points to the wrong action, the app navigates to that action's destination,
         * even though the arguments stay the same.
         */
        override fun getActionId(): Int = R.id.action_setEmailFragment_to_userVerifyGaMfaFragment
        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putString("serviceId", this.serviceId)
                result.putString("email", this.email)
                return result
            }
    }
}
