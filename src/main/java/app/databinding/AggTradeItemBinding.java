/*
 * Binds one AggTradeResponse to a row of three text views, time, price and quantity, and also
 * tints the price with the trade's color. Setting the trade through setAggTrade or setVariable
 * marks bit 0x1 and schedules a rebind. executeBindings later snapshots and clears the flags under
 * the object lock, reads the trade once and pushes its values through ViewExtensionsKt helpers.
 * invalidateAll, which runs at the end of construction, drives the same path through bit 0x2.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.bindings.ViewExtensionsKt;
import com.cyvatro.rabex.data.model.p2p.AggTradeResponse;


public class AggTradeItemBinding extends ItemMarketHistoryOrderBinding {

    /**
     * Both stay null because the layout has no included layouts and no id-only views, so
     * mapBindings fills only the four tagged slots.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // dirty flags: 0x1 aggTrade, 0x2 invalidate all
    public long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @androidx.annotation.NonNull
    public final LinearLayoutCompat rootLayout;
    @androidx.annotation.NonNull
    public final AppCompatTextView priceText;
    @androidx.annotation.NonNull
    public final AppCompatTextView quantityText;
    @androidx.annotation.NonNull
    public final AppCompatTextView timeText;

    public AggTradeItemBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings returns a four-slot array from the inflated tree, and the second constructor
        // reads slots 0 to 3 in that fixed order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public AggTradeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.timeText = (AppCompatTextView) bindings[1];
        this.timeText.setTag(null);
        this.priceText = (AppCompatTextView) bindings[2];
        this.priceText.setTag(null);
        this.quantityText = (AppCompatTextView) bindings[3];
        this.quantityText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x2, so the first executeBindings still falls
        // inside the 0x3 mask and fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setAggTrade(AggTradeResponse AggTrade) {
        this.aggTrade = AggTrade;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 70 is the same id setVariable matches, so the notification and setVariable refer to one
        // variable.
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared inside the lock. A setAggTrade that runs after
            // this point sets a fresh bit and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String aggTradePrice = null;
        AggTradeResponse aggTrade = this.aggTrade;
        int aggTradeColor = 0;
        Integer aggTradeColorValue = null;
        String aggTradeQuantity = null;
        String aggTradeTime = null;

        if ((dirtyFlags & 0x3L) != 0) {
                    if (aggTrade != null) {
                        aggTradeColorValue = aggTrade.getColor();
                        aggTradeQuantity = aggTrade.getQuantity();
                        aggTradeTime = aggTrade.getTime();
                        aggTradePrice = aggTrade.getPrice();
                    }
                    // safeUnbox turns a null color into 0, so the color helper always receives an
                    // int. For example, a null trade yields color 0 and null strings for all three
                    // texts.
                    aggTradeColor = ViewDataBinding.safeUnbox(aggTradeColorValue);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewExtensionsKt.setTimeFromTimestamp(this.timeText, aggTradeTime);
            ViewExtensionsKt.setTextColorRes(this.priceText, aggTradeColor);
            ViewExtensionsKt.setNormalizedNumberText(this.priceText, aggTradePrice);
            ViewExtensionsKt.setFormattedText(this.quantityText, aggTradeQuantity);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false, which tells the caller this layout has no such variable. A
        // value of the wrong type fails the cast with ClassCastException.
        if (70 == variableId) {
            setAggTrade((AggTradeResponse) variable);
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
