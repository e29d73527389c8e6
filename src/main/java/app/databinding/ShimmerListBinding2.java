package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Holds an included loading-item binding, a ShimmerFrameLayout and a withdrawCryptoList. Subclasses supply these
 * from their layout.
 */
public abstract class ShimmerListBinding2 extends ViewDataBinding {

  @NonNull
  public final LoadingItemBinding cryptoWithdrawHistoryEmptyList;
  @NonNull
  public final ShimmerFrameLayout cryptoWithdrawShimmer;
  @NonNull
  public final RecyclerView withdrawCryptoList;

  /**
   * The views and the included cryptoWithdrawHistoryEmptyList binding are stored exactly as given.
   */
  public ShimmerListBinding2(@NonNull Object _bindingComponent, @NonNull View _root,
       int _localFieldCount, @NonNull LoadingItemBinding cryptoWithdrawHistoryEmptyList,
      @NonNull ShimmerFrameLayout cryptoWithdrawShimmer, @NonNull RecyclerView withdrawCryptoList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cryptoWithdrawHistoryEmptyList = cryptoWithdrawHistoryEmptyList;
    this.cryptoWithdrawShimmer = cryptoWithdrawShimmer;
    this.withdrawCryptoList = withdrawCryptoList;
  }
}
