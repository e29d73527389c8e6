/*
 * Abstract data-binding base for a card layout. It exposes the CardView and two bindable strings,
 * title and subtitle, whose setters a subclass implements.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import com.cyvatro.rabex.R;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class CardItemBinding extends ViewDataBinding {

  @NonNull
  public final CardView cardView;

  @Bindable
  public String mTitle;

  @Bindable
  public String mSubtitle;

  public CardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
  }

  public abstract void setTitle(String title);

  public abstract void setSubtitle(String subtitle);

  /**
   * Binds an already inflated view through the default component. The cast throws
   * ClassCastException unless the binding created for R.layout.layout_asset_selector is a
   * CardItemBinding.
   */
  public static CardItemBinding bind(View view) {
    return (CardItemBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_asset_selector);
  }
}
