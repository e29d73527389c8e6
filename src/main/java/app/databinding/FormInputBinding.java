/*
 * Holds the views of a form with a title, one text input with its layout and error text, submit
 * and cancel buttons, a close icon and an included toolbar binding. It also holds loading, input
 * text and max-length values. It offers no inflate method, so instances come from a concrete
 * subclass that implements the three setters.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FormInputBinding extends ViewDataBinding {
  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final SubmitButtonBinding2 toolbar;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextView errorView;

  @NonNull
  public final TextInputEditText verifyForgetOpt;

  public Boolean loading;

  public String inputText;

  /**
   * Unlike the other two values this field is protected, so outside code reads it only through
   * getMaxLength.
   */
  protected Integer maxLength;

  public FormInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button submitButton, TextView titleView, Button cancelButton, ImageView closeIcon,
      SubmitButtonBinding2 toolbar, TextInputLayout inputLayout, TextView errorView,
      TextInputEditText verifyForgetOpt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.titleView = titleView;
    this.cancelButton = cancelButton;
    this.closeIcon = closeIcon;
    this.toolbar = toolbar;
    this.inputLayout = inputLayout;
    this.errorView = errorView;
    this.verifyForgetOpt = verifyForgetOpt;
  }

  public abstract void setLoading(@Nullable Boolean loading);

  public abstract void setInputText(@Nullable String inputText);

  public abstract void setMaxLength(@Nullable Integer maxLength);

    /**
     * Returns the stored Boolean, which is null until a value has been stored.
     */
    public Boolean isLoading() {
        return loading;
    }

    /**
     * Returns the stored limit as a boxed Integer, which is null until one is stored, so callers
     * must not unbox it blindly.
     */
    public Integer getMaxLength() {
        return maxLength;
    }
}
