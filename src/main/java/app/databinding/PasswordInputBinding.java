package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import app.model.transaction.AmountState;

/**
 * backButton and toolbar are bindings of included layouts, not plain views.
 */
public abstract class PasswordInputBinding extends ViewDataBinding {
  public final ToolbarBaseBinding backButton;

  public final SubmitButtonBinding2 toolbar;

  public final TextInputEditText inputText;

  @Nullable
  public AmountState item;

  /**
   * Boxed, so null is distinct from false for enabled and flag.
   */
  @Nullable
  public Boolean enabled;

  @Nullable
  public Boolean flag;

  public PasswordInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarBaseBinding backButton, SubmitButtonBinding2 toolbar, TextInputEditText inputText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.toolbar = toolbar;
    this.inputText = inputText;
  }

  public abstract void setEnabled(@Nullable Boolean enabled);

  public abstract void setItem(@Nullable AmountState item);
}
