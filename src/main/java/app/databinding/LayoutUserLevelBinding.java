/*
 * Fills one level row from a level number, a trade status and a show-icon flag. The setters store
 * into inherited fields, mark a dirty bit and request a rebind. executeBindings then looks the
 * level up in the status's tier list and hands the level, the list or the matching tier to helper
 * setters for the five text views. It also adds or removes a check drawable on the title. Both the
 * status and the level must be set for the fees to fill in, since either one missing leaves the
 * tier null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.List;

import app.model.trade.TradeStatus;
import app.ui.bindings.ViewExtensionsKt;
import com.cyvatro.rabex.R;
import com.cyvatro.rabex.data.model.TierResponse;

/**
 * One row of the user level guide. The level number (title) picks the row's tier from the
 * catalogue: its name, volume range and the OTC, P2P and P2P-USDT fees. The user's own level is
 * marked with a check. Bits: 1 user, 2 showIcon, 4 title, 8 full rebind.
 */
public class LayoutUserLevelBinding extends ItemTradeStatusBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final LinearLayout container;
    public long mDirtyFlags = -1L;

    public LayoutUserLevelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the container, and 1 to 5 are the text views passed on to the superclass
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public LayoutUserLevelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (AppCompatTextView) bindings[1],
                (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[5]);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        // The five text views come from slots 1 to 5 and are reached here through the inherited
        // fields.
        this.titleText.setTag(null);
        this.priceText.setTag(null);
        this.marketText.setTag(null);
        this.changeText.setTag(null);
        this.volumeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setUser(@Nullable TradeStatus status) {
        this.mStatus = status;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setShowIcon(@Nullable Boolean showIcon) {
        this.mShowBadge = showIcon;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable Integer level) {
        // setTitle takes the level number and stores it in mBadgeCount, which executeBindings
        // reads as the level.
        this.mBadgeCount = level;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setUser((TradeStatus) variable);
        }
        else if (2 == variableId) {
            setShowIcon((Boolean) variable);
        }
        else if (3 == variableId) {
            setTitle((Integer) variable);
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

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The level is unboxed once per pass; a null level becomes 0, which matches no tier.
        int level = safeUnbox(this.mBadgeCount);
        // Mask 0xd is user, title or full rebind, so a change to showIcon alone skips the tier
        // lookup.
        if ((dirtyFlags & 0xdL) != 0) {
            List<TierResponse> tiers = this.mStatus != null ? this.mStatus.getTiers() : null;
            // Level n shows the n-th tier; a catalogue that has not loaded that far hides the fees.
            TierResponse tier = tiers != null && level >= 1 && level <= tiers.size() ? tiers.get(level - 1) : null;
            ViewExtensionsKt.setTierTitle(this.titleText, level);
            // The range helper receives the level and the whole list, which may be null, and not
            // the chosen tier.
            ViewExtensionsKt.setTierRangeText(this.priceText, level, tiers);
            ViewExtensionsKt.setOtcTierPercent(this.marketText, tier);
            ViewExtensionsKt.setP2pTierPercent(this.changeText, tier);
            ViewExtensionsKt.setP2pUsdtTierPercent(this.volumeText, tier);
        }
        // Mask 0xa is showIcon or full rebind; a null flag unboxes to false and clears the start
        // drawable.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setDrawableStart(this.titleText, safeUnbox(this.mShowBadge)
                    ? AppCompatResources.getDrawable(this.titleText.getContext(), R.drawable.ic_check) : null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        requestRebind();
    }
}
