/*
 * Rebuilds the isEdit and cardNumber navigation arguments from a Bundle and gives them value
 * equality. fromBundle reads the keys "isEdit" and "card_number", which are the keys
 * UserBankFragmentDirections writes, and falls back to false and null when a key is absent.
 */
package app.bank

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.cyvatro.rabex.ui.model.CardNumber
import java.io.Serializable
import kotlin.jvm.JvmStatic

public class AddShebaFragmentArgs(
    public val isEdit: Boolean = false,
    public val cardNumber: CardNumber? = null,
) : NavArgs {
    
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): AddShebaFragmentArgs {
            // Sets the app class loader so that a parcelled or serialized CardNumber can be
            // unmarshalled from the bundle.
            bundle.setClassLoader(AddShebaFragmentArgs::class.java.classLoader)
            val `__isEdit`: Boolean
            if (bundle.containsKey("isEdit")) {
                `__isEdit` = bundle.getBoolean("isEdit")
            } else {
                `__isEdit` = false
            }
            val `__cardNumber`: CardNumber?
            if (bundle.containsKey("card_number")) {
                // This is a runtime check on the CardNumber class. If it is neither Parcelable nor
                // Serializable, reading the key throws instead of casting.
                if (Parcelable::class.java.isAssignableFrom(CardNumber::class.java) || Serializable::class.java.isAssignableFrom(CardNumber::class.java)) {
                    `__cardNumber` = bundle.get("card_number") as CardNumber?
                } else {
                    throw UnsupportedOperationException(CardNumber::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                `__cardNumber` = null
            }
            return AddShebaFragmentArgs(`__isEdit`, `__cardNumber`)
        }
    }
    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass rather than using an is check means a subclass instance is never
        // equal to this class.
        if (javaClass != other?.javaClass) return false
        
        other as AddShebaFragmentArgs
        
        if (this.isEdit != other.isEdit) return false
        if (this.cardNumber != other.cardNumber) return false
        
        return true
    }
    
    override fun hashCode(): Int {
        var result = if (isEdit) 1 else 0
        // A null cardNumber hashes to 0, so isEdit=true with no card gives 31*1+0 = 31.
        result = 31 * result + cardNumber.hashCode()
        return result
    }
    
    override fun toString(): String {
        return "AddShebaFragmentArgs(" +
                "isEdit=$isEdit, " +
                "cardNumber=$cardNumber" +
                ")"
    }
}
