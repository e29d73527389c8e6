/*
 * Declares the views and typed variables of an amount-entry screen built with Android data
 * binding: a title, hint and error text, a clear icon, an edit field, a currency label, and an
 * included toolbar and submit button. A concrete subclass implements the four abstract setters
 * that push rate, minimum, maximum and asset into the layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import trade.TomanVerifyUiState;

public abstract class AmountInputBinding2 extends ViewDataBinding {
  public final TextView titleText;

  public final TextView hintText;

  public final TextView errorText;

  public final SubmitButtonBinding2 submitButton;

  public final ToolbarBaseBinding toolbar;

  public final ImageView clearIcon;

  public final AppCompatEditText amountInput;

  public final TextView currencyText;

  public Float mRate;

  public Double mMinAmount;

  public Double mMaxAmount;

  public TomanVerifyUiState mAsset;

  /**
   * The base constructor registers the root view and the count of observable local fields; every
   * other argument is a view that has already been located, and each is kept in a final field.
   */
  public AmountInputBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView hintText, TextView errorText, SubmitButtonBinding2 submitButton,
      ToolbarBaseBinding toolbar, ImageView clearIcon, AppCompatEditText amountInput,
      TextView currencyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.hintText = hintText;
    this.errorText = errorText;
    this.submitButton = submitButton;
    this.toolbar = toolbar;
    this.clearIcon = clearIcon;
    this.amountInput = amountInput;
    this.currencyText = currencyText;
  }

  public abstract void setRate(Float rate);

  public abstract void setMinAmount(Double minAmount);

  public abstract void setMaxAmount(Double maxAmount);

  public abstract void setAsset(TomanVerifyUiState asset);

    /**
     * The getters return the public m-fields as they are; nothing in this class assigns those
     * fields.
     */
    public TomanVerifyUiState getAsset() {
        return mAsset;
    }

    public Double getMaxAmount() {
        return mMinAmount;
    }

    public Double getMinAmount() {
        return mMaxAmount;
    }

    public Float getRate() {
        return mRate;
    }
}
