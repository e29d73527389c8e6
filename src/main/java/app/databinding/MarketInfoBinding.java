/*
 * Data-binding code that shows a market's base/quote pair in nameText and swaps it for a Lottie
 * loading animation while loading is true. setMarket and setLoading each store their value, set
 * their own dirty bit and request a rebind. executeBindings later takes a snapshot of the bits,
 * clears them, and pushes only the affected text or visibility to the views. The constructor calls
 * invalidateAll so that the first pass sets both. setVariable routes the two numeric variable ids
 * to these setters.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class MarketInfoBinding extends MarketItemBinding2  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView lottieView;

    public MarketInfoBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 sizes the slots. Slot 0 is the root layout, slot 1 is handed to the
        // superclass as nameText, and slot 2 is the animation view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public MarketInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.lottieView = (com.airbnb.lottie.LottieAnimationView) bindings[2];
        this.lottieView.setTag(null);
        // nameText is set by the superclass constructor from bindings[1]. Its tag is cleared here
        // together with the views this class owns.
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-everything bit. It appears in both masks that
                // executeBindings uses, 0x5 for the text and 0x6 for the visibilities, so a full
                // pass updates all of them.
                mDirtyFlags = 0x4L;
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
    public void setMarket(@Nullable com.cyvatro.rabex.data.model.p2p.Market Market) {
        this.market = Market;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }

    @Override
    public void setLoading(@Nullable java.lang.Boolean Loading) {
        this.loading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are read and cleared under the setters' lock. A setter that runs while the
            // views are being updated marks work for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cyvatro.rabex.data.model.p2p.Market market = this.market;
        java.lang.Boolean loading = this.loading;
        boolean marketNull = false;
        int loadingViewVISIBLEViewGONE = 0;
        int nameTextVISIBILITYLoadingViewVISIBLEViewGONE = 0;
        java.lang.String marketMarketQuoteFa = null;
        java.lang.String javaLangStringMarketNull = null;

        if ((dirtyFlags & 0x5L) != 0) {
            // Bit 0x8 is added only for a non-null market. The string-building block below is
            // gated on it, so getMarketQuoteFa and getMarketBaseFa are never called on null.
            marketNull = market == null;
            if (marketNull) {
                dirtyFlags |= 0x10L;
            } else {
                dirtyFlags |= 0x8L;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // safeUnbox turns a null Boolean into false. A loading value that was never set
            // therefore shows the name and hides the animation.
            boolean isLoading = ViewDataBinding.safeUnbox(loading);
            if (isLoading) {
                dirtyFlags |= 0x40L | 0x100L;
            } else {
                dirtyFlags |= 0x20L | 0x80L;
            }
            loadingViewVISIBLEViewGONE = isLoading ? View.VISIBLE : View.GONE;
            // While loading, nameText becomes INVISIBLE rather than GONE, so it keeps its place in
            // the layout while the animation is shown.
            nameTextVISIBILITYLoadingViewVISIBLEViewGONE = isLoading ? View.INVISIBLE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x8L) != 0) {
            java.lang.String marketQuoteFa = null;
            java.lang.String marketBaseFa = null;
            if (market != null) {
                marketQuoteFa = market.getMarketQuoteFa();
                marketBaseFa = market.getMarketBaseFa();
            }
            // Example: a base of "BTC" and a quote of "USDT" give "BTC/USDT".
            marketMarketQuoteFa = marketBaseFa + "/" + marketQuoteFa;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // A null market shows the placeholder "-/-" instead of the pair.
            javaLangStringMarketNull = marketNull ? "-/-" : marketMarketQuoteFa;
        }

        // Visibility is written only when loading changed or after a full invalidation. A
        // market-only change leaves it untouched.
        if ((dirtyFlags & 0x6L) != 0) {
            this.lottieView.setVisibility(loadingViewVISIBLEViewGONE);
            this.nameText.setVisibility(nameTextVISIBILITYLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, javaLangStringMarketNull);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): market
        flag 1 (0x2L): loading
        flag 2 (0x4L): null
        flag 3 (0x8L): market != null
        flag 4 (0x10L): market == null
        flag 5, 7 (0x20L, 0x80L): loading is false
        flag 6, 8 (0x40L, 0x100L): loading is true
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 87 and 64 are the ids that setMarket and setLoading pass to notifyPropertyChanged. Any
        // other id returns false without storing anything.
        if (87 == variableId) {
            setMarket((com.cyvatro.rabex.data.model.p2p.Market) variable);
        }
        else if (64 == variableId) {
            setLoading((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This always returns false, so no field change ever triggers a rebind here.
        return false;
    }
}
