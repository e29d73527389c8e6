/*
 * Abstract data-binding holder for a bank-card list item that carries one bindable card-number
 * value. The static inflate methods build it from the item_bank_card layout, and getCardNumber
 * returns whatever the subclass setter last stored, which is null before any set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyvatro.rabex.R;
import com.cyvatro.rabex.ui.model.CardNumber;

public abstract class ItemBankCardBinding extends ViewDataBinding {
  @Bindable
  public CardNumber mCardNumber;

  public ItemBankCardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setCardNumber(@Nullable CardNumber cardNumber);

  @NonNull
  public static ItemBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // Uses the default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // The cast relies on item_bank_card being a data-binding layout whose generated class extends
    // this one.
    return (ItemBankCardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_bank_card, root, attachToParent, component);
  }

    public CardNumber getCardNumber() {
        return mCardNumber;
    }
}
