/*
 * Abstract binding for a row with one name text and two nullable values, a p2p Market and a
 * loading flag. Both setters are abstract and both fields are public, so a subclass does the
 * binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.cyvatro.rabex.data.model.p2p.Market;

public abstract class MarketItemBinding2 extends ViewDataBinding {
  public abstract void setMarket(@Nullable Market market);
  public abstract void setLoading(@Nullable Boolean loading);
  @NonNull
  public final AppCompatTextView nameText;
  @Nullable
  public Market market;
  @Nullable
  public Boolean loading;
  public MarketItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
  }
}
