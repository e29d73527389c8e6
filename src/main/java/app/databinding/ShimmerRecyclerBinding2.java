/*
 * Abstract data-binding holder pairing a RecyclerView for a deposit list with a shimmer loading
 * layout and an included empty/loading item binding; it declares no bindable variables, and the
 * constructor only stores the three views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerRecyclerBinding2 extends ViewDataBinding {
  @NonNull
  public final RecyclerView depositTomanList;

  /**
   * Held as a binding because the empty-state item is an included layout.
   */
  @NonNull
  public final LoadingItemBinding tomanDepositEmptyList;

  @NonNull
  public final ShimmerFrameLayout tomanDepositShimmer;

  public ShimmerRecyclerBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView depositTomanList, LoadingItemBinding tomanDepositEmptyList, ShimmerFrameLayout tomanDepositShimmer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.depositTomanList = depositTomanList;
    this.tomanDepositEmptyList = tomanDepositEmptyList;
    this.tomanDepositShimmer = tomanDepositShimmer;
  }

}
