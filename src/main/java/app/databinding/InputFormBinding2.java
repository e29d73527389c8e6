/*
 * Abstract binding for an input form. It holds title and description texts, an icon, a Material
 * text field inside its TextInputLayout, an included SubmitButtonBinding2, and a nullable
 * submitEnabled flag whose setter a subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class InputFormBinding2 extends ViewDataBinding {
  public abstract void setSubmitEnabled(@Nullable Boolean submitEnabled);
  @NonNull
  public final TextView titleText;
  @Nullable
  public Boolean submitEnabled;
  @NonNull
  public final SubmitButtonBinding2 submitButton;
  @NonNull
  public final TextInputEditText inputField;
  @NonNull
  public final TextInputLayout inputLayout;
  @NonNull
  public final TextView descriptionText;
  @NonNull
  public final ImageView iconView;
  public InputFormBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, SubmitButtonBinding2 submitButton, TextInputEditText inputField,
      TextInputLayout inputLayout, TextView descriptionText, ImageView iconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.submitButton = submitButton;
    this.inputField = inputField;
    this.inputLayout = inputLayout;
    this.descriptionText = descriptionText;
    this.iconView = iconView;
  }

    /**
     * Returns the boxed Boolean as stored. It is null until set, and unboxing it directly in a
     * condition would then throw NullPointerException.
     */
    public Boolean isSubmitEnabled() {
        return submitEnabled;
    }
}
