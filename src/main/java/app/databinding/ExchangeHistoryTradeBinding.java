/*
 * Declares the binding type for the exchange history trade item layout. The static inflate methods
 * build the view tree through the binding runtime and return it cast to this type. Concrete
 * subtypes implement setHistory to store the record that getHistory returns.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyvatro.rabex.R;
import com.cyvatro.rabex.data.model.ExchangeHistoryResponse;

public abstract class ExchangeHistoryTradeBinding extends ViewDataBinding {

    protected ExchangeHistoryResponse history;

    public ExchangeHistoryTradeBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
            );
    }

    @NonNull
    public static ExchangeHistoryTradeBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, which stays null unless the app installs one through
        // DataBindingUtil.setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ExchangeHistoryTradeBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on this layout resource producing a binding of this type.
        return (ExchangeHistoryTradeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_exchange_history_trade, root, attachToRoot, bindingComponent);
    }

    public abstract void setHistory(@Nullable ExchangeHistoryResponse history);

    /**
     * Returns the protected field that subtype setters fill, without copying it.
     */
    public ExchangeHistoryResponse getHistory() {
        return history;
    }
}
