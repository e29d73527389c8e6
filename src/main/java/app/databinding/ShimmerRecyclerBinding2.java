package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Base holding a list, its empty-state include and a shimmer layout. It has no inflate helpers and
 * no bindable variables.
 */
public abstract class ShimmerRecyclerBinding2 extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LoadingItemBinding emptyBinding;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  public ShimmerRecyclerBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, LoadingItemBinding emptyBinding, ShimmerFrameLayout shimmerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.emptyBinding = emptyBinding;
    this.shimmerLayout = shimmerLayout;
  }

}
