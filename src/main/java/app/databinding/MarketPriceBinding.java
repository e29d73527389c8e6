/*
 * Fills three text views from one Market variable. setVariable stores the market, sets dirty bit
 * 0x1 and requests a rebind. executeBindings later reads the price, the price change and the base
 * and quote names, builds a "base / quote" label, and writes it, the price and the change-driven
 * colour to the views. mDirtyFlags, guarded by the object's lock, is the state these calls share,
 * and invalidateAll in the constructor ensures a first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.bindings.ViewExtensionsKt;
import com.cyvatro.rabex.data.model.p2p.Market;

public class MarketPriceBinding extends MarketTitleBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags = -1L;
    // views
    public final ConstraintLayout rootLayout;

    public MarketPriceBinding(DataBindingComponent bindingComponent, View root) {
        // sViewsWithIds is null, so the 4 slots hold only the root and the three tagged text
        // views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4,
                sIncludes, sViewsWithIds));
    }

    public MarketPriceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        setRootTag(root);
        // Marks the binding dirty with bit 0x2 so the first pass runs even before a market is set.
        // That pass then writes the null-derived strings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setVariable call during this
            // pass sets new bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String value = null;
        String priceValueMarker = null;
        String priceMarketMarker = null;
        String percentageChangeValue = null;

        Market item = this.market;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null market all four strings stay null. The concatenations below then produce
            // the literal label "null / null", and the price text and colour input stay null.
            if (item != null) {
                // read item.marketQuoteFa
                value = item.getMarketQuoteFa();
                // read item.price
                priceValueMarker = item.getPrice();
                // read item.marketBaseFa
                priceMarketMarker = item.getMarketBaseFa();
                // read item.priceChange
                percentageChangeValue = item.getPriceChange();
            }


            // read item.marketBaseFa + ' / '
            priceMarketMarker = (priceMarketMarker) + (" / ");


            // read (item.marketBaseFa + ' / ') + (item.marketQuoteFa)
            value = (priceMarketMarker) + (value);
        }
        // Example: base BTC and quote USDT give secondText the label "BTC / USDT". thirdText gets
        // the raw price string, and firstText is passed the price-change string through
        // ViewExtensionsKt.setRateTextColor.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewExtensionsKt.setRateTextColor(this.firstText, percentageChangeValue);
            TextViewBindingAdapter.setText(this.secondText, value);
            TextViewBindingAdapter.setText(this.thirdText, priceValueMarker);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 87 is the id this binding accepts for the market. Any other id returns false without
        // touching state.
        if (87 == variableId) {
            this.market = (Market) variable;
            synchronized (this) {
                // Bit 0x1 lies in the 0x3 mask that executeBindings tests, so the requested rebind
                // redraws all three views.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(87);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
