/*
 * Concrete binding for a layout with a LinearLayout root, a tab layout, a ViewPager2 and an
 * included wallet_header toolbar. Construction maps the four view slots, registers the toolbar as
 * a contained binding and marks everything dirty. executeBindings then gives the toolbar a fixed
 * title, hides its action and sets the close icon, and after that forwards binding to the toolbar.
 * The layout exposes no variables, so the fixed toolbar setup runs only after a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvatro.rabex.R;

public class ExchangeHistoryBindingImpl extends ExchangeHistoryBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are four slots in total. Index 0 is the root and also the view that holds the
        // wallet_header include; index 1 is the included toolbar binding; indexes 2 and 3 are the
        // views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"wallet_header"},
            new int[] {1},
            new int[] {R.layout.wallet_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.exchange_tablayout, 2);
        sViewsWithIds.put(R.id.exchange_pager, 3);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public ExchangeHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ExchangeHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (app.databinding.ToolbarBaseBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registering the toolbar as contained lets this parent drive its rebinding, which the
        // invalidateAll and executeBindingsOn calls below rely on.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag this binding uses. Assigning it, rather than OR-ing it in,
                // replaces the all-ones initial value.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.toolbar.setTitleText(getRoot().getResources().getString(R.string.invoice_history_title));
            this.toolbar.setActionVisible(false);
            this.toolbar.setUseCloseIcon(true);
        }
        // This runs on every pass, even when no local flag was set, so pending changes inside the
        // toolbar are still applied.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared for this layout, so every id is reported as not set.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
