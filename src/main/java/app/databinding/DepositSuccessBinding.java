/*
 * Binds the views of the deposit success layout. It keeps references to a done button, a copy
 * button, a message text and the included wallet header binding. It also declares setters for
 * status, amount and address, which a concrete subclass implements. Instances come from inflate,
 * which inflates R.layout.fragment_toman_deposit_success.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyvatro.rabex.R;

public abstract class DepositSuccessBinding extends ViewDataBinding {
  public final Button doneButton;

  public final ToolbarBaseBinding walletHeader;

  public final TextView messageText;

  public final Button copyButton;

  @Nullable
  public String depositStatus;

  /**
   * The amount is a boxed Double, so an absent amount can be null rather than 0.0.
   */
  @Nullable
  public Double amount;

  @Nullable
  public String address;

  public DepositSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button doneButton, ToolbarBaseBinding walletHeader, TextView messageText, Button copyButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.doneButton = doneButton;
    this.walletHeader = walletHeader;
    this.messageText = messageText;
    this.copyButton = copyButton;
  }

  public abstract void setStatus(@Nullable String status);

  public abstract void setAmount(@Nullable Double amount);

  public abstract void setAddress(@Nullable String address);

  @NonNull
  public static DepositSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil. The overload below takes an explicit
    // component instead.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DepositSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DepositSuccessBinding>inflateInternal(inflater, R.layout.fragment_toman_deposit_success, root, attachToRoot, component);
  }
}
