/*
 * Exposes an order-history screen's empty-state and loading-state included bindings and its order
 * list, and creates instances by inflating the fragment_market_order_history layout. The view
 * model is held in mViewModel; setting it is left to a subclass, and getViewModel returns whatever
 * that field holds.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvatro.rabex.R;
import market.MarketOrderViewModel;

public abstract class MarketOrderHistoryBinding extends ViewDataBinding {

    public MarketOrderViewModel mViewModel;
    @androidx.annotation.NonNull
    public final SelectionItemBinding emptyState;
    @androidx.annotation.NonNull
    public final ButtonContainerBinding loadingState;
    @androidx.annotation.NonNull
    public final RecyclerView orderList;

    public MarketOrderHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SelectionItemBinding emptyState
        , ButtonContainerBinding loadingState
        , RecyclerView orderList
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyState = emptyState;
        this.loadingState = loadingState;
        this.orderList = orderList;
    }

    public static MarketOrderHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil, so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MarketOrderHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast relies on the layout being bound to this class; attachToRoot decides whether
        // the inflated view is added to root.
        return (MarketOrderHistoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_market_order_history, root, attachToRoot, component);
    }

    public abstract void setViewModel(MarketOrderViewModel viewModel);

    public MarketOrderViewModel getViewModel() {
        return mViewModel;
    }
}
