/*
 * Holds the navigation arguments for the Toman withdraw success screen: an invoice number and a
 * quantity, both strings that default to empty. fromBundle reads the keys "invoice_number" and
 * "quantity". A missing key gives an empty string, and a key that is present with a null value
 * throws IllegalArgumentException. equals and hashCode compare both fields.
 */
package app.withdraw

import android.os.Bundle
import androidx.navigation.NavArgs

data class TomanWithdrawSuccessArgs(val invoiceNumber: String = "", val quantity: String = "") : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TomanWithdrawSuccessArgs) return false
    if (invoiceNumber != other.invoiceNumber) return false
    if (quantity != other.quantity) return false
    return true
  }
  override fun hashCode(): Int {
    var result = invoiceNumber.hashCode()
    // Multiplies by 31 before adding, so swapping the two values gives a different hash.
    result = 31 * result + quantity.hashCode()
    return result
  }
  override fun toString(): String {
    return "TomanWithdrawSuccessFragmentArgs(invoiceNumber=$invoiceNumber, quantity=$quantity)"
  }
  companion object {
    @JvmStatic fun fromBundle(bundle: Bundle): TomanWithdrawSuccessArgs {
      // The class loader is set before any value is read, so the bundle unpacks its contents with
      // this class's loader.
      bundle.setClassLoader(TomanWithdrawSuccessArgs::class.java.classLoader)
      val __invoiceNumber : String
      // containsKey separates an absent key, which falls back to "", from a key stored with null,
      // which throws.
      if (bundle.containsKey("invoice_number")) {
        __invoiceNumber = bundle.getString("invoice_number") ?: throw IllegalArgumentException("Argument \"invoice_number\" is marked as non-null but was passed a null value.")
      } else {
        __invoiceNumber = ""
      }
      val __quantity : String
      if (bundle.containsKey("quantity")) {
        __quantity = bundle.getString("quantity") ?: throw IllegalArgumentException("Argument \"quantity\" is marked as non-null but was passed a null value.")
      } else {
        __quantity = ""
      }
      return TomanWithdrawSuccessArgs(__invoiceNumber, __quantity)
    }
  }
}
