/*
 * Abstract binding for the login screen. It exposes the logo, the email and password fields with
 * their layouts, the login and guest buttons, the forgot, sign-up and version texts, and an
 * included SubmitButtonBinding2. A LoginForm and a loading flag are the bound inputs. Subclasses
 * implement both setters, and getForm returns the stored mForm.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cyvatro.rabex.ui.model.LoginForm;

/**
 * Login screen binding. toolbar is an included SubmitButtonBinding2, and mForm and mLoading are the
 * bound variables.
 */
public abstract class LoginFormBinding extends ViewDataBinding {
  public final ImageView logo;

  public final TextInputLayout emailLayout;

  public final TextInputEditText emailInput;

  public final TextInputEditText passwordInput;

  public final Button loginButton;

  public final TextView forgotText;

  public final TextView signUpText;

  public final TextView versionText;

  public final Button guestButton;

  public final TextInputLayout passwordLayout;

  public final SubmitButtonBinding2 toolbar;

  public LoginForm mForm;

  /**
   * This is a boxed Boolean, so it can be null as well as true or false. This class has no getter
   * for it.
   */
  public Boolean mLoading;

  /**
   * Each view argument is stored unchanged in the field of the same name. The base constructor
   * receives only the component, the root and the local field count.
   */
  public LoginFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView logo, TextInputLayout emailLayout, TextInputEditText emailInput,
      TextInputEditText passwordInput, Button loginButton, TextView forgotText, TextView signUpText,
      TextView versionText, Button guestButton, TextInputLayout passwordLayout,
      SubmitButtonBinding2 toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logo = logo;
    this.emailLayout = emailLayout;
    this.emailInput = emailInput;
    this.passwordInput = passwordInput;
    this.loginButton = loginButton;
    this.forgotText = forgotText;
    this.signUpText = signUpText;
    this.versionText = versionText;
    this.guestButton = guestButton;
    this.passwordLayout = passwordLayout;
    this.toolbar = toolbar;
  }

  public LoginForm getForm() {
    return mForm;
  }

  public abstract void setForm(LoginForm Form);

  public abstract void setLoading(Boolean Loading);
}
