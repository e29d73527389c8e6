/*
 * Data-binding code for a layout with tabs, a title, a history image and a fragment container, but
 * no variables or expressions. It only maps the layout's views and hands them to the superclass.
 * executeBindings just clears the dirty bits, so a rebind never changes anything on screen, and
 * setVariable rejects every id.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.cyvatro.rabex.R;

public class TradeTabsBinding extends TabLayoutBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.trade_title, 1);
        sViewsWithIds.put(R.id.image_history, 2);
        sViewsWithIds.put(R.id.trade_tab_layout, 3);
        sViewsWithIds.put(R.id.trade_tab_buy, 4);
        sViewsWithIds.put(R.id.trade_tab_sell, 5);
        sViewsWithIds.put(R.id.trade_tab_exchange, 6);
        sViewsWithIds.put(R.id.trade_exchange_container, 7);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public TradeTabsBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 sizes the bindings array to cover the root slot plus the seven id-mapped
        // slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public TradeTabsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass's parameter order, not the slot numbers, decides the order of these
        // arguments. For example, slot 7, the container, comes second. Changing a slot in the map
        // means updating the matching cast here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.fragment.app.FragmentContainerView) bindings[7]
            , (com.google.android.material.tabs.TabItem) bindings[4]
            , (com.google.android.material.tabs.TabItem) bindings[6]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (com.google.android.material.tabs.TabItem) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is used, so hasPendingBindings reports true from construction until
                // the first executeBindings clears it.
                mDirtyFlags = 0x1L;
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
    public void executeBindings() {
        // No views depend on any data, so clearing the bits is the whole binding pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so every id is reported as not handled.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
