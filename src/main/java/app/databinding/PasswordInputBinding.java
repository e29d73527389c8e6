/*
 * Binding with a back-button toolbar binding, a submit-button binding and a text input, plus an
 * AmountState item and two Boolean flags. Subclasses implement setEnabled and setItem, and the
 * getters return the stored item and enabled values.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import app.model.transaction.AmountState;

public abstract class PasswordInputBinding extends ViewDataBinding {
  public final ToolbarBaseBinding backButton;

  public final SubmitButtonBinding2 toolbar;

  public final TextInputEditText walletVerifyGaInput;

  @Nullable
  protected AmountState item;

  @Nullable
  public Boolean enabled;

  @Nullable
  public Boolean flag;

  public PasswordInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarBaseBinding backButton, SubmitButtonBinding2 toolbar, TextInputEditText walletVerifyGaInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.toolbar = toolbar;
    this.walletVerifyGaInput = walletVerifyGaInput;
  }

  public abstract void setEnabled(@Nullable Boolean enabled);

  public abstract void setItem(@Nullable AmountState item);

    /**
     * Returns the boxed field, so unboxing it while it is null throws a NullPointerException.
     */
    public Boolean isEnabled() {
        return enabled;
    }

    public AmountState getItem() {
        return item;
    }
}
