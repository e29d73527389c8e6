/*
 * Abstract data-binding holder for the market order-book screen. It keeps references to the price,
 * amount and total column headers, the order list, an included selection header and an included
 * button footer. It also declares two bindable values: a buy/sell flag and the order-book UI
 * state. The static inflate methods build it from fragment_market_order_book, and the two getters
 * return the bindable fields as last set by a subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvatro.rabex.R;
import com.cyvatro.rabex.ui.nav.market.market_detail.order_book.DoubleOrderBookViewModel;

public abstract class OrderBookBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView amountText;

  /**
   * Included layouts are held as their own bindings rather than as views, so their bindable values
   * are set through these objects.
   */
  @NonNull
  public final SelectionItemBinding headerBinding;

  @NonNull
  public final ButtonContainerBinding footerBinding;

  @NonNull
  public final AppCompatTextView totalText;

  @NonNull
  public final RecyclerView orderList;

  /**
   * A boxed Boolean, so null (not yet set) stays distinct from false; isBuy returns it unchanged,
   * and callers that unbox it must handle null.
   */
  @Bindable
  public Boolean mIsBuy;

  @Bindable
  public DoubleOrderBookViewModel.DoubleOrderBookUiState mOrderBookViewModel;

  public OrderBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView priceText, AppCompatTextView amountText, SelectionItemBinding headerBinding,
      ButtonContainerBinding footerBinding, AppCompatTextView totalText, RecyclerView orderList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.priceText = priceText;
    this.amountText = amountText;
    this.headerBinding = headerBinding;
    this.footerBinding = footerBinding;
    this.totalText = totalText;
    this.orderList = orderList;
  }

  public abstract void setIsBuy(@Nullable Boolean isBuy);

  public abstract void setOrderBookViewModel(@Nullable DoubleOrderBookViewModel.DoubleOrderBookUiState orderBookViewModel);

  @NonNull
  public static OrderBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToParent) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToParent, @Nullable Object component) {
    return (OrderBookBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_market_order_book, root, attachToParent, component);
  }

    public Boolean isBuy() {
        return mIsBuy;
    }

    public DoubleOrderBookViewModel.DoubleOrderBookUiState getOrderBookViewModel() {
        return mOrderBookViewModel;
    }
}
