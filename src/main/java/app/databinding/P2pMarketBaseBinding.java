/*
 * Abstract base binding that holds the title row and the market RecyclerView of a P2P market
 * layout as final fields set once in the constructor. It declares no variables, so subclasses
 * decide how views are located and rebound.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class P2pMarketBaseBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final RecyclerView marketList;

  public P2pMarketBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutTitle, RecyclerView marketList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTitle = layoutTitle;
    this.marketList = marketList;
  }
}
