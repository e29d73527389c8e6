/*
 * Concrete binding for the selector item that maps five views and fills them from a
 * UserBalanceSelector's selector and userBalance parts. setSelector stores the value and raises
 * dirty bit 1, and invalidateAll raises bit 2. executeBindings reads the nested objects only when
 * one of these bits is set. A null at any level leaves the matching defaults in place, and the
 * views are still written.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvatro.rabex.data.model.BaseSelector;
import com.cyvatro.rabex.data.model.UserBalance;
import com.cyvatro.rabex.ui.model.UserBalanceSelector;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.bindings.ViewExtensionsKt;

public class ExchangeSelectorItemBindingImpl extends ExchangeSelectorItemBinding {
    public long dirtyFlags = -1L;
    public ExchangeSelectorItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots come from mapBindings: card at 0, logo at 1, faName at 2, enName at 3 and
        // balance at 4, as the next constructor unpacks them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ExchangeSelectorItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 goes to the enName parameter and slot 2 to faName, matching the superclass
        // constructor's parameter order; swapping them would still compile.
        super(bindingComponent, root, 0, (TextView)bindings[3], (TextView)bindings[2], (ImageView)bindings[1], (TextView)bindings[4], (CardView)bindings[0]);
        this.enNameView.setTag(null);
        this.faNameView.setTag(null);
        this.logoView.setTag(null);
        this.balanceView.setTag(null);
        this.rootCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void setSelector(@Nullable UserBalanceSelector value) {
        this.selector = value;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }
        // Uses id 70, the id setVariable checks before calling this setter.
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    @Override
    public void executeBindings() {
        long localDirtyFlags;
        synchronized(this) {
            localDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        UserBalanceSelector selector = this.selector;
        String enn = null;
        String log = null;
        double brc = 0;
        String bas = null;
        String fan = null;
        // Mask 3 combines bit 1 (selector set) and bit 2 (invalidateAll). For example, flags of 1
        // give 1 & 3 = 1 and trigger a rewrite of all four views.
        long dirtyFlagsA = localDirtyFlags & 3;
        if(dirtyFlagsA != 0) {
            if(selector != null) {
                // read selector.selector
                BaseSelector selectorSelector = selector.getSelector();
                // read selector.userBalance
                UserBalance balance = selector.getUserBalance();

                // The name texts and the logo depend only on selector.selector, and the balance
                // only on userBalance, so either one can be null while the other still binds.
                if (selectorSelector != null) {
                    // read selector.selector.enName
                    enn = selectorSelector.getEnName();
                    // read selector.selector.faName
                    fan = selectorSelector.getFaName();
                    // read selector.selector.logo
                    log = selectorSelector.getLogo();
                }
                if (balance != null) {
                    // read selector.userBalance.asset
                    bas = balance.getAsset();
                    // read selector.userBalance.availableBalance
                    brc = balance.getAvailableBalance();
                }
            }
        }
        if(dirtyFlagsA != 0) {
            TextViewBindingAdapter.setText(this.enNameView, enn);
            TextViewBindingAdapter.setText(this.faNameView, fan);
            ViewExtensionsKt.loadWalletImage(this.logoView, log);
            // A missing asset is passed as an empty string instead of null, while a missing
            // balance reaches setUsdtAmountText as 0.
            ViewExtensionsKt.setUsdtAmountText(this.balanceView, brc, bas == null ? "" : bas);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.dirtyFlags != 0L) return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 2 replaces any pending bits instead of OR-ing them, but 2 lies inside mask
            // 3, so the next pass still rebinds every view.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (70 == variableId) {
            setSelector((UserBalanceSelector) variable);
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
