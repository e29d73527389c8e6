/*
 * Binds a deposit-history screen made of a RecyclerView, a shimmer view and an included
 * empty-state layout, plus seven card placeholders inside a LinearLayout. No variables of its own
 * are bound. Each pass clears this binding's flags and then runs the included layout's binding,
 * and invalidateAll() and hasPendingBindings() forward to that child too. The placeholders are
 * built once with SimpleCardBinding.bind(), and this class never rebinds them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.cyvatro.rabex.R;

public class DepositTomanBinding extends ShimmerRecyclerBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes =
                new ViewDataBinding.IncludedLayouts(12);
        // The included layout_empty_list_no_shape takes slot 9. The superclass receives it as a
        // BooleanValueBinding and exposes it as listItem.
        sIncludes.setIncludes(0, new String[]{"layout_empty_list_no_shape"}, new int[]{9}, new int[]{R.layout.layout_empty_list_no_shape});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toman_deposit_shimmer, 10);
        sViewsWithIds.put(R.id.deposit_toman_list, 11);
    }

    public long dirtyFlags = -1L;

    public final FrameLayout containerFrame;
    public final LinearLayout containerLayout;
    public final SimpleCardBinding includedItem1;
    public final SimpleCardBinding includedItem2;
    public final SimpleCardBinding includedItem3;
    public final SimpleCardBinding includedItem4;
    public final SimpleCardBinding includedItem5;
    public final SimpleCardBinding includedItem6;
    public final SimpleCardBinding includedItem7;

    public DepositTomanBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public DepositTomanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass order, not slot order: list (11), included layout
        // (9), shimmer (10).
        super(bindingComponent, root, 1
                , (RecyclerView) bindings[11], (BooleanValueBinding) bindings[9], (ShimmerFrameLayout) bindings[10]
                );
        this.containerFrame = (FrameLayout) bindings[0];
        this.containerFrame.setTag(null);
        this.containerLayout = (LinearLayout) bindings[1];
        this.containerLayout.setTag(null);
        // Slots 2 to 8 may be empty. A null slot gives a null field instead of failing, so any of
        // includedItem1 to includedItem7 can be null.
        this.includedItem1 = bindings[2] != null ? SimpleCardBinding.bind((View) bindings[2]) : null;
        this.includedItem2 = bindings[3] != null ? SimpleCardBinding.bind((View) bindings[3]) : null;
        this.includedItem3 = bindings[4] != null ? SimpleCardBinding.bind((View) bindings[4]) : null;
        this.includedItem4 = bindings[5] != null ? SimpleCardBinding.bind((View) bindings[5]) : null;
        this.includedItem5 = bindings[6] != null ? SimpleCardBinding.bind((View) bindings[6]) : null;
        this.includedItem6 = bindings[7] != null ? SimpleCardBinding.bind((View) bindings[7]) : null;
        this.includedItem7 = bindings[8] != null ? SimpleCardBinding.bind((View) bindings[8]) : null;
        // Makes listItem a child before the first invalidateAll(), so the rebind that listItem
        // then requests is routed through this binding.
        this.setContainedBinding(listItem);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        // Invalidates the included layout too, so a full rebind here also re-applies the child's
        // bindings.
        listItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in listItem makes this binding report pending even when its own flags are
        // clear.
        if (listItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(listItem);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are bound, so all ids are rejected.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
