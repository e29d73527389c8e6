/*
 * Binds a header layout of four views that has no bound variables. The constructor maps the views
 * into a four-slot array, hands the slots to the parent binding, and marks the binding dirty so
 * that one rebind is scheduled. Because setVariable accepts nothing and executeBindings only
 * clears the flags, a rebind never writes to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvatro.rabex.R;

public class CryptoDepositHeaderBinding extends DepositOpenTransactionBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags = -1L;

    public CryptoDepositHeaderBinding(DataBindingComponent dataBindingComponent, View view) {
        // Slot 0 is the root and slots 1 to 3 come from viewsWithIds, so the count 4 must equal
        // the highest slot plus one.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, includes, viewsWithIds));
    }

    public CryptoDepositHeaderBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (LinearLayoutCompat) bindings[1], (ConstraintLayout) bindings[0], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3]);
        this.layout.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so executing only resets the flags, and
            // hasPendingBindings then reports false.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        // These slot numbers are the indices the three-argument constructor reads: slot 1 is cast
        // to LinearLayoutCompat, and slots 2 and 3 to AppCompatTextView.
        sparseIntArray.put(R.id.ltop, 1);
        sparseIntArray.put(R.id.title, 2);
        sparseIntArray.put(R.id.tvCompleteCryptoDeposit, 3);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is known here, so every call returns false.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
