/*
 * Binds one wallet history row. A WalletHistoryResponse's status, quantity and created time go to
 * three text views through helper methods, and a highlighted flag controls the card view's
 * visibility. The row root also includes an item_wallet_transaction_loading layout, whose binding
 * is flushed, checked and invalidated together with this one. setItem and setHighlighted set dirty
 * bits 2 and 4, and invalidateAll sets 8.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.bindings.ViewExtensionsKt;
import com.cyvatro.rabex.R;
import com.cyvatro.rabex.data.model.WalletHistoryResponse;

public class WalletHistoryItemBinding2 extends WalletHistoryItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    @NonNull
    public final FrameLayout mboundView0;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final TextView mboundView3;
    @NonNull
    public final TextView mboundView4;

    static {
        // Six slots. The root (slot 0) includes item_wallet_transaction_loading into slot 5, and
        // no views are looked up by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"item_wallet_transaction_loading"}, new int[]{5}, new int[]{R.layout.item_wallet_transaction_loading});
        sViewsWithIds = null;
    }

    public WalletHistoryItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public void setHighlighted(@Nullable Boolean highlighted) {
        super.mHighlighted = highlighted;
        synchronized (this) {
            mDirtyFlags |= (long) 4;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable WalletHistoryResponse item) {
        super.mItem = item;
        synchronized (this) {
            mDirtyFlags |= (long) 2;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        double quantityValue = 0;
        String itemStatus = null;
        String itemCreated = null;
        WalletHistoryResponse item = super.mItem;
        boolean highlightedValue = false;
        Boolean highlighted = super.mHighlighted;
        int CardViewAndroidVisibilityMode = 0;
        // Mask 10 is item (2) or full refresh (8). A null item passes a null status, a null
        // created time and a quantity of 0 to the helpers.
        if ((dirtyFlags & 10L) != 0) {
            if (item != null) {
                quantityValue = item.getQuantityValue();
                itemStatus = item.getStatus();
                itemCreated = item.getCreated();
            }
        }
        // Mask 12 is highlighted (4) or full refresh. Visibility is inverted: highlighted true
        // hides the card view, while false or null shows it.
        if ((dirtyFlags & 12L) != 0) {
            highlightedValue = safeUnbox(highlighted);
            if ((dirtyFlags & 12L) != 0) {
                if (highlightedValue) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            CardViewAndroidVisibilityMode = (highlightedValue) ? (View.GONE) : (View.VISIBLE);
        }
        if ((dirtyFlags & 10L) != 0) {
            ViewExtensionsKt.setTransactionStatus(this.mboundView2, itemStatus);
            // quantityValue is a double handed to setThousandsText unchanged, and the created
            // string goes to setTehranDateTimeText as it is.
            ViewExtensionsKt.setThousandsText(this.mboundView3, quantityValue);
            ViewExtensionsKt.setTehranDateTimeText(this.mboundView4, itemCreated);
        }
        if ((dirtyFlags & 12L) != 0) {
            super.cardView.setVisibility(CardViewAndroidVisibilityMode);
        }
        // Flushes the included loading layout's bindings in the same pass.
        ViewDataBinding.executeBindingsOn(includedHeader);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending work for this row.
        if (includedHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone satisfies both masks, so every view is rewritten. The included binding
            // is invalidated as well.
            mDirtyFlags = 8;
        }
        includedHeader.invalidateAll();
        requestRebind();
    }

    public WalletHistoryItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // There is 1 local field. Slot 5 is the included binding, and slot 1 is the CardView whose
        // visibility follows highlighted.
        super(bindingComponent, root, 1, (ContainerBinding) bindings[5],
                (CardView) bindings[1]);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setContainedBinding(this.includedHeader);
        super.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 64 and 70 route to setHighlighted and setItem; any other id returns false.
        boolean variableSet = true;
        if (64 == variableId) {
            setHighlighted((Boolean) variable);
        }
        else if (70 == variableId) {
            setItem((WalletHistoryResponse) variable);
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
