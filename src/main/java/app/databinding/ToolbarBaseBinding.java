/*
 * Abstract toolbar binding that stores the back button, the action icon and three bindable values:
 * whether to show a close icon in place of the back arrow, whether the action icon is visible, and
 * the title text. A concrete class such as ToolbarWithTitleBinding implements the setters that
 * update the views. ActionSheetBinding, InvoiceCryptoWithdrawBinding, UserCommunicationBinding and
 * VerifySmsCodeBinding hold one as a nested binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView actionIcon;

  @Bindable
  public Boolean mUseCloseIcon;

  @Bindable
  public Boolean mActionVisible;

  @Bindable
  public String mTitleText;

  public ToolbarBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, ImageView actionIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.actionIcon = actionIcon;
  }

  public abstract void setUseCloseIcon(@Nullable Boolean useCloseIcon);

  public abstract void setActionVisible(@Nullable Boolean actionVisible);

  public abstract void setTitleText(@Nullable String titleText);
}
