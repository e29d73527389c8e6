/*
 * Abstract data-binding holder for the profile security overview screen. It stores two frame
 * containers, an included toolbar binding and five status text views for two-factor, PIN, email,
 * phone and KYC. It declares five bindable Boolean flags, each with an abstract setter. The static
 * inflate methods build it from fragment_profile_security_overview. No getters are declared, so
 * the flags are read through the public fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyvatro.rabex.R;

public abstract class ProfileSecurityOverviewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout securityContainer;

  /**
   * The toolbar is an included layout, so it is held as its own binding and updated through its
   * setters.
   */
  @NonNull
  public final ToolbarBaseBinding headerBinding;

  @NonNull
  public final FrameLayout statusContainer;

  @NonNull
  public final TextView twoFactorText;

  @NonNull
  public final TextView pinText;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView kycText;

  /**
   * Each flag is a boxed Boolean: null means not yet set and stays distinct from false until a
   * subclass setter assigns it.
   */
  @Bindable
  public Boolean mIsTwoFactorEnabled;

  @Bindable
  public Boolean mIsPinEnabled;

  @Bindable
  public Boolean mIsEmailVerified;

  @Bindable
  public Boolean mIsPhoneVerified;

  @Bindable
  public Boolean mIsKycVerified;

  public ProfileSecurityOverviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout securityContainer, ToolbarBaseBinding headerBinding,
      FrameLayout statusContainer, TextView twoFactorText, TextView pinText, TextView emailText,
      TextView phoneText, TextView kycText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.securityContainer = securityContainer;
    this.headerBinding = headerBinding;
    this.statusContainer = statusContainer;
    this.twoFactorText = twoFactorText;
    this.pinText = pinText;
    this.emailText = emailText;
    this.phoneText = phoneText;
    this.kycText = kycText;
  }

  public abstract void setIsTwoFactorEnabled(@Nullable Boolean isTwoFactorEnabled);

  public abstract void setIsPinEnabled(@Nullable Boolean isPinEnabled);

  public abstract void setIsEmailVerified(@Nullable Boolean isEmailVerified);

  public abstract void setIsPhoneVerified(@Nullable Boolean isPhoneVerified);

  public abstract void setIsKycVerified(@Nullable Boolean isKycVerified);

  @NonNull
  public static ProfileSecurityOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // Delegates to the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileSecurityOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // Inflates fragment_profile_security_overview and casts the result; attachToParent decides
    // whether the view is added to root.
    return (ProfileSecurityOverviewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_profile_security_overview, root, attachToParent, component);
  }

}
