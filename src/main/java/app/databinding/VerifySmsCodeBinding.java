/*
 * Abstract binding for the SMS code verification screen. It stores the toolbar and submit-button
 * bindings of included layouts, the timer text and the code input. Four bindable values are
 * applied by a concrete subclass through the abstract setters: resend and submit enablement, a
 * phone hint and a timer count in seconds. Getters return the stored values, and inflate creates
 * the binding from fragment_profile_verify_sms.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.cyvatro.rabex.R;

public abstract class VerifySmsCodeBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarBaseBinding toolbar;

  @NonNull
  public final TextView timerText;

  @NonNull
  public final TextInputEditText smsInput;

  /**
   * A nested binding for the included submit button, not a View, so its state is changed through
   * its own setters.
   */
  @NonNull
  public final SubmitButtonBinding2 submitButton;

  @Bindable
  public Boolean mResendEnabled;

  @Bindable
  public Boolean mSubmitEnabled;

  @Bindable
  public String mPhoneHint;

  /**
   * Boxed Integer, null until setTimerSeconds runs; getTimerSeconds can return that null, and
   * unboxing it throws NullPointerException.
   */
  @Bindable
  public Integer mTimerSeconds;

  public VerifySmsCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarBaseBinding toolbar, TextView timerText, TextInputEditText smsInput,
      SubmitButtonBinding2 submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.timerText = timerText;
    this.smsInput = smsInput;
    this.submitButton = submitButton;
  }

  public abstract void setResendEnabled(@Nullable Boolean resendEnabled);

  public abstract void setSubmitEnabled(@Nullable Boolean submitEnabled);

  public abstract void setPhoneHint(@Nullable String phoneHint);

  public abstract void setTimerSeconds(@Nullable Integer timerSeconds);

  @NonNull
  public static VerifySmsCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which is null unless one was installed through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VerifySmsCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal looks up the binding registered for fragment_profile_verify_sms and returns
    // it cast to this type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_profile_verify_sms, root, attachToRoot, component);
  }

    public String getPhoneHint() {
        return mPhoneHint;
    }

    public Boolean getResendEnabled() {
        return mResendEnabled;
    }

    public Boolean getSubmitEnabled() {
        return mSubmitEnabled;
    }

    public Integer getTimerSeconds() {
        return mTimerSeconds;
    }
}
