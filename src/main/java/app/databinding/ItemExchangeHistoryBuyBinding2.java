/*
 * Declares a list item binding with one variable, an exchange history entry, and no view fields. A
 * subclass implements setHistory, and getHistory returns whatever was last stored in mHistory.
 * inflate creates the subclass for the item layout, using the default component unless one is
 * passed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyvatro.rabex.R;
import com.cyvatro.rabex.data.model.ExchangeHistoryResponse;

public abstract class ItemExchangeHistoryBuyBinding2 extends ViewDataBinding {
  public ExchangeHistoryResponse mHistory;

  public ItemExchangeHistoryBuyBinding2(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setHistory(ExchangeHistoryResponse history);

  public static ItemExchangeHistoryBuyBinding2 inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemExchangeHistoryBuyBinding2 inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemExchangeHistoryBuyBinding2>inflateInternal(inflater, R.layout.item_exchange_history_buy, root, attachToRoot, component);
  }

    public ExchangeHistoryResponse getHistory() {
        return mHistory;
    }
}
