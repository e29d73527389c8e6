/*
 * Abstract binding for a wallet history row. A WalletHistoryResponse item and a highlighted flag
 * are its bound inputs, held in the public fields mItem and mHighlighted, and subclasses implement
 * their setters. getHighlighted reads the flag back. inflate creates the row from
 * item_wallet_transaction_history_toman through the data binding library.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyvatro.rabex.R;
import com.cyvatro.rabex.data.model.WalletHistoryResponse;

/**
 * Row binding for item_wallet_transaction_history_toman. includedHeader is a ContainerBinding and
 * cardView wraps the row.
 */
public abstract class WalletHistoryItemBinding extends ViewDataBinding {
  public final ContainerBinding includedHeader;

  public final CardView cardView;

  /**
   * No getter is declared for the item, so read the field directly.
   */
  public WalletHistoryResponse mItem;

  public Boolean mHighlighted;

  public WalletHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContainerBinding includedHeader, CardView cardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includedHeader = includedHeader;
    this.cardView = cardView;
  }

  public abstract void setItem(WalletHistoryResponse Item);

  public abstract void setHighlighted(Boolean Highlighted);

  public static WalletHistoryItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component, so callers pass only the inflater, the parent and
    // the attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WalletHistoryItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (WalletHistoryItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_wallet_transaction_history_toman, root, attachToRoot, component);
  }

    /**
     * May be null, because the field is a boxed Boolean.
     */
    public Boolean getHighlighted() {
        return mHighlighted;
    }
}
