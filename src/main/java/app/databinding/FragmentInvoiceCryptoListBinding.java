/*
 * Abstract data-binding base for a crypto invoice list layout. It holds an included placeholder
 * binding, the list, and a shimmer loading container, and declares no variables. inflate returns
 * whatever concrete binding inflateInternal builds for the layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.cyvatro.rabex.R;

public abstract class FragmentInvoiceCryptoListBinding extends ViewDataBinding {
  @NonNull
  public final BooleanValueBinding emptyListPlaceholder;

  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final ShimmerFrameLayout shimmerList;

  /**
   * _localFieldCount is passed straight through to ViewDataBinding, which sizes its
   * observable-field tracking from it.
   */
  public FragmentInvoiceCryptoListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BooleanValueBinding emptyListPlaceholder, RecyclerView historyList,
      ShimmerFrameLayout shimmerList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyListPlaceholder = emptyListPlaceholder;
    this.historyList = historyList;
    this.shimmerList = shimmerList;
  }

  @NonNull
  public static FragmentInvoiceCryptoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, filling in DataBindingUtil's default component. That
    // overload is marked deprecated but still performs the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInvoiceCryptoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_invoice_crypto_list, root, attachToRoot, component);
  }

}
