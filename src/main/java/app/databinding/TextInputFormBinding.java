/*
 * Holds a code input with its layout, an included submit toolbar and a message text. It also holds
 * one submitEnabled flag that a concrete subclass sets through setSubmitEnabled. No inflate method
 * is offered here.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class TextInputFormBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText googleInputVerifyAuth;

  @NonNull
  public final TextInputLayout codeLayout;

  @NonNull
  public final SubmitButtonBinding2 toolbar;

  @NonNull
  public final TextView messageView;

  /**
   * Public field; writing it directly skips setSubmitEnabled.
   */
  public Boolean submitEnabled;

  public TextInputFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText googleInputVerifyAuth, TextInputLayout codeLayout, SubmitButtonBinding2 toolbar,
      TextView messageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.googleInputVerifyAuth = googleInputVerifyAuth;
    this.codeLayout = codeLayout;
    this.toolbar = toolbar;
    this.messageView = messageView;
  }

  public abstract void setSubmitEnabled(@Nullable Boolean submitEnabled);
}
