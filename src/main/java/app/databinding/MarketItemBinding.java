/*
 * Binds one market tile: a title text built from a Market's base and quote names joined by a
 * slash, and a Lottie animation that takes the title's place when the item is selected. setMarket
 * sets bit 1, and the selected branch of setVariable sets bit 2; each requests a rebind.
 * invalidateAll sets bit 4, which both masks in executeBindings include, so the first pass writes
 * every view. Later passes rewrite only the views tied to changed bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.cyvatro.rabex.data.model.p2p.Market;

public class MarketItemBinding extends MarketBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewsWithIds = null;
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final LottieAnimationView mboundView2;

    public MarketItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are three slots: the root at 0, the title text at 1 (passed to the parent), and
        // the animation view at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }

    public MarketItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[1]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (LottieAnimationView) bindings[2];
        this.mboundView2.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setMarket(@Nullable Market market) {
        this.mMarket = market;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Market market = this.mMarket;
        java.lang.Boolean selected = this.mSelected;
        java.lang.String marketBaseFaMarketQuoteFa = null;

        // Mask 5 is the market bit 1 plus the invalidation bit 4.
        if ((dirtyFlags & 5) != 0) {
            java.lang.String marketQuoteFa;
            if (market != null) {
                // read market.marketQuoteFa
                marketQuoteFa = market.getMarketQuoteFa();
                // read market.marketBaseFa
                marketBaseFaMarketQuoteFa = market.getMarketBaseFa();
            } else {
                marketQuoteFa = null;
            }
            // Concatenation turns a missing part into the text "null". A null market gives
            // "null/null", and a market with base A and quote B gives "A/B".
            java.lang.String marketBaseFaSlash = marketBaseFaMarketQuoteFa + "/";
            marketBaseFaMarketQuoteFa = marketBaseFaSlash + marketQuoteFa;
        }
        int selectedVisibleLottieViewVisible = 0;
        int selectedVisibleTitleTextVisible = 0;
        // Mask 6 is the selected bit 2 plus bit 4. A null selected unboxes to false, which shows
        // the title and hides the animation.
        if ((dirtyFlags & 6) != 0) {
            // read selected
            boolean selectedBoolean = ViewDataBinding.safeUnbox(selected);
            if((dirtyFlags & 6) != 0) {
                if(selectedBoolean) {
                        dirtyFlags |= 16L;
                }
                else {
                        dirtyFlags |= 8L;
                }
            }
            if((dirtyFlags & 6) != 0) {
                if(selectedBoolean) {
                        dirtyFlags |= 64L;
                }
                else {
                        dirtyFlags |= 32L;
                }
            }

            // read selected ? View.VISIBLE : View.GONE
            selectedVisibleLottieViewVisible = ((selectedBoolean) ? (View.VISIBLE) : (View.GONE));
            // read selected ? View.INVISIBLE : View.VISIBLE
            selectedVisibleTitleTextVisible = ((selectedBoolean) ? (View.INVISIBLE) : (View.VISIBLE));
        }
        // When selected, the title becomes INVISIBLE rather than GONE, so it keeps its layout
        // space while the animation is shown.
        if ((dirtyFlags & 6) != 0) {
            this.mboundView2.setVisibility(selectedVisibleLottieViewVisible);
            this.titleText.setVisibility(selectedVisibleTitleTextVisible);
        }
        if ((dirtyFlags & 5) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, marketBaseFaMarketQuoteFa);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 4 is in both masks, so one pass after invalidation writes the title, its
                // visibility and the animation's visibility.
                this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (87 == variableId) {
            setMarket((Market) variable);
        }
        else if (21 == variableId) {
            // Selected has no setter of its own here, so this branch stores the value, flags bit
            // 2, notifies and rebinds inline, in the same order as setMarket.
            this.mSelected = (java.lang.Boolean) variable;
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }
            notifyPropertyChanged(21);
            super.requestRebind();
        }
        else {
            // Ids other than 87 and 21 are rejected and return false.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
