/*
 * Holds the email verification screen's input field and two included bindings. It also declares
 * the bound enabled flag, hint and AmountState for a concrete subclass to set.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model.transaction.AmountState;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Binding with an editable field, an included cancelLayout and an included submit button.
 */
public abstract class FragmentWalletVerifyEmailBinding extends ViewDataBinding {
  public final ToolbarBaseBinding cancelLayout;

  public final SubmitButtonBinding2 resendSent;

  public final TextInputEditText walletVerifyEmailInput;

  public Boolean mEnabled;

  public String mHint;

  /**
   * getAmountState reads this field, and the parameter of setAmountState is also named currency.
   */
  public AmountState mCurrency;

  /**
   * Unlike the other three variables, mVisible has no setter declared in this class.
   */
  public Boolean mVisible;

  /**
   * Passes the component, root and local field count to ViewDataBinding, then stores the three
   * views in order.
   */
  public FragmentWalletVerifyEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarBaseBinding cancelLayout, SubmitButtonBinding2 resendSent,
      TextInputEditText walletVerifyEmailInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelLayout = cancelLayout;
    this.resendSent = resendSent;
    this.walletVerifyEmailInput = walletVerifyEmailInput;
  }

  /**
   * Each setter is abstract and must be implemented by a subclass; the getters below only read the
   * fields back.
   */
  public abstract void setEnabled(Boolean enabled);

  public abstract void setHint(String hint);

  public abstract void setAmountState(AmountState currency);

    public Boolean getEnabled() {
        return mEnabled;
    }

    public String getHint() {
        return mHint;
    }

  public AmountState getAmountState() {
    return mCurrency;
  }
}
