/*
 * Describes the navigation actions that leave the profile security overview: three verification
 * screens (email, SMS and Ga), a PIN setting screen and a security PIN screen. Each action class
 * pairs a fixed action id with a bundle built from its fields. The companion named actions is the
 * factory callers use, and it supplies defaults for omitted arguments. The bundle keys written
 * here must match those read by the matching Args classes, such as ProfileVerifyEmailFragmentArgs.
 */
package profile.security.nav

import android.os.Bundle
import androidx.navigation.NavDirections
import androidx.navigation.ActionOnlyNavDirections
import com.cyvatro.rabex.R

public class ProfileSecurityOverviewDirections private constructor() {
    /**
     * Writes "is_verify" and "serviceId", which ProfileVerifyEmailFragmentArgs.fromBundle reads
     * back. Both keys are always written, so the receiver uses the values sent rather than its own
     * fallbacks.
     */
    public data class ActionProfileSecurityOverviewFragmentToProfileVerifyEmailFragment(
        public val isVerify: Boolean = false,
        public val serviceId: String = ""
    ) : NavDirections {
        public override fun getActionId(): Int =
            R.id.action_profileSecurityOverviewFragment_to_profileVerifyEmailFragment

        public override fun getArguments(): Bundle {
                val result = Bundle()
                result.putBoolean("is_verify", this.isVerify)
                result.putString("serviceId", this.serviceId)
                return result
            }
    }

    /**
     * Same argument layout as the email action. Only the action id differs, and it leads to the
     * destination whose bundle ProfileVerifySmsFragmentArgs reads.
     */
    public data class ActionProfileSecurityOverviewFragmentToProfileVerifySmsFragment(
        public val isVerify: Boolean = false,
        public val serviceId: String = ""
    ) : NavDirections {
        public override fun getActionId(): Int =
            R.id.action_profileSecurityOverviewFragment_to_profileVerifySmsFragment

        public override fun getArguments(): Bundle {
                val result = Bundle()
                result.putBoolean("is_verify", this.isVerify)
                result.putString("serviceId", this.serviceId)
                return result
            }
    }

    /**
     * Same layout again, leading to the destination whose arguments ProfileVerifyGaFragmentArgs
     * reads.
     */
    public data class ActionProfileSecurityOverviewFragmentToProfileVerifyGaFragment(
        public val isVerify: Boolean = false,
        public val serviceId: String = ""
    ) : NavDirections {
        public override fun getActionId(): Int =
            R.id.action_profileSecurityOverviewFragment_to_profileVerifyGaFragment

        public override fun getArguments(): Bundle {
                val result = Bundle()
                result.putBoolean("is_verify", this.isVerify)
                result.putString("serviceId", this.serviceId)
                return result
            }
    }

    public data class ActionProfileSecurityOverviewFragmentToSecurityPinCodeFragment(
        public val `action`: Int,
        public val desc: String,
        public val newPin: String?
    ) : NavDirections {
        public override fun getActionId(): Int =
            R.id.action_profileSecurityOverviewFragment_to_securityPinCodeFragment

        /**
         * newPin may be null and is then stored as a null string under "new_pin". action is stored
         * as given, with no range check.
         */
        public override fun getArguments(): Bundle {
                val result = Bundle()
                result.putString("desc", this.desc)
                result.putInt("action", this.action)
                result.putString("new_pin", this.newPin)
                return result
            }
    }

    /**
     * Because the companion is named actions, Java callers reach the factories as
     * ProfileSecurityOverviewDirections.actions.actionToVerifyEmail(...), since none of them is
     * marked JvmStatic.
     */
    public companion object actions {
        public fun actionToVerifyEmail(isVerify: Boolean = false, serviceId: String = ""):
                NavDirections = ActionProfileSecurityOverviewFragmentToProfileVerifyEmailFragment(isVerify, serviceId)

        public fun actionToVerifySms(isVerify: Boolean = false, serviceId: String = ""):
                NavDirections = ActionProfileSecurityOverviewFragmentToProfileVerifySmsFragment(isVerify, serviceId)

        public fun actionToVerifyGa(isVerify: Boolean = false, serviceId: String = ""):
                NavDirections = ActionProfileSecurityOverviewFragmentToProfileVerifyGaFragment(isVerify, serviceId)

        /**
         * This destination takes no arguments, so ActionOnlyNavDirections carries only the action
         * id and an empty bundle.
         */
        public fun actionToSettingPin(): NavDirections =
                ActionOnlyNavDirections(R.id.action_profileSecurityOverviewFragment_to_settingPinCodeFragment)

        /**
         * The data class constructor requires desc and newPin, but this factory defaults both. For
         * example, actionToSecurityPin(2) builds a bundle with action 2 and the default values for
         * "desc" and "new_pin".
         */
        public fun actionToSecurityPin(action: Int, desc: String = "", newPin: String? = ""):
                NavDirections = ActionProfileSecurityOverviewFragmentToSecurityPinCodeFragment(action, desc, newPin)
    }
}
