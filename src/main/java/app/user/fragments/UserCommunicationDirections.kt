/*
 * Provides one navigation action that takes no arguments. ActionOnlyNavDirections builds it from
 * the action id alone, and its argument bundle is empty.
 */
package app.user.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.cyvatro.rabex.R

class UserCommunicationDirections {
    companion object {
        fun toUserSetEmailFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_userCommunicationFragment_to_setEmailFragment)
    }
}
