/*
 * Defines the two actions that navigate from securityPinCodeFragment back to itself, each carrying
 * an action code, a description and an optional new PIN. The companion factories build them. The
 * navigation library then asks each one for its action ID and argument Bundle, which
 * SecurityPinCodeFragmentArgs.fromBundle reads back on arrival.
 */
package app.securitypin.nav

import android.os.Bundle
import androidx.navigation.NavDirections
import com.cyvatro.rabex.R

public class SecurityPinCodeFragmentDirections private constructor() {
  public data class ActionSecurityPinCodeFragmentSelf2(
    public val action: Int,
    public val desc: String,
    public val newPin: String?
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_securityPinCodeFragment_self2

    /**
     * Writes the same three keys that fromBundle reads. A null newPin is stored as a null
     * "new_pin" entry, not a missing key, so it arrives as null rather than empty.
     */
    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("desc", this.desc)
        result.putInt("action", this.action)
        result.putString("new_pin", this.newPin)
        return result
      }
  }

  public data class ActionSecurityPinCodeFragmentSelf(
    public val action: Int,
    public val desc: String,
    public val newPin: String?
  ) : NavDirections {
    /**
     * This class differs from ActionSecurityPinCodeFragmentSelf2 only in this action ID.
     */
    public override fun getActionId(): Int = R.id.action_securityPinCodeFragment_self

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
     * desc and newPin default to "", matching what fromBundle substitutes for absent keys. action
     * has no default because fromBundle requires it.
     */
    public fun actionSelf(
      action: Int,
      desc: String = "",
      newPin: String? = ""
    ): NavDirections = ActionSecurityPinCodeFragmentSelf(action, desc, newPin)

    public fun actionSelf2(
      action: Int,
      desc: String = "",
      newPin: String? = ""
    ): NavDirections = ActionSecurityPinCodeFragmentSelf2(action, desc, newPin)
  }
}
