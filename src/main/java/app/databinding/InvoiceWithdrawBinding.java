/*
 * Abstract binding for the fragment_invoice_toman_withdraw_detail layout. It holds an included
 * toolbar binding, an icon, a RecyclerView, twelve text views and one nullable
 * WalletHistoryResponse. A subclass maps the views and hands them to the constructor, which stores
 * each as given, while the history setter is abstract. Instances are created with the static
 * inflate overloads.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvatro.rabex.R;
import com.cyvatro.rabex.data.model.WalletHistoryResponse;

public abstract class InvoiceWithdrawBinding extends ViewDataBinding {
  public abstract void setWalletHistory(@Nullable WalletHistoryResponse walletHistory);
  @NonNull
  public final ToolbarBaseBinding toolbar;
  @NonNull
  public final ImageView iconView;
  @NonNull
  public final RecyclerView itemsList;
  @NonNull
  public final TextView textSettledTime;
  @NonNull
  public final TextView dateText;
  @NonNull
  public final TextView amountText;
  @NonNull
  public final TextView statusText;
  @NonNull
  public final TextView feeText;
  @NonNull
  public final TextView refIdText;
  @NonNull
  public final TextView typeText;
  @NonNull
  public final TextView networkText;
  @NonNull
  public final TextView addressText;
  @NonNull
  public final TextView txHashText;
  @NonNull
  public final TextView timeText;
  @NonNull
  public final TextView balanceText;
  /**
   * Declared public, so it can be read without a getter. Writing it directly does not go through
   * the abstract setWalletHistory.
   */
  @Nullable
  public WalletHistoryResponse walletHistory;
  public InvoiceWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarBaseBinding toolbar, ImageView iconView, RecyclerView itemsList, TextView textSettledTime,
      TextView dateText, TextView amountText, TextView statusText, TextView feeText,
      TextView refIdText, TextView typeText, TextView networkText, TextView addressText,
      TextView txHashText, TextView timeText, TextView balanceText) {
    // The parameter order here must match the arguments the subclass passes. Twelve parameters
    // share the TextView type, so a swapped pair would still compile and fill the wrong field.
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.iconView = iconView;
    this.itemsList = itemsList;
    this.textSettledTime = textSettledTime;
    this.dateText = dateText;
    this.amountText = amountText;
    this.statusText = statusText;
    this.feeText = feeText;
    this.refIdText = refIdText;
    this.typeText = typeText;
    this.networkText = networkText;
    this.addressText = addressText;
    this.txHashText = txHashText;
    this.timeText = timeText;
    this.balanceText = balanceText;
  }
  @NonNull
  public static InvoiceWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static InvoiceWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through data binding and returns the result typed as
    // this class.
    return ViewDataBinding.<InvoiceWithdrawBinding>inflateInternal(inflater, R.layout.fragment_invoice_toman_withdraw_detail, root, attachToRoot, component);
  }
}
