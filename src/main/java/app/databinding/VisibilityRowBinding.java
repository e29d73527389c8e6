/*
 * Shows or hides a single container from the base class's flag field: a true flag makes it
 * visible, while false or null makes it gone. In this class only invalidateAll sets a dirty bit
 * (2), and executeBindings applies the visibility whenever bit 1 or bit 2 of its snapshot is set.
 * setVariable accepts no ids.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class VisibilityRowBinding extends ContainerBinding {

    public static final IncludedLayouts includedLayouts = null;
    public static final SparseIntArray viewIds = null;
    public long dirtyFlags = -1L;

    public VisibilityRowBinding(DataBindingComponent bindings, View root) {
        this(bindings, root, mapBindings(bindings, root, 1, includedLayouts, viewIds));
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        Boolean localFlag;
        int localFlag1OdroidBooleanJavaLangBooleanValue = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        localFlag = this.flag;
        // The mask 3 is 1|2: the flag changed, or a full refresh is due.
        long flag1 = dirtyFlags & 3L;
        if (flag1 != 0L) {

            // A null flag unboxes to false.
            boolean flag1OdroidBooleanJavaLangBooleanValue = ViewDataBinding.safeUnbox(localFlag);
            if (flag1 != 0L) {
                dirtyFlags |= flag1OdroidBooleanJavaLangBooleanValue ? 8L : 4L;
            }

            // 0 (visible) for true, 8 (gone) for false.
            localFlag1OdroidBooleanJavaLangBooleanValue = flag1OdroidBooleanJavaLangBooleanValue ? 0 : 8;
        }

        if ((dirtyFlags & 3L) != 0L) {
            this.container.setVisibility(localFlag1OdroidBooleanJavaLangBooleanValue);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }

        requestRebind();
    }

    public VisibilityRowBinding(DataBindingComponent bindings, View root, Object[] temps) {
        // The container is the base class's view, taken from slot 0, and no fields are observed.
        super(bindings, root, 0, (LinearLayout) temps[0]);
        this.container.setTag(null);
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
