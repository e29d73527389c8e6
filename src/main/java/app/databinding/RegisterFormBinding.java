/*
 * Binding for a registration form. It keeps references to the form's input layouts, edit texts,
 * labels, checkbox, submit button and scroll container, plus an included submit-button binding. It
 * carries a RegisterForm, a Password and two Boolean state flags. Subclasses implement the four
 * setters, and getRegisterForm reads back the stored form. The constructor only stores the views
 * it is given, so it does no view lookups itself.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class RegisterFormBinding extends ViewDataBinding {
  public final CheckBox agreeCheckBox;

  public final TextInputLayout emailLayout;

  public final TextInputEditText emailInput;

  public final TextInputLayout passwordLayout;

  public final TextView titleText;

  public final TextInputLayout confirmPasswordLayout;

  public final TextView errorText;

  public final TextView hintText;

  public final TextView helperText;

  public final TextView counterText;

  public final Button submitButton;

  public final LinearLayout rootRow;

  public final ImageView icon;

  public final TextInputEditText nameInput;

  public final TextInputEditText phoneInput;

  public final TextInputEditText registerPasswordInput;

  public final TextView nameLabel;

  public final TextView registerTitleRules;

  public final TextView codeLabel;

  public final ScrollView scrollView;

  public final SubmitButtonBinding2 toolbar;

  /**
   * This field is protected and read through getRegisterForm, while the other three state fields
   * are public.
   */
  @Nullable
  protected com.cyvatro.rabex.ui.model.RegisterForm registerForm;

  @Nullable
  public com.cyvatro.rabex.ui.model.Password password;

  /**
   * Boxed Booleans allow an unset state of null alongside true and false.
   */
  @Nullable
  public Boolean loadingState;

  @Nullable
  public Boolean errorState;

  /**
   * Each of the twenty-one view arguments is stored in the field of the same name. A subclass must
   * pass them in exactly this order: several of them share a type, so a swap would still compile.
   */
  public RegisterFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox agreeCheckBox, TextInputLayout emailLayout, TextInputEditText emailInput,
      TextInputLayout passwordLayout, TextView titleText, TextInputLayout confirmPasswordLayout,
      TextView errorText, TextView hintText, TextView helperText, TextView counterText,
      Button submitButton, LinearLayout rootRow, ImageView icon, TextInputEditText nameInput,
      TextInputEditText phoneInput, TextInputEditText registerPasswordInput, TextView nameLabel,
      TextView registerTitleRules, TextView codeLabel, ScrollView scrollView, SubmitButtonBinding2 toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeCheckBox = agreeCheckBox;
    this.emailLayout = emailLayout;
    this.emailInput = emailInput;
    this.passwordLayout = passwordLayout;
    this.titleText = titleText;
    this.confirmPasswordLayout = confirmPasswordLayout;
    this.errorText = errorText;
    this.hintText = hintText;
    this.helperText = helperText;
    this.counterText = counterText;
    this.submitButton = submitButton;
    this.rootRow = rootRow;
    this.icon = icon;
    this.nameInput = nameInput;
    this.phoneInput = phoneInput;
    this.registerPasswordInput = registerPasswordInput;
    this.nameLabel = nameLabel;
    this.registerTitleRules = registerTitleRules;
    this.codeLabel = codeLabel;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  /**
   * The method is abstract, so the subclass decides how the form reaches the views.
   */
  public abstract void setRegisterForm(@Nullable com.cyvatro.rabex.ui.model.RegisterForm registerForm);

  public abstract void setPassword(@Nullable com.cyvatro.rabex.ui.model.Password password);

  public abstract void setLoading(@Nullable Boolean loading);

  public abstract void setError(@Nullable Boolean error);

  /**
   * Returns whatever was last stored in registerForm, or null if nothing was.
   */
  @Nullable
  public com.cyvatro.rabex.ui.model.RegisterForm getRegisterForm() {
    return registerForm;
  }
}
