/*
 * Abstract binding for the fragment_exchange_history_sell_detail layout. It keeps an included
 * toolbar binding, a status text, a fee edit text and one nullable ExchangeHistoryResponse. A
 * concrete subclass locates the views and passes them to the constructor, and callers create
 * instances through the static inflate methods.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyvatro.rabex.R;
import com.cyvatro.rabex.data.model.ExchangeHistoryResponse;

public abstract class ExchangeHistorySellBinding extends ViewDataBinding {
  public abstract void setExchangeHistory(@Nullable ExchangeHistoryResponse exchangeHistory);
  @NonNull
  public final ToolbarBaseBinding toolbar;
  @NonNull
  public final TextView statusText;
  @NonNull
  public final AppCompatEditText txtTransferFee;
  @Nullable
  protected ExchangeHistoryResponse exchangeHistory;
  public ExchangeHistorySellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarBaseBinding toolbar, TextView statusText, AppCompatEditText txtTransferFee) {
    // The view arguments are stored as given with no null check, so the subclass must pass the
    // already mapped views.
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.statusText = statusText;
    this.txtTransferFee = txtTransferFee;
  }
  @NonNull
  public static ExchangeHistorySellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ExchangeHistorySellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root. With a null root, no parent
    // layout params apply, following LayoutInflater.
    return ViewDataBinding.<ExchangeHistorySellBinding>inflateInternal(inflater, R.layout.fragment_exchange_history_sell_detail, root, attachToRoot, component);
  }

    public ExchangeHistoryResponse getExchangeHistory() {
        return exchangeHistory;
    }
}
