/*
 * Supplies the single action from settingPinCodeFragment to securityPinCodeFragment, packing an
 * action code, description and optional new PIN under the Bundle keys that
 * SecurityPinCodeFragmentArgs.fromBundle reads.
 */
package app.securitypin.nav

import android.os.Bundle
import androidx.navigation.NavDirections
import com.cyvatro.rabex.R

public class SettingPinCodeFragmentDirections private constructor() {
  public data class ActionSettingPinCodeFragmentSecurityPinCodeFragment(
    public val action: Int,
    public val desc: String,
    public val newPin: String?
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_settingPinCodeFragment_securityPinCodeFragment

    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("desc", this.desc)
        result.putInt("action", this.action)
        result.putString("new_pin", this.newPin)
        return result
      }
  }

  public companion object {
    /**
     * Only action must be given. desc and newPin default to empty strings.
     */
    public fun actionToSecurityPinCodeFragment(
      action: Int,
      desc: String = "",
      newPin: String? = ""
    ): NavDirections = ActionSettingPinCodeFragmentSecurityPinCodeFragment(action, desc, newPin)
  }
}
