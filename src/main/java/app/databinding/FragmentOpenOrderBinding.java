/*
 * Declares the views and variables of an open-order screen: an empty-state include, a progress
 * bar, a content include and a list. Subclasses implement setViewModel and setLoading. The getters
 * only return the values those setters stored, and the inflate methods create the subclass for the
 * fixed layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvatro.rabex.R;
import com.cyvatro.rabex.ui.nav.p2p.p2p_orders.LanvoNiaViewModel;

public abstract class FragmentOpenOrderBinding extends ViewDataBinding {
  public final SelectionItemBinding emptyLayout;

  public final ProgressBar progressBar;

  public final ButtonContainerBinding contentLayout;

  public final RecyclerView orderRecycler;

  /**
   * Null until setViewModel runs, and getViewModel returns it as stored.
   */
  public LanvoNiaViewModel.OpenOrderUiState mViewModel;

  /**
   * Null until setLoading runs, and getLoading returns it without unboxing.
   */
  public Boolean mLoading;

  public FragmentOpenOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SelectionItemBinding emptyLayout, ProgressBar progressBar,
      ButtonContainerBinding contentLayout, RecyclerView orderRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
    this.progressBar = progressBar;
    this.contentLayout = contentLayout;
    this.orderRecycler = orderRecycler;
  }

  public abstract void setViewModel(LanvoNiaViewModel.OpenOrderUiState viewModel);

  public abstract void setLoading(Boolean loading);

  public static FragmentOpenOrderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The three-argument form passes the default binding component, while the deprecated
    // four-argument form lets a caller choose the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOpenOrderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentOpenOrderBinding>inflateInternal(inflater, R.layout.fragment_open_order, root, attachToRoot, component);
  }

    public Boolean getLoading() {
        return mLoading;
    }

    public LanvoNiaViewModel.OpenOrderUiState getViewModel() {
        return mViewModel;
    }
}
