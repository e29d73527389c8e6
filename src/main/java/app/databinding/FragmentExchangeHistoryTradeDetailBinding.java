/*
 * Holds the history detail screen's included toolbar binding and title view, keeps the bound
 * ExchangeHistoryResponse and inflates fragment_exchange_history_trade_detail.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cyvatro.rabex.R;
import com.cyvatro.rabex.data.model.ExchangeHistoryResponse;

/**
 * Base of the exchange (crypto for crypto) history detail screen.
 */
public abstract class FragmentExchangeHistoryTradeDetailBinding extends ViewDataBinding {
    public final ToolbarBaseBinding headerBinding;
    public final android.widget.TextView titleText;

    /**
     * Null until a subclass stores a response in it; getExchangeHistory returns it as it is.
     */
    @Nullable
    public ExchangeHistoryResponse response;

    public FragmentExchangeHistoryTradeDetailBinding(Object bindingComponent, View root, int localFieldCount, ToolbarBaseBinding headerBinding, android.widget.TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.headerBinding = headerBinding;
        this.titleText = titleText;
    }

    /**
     * Abstract, so the concrete subclass decides how the response is stored and how the views are
     * refreshed.
     */
    public abstract void setExchangeHistory(@Nullable ExchangeHistoryResponse value);

    public static FragmentExchangeHistoryTradeDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; with attachToRoot false, root only supplies layout
        // parameters.
        return ViewDataBinding.<FragmentExchangeHistoryTradeDetailBinding>inflateInternal(inflater, R.layout.fragment_exchange_history_trade_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public ExchangeHistoryResponse getExchangeHistory() {
        return response;
    }
}
