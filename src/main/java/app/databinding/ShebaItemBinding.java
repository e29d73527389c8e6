/*
 * Binds the item_sheba row layout with a single CardNumber variable and no view fields, so
 * everything shown depends on setCardNumber, which the concrete subclass implements. The
 * three-argument inflate passes the default component to the four-argument form, and that form
 * casts the result of inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyvatro.rabex.R;
import com.cyvatro.rabex.ui.model.CardNumber;

public abstract class ShebaItemBinding extends ViewDataBinding {
  /**
   * No getter reads this field. It is public and stays null until something assigns it.
   */
  public CardNumber mCardNumber;

  public ShebaItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setCardNumber(@Nullable CardNumber CardNumber);

  @NonNull
  public static ShebaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShebaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ((ShebaItemBinding)inflateInternal(inflater, R.layout.item_sheba, root, attachToRoot, component));
  }

}
