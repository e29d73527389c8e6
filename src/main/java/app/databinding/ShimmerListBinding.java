package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Pairs an included loading row with a shimmer wrapper and the real content list.
 */
public abstract class ShimmerListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final LoadingItemBinding loadingItem;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * The included loading binding comes first, unlike the field order.
   */
  public ShimmerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingItemBinding loadingItem, ShimmerFrameLayout shimmerLayout,
      RecyclerView contentList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingItem = loadingItem;
    this.shimmerLayout = shimmerLayout;
    this.contentList = contentList;
  }
}
