/*
 * Abstract data-binding base for a layout with five TextViews, an ImageView and two included
 * bindings. It exposes four bound variables: an ExchangeVerifyUiState item, a Float rate, a String
 * symbol and a Double price. Their setters are left abstract, and each value is kept in a public
 * m-prefixed field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import trade.ExchangeVerifyUiState;

public abstract class MarketTickerBinding extends ViewDataBinding {

    public final TextView nameText;
    public final TextView priceText;
    public final ToolbarBaseBinding includedPanel;
    public final TextView changeText;
    public final SubmitButtonBinding2 chartPanel;
    public final ImageView iconView;
    public final TextView volumeText;
    public final TextView timeText;
    public Double mPrice;
    public String mSymbol;
    public Float mRate;
    public ExchangeVerifyUiState mItem;

    /**
     * The icon parameter is stored as iconView. The five TextView arguments share a type, so their
     * order alone decides which field each lands in.
     */
    public MarketTickerBinding(Object component, View localView,
                                  int localVariableCount, TextView nameText, TextView priceText,
                                  ToolbarBaseBinding includedPanel, TextView changeText,
                                  SubmitButtonBinding2 chartPanel, ImageView icon,
                                  TextView volumeText, TextView timeText){
        super(component, localView, localVariableCount);
        this.nameText = nameText;
        this.priceText = priceText;
        this.includedPanel = includedPanel;
        this.changeText = changeText;
        this.chartPanel = chartPanel;
        this.iconView = icon;
        this.volumeText = volumeText;
        this.timeText = timeText;
    }

    public abstract void setItem(ExchangeVerifyUiState item);

    public abstract void setRate(Float rate);

    public abstract void setSymbol(String symbol);

    public abstract void setPrice(Double price);

    /**
     * Rate is the only variable with a getter here. It returns mRate as stored, null until
     * assigned.
     */
    public Float getRate() {
        return mRate;
    }
}
