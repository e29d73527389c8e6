/*
 * Data binding for a P2P market list whose only bound behaviour is the progress indicator's
 * visibility. setLoading stores the flag, marks bit 0x1 and requests a rebind. executeBindings
 * shows the indicator when loading is true and hides it with GONE otherwise. A full invalidation,
 * bit 0x2, applies the same rule.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.cyvatro.rabex.R;

public class P2pMarketListBinding2 extends P2pMarketListBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        // There are no includes. Slots 2 to 5 hold views found only by id, slot 1 holds the bound
        // progress indicator and slot 0 the root.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.sort_layout, 2);
        viewsWithIds.put(R.id.layout_price_change, 3);
        viewsWithIds.put(R.id.layout_asset_name, 4);
        viewsWithIds.put(R.id.p2p_market_list, 5);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public P2pMarketListBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    public P2pMarketListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[3]
            , (LinearProgressIndicator) bindings[1]
            , (RecyclerView) bindings[5]
            , (ConstraintLayout) bindings[2]
            );
        this.progressIndicator.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x1 marks loading changed and 0x2 a full rebind; the constructor's invalidateAll replaces
     * the initial -1 with 0x2.
     */
    public long dirtyFlags = -1;
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setLoading(@Nullable Boolean loading) {
        this.loading = loading;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a concurrent setLoading keeps its bit for the
            // next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final Boolean loading_ = this.loading;
        // Starts at 0, VISIBLE. For example, loading true keeps 0, while loading null unboxes to
        // false and gives 8, GONE.
        int progressIndicatorVisibility = 0;
        if ((dirtyFlags & 0x3L) != 0) {
            final boolean loadingValue = ViewDataBinding.safeUnbox(loading_);
            dirtyFlags |= loadingValue ? ((dirtyFlags) | 8L) : ((dirtyFlags) | 4L);
            // the indicator is gone while not loading
            if (!loadingValue) {
                progressIndicatorVisibility = 8;
            }
        }

        // With neither bit set, the indicator keeps its current visibility.
        if ((dirtyFlags & 0x3L) != 0) {
            this.progressIndicator.setVisibility(progressIndicatorVisibility);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 64, the one setLoading notifies, is accepted here.
        if (64 == variableId) {
            setLoading((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields, so field changes never dirty this binding.
        return false;
    }
}
