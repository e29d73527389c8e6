/*
 * Abstract holder for three AppCompatTextViews and a Market field. The constructor passes obj,
 * view and i to ViewDataBinding and stores the three views in order.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.cyvatro.rabex.data.model.p2p.Market;

public abstract class MarketTitleBinding extends ViewDataBinding {

    public final AppCompatTextView firstText;

    public final AppCompatTextView secondText;

    public final AppCompatTextView thirdText;

    /**
     * Public and not read in this class; assigning it directly requests no rebind.
     */
    public Market market;

    public MarketTitleBinding(Object obj, View view, int i, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3) {
        super(obj, view, i);
        this.firstText = appCompatTextView;
        this.secondText = appCompatTextView2;
        this.thirdText = appCompatTextView3;
    }
}
