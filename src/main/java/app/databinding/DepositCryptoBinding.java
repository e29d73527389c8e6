/*
 * Binds a deposit-history screen that holds a shimmer view, a RecyclerView, an included empty-list
 * layout and seven card placeholders inside a LinearLayout. It binds no variables of its own.
 * executeBindings() only clears its flags and then runs the included empty-list binding, and
 * invalidateAll() and hasPendingBindings() also pass through to that child. The placeholders come
 * from SimpleCardBinding.bind(), and this class never rebinds them.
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

public class DepositCryptoBinding extends HistoryCryptoDepositBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes =
                new ViewDataBinding.IncludedLayouts(12);
        // The layout_empty_list include takes slot 9 and reaches the superclass as a
        // LoadingItemBinding. Slots 10 and 11 come from the shimmer and list ids.
        sIncludes.setIncludes(0, new String[]{"layout_empty_list"}, new int[]{9}, new int[]{R.layout.layout_empty_list});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.crypto_deposit_shimmer, 10);
        sViewsWithIds.put(R.id.deposit_crypto_list, 11);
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

    public DepositCryptoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public DepositCryptoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (LoadingItemBinding) bindings[9], (ShimmerFrameLayout) bindings[10], (RecyclerView) bindings[11]
                );
        // Registers the included empty-list binding as a child, so its rebind requests go through
        // this binding.
        this.setContainedBinding(cryptoDepositHistoryEmptyList);
        this.containerFrame = (FrameLayout) bindings[0];
        this.containerFrame.setTag(null);
        this.containerLayout = (LinearLayout) bindings[1];
        this.containerLayout.setTag(null);
        // Slots 2 to 8 may be empty. A null slot leaves the matching field null instead of
        // failing, so any of includedItem1 to includedItem7 can be null.
        this.includedItem1 = bindings[2] != null ? SimpleCardBinding.bind((View) bindings[2]) : null;
        this.includedItem2 = bindings[3] != null ? SimpleCardBinding.bind((View) bindings[3]) : null;
        this.includedItem3 = bindings[4] != null ? SimpleCardBinding.bind((View) bindings[4]) : null;
        this.includedItem4 = bindings[5] != null ? SimpleCardBinding.bind((View) bindings[5]) : null;
        this.includedItem5 = bindings[6] != null ? SimpleCardBinding.bind((View) bindings[6]) : null;
        this.includedItem6 = bindings[7] != null ? SimpleCardBinding.bind((View) bindings[7]) : null;
        this.includedItem7 = bindings[8] != null ? SimpleCardBinding.bind((View) bindings[8]) : null;
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit. With no variables, it only makes
                // hasPendingBindings() true until the next pass.
                dirtyFlags = 0x2L;
        }
        cryptoDepositHistoryEmptyList.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (cryptoDepositHistoryEmptyList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // Runs the included empty-list binding on each pass, so its own pending changes get
        // applied.
        ViewDataBinding.executeBindingsOn(cryptoDepositHistoryEmptyList);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist for this binding, so every id returns false.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
