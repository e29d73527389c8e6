/*
 * Abstract data-binding holder for the PIN setup screen with no bindable variables. It only stores
 * an included toolbar binding, two linear layouts for the first and second PIN rows, and title and
 * description text views. The static inflate methods create it from fragment_setting_pin_code.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyvatro.rabex.R;

public abstract class SettingPinCodeBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarBaseBinding headerBinding;

  @NonNull
  public final LinearLayout firstPinLayout;

  @NonNull
  public final LinearLayout secondPinLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView descriptionText;

  /**
   * Only assigns the five views; with nothing bindable, the screen's content is changed directly
   * through these fields.
   */
  public SettingPinCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarBaseBinding headerBinding, LinearLayout firstPinLayout, LinearLayout secondPinLayout,
      AppCompatTextView titleText, AppCompatTextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerBinding = headerBinding;
    this.firstPinLayout = firstPinLayout;
    this.secondPinLayout = secondPinLayout;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
  }

  @NonNull
  public static SettingPinCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // Delegates to the deprecated overload with the default binding component, so callers avoid
    // passing one.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingPinCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // The cast works only when the layout generates a subclass of this type.
    return (SettingPinCodeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_setting_pin_code, root, attachToParent, component);
  }

}
