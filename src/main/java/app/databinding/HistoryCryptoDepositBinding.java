/*
 * Base of the generated binding for the crypto deposit history layout. It holds the deposit
 * RecyclerView, a ShimmerFrameLayout and the binding of the included LoadingItem layout. A
 * generated subclass hands all three in through the constructor, and this base only stores them
 * once the parent ViewDataBinding is built.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class HistoryCryptoDepositBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView depositCryptoList;

  @NonNull
  public final LoadingItemBinding cryptoDepositHistoryEmptyList;

  @NonNull
  public final ShimmerFrameLayout cryptoDepositShimmer;

  public HistoryCryptoDepositBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingItemBinding cryptoDepositHistoryEmptyList, ShimmerFrameLayout cryptoDepositShimmer,
      RecyclerView depositCryptoList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cryptoDepositHistoryEmptyList = cryptoDepositHistoryEmptyList;
    this.cryptoDepositShimmer = cryptoDepositShimmer;
    this.depositCryptoList = depositCryptoList;
  }
}
