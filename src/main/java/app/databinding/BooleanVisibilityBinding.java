/*
 * Shows or hides a single LinearLayout root from a nullable Boolean value. setValue stores the
 * value, marks bit 1 and requests a rebind. executeBindings applies VISIBLE for true, and GONE for
 * false or null, whenever bit 1 or the full-invalidation bit 2 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class BooleanVisibilityBinding extends BooleanValueBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewsWithIds = null;
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;

    public BooleanVisibilityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There is one slot, the root layout at index 0, with no included layouts and no id-only
        // views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts, viewsWithIds));
    }

    public BooleanVisibilityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setValue(@Nullable Boolean value) {
        // The value is stored before the flag is raised, so the rebind requested below reads the
        // new value.
        this.mValue = value;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }
        // 65 is the same variable id that setVariable routes back to this setter.
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        int valueViewGONEViewVISIBLE = 0;
        java.lang.Boolean value = this.mValue;

        // Mask 3 combines the setter's bit 1 with the invalidation bit 2.
        if ((dirtyFlags & 3) != 0) {
            // read value
            boolean valueBoolean = ViewDataBinding.safeUnbox(value);
            if((dirtyFlags & 3) != 0) {
                if(valueBoolean) {
                        dirtyFlags |= 8L;
                }
                else {
                        dirtyFlags |= 4L;
                }
            }

            // read value ? View.VISIBLE : View.GONE
            valueViewGONEViewVISIBLE = ((valueBoolean) ? (View.VISIBLE) : (View.GONE));
        }
        // GONE, not INVISIBLE, so the root gives up its space when hidden. For example,
        // setValue(null) unboxes to false and collapses the root.
        if ((dirtyFlags & 3) != 0) {
            this.mboundView0.setVisibility(valueViewGONEViewVISIBLE);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 is part of mask 3, so after construction visibility is applied even if
                // setValue was never called. In that case the null value hides the root.
                this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false, so the caller learns that the variable does not belong to
        // this layout.
        if (65 == variableId) {
            setValue((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
