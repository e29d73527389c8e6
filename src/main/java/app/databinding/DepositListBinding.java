/*
 * Binds a deposit list screen: a FrameLayout root holding a shimmer column of seven
 * SimpleCardBinding placeholders, a RecyclerView and an included empty-list layout. It declares no
 * variables, so setVariable rejects every id. executeBindings only clears the flags and forwards
 * the pass to the included empty-list binding. hasPendingBindings and invalidateAll also consult
 * or reset that included binding. The constructor links the included binding with
 * setContainedBinding before it calls invalidateAll.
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

public class DepositListBinding extends ShimmerRecyclerBinding2 {

    /**
     * 12 slots in the mapped views array: indices 0 to 8 are tagged views, 9 is the included
     * empty-list layout, and 10 and 11 are the views found by id.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(12);

    public static final SparseIntArray VIEWS_WITH_IDS;

    public long dirtyFlags = -1L;

    public final FrameLayout rootLayout;

    public final LinearLayout shimmerLayout;

    public final SimpleCardBinding placeholder1;

    public final SimpleCardBinding placeholder2;

    public final SimpleCardBinding placeholder3;

    public final SimpleCardBinding placeholder4;

    public final SimpleCardBinding placeholder5;

    public final SimpleCardBinding placeholder6;

    public final SimpleCardBinding placeholder7;

    static {
        // The include sits inside the view at index 0 (the root), is built from
        // R.layout.layout_empty_list and fills array slot 9.
        INCLUDES.setIncludes(0, new String[]{"layout_empty_list"}, new int[]{9}, new int[]{R.layout.layout_empty_list});
        VIEWS_WITH_IDS = new SparseIntArray();
        // These views are matched by id rather than by tag: the shimmer container lands at slot 10
        // and the list at slot 11, and both go to the superclass constructor.
        VIEWS_WITH_IDS.put(R.id.toman_deposit_shimmer, 10);
        VIEWS_WITH_IDS.put(R.id.deposit_toman_list, 11);
    }

    public DepositListBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 12, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // None of this binding's own views depends on the flags, so only the included binding is
        // rebound.
        ViewDataBinding.executeBindingsOn(this.tomanDepositEmptyList);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included binding also counts, so the framework still flushes it.
        if (this.tomanDepositEmptyList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.tomanDepositEmptyList.invalidateAll();
        requestRebind();
    }

    public DepositListBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The superclass receives the list from slot 11, the included layout from slot 9 and the
        // shimmer container from slot 10.
        super(dataBindingComponent, view, 1, (RecyclerView) objArr[11], (LoadingItemBinding) objArr[9], (ShimmerFrameLayout) objArr[10]);
        this.rootLayout = (FrameLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.shimmerLayout = (LinearLayout) objArr[1];
        this.shimmerLayout.setTag(null);
        // Each placeholder is bound only when its view exists in the inflated layout; otherwise
        // the field stays null, so callers must check before use.
        this.placeholder1 = objArr[2] != null ? SimpleCardBinding.bind((View) objArr[2]) : null;
        this.placeholder2 = objArr[3] != null ? SimpleCardBinding.bind((View) objArr[3]) : null;
        this.placeholder3 = objArr[4] != null ? SimpleCardBinding.bind((View) objArr[4]) : null;
        this.placeholder4 = objArr[5] != null ? SimpleCardBinding.bind((View) objArr[5]) : null;
        this.placeholder5 = objArr[6] != null ? SimpleCardBinding.bind((View) objArr[6]) : null;
        this.placeholder6 = objArr[7] != null ? SimpleCardBinding.bind((View) objArr[7]) : null;
        this.placeholder7 = objArr[8] != null ? SimpleCardBinding.bind((View) objArr[8]) : null;
        // Links the included binding to this one as its container, ahead of invalidateAll, which
        // then invalidates it as well.
        setContainedBinding(this.tomanDepositEmptyList);
        setRootTag(view);
        invalidateAll();
    }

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
