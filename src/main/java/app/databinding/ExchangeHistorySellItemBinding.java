/*
 * Abstract binding for the item_exchange_history_sell layout that holds one
 * ExchangeHistoryResponse. A concrete subclass implements setResponse, and the static inflate
 * methods build an instance from the layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyvatro.rabex.R;
import com.cyvatro.rabex.data.model.ExchangeHistoryResponse;

public abstract class ExchangeHistorySellItemBinding extends ViewDataBinding {
  protected ExchangeHistoryResponse response;

  public ExchangeHistorySellItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setResponse(ExchangeHistoryResponse response);

  public static ExchangeHistorySellItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default binding component from
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExchangeHistorySellItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast holds only if inflating this layout yields a binding of this type; the layout id
    // ties the two together.
    return (ExchangeHistorySellItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_exchange_history_sell, root, attachToRoot, component);
  }

    public ExchangeHistoryResponse getResponse() {
        // Returns the stored response without any rebind.
        return response;
    }
}
