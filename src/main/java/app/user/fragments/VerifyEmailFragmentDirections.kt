/*
 * Provides one navigation action that takes no arguments. ActionOnlyNavDirections builds it from
 * the action id alone, with an empty argument bundle.
 */
package app.user.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.cyvatro.rabex.R

class VerifyEmailFragmentDirections {
    companion object {
        fun actionGlobalEmailVerifiedFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_verifyEmailFragment_to_userCommunicationFragment)
    }
}
