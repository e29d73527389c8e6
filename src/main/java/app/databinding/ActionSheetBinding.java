/*
 * Abstract base for an action sheet's data binding. The constructor receives views that are
 * already located, including a toolbar that is itself a nested binding, and stores them in final
 * fields. The @Bindable fields hold the values that a concrete subclass writes through the
 * abstract setters and applies to those views. The getters read those fields back.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.keypad.PinEntryBuffer;

public abstract class ActionSheetBinding extends ViewDataBinding {
  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ToolbarBaseBinding toolbar;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final ImageView indicatorOne;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final ImageView copyIcon;

  @NonNull
  public final ImageView helpIcon;

  @NonNull
  public final AppCompatTextView descriptionText;

  /**
   * Boxed and null until setActionEnabled assigns it, so getActionEnabled can return null and
   * unboxing it directly would throw NullPointerException.
   */
  @Bindable
  public Boolean mActionEnabled;

  @Bindable
  public Boolean mLoadingVisible;

  @Bindable
  public String mErrorText;

  @Bindable
  public String mHintText;

  @Bindable
  public String mSubtitle;

  /**
   * Holds a reference to the buffer object as given; getSide returns that same instance.
   */
  @Bindable
  public PinEntryBuffer mSide;

  public ActionSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirmButton, ToolbarBaseBinding toolbar, ImageView leftIcon, ImageView rightIcon,
      ImageView indicatorOne, ImageView shareIcon, ImageView copyIcon, ImageView helpIcon,
      AppCompatTextView descriptionText) {
    // _localFieldCount goes unchanged to ViewDataBinding, which sizes its slots for observed
    // fields from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.toolbar = toolbar;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.indicatorOne = indicatorOne;
    this.shareIcon = shareIcon;
    this.copyIcon = copyIcon;
    this.helpIcon = helpIcon;
    this.descriptionText = descriptionText;
  }

  /**
   * Each abstract setter is implemented by the concrete subclass, which stores the value in the
   * matching field and updates the views from it.
   */
  public abstract void setActionEnabled(@Nullable Boolean actionEnabled);

  public abstract void setLoadingVisible(@Nullable Boolean loadingVisible);

  public abstract void setErrorText(@Nullable String errorText);

  public abstract void setHintText(@Nullable String hintText);

  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setSide(@Nullable PinEntryBuffer side);

    public Boolean getActionEnabled() {
        return mActionEnabled;
    }

    public String getErrorText() {
        return mSubtitle;
    }

    public String getHintText() {
        return mHintText;
    }

    public Boolean getLoadingVisible() {
        return mLoadingVisible;
    }

    public PinEntryBuffer getSide() {
        return mSide;
    }

    public String getSubtitle() {
        return mErrorText;
    }
}
