/*
 * Binds a list screen made of a frame root, a shimmer loading view, a history RecyclerView and an
 * included empty-list placeholder, plus seven card shapes bound from plain views. It has no
 * variables of its own. executeBindings only clears the flags and runs the placeholder's binding,
 * and hasPendingBindings also asks the placeholder. invalidateAll marks this binding and the
 * placeholder dirty together, so both refresh on the next pass.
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

public class HistoryListBinding extends FragmentInvoiceCryptoListBinding {

    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIds;
    public long dirtyFlags = -1L;
    public final FrameLayout frame;
    public final LinearLayout container;
    public final SimpleCardBinding shapeOne;
    public final SimpleCardBinding shapeTwo;
    public final SimpleCardBinding shapeThree;
    public final SimpleCardBinding shapeFour;
    public final SimpleCardBinding shapeFive;
    public final SimpleCardBinding shapeSix;
    public final SimpleCardBinding shapeSeven;

    public HistoryListBinding(DataBindingComponent bindings, View root) {
        // 12 slots: 0 frame, 1 container, 2 to 8 shapes, 9 placeholder, 10 shimmer, 11 list.
        this(bindings, root, mapBindings(bindings, root, 12, includedLayouts, viewIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The flags are cleared without being read, because no view here depends on them.
            this.dirtyFlags = 0L;
        }

        // Runs the placeholder's pending bindings in the same pass as this one.
        ViewDataBinding.executeBindingsOn(this.emptyListPlaceholder);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // Work pushed into the placeholder leaves this binding pending as well.
        if (this.emptyListPlaceholder.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }

        this.emptyListPlaceholder.invalidateAll();
        requestRebind();
    }

    static {
        includedLayouts = new IncludedLayouts(12);
        // Puts layout_empty_list_no_shape inside the root at slot 9, which the constructor casts
        // to BooleanValueBinding.
        includedLayouts.setIncludes(0, new String[]{"layout_empty_list_no_shape"}, new int[]{9}, new int[]{R.layout.layout_empty_list_no_shape});
        viewIds = new SparseIntArray();
        // Views with no expressions, mapped by id to slots 10 and 11.
        viewIds.put(R.id.shimmer_list, 10);
        viewIds.put(R.id.history_list, 11);
    }

    public HistoryListBinding(DataBindingComponent bindings, View root, Object[] temps) {
        // One observed field. Slot 9 holds the placeholder binding created from the include.
        super(bindings, root, 1, (BooleanValueBinding) temps[9], (RecyclerView) temps[11], (ShimmerFrameLayout) temps[10]);
        // Registers the placeholder as a child, so its rebind requests go through this binding.
        this.setContainedBinding(this.emptyListPlaceholder);
        this.frame = (FrameLayout) temps[0];
        this.frame.setTag(null);
        this.container = (LinearLayout) temps[1];
        this.container.setTag(null);
        // A slot is null when the mapped root has no view there. The field then stays null instead
        // of calling bind.
        this.shapeOne = temps[2] != null ? SimpleCardBinding.bind((View) temps[2]) : null;
        this.shapeTwo = temps[3] != null ? SimpleCardBinding.bind((View) temps[3]) : null;
        this.shapeThree = temps[4] != null ? SimpleCardBinding.bind((View) temps[4]) : null;
        this.shapeFour = temps[5] != null ? SimpleCardBinding.bind((View) temps[5]) : null;
        this.shapeFive = temps[6] != null ? SimpleCardBinding.bind((View) temps[6]) : null;
        this.shapeSix = temps[7] != null ? SimpleCardBinding.bind((View) temps[7]) : null;
        this.shapeSeven = temps[8] != null ? SimpleCardBinding.bind((View) temps[8]) : null;
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
