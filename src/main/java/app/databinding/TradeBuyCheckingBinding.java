/*
 * Holds the views of the fragment_trade_buy_checking screen: crypto and toman quantities, unit
 * prices, fee and total texts, a root coordinator layout, and included header and toolbar
 * bindings. It also holds rate, price and amount state, which a concrete subclass sets through the
 * abstract setters. Public getters return those protected values. inflate builds the binding
 * through the data binding runtime. Every view field is @Nullable.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyvatro.rabex.R;
import trade.BuyCheckingUiState;

public abstract class TradeBuyCheckingBinding extends ViewDataBinding {
  @Nullable
  public final ToolbarBaseBinding header;

  @Nullable
  public final TextView cryptoQuantity;

  @Nullable
  public final TextView cryptoUnitQuantity;

  @Nullable
  public final CoordinatorLayout rootLayout;

  @Nullable
  public final SubmitButtonBinding2 toolbar;

  @Nullable
  public final TextView tomanQuantity;

  @Nullable
  public final TextView tomanUnitPrice;

  @Nullable
  public final TextView totalView;

  @Nullable
  public final TextView feeView;

  /**
   * Kept protected so outside code changes them only through the setters and reads them through
   * the getters below. rate is a Float, while price is a Double.
   */
  protected Float rate;

  protected Double price;

  protected BuyCheckingUiState amount;

  public TradeBuyCheckingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarBaseBinding header, TextView cryptoQuantity, TextView cryptoUnitQuantity,
      CoordinatorLayout rootLayout, SubmitButtonBinding2 toolbar, TextView tomanQuantity,
      TextView tomanUnitPrice, TextView totalView, TextView feeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.cryptoQuantity = cryptoQuantity;
    this.cryptoUnitQuantity = cryptoUnitQuantity;
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
    this.tomanQuantity = tomanQuantity;
    this.tomanUnitPrice = tomanUnitPrice;
    this.totalView = totalView;
    this.feeView = feeView;
  }

  public abstract void setRate(@Nullable Float rate);

  public abstract void setPrice(@Nullable Double price);

  public abstract void setAmount(@Nullable BuyCheckingUiState amount);

  @NonNull
  public static TradeBuyCheckingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, the same as calling the four-argument overload with it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TradeBuyCheckingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_trade_buy_checking; with attachToRoot false, root only supplies layout
    // params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_trade_buy_checking, root, attachToRoot, component);
  }

    /**
     * Each getter returns the stored boxed value, null until set, so unboxing rate or price
     * without a check can throw NullPointerException.
     */
    public BuyCheckingUiState getAmount() {
        return amount;
    }

    public Double getPrice() {
        return price;
    }

    public Float getRate() {
        return rate;
    }
}
