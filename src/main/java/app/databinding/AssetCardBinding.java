/*
 * Binds an asset card whose views show a selector's logo, two names, a price and a change rate.
 * Calling setSelector or invalidateAll sets a dirty bit and schedules a rebind. executeBindings
 * later copies and clears the bits under the lock, reads the selector's nested fields with null
 * guards, and then writes all five views in one pass. The views come from a six-slot array, and
 * slot 1 goes to the inherited icon view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.bindings.ViewExtensionsKt;

import com.cyvatro.rabex.data.model.SubSelector;

public class AssetCardBinding extends ItemHomeAssetBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.cardview.widget.CardView cardRoot;
    @NonNull
    public final android.widget.TextView changeView;
    @NonNull
    public final android.widget.TextView priceView;
    @NonNull
    public final android.widget.TextView subtitleView;
    @NonNull
    public final android.widget.TextView titleView;

    public AssetCardBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills six slots from the layout. Both static tables are null, so every view
        // is found by its binding tag rather than by resource id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public AssetCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        // The tag of each captured view is cleared, so the tag is free for other use once the
        // binding is built.
        this.iconView.setTag(null);
        this.cardRoot = (androidx.cardview.widget.CardView) bindings[0];
        this.cardRoot.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        this.subtitleView = (android.widget.TextView) bindings[3];
        this.subtitleView.setTag(null);
        this.priceView = (android.widget.TextView) bindings[4];
        this.priceView.setTag(null);
        this.changeView = (android.widget.TextView) bindings[5];
        this.changeView.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the all-ones start value with bit 0x2 alone. That bit still
        // passes the 0x3 test, so the first executeBindings fills every view.
        invalidateAll();
    }
    /**
     * Bit 0x1 marks a new selector and bit 0x2 a full invalidation. Every read and write of these
     * bits happens inside synchronized(this).
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void setSelector(@Nullable SubSelector selector) {
        this.selector = selector;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 70 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The bits are copied and zeroed in one locked step, so a setter that runs after this
            // point sets fresh bits for the next pass and is not lost.
            mDirtyFlags = 0;
        }
        SubSelector selector = this.selector;
        int selectorPrecision = 0;
        com.cyvatro.rabex.data.model.BaseAssetInfo selectorBaseAssetInfo = null;
        String selectorLogo = null;
        com.cyvatro.rabex.data.model.KlineResponse selectorKline = null;
        String selectorEnName = null;
        String selectorKlineBinancePrice = null;
        String selectorKlinePriceChange = null;
        String selectorFaName = null;

        // When the selector is null, every value keeps its default: null strings and precision 0.
        if ((dirtyFlags & 0x3L) != 0) {
            if (selector != null) {
                // read selector.baseAssetInfo
                selectorBaseAssetInfo = selector.getBaseAssetInfo();
                // read selector.logo
                selectorLogo = selector.getLogo();
                // read selector.kline
                selectorKline = selector.getKline();
                // read selector.enName
                selectorEnName = selector.getEnName();
                // read selector.faName
                selectorFaName = selector.getFaName();
            }

            // The two nested objects are guarded separately. For example, a selector with no base
            // asset info still yields its names and kline values, and precision stays 0.
            if (selectorBaseAssetInfo != null) {
                // read selector.baseAssetInfo.precision
                selectorPrecision = selectorBaseAssetInfo.getPrecision();
            }
            if (selectorKline != null) {
                // read selector.kline.priceChange
                selectorKlinePriceChange = selectorKline.getPriceChange();
                // read selector.kline.binancePrice
                selectorKlineBinancePrice = selectorKline.getBinancePrice();
            }
        }
        // All five views are rewritten together because both bits guard the one variable. For
        // example, a selector with a null kline passes null price and change values to the
        // helpers.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewExtensionsKt.loadWalletImage(this.iconView, selectorLogo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, selectorFaName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, selectorEnName);
            ViewExtensionsKt.setUsdtDecimalText(this.priceView, selectorKlineBinancePrice, selectorPrecision);
            ViewExtensionsKt.setChangeRateText(this.changeView, selectorKlinePriceChange);
        }
    }
    // dirty flag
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
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment drops any pending setter bit. This loses nothing, because 0x2 alone
            // already triggers every write.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than 70 returns false, meaning this layout has no such variable. A value of
        // the wrong type fails at the cast.
        if (70 == variableId) {
            setSelector((SubSelector) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so outside changes reach the views only through
        // setSelector.
        return false;
    }
}
