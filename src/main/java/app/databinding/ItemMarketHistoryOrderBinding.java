/*
 * Declares the binding type for one market history row that holds an AggTradeResponse. Its inflate
 * helpers build the item_market_history_order layout, and subclasses supply setAggTrade.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyvatro.rabex.R;
import com.cyvatro.rabex.data.model.p2p.AggTradeResponse;

public abstract class ItemMarketHistoryOrderBinding extends ViewDataBinding {

    public AggTradeResponse aggTrade;

    public ItemMarketHistoryOrderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ItemMarketHistoryOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component registered in
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMarketHistoryOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal selects the binding class from the layout id, and the result is cast to
        // this type.
        return (ItemMarketHistoryOrderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_market_history_order, root, attachToRoot, component);
    }

    public abstract void setAggTrade(AggTradeResponse aggTrade);

}
