/*
 * Binding for the order history layout. It holds a progress bar, the order RecyclerView and two
 * included bindings for the empty and error states, together with a loading flag and a
 * HistoryUiState item. Subclasses implement setLoading and setItem, the getters read back the
 * stored fields, and inflate builds the binding from R.layout.fragment_order_history.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvatro.rabex.R;
import com.cyvatro.rabex.ui.nav.p2p.p2p_orders.LanvoNiaViewModel;

public abstract class OrderHistoryBinding extends ViewDataBinding {
  public final SelectionItemBinding emptyState;

  public final ProgressBar progressBar;

  public final ButtonContainerBinding errorState;

  public final RecyclerView orderList;

  /**
   * The field is protected, so only subclasses and classes in this package assign it. getLoading
   * exposes it to other callers.
   */
  @Nullable
  protected Boolean loading;

  @Nullable
  public LanvoNiaViewModel.HistoryUiState viewModelItem;

  public OrderHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SelectionItemBinding emptyState, ProgressBar progressBar, ButtonContainerBinding errorState,
      RecyclerView orderList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyState = emptyState;
    this.progressBar = progressBar;
    this.errorState = errorState;
    this.orderList = orderList;
  }

  public abstract void setLoading(@Nullable Boolean loading);

  public abstract void setItem(@Nullable LanvoNiaViewModel.HistoryUiState item);

  @NonNull
  public static OrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Same as the three-argument form, but with a binding component the caller chooses.
    return ViewDataBinding.<OrderHistoryBinding>inflateInternal(inflater, R.layout.fragment_order_history, root, attachToRoot, component);
  }

    /**
     * Returns null until something assigns viewModelItem.
     */
    public LanvoNiaViewModel.HistoryUiState getItem() {
        return viewModelItem;
    }

    /**
     * Returns the boxed value, so a caller that unboxes it while it is null gets a
     * NullPointerException.
     */
    public Boolean getLoading() {
        return loading;
    }
}
