/*
 * Abstract data-binding base for the exchange-history buy-detail layout. It holds the included
 * toolbar binding and the title view. inflate returns the concrete binding that the data-binding
 * runtime builds for that layout.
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

import com.cyvatro.rabex.R;
import com.cyvatro.rabex.data.model.ExchangeHistoryResponse;

public abstract class FragmentExchangeHistoryBuyDetailBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarBaseBinding headerBinding;

  @NonNull
  public final TextView titleText;

  /**
   * Read by getExchangeHistory. The only setter here is abstract, so this holds whatever a
   * concrete subclass or a direct write stored, and is null until then.
   */
  public ExchangeHistoryResponse mExchangeHistory;

  public FragmentExchangeHistoryBuyDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ToolbarBaseBinding headerBinding, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerBinding = headerBinding;
    this.titleText = titleText;
  }

  public abstract void setExchangeHistory(@Nullable ExchangeHistoryResponse exchangeHistory);

  @NonNull
  public static FragmentExchangeHistoryBuyDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, using the default binding component from
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExchangeHistoryBuyDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_exchange_history_buy_detail, root, attachToRoot, component);
  }

    public ExchangeHistoryResponse getExchangeHistory() {
        return mExchangeHistory;
    }
}
