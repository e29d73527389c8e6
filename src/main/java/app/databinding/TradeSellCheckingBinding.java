/*
 * Holds the views of fragment_trade_sell_checking plus three bound variables: an amount as Double,
 * a rate as Float and a SellCheckingUiState. The three-argument inflate passes the default
 * component to the four-argument form, and that form casts the result of inflateInternal. The
 * setters are abstract. The getters return the public m-fields directly, so each is null until
 * assigned.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyvatro.rabex.R;
import trade.SellCheckingUiState;

public abstract class TradeSellCheckingBinding extends ViewDataBinding {
  /**
   * Boxed, so getAmount may return null. Unboxing that into a double throws NullPointerException,
   * and the same applies to mRate.
   */
  public Double mAmount;

  public Float mRate;

  /**
   * The field name differs from its accessors: setStatus and getStatus pair with mTradeStatus, so
   * a search for mStatus finds nothing.
   */
  public SellCheckingUiState mTradeStatus;

  @NonNull
  public final TextView tomanQuantity;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final AppCompatEditText inputField;

  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final SubmitButtonBinding2 submitButton;

  @NonNull
  public final TextView cryptoUnitQuantity;

  @NonNull
  public final TextView cryptoQuantity;

  @NonNull
  public final ToolbarBaseBinding toolbar;

  @NonNull
  public final TextView tomanUnitPrice;

  /**
   * Five arguments are TextViews, so their order must match the layout's views exactly. A swap
   * compiles but shows amounts in the wrong place.
   */
  public TradeSellCheckingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cryptoQuantity, TextView cryptoUnitQuantity, CoordinatorLayout rootLayout,
      ToolbarBaseBinding toolbar, SubmitButtonBinding2 submitButton, TextView tomanQuantity,
      TextView tomanUnitPrice, AppCompatEditText inputField, TextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cryptoQuantity = cryptoQuantity;
    this.cryptoUnitQuantity = cryptoUnitQuantity;
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
    this.submitButton = submitButton;
    this.tomanQuantity = tomanQuantity;
    this.tomanUnitPrice = tomanUnitPrice;
    this.inputField = inputField;
    this.hintText = hintText;
  }

  public abstract void setAmount(@Nullable Double Amount);

  public abstract void setRate(@Nullable Float Rate);

  public abstract void setStatus(@Nullable SellCheckingUiState Status);

  @NonNull
  public static TradeSellCheckingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TradeSellCheckingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ((TradeSellCheckingBinding)inflateInternal(inflater, R.layout.fragment_trade_sell_checking, root, attachToRoot, component));
  }

    public Double getAmount() {
        return mAmount;
    }

    public Float getRate() {
        return mRate;
    }

    public SellCheckingUiState getStatus() {
        return mTradeStatus;
    }
}
