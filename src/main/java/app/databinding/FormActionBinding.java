/*
 * Holds typed handles for a form's views: a TextInputEditText in a TextInputLayout, an icon,
 * helper and subtitle text, two Buttons and a nested submit binding. It also declares three bound
 * variables: a count, an enabled flag and a title. It has no inflate helpers of its own, and the
 * subclass implements the three setters.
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

public abstract class FormActionBinding extends ViewDataBinding {
  /**
   * Boxed like mEnabled and mTitle, so each may be null. No getters exist here, so callers read
   * these public fields directly.
   */
  public Integer mCount;

  public Boolean mEnabled;

  public String mTitle;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button resendButton;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView helperText;

  @NonNull
  public final TextInputEditText verifyAuthInputOtp;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final SubmitButtonBinding2 submitButton;

  /**
   * cancelButton and resendButton are both Button, so their argument positions must match the
   * layout's views exactly. A swap compiles but wires the wrong button.
   */
  public FormActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelButton, TextView subtitleText, Button resendButton, ImageView iconImage,
      SubmitButtonBinding2 submitButton, TextInputEditText verifyAuthInputOtp, TextInputLayout inputLayout,
      TextView helperText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.subtitleText = subtitleText;
    this.resendButton = resendButton;
    this.iconImage = iconImage;
    this.submitButton = submitButton;
    this.verifyAuthInputOtp = verifyAuthInputOtp;
    this.inputLayout = inputLayout;
    this.helperText = helperText;
  }

  public abstract void setEnabled(@Nullable Boolean Enabled);

  public abstract void setTitle(@Nullable String Title);

  public abstract void setCount(@Nullable Integer Count);
}
