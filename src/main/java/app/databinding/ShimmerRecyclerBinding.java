/*
 * Holds a RecyclerView, the shimmer library's ShimmerFrameLayout and a nested BooleanValueBinding.
 * It has no variables or inflate helpers, so callers decide when the shimmer or the list is shown.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final BooleanValueBinding listItem;

  @NonNull
  public final ShimmerFrameLayout shimmerContainer;

  public ShimmerRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerList, BooleanValueBinding listItem,
      ShimmerFrameLayout shimmerContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerList = recyclerList;
    this.listItem = listItem;
    this.shimmerContainer = shimmerContainer;
  }
}
