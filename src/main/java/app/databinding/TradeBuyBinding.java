/*
 * Abstract binding for the trade buy screen built from fragment_trade_buy_toman. It holds the
 * balance, price, amount, total, fee and minimum labels, the price, amount and note inputs with
 * their rows, the buy and sell buttons, and an included card-item header binding. Six bindable
 * values are set through abstract setters that a concrete subclass implements: two visibility
 * flags, a loading flag, a Float price, a Double amount and an InputUiState model. The inflate
 * pair creates the binding through ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyvatro.rabex.R;

import trade.InputUiState;

public abstract class TradeBuyBinding extends ViewDataBinding {
  @NonNull
  public final TextView balanceLabel;

  @NonNull
  public final TextView priceLabel;

  @NonNull
  public final TextView amountLabel;

  @NonNull
  public final TextView totalLabel;

  /**
   * A nested binding for an included card layout, so its views are reached through that binding's
   * own fields.
   */
  @NonNull
  public final CardItemBinding headerInclude;

  @NonNull
  public final TextView feeLabel;

  @NonNull
  public final EditText priceInput;

  @NonNull
  public final LinearLayout priceRow;

  @NonNull
  public final Button buyButton;

  @NonNull
  public final Button sellButton;

  @NonNull
  public final TextView minLabel;

  @NonNull
  public final EditText amountInput;

  @NonNull
  public final LinearLayout amountRow;

  @NonNull
  public final AppCompatEditText noteInput;

  /**
   * These fields are boxed and null until their setters run; unboxing any of them before then
   * throws NullPointerException.
   */
  @Bindable
  public Boolean mPriceVisible;

  @Bindable
  public Boolean mAmountVisible;

  @Bindable
  public Boolean mLoading;

  /**
   * Price is a Float while mAmount is a Double. Arithmetic that mixes them widens the Float, and
   * storing a double result here needs a narrowing conversion.
   */
  @Bindable
  public Float mPrice;

  @Bindable
  public Double mAmount;

  @Bindable
  public InputUiState mTradeModel;

  public TradeBuyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView balanceLabel, TextView priceLabel, TextView amountLabel, TextView totalLabel,
      CardItemBinding headerInclude, TextView feeLabel, EditText priceInput, LinearLayout priceRow,
      Button buyButton, Button sellButton, TextView minLabel, EditText amountInput,
      LinearLayout amountRow, AppCompatEditText noteInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balanceLabel = balanceLabel;
    this.priceLabel = priceLabel;
    this.amountLabel = amountLabel;
    this.totalLabel = totalLabel;
    this.headerInclude = headerInclude;
    this.feeLabel = feeLabel;
    this.priceInput = priceInput;
    this.priceRow = priceRow;
    this.buyButton = buyButton;
    this.sellButton = sellButton;
    this.minLabel = minLabel;
    this.amountInput = amountInput;
    this.amountRow = amountRow;
    this.noteInput = noteInput;
  }

  public abstract void setPriceVisible(@Nullable Boolean priceVisible);

  public abstract void setAmountVisible(@Nullable Boolean amountVisible);

  public abstract void setLoading(@Nullable Boolean loading);

  public abstract void setPrice(@Nullable Float price);

  public abstract void setAmount(@Nullable Double amount);

  public abstract void setTradeModel(@Nullable InputUiState tradeModel);

  /**
   * Returns the stored model reference, or null until setTradeModel assigns one.
   */
  @Nullable
  public InputUiState getTradeModel() {
    return mTradeModel;
  }

  @NonNull
  public static TradeBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component, which is null unless one was installed through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TradeBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal looks up the binding registered for this layout id and returns it cast to
    // TradeBuyBinding.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_trade_buy_toman, root, attachToRoot, component);
  }
}
