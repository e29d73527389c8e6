/*
 * Holds a code input, an included submit toolbar and an included header for the
 * fragment_profile_verify_ga layout. It also holds verified and sending flags that a concrete
 * subclass sets through the two abstract setters. inflate builds it through the data binding
 * runtime.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.cyvatro.rabex.R;

public abstract class ProfileVerifyGaBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText codeEdit;

  @NonNull
  public final SubmitButtonBinding2 toolbar;

  @NonNull
  public final ToolbarBaseBinding header;

  /**
   * Public fields; writing them directly bypasses setVerified and setSending.
   */
  public Boolean verified;

  public Boolean sending;

  public ProfileVerifyGaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText codeEdit, SubmitButtonBinding2 toolbar, ToolbarBaseBinding header) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeEdit = codeEdit;
    this.toolbar = toolbar;
    this.header = header;
  }

  public abstract void setVerified(@Nullable Boolean verified);

  public abstract void setSending(@Nullable Boolean sending);

  @NonNull
  public static ProfileVerifyGaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileVerifyGaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_profile_verify_ga, root, attachToRoot, component);
  }
}
