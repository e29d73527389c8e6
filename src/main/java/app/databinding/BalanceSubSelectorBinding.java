/*
 * Binds one UserBalanceSubSelector to a card showing an asset's two names, logo, symbol and
 * plain-text balance. When the asset's base info does not allow buying, it shows disabled markers
 * and a white filter over the card. setSelector stores the value, marks bit 0x1 dirty and asks for
 * a rebind. executeBindings later takes and clears the bits under the lock, reads the selector
 * once, derives every display value and writes all eight views in one pass. Field changes are
 * never observed, so edits made inside an already-set selector only appear after setSelector or
 * invalidateAll.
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

import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.cyvatro.rabex.R;
import com.cyvatro.rabex.data.model.BaseAssetInfo;
import com.cyvatro.rabex.data.model.SubSelector;
import com.cyvatro.rabex.data.model.UserBalance;
import com.cyvatro.rabex.ui.model.UserBalanceSubSelector;
import app.ui.bindings.ViewExtensionsKt;

public class BalanceSubSelectorBinding extends UserBalanceSubSelectorItemBinding  {

    /**
     * Both are null because the layout has no included layouts and no views found by id, so
     * mapBindings fills the eight-slot array from the layout alone.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final ImageView disabledIcon;
    @NonNull
    public final TextView disabledLabel;
    @NonNull
    public final TextView symbolText;
    // variables; 0x1 = selector, 0x2 = invalidate all
    public long mDirtyFlags = -1L;

    /**
     * The count 8 must equal the highest slot read by the next constructor plus one; it reads
     * slots 0 to 7.
     */
    public BalanceSubSelectorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8,
            sIncludes, sViewsWithIds));
    }


    /**
     * Slots 0, 1, 2, 3 and 6 go to the parent constructor, and slots 4, 5 and 7 to this class's
     * own fields. Each tag is cleared once its view is held, so the markers mapBindings used to
     * find the views are not left on them.
     */
    public BalanceSubSelectorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (ImageView) bindings[1]
            , (TextView) bindings[6]
            , (CardView) bindings[0]
        );
        this.titleText.setTag(null);
        this.balanceText.setTag(null);
        this.iconView.setTag(null);
        this.amountText.setTag(null);
        this.card.setTag(null);
        this.disabledIcon = (ImageView)bindings[4];
        this.disabledIcon.setTag(null);
        this.disabledLabel = (TextView)bindings[5];
        this.disabledLabel.setTag(null);
        this.symbolText = (TextView)bindings[7];
        this.symbolText.setTag(null);

        // setRootTag links the root view back to this binding; invalidateAll then sets 0x2 so the
        // first pass fills every view even before any selector is given.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setSelector(@Nullable UserBalanceSubSelector selector) {
        // The field is written before the bit is set, so the pass that picks up the bit reads the
        // new selector.
        this.mSelector = selector;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 70 is the id that setVariable routes to this setter; notifying it lets observers of this
        // binding react to the change.
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Taking and clearing the flags in one locked step means a setter running at the same time
        // either lands in this pass or leaves its bit for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserBalanceSubSelector selector = this.mSelector;
        BaseAssetInfo baseAssetInfo = null;
        String enName = null;
        // Mask 0x3 covers the selector bit and the invalidate-all bit; either one means every view
        // below is rewritten.
        long selectorDirtyFlags = dirtyFlags & 0x3L;
        String faName;
        int foregroundColor;
        String symbol;
        String plainTextBalance;
        String logo;
        int disabledVisibility;

        // A null selector, sub selector or base info falls through to nulls and buyStatus false.
        // For example, with selector == null, buyStatus is false, both disabled markers become
        // VISIBLE and the card gets R.color.color_filter_white.
        if (selectorDirtyFlags != 0) {
            UserBalance userBalance;
            SubSelector subSelector;
            if (selector != null) {
                userBalance = selector.getUserBalance();
                subSelector = selector.getSubSelector();
            } else {
                subSelector = null;
                userBalance = null;
            }
            plainTextBalance = userBalance != null ? userBalance.getPlainTextBalance() : null;
            if (subSelector != null) {
                logo = subSelector.getLogo();
                symbol = subSelector.getSymbol();
                baseAssetInfo = subSelector.getBaseAssetInfo();
                enName = subSelector.getEnName();
                faName = subSelector.getFaName();
            } else {
                logo = null;
                symbol = null;
                faName = null;
                enName = null;
            }
            boolean buyStatus;
            if (baseAssetInfo != null) {
                buyStatus = baseAssetInfo.getBuyStatus();
            } else {
                buyStatus = false;
            }
            boolean buyDisabled = !buyStatus;
            if (selectorDirtyFlags != 0) {
                dirtyFlags |= buyDisabled ? 0x20L : 0x10L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= buyStatus ? 0x8L : 0x4L;
            }
            // The markers are VISIBLE only while buying is off; otherwise they are GONE, so they
            // take no space on enabled cards.
            disabledVisibility = buyDisabled ? View.VISIBLE : View.GONE;
            // the card is tinted white while buying is disabled
            foregroundColor = ViewDataBinding.getColorFromResource(this.card,
                buyStatus ? android.R.color.transparent : R.color.color_filter_white);
        } else {
            // These placeholders are never shown: this branch runs only when dirtyFlags & 0x3 is
            // zero, so the view-writing block below is skipped.
            logo = null;
            plainTextBalance = null;
            symbol = null;
            faName = null;
            disabledVisibility = 0;
            foregroundColor = 0;
        }
        // With neither bit dirty, the pass leaves every view exactly as it was.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, enName);
            TextViewBindingAdapter.setText(this.balanceText, faName);
            ViewExtensionsKt.loadWalletImage(this.iconView, logo);
            TextViewBindingAdapter.setText(this.amountText, plainTextBalance);
            // convertColorToDrawable wraps the resolved color in a ColorDrawable; with
            // transparent, the card's content shows through unchanged.
            this.card.setForeground(Converters.convertColorToDrawable(foregroundColor));
            this.disabledIcon.setVisibility(disabledVisibility);
            this.disabledLabel.setVisibility(disabledVisibility);
            TextViewBindingAdapter.setText(this.symbolText, symbol);
        }
    }
    /**
     * Reports true from construction until the first executeBindings, because the constructor's
     * invalidateAll leaves 0x2 set.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns false for any id other than 70 so the caller knows the variable is not part of this
     * layout. A value that is not a UserBalanceSubSelector throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (70 == variableId) {
            setSelector((UserBalanceSubSelector) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Always false: the parent constructor was given a local field count of 0, so no observed
     * field ever triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
