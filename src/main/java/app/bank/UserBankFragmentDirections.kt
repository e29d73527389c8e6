/*
 * Builds NavDirections for the two navigation actions out of the user bank screen. Each private
 * data class pairs an action id with a Bundle holding isEdit and card_number, and the companion
 * functions are the only way to create them. The keys match those that
 * AddShebaFragmentArgs.fromBundle reads back.
 */
package app.bank

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.cyvatro.rabex.R
import com.cyvatro.rabex.ui.model.CardNumber
import java.io.Serializable

public class UserBankFragmentDirections private constructor() {
  private data class ActionUserBankFragmentToAddCardNumberFragment(
    public val isEdit: Boolean,
    public val cardNumber: CardNumber?,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_userBankFragment_to_addCardNumberFragment

    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putBoolean("isEdit", this.isEdit)
        // CardNumber is stored as a Parcelable when it is one, or else as a Serializable. If it is
        // neither, the card_number key is left out, and a reader sees null.
        if (Parcelable::class.java.isAssignableFrom(CardNumber::class.java)) {
          result.putParcelable("card_number", this.cardNumber as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CardNumber::class.java)) {
          result.putSerializable("card_number", this.cardNumber as Serializable?)
        }
        return result
      }
  }

  private data class ActionUserBankFragmentToAddShebaFragment(
    public val isEdit: Boolean,
    public val cardNumber: CardNumber?,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_userBankFragment_to_addShebaFragment

    public override fun getArguments(): Bundle {
        val result = Bundle()
        // This writes the same keys as the add-card action; only the order of the puts differs,
        // which leaves the bundle contents the same.
        if (Parcelable::class.java.isAssignableFrom(CardNumber::class.java)) {
          result.putParcelable("card_number", this.cardNumber as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CardNumber::class.java)) {
          result.putSerializable("card_number", this.cardNumber as Serializable?)
        }
        result.putBoolean("isEdit", this.isEdit)
        return result
      }
  }

  public companion object {
    /**
     * A null cardNumber is still written under card_number as a null value rather than omitted.
     */
    public fun actionUserBankFragmentToAddCardNumberFragment(isEdit: Boolean, cardNumber:
        CardNumber?): NavDirections = ActionUserBankFragmentToAddCardNumberFragment(isEdit,
        cardNumber)

    public fun actionUserBankFragmentToAddShebaFragment(isEdit: Boolean, cardNumber: CardNumber?):
        NavDirections = ActionUserBankFragmentToAddShebaFragment(isEdit, cardNumber)
  }
}
