/*
 * Holds typed references to the change-password screen's views, inflated from
 * fragment_profile_change_password, plus two bound variables: a Password and a loading flag.
 * Callers get an instance from inflate, which passes the default component to the four-argument
 * form; that form casts the result of inflateInternal. The setters are abstract, so the concrete
 * subclass decides how values reach the views. The getters only read the public m-prefixed fields
 * and never call those setters.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.cyvatro.rabex.R;
import com.cyvatro.rabex.ui.model.Password;

public abstract class ChangePasswordBinding extends ViewDataBinding {
  /**
   * getPassword returns this field directly, so it is null until something assigns it. setPassword
   * here is abstract and does not itself write the field.
   */
  public Password mPassword;

  public Boolean mLoading;

  @NonNull
  public final TextInputEditText confirmInput;

  @NonNull
  public final TextView confirmLabel;

  @NonNull
  public final TextInputEditText currentPasswordInput;

  @NonNull
  public final TextView errorLabel;

  @NonNull
  public final TextInputEditText newPasswordInput;

  @NonNull
  public final TextView passwordHint;

  @NonNull
  public final SubmitButtonBinding2 progressBar;

  @NonNull
  public final ToolbarBaseBinding toolbar;

  @NonNull
  public final TextView submitLabel;

  /**
   * Views arrive in a different order from the field declarations. The three TextInputEditText
   * arguments share a type, as do the four TextViews, so swapping two of them compiles but binds
   * the wrong view.
   */
  public ChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText confirmInput, ToolbarBaseBinding toolbar,
      TextInputEditText currentPasswordInput, TextView confirmLabel, TextView errorLabel,
      TextView passwordHint, TextView submitLabel, TextInputEditText newPasswordInput,
      SubmitButtonBinding2 progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmInput = confirmInput;
    this.toolbar = toolbar;
    this.currentPasswordInput = currentPasswordInput;
    this.confirmLabel = confirmLabel;
    this.errorLabel = errorLabel;
    this.passwordHint = passwordHint;
    this.submitLabel = submitLabel;
    this.newPasswordInput = newPasswordInput;
    this.progressBar = progressBar;
  }

  public abstract void setLoading(@Nullable Boolean Loading);

  public abstract void setPassword(@Nullable Password Password);

  @NonNull
  public static ChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, so any binding adapters it supplies
    // apply to this layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ((ChangePasswordBinding)inflateInternal(inflater, R.layout.fragment_profile_change_password, root, attachToRoot, component));
  }

    public Boolean getLoading() {
        return mLoading;
    }

    public Password getPassword() {
        return mPassword;
    }
}
