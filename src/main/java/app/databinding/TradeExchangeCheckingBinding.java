/*
 * Declares the views of a trade confirmation screen (an included header, an included submit
 * button, a coordinator container and eight text views) together with three values and their
 * abstract setters. inflate uses the layout's data binding to create the view tree and casts the
 * result to this type. The concrete class bound to that layout therefore supplies the setters and
 * the binding logic.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.cyvatro.rabex.R;

public abstract class TradeExchangeCheckingBinding extends ViewDataBinding {

    //region - - - local variables
    public final androidx.coordinatorlayout.widget.CoordinatorLayout container;
    public final app.databinding.SubmitButtonBinding2 includedButton;
    public final app.databinding.ToolbarBaseBinding includedHeader;
    public final android.widget.TextView labelText;
    public final android.widget.TextView captionText;
    public final android.widget.TextView secondaryText;
    public final android.widget.TextView footerText;
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView valueText;
    /**
     * ratePercent, amountValue and rateValue match the parameter names of the setters below;
     * nothing in this class writes them.
     */
    public java.lang.Float ratePercent;
    public java.lang.Double amountValue;
    public trade.ExchangeCheckingUiState rateValue;
    //endregion

    //region - - - constructor methods
    public TradeExchangeCheckingBinding(
        Object bindingComponent
      , View root
      , int localFieldCount
      , app.databinding.ToolbarBaseBinding includedHeader
      , android.widget.TextView titleText
      , android.widget.TextView subtitleText
      , android.widget.TextView valueText
      , androidx.coordinatorlayout.widget.CoordinatorLayout container
      , app.databinding.SubmitButtonBinding2 includedButton
      , android.widget.TextView labelText
      , android.widget.TextView captionText
      , android.widget.TextView secondaryText
      , android.widget.TextView footerText
    ) {
        // The superclass is initialised with the component, root and field count before any view
        // is stored.
        super(bindingComponent, root, localFieldCount);
        this.includedHeader = includedHeader;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.container = container;
        this.includedButton = includedButton;
        this.labelText = labelText;
        this.captionText = captionText;
        this.secondaryText = secondaryText;
        this.footerText = footerText;
    }//constructor
    //endregion

    //region - - - setters
    public abstract void setOrderInfo(trade.ExchangeCheckingUiState rateValue);

    public abstract void setAmountValue(java.lang.Double amountValue);

    public abstract void setRateValue(java.lang.Float ratePercent);
    //endregion

    //region - - - local methods
    public static TradeExchangeCheckingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }//inflate

    @Deprecated
    public static TradeExchangeCheckingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the layout and returns its binding; the cast requires that
        // layout's binding to extend this class.
        return (TradeExchangeCheckingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_trade_exchange_checking, root, attachToRoot, component);
    }//inflate
    //endregion

}
