package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Form with one code field and a message. Only submitEnabled is bound.
 */
public abstract class TextInputFormBinding extends ViewDataBinding {
  @Nullable
  public final TextInputEditText googleInputVerifyAuth;

  @Nullable
  public final TextInputLayout codeLayout;

  /**
   * A nested binding of an included layout, not a plain view.
   */
  @Nullable
  public final SubmitButtonBinding2 toolbar;

  @Nullable
  public final TextView messageView;

  /**
   * Boxed Boolean. Null is possible and is not the same as false.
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
