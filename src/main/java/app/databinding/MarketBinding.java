/*
 * Abstract binding for a single-text item: the constructor stores one AppCompatTextView, and the
 * class carries a Market and a selected flag, though only setMarket is declared, so mSelected has
 * no setter in this class.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.cyvatro.rabex.data.model.p2p.Market;

public abstract class MarketBinding extends ViewDataBinding {
    public final AppCompatTextView titleText;
    
    public Boolean mSelected;
    
    public Market mMarket;
    
    public MarketBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }
    
    public abstract void setMarket(Market market);
}
