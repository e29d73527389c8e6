/*
 * Holds the views of a bank-account detail screen, where the account number, payment id and shaba
 * texts each sit next to a copy icon. It also holds a bank-account picker field, a guide text and
 * an included toolbar. Its single variable, a BankAccount, is set through an abstract setter that
 * the concrete binding implements.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.cyvatro.rabex.data.model.banks.BankAccount;

public abstract class BankAccountBinding2 extends ViewDataBinding {
  public final ImageView copyAccountNumber;

  public final ToolbarBaseBinding toolbar;

  public final ImageView copyPaymentId;

  public final ImageView copyShaba;

  public final TextView textAccountNumber;

  public final TextView textPaymentId;

  public final TextInputEditText selectBankAccount;

  public final TextView textShaba;

  public final TextView depositIdGuide;

  public BankAccount mBankAccount;

  /**
   * Arguments arrive in the order the concrete binding found them, and each is stored once so
   * screens can reach the views without further lookups.
   */
  public BankAccountBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView copyAccountNumber, ToolbarBaseBinding toolbar, ImageView copyPaymentId, ImageView copyShaba,
      TextView textAccountNumber, TextView textPaymentId, TextInputEditText selectBankAccount,
      TextView textShaba, TextView depositIdGuide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.copyAccountNumber = copyAccountNumber;
    this.toolbar = toolbar;
    this.copyPaymentId = copyPaymentId;
    this.copyShaba = copyShaba;
    this.textAccountNumber = textAccountNumber;
    this.textPaymentId = textPaymentId;
    this.selectBankAccount = selectBankAccount;
    this.textShaba = textShaba;
    this.depositIdGuide = depositIdGuide;
  }

  public abstract void setBankAccount(BankAccount bankAccount);

    /**
     * Returns the public field unchanged; this class never writes it.
     */
    public BankAccount getBankAccount() {
        return mBankAccount;
    }
}
