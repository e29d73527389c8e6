/*
 * Binds a five-view search-list layout that has no binding variables. The constructor finds the
 * views by slot through mapBindings and passes them to the superclass, so the only state kept here
 * is a dirty-flag word. invalidateAll marks it dirty and requests a rebind, executeBindings just
 * clears it, and hasPendingBindings reports whether it is non-zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cyvatro.rabex.R;

public class AssetPickerBinding extends SearchListBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 4 are found by view id; slot 0 has no entry here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1 so every bit is set and the first check reports pending work before any rebind
     * has run.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.trade_close_asset_list, 1);
        sViewsWithIds.put(R.id.wallet_search_asset, 2);
        sViewsWithIds.put(R.id.wallet_pick_asset_search, 3);
        sViewsWithIds.put(R.id.wallet_pick_asset_list, 4);
    }

    public AssetPickerBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Five slots is the highest index used, 4, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so executing only clears the flags, under the same lock the other
            // methods use.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value counts as pending, so setting 1 is enough.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public AssetPickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (ImageView) bindings[1]
                , (RecyclerView) bindings[4]
                , (TextInputEditText) bindings[3]
                , (TextInputLayout) bindings[2]
                );
        // Clears the tag on the first view once it has been found, and invalidateAll runs last so
        // the new binding starts out pending.
        this.linearLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is rejected and the caller learns that nothing was set.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
