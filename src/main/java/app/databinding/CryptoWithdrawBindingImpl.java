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

/**
 * Loading withdrawCryptoList screen with a shimmer placeholder, the withdraw withdrawCryptoList and an included
 * layout_empty_list binding. It has no variables.
 */
public class CryptoWithdrawBindingImpl extends ShimmerListBinding2  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Twelve slots: 0 is the root frame, 1 the inner LinearLayout, 2 to 8 the placeholder
        // rows, 9 the included layout, 10 the shimmer and 11 the withdrawCryptoList.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[] {"layout_empty_list"}, new int[] {9}, new int[] {R.layout.layout_empty_list});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.crypto_withdraw_shimmer, 10);
        sViewsWithIds.put(R.id.withdraw_crypto_list, 11);
    }
    // views
    public final FrameLayout container;
    public final LinearLayout mboundView01;
    /**
     * The seven placeholder bindings are never registered as contained bindings. invalidateAll,
     * hasPendingBindings and executeBindings here therefore never reach them.
     */
    public final SimpleCardBinding itemOne;
    public final SimpleCardBinding itemTwo;
    public final SimpleCardBinding itemThree;
    public final SimpleCardBinding itemFour;
    public final SimpleCardBinding itemFive;
    public final SimpleCardBinding itemSix;
    public final SimpleCardBinding itemSeven;

    public CryptoWithdrawBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public CryptoWithdrawBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 9, 10 and 11 go to the superclass as cryptoWithdrawHistoryEmptyList, shimmer and withdrawCryptoList. The local field
        // count is 1.
        super(bindingComponent, root, 1
            , (LoadingItemBinding) bindings[9]
            , (ShimmerFrameLayout) bindings[10]
            , (RecyclerView) bindings[11]
            );
        setContainedBinding(cryptoWithdrawHistoryEmptyList);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.mboundView01 = (LinearLayout) bindings[1];
        this.mboundView01.setTag(null);
        // placeholder rows are only bound where the layout provides them
        this.itemOne = bindings[2] != null ? SimpleCardBinding.bind((View) bindings[2]) : null;
        this.itemTwo = bindings[3] != null ? SimpleCardBinding.bind((View) bindings[3]) : null;
        this.itemThree = bindings[4] != null ? SimpleCardBinding.bind((View) bindings[4]) : null;
        this.itemFour = bindings[5] != null ? SimpleCardBinding.bind((View) bindings[5]) : null;
        this.itemFive = bindings[6] != null ? SimpleCardBinding.bind((View) bindings[6]) : null;
        this.itemSix = bindings[7] != null ? SimpleCardBinding.bind((View) bindings[7]) : null;
        this.itemSeven = bindings[8] != null ? SimpleCardBinding.bind((View) bindings[8]) : null;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is set, but executeBindings reads no bit. It only clears the flags and runs
                // the cryptoWithdrawHistoryEmptyList.
                mDirtyFlags = 0x2L;
        }
        cryptoWithdrawHistoryEmptyList.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (cryptoWithdrawHistoryEmptyList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The cryptoWithdrawHistoryEmptyList is the only child binding executed here.
        ViewDataBinding.executeBindingsOn(cryptoWithdrawHistoryEmptyList);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
