/*
 * Abstract binding for the phone verification form. It stores the title texts, the back image, the
 * phone input with its TextInputLayout, and the included submit-button binding. One bindable
 * Boolean is turned into the button's enabled state by a concrete subclass through
 * setSubmitEnabled.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class PhoneVerifyFormBinding extends ViewDataBinding {
  @NonNull
  public final TextView loginTitleDesc;

  /**
   * A nested binding for an included layout, not a View. Its state changes go through its own
   * setters; in PhoneVerifyScreenBinding its bindings run inside the parent's pass.
   */
  @NonNull
  public final SubmitButtonBinding2 submitButton;

  @NonNull
  public final TextInputEditText verifyAuthInputPhone;

  @NonNull
  public final TextInputLayout phoneInputLayout;

  @NonNull
  public final TextView cellNumberTitle;

  @NonNull
  public final ImageView backImage;

  /**
   * Null until setSubmitEnabled runs; PhoneVerifyScreenBinding unboxes it with safeUnbox, so null
   * counts as false.
   */
  @Bindable
  public Boolean mSubmitEnabled;

  public PhoneVerifyFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView loginTitleDesc, SubmitButtonBinding2 submitButton, TextInputEditText verifyAuthInputPhone,
      TextInputLayout phoneInputLayout, TextView cellNumberTitle, ImageView backImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginTitleDesc = loginTitleDesc;
    this.submitButton = submitButton;
    this.verifyAuthInputPhone = verifyAuthInputPhone;
    this.phoneInputLayout = phoneInputLayout;
    this.cellNumberTitle = cellNumberTitle;
    this.backImage = backImage;
  }

  public abstract void setSubmitEnabled(@Nullable Boolean submitEnabled);
}
