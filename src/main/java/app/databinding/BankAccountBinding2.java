package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.cyvatro.rabex.data.model.banks.BankAccount;

/**
 * Binding with one variable, a BankAccount. No inflate helper is declared here, so instances come
 * through DataBindingUtil.
 */
public abstract class BankAccountBinding2 extends ViewDataBinding {
  public final ImageView bankIcon;

  /**
   * The binding of an included toolbar layout, not a View.
   */
  public final ToolbarBaseBinding toolbar;

  public final ImageView arrowIcon;

  public final ImageView copyIcon;

  public final TextView accountNumber;

  public final TextView ibanText;

  /**
   * Editable field. Nothing in this class writes its text back into mBankAccount.
   */
  public final TextInputEditText accountNameInput;

  public final TextView holderName;

  public final TextView bankName;

  public BankAccount mBankAccount;

  public BankAccountBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bankIcon, ToolbarBaseBinding toolbar, ImageView arrowIcon, ImageView copyIcon,
      TextView accountNumber, TextView ibanText, TextInputEditText accountNameInput,
      TextView holderName, TextView bankName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bankIcon = bankIcon;
    this.toolbar = toolbar;
    this.arrowIcon = arrowIcon;
    this.copyIcon = copyIcon;
    this.accountNumber = accountNumber;
    this.ibanText = ibanText;
    this.accountNameInput = accountNameInput;
    this.holderName = holderName;
    this.bankName = bankName;
  }

  public abstract void setBankAccount(BankAccount bankAccount);

    public BankAccount getBankAccount() {
        return mBankAccount;
    }
}
