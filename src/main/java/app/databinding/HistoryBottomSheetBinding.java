/*
 * Binds a bottom-sheet layout made of a root LinearLayout and two id-tagged LinearLayouts, with no
 * bindable variables. mapBindings fills three slots, the constructor hands them to the superclass,
 * and the dirty flag only lets hasPendingBindings report true between invalidateAll and the next
 * executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvatro.rabex.R;

public class HistoryBottomSheetBinding extends LinearLayoutsBinding {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;

    static {
        // There are no included layouts; the two ids fill slots 1 and 2, and slot 0 is the root
        // view.
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.fragment_history_bottom_sheet_camera, 1);
        viewsWithIds.put(R.id.fragment_history_bottom_sheet_gallery, 2);
    }

    public long dirtyFlags = -1L;

    public HistoryBottomSheetBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, includes, viewsWithIds));
    }

    public HistoryBottomSheetBinding(DataBindingComponent component, View view, Object[] objects) {
        super(component, view, 0,
                (LinearLayout) objects[1],
                (LinearLayout) objects[2],
                (LinearLayout) objects[0]);

        firstLayout.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Nothing is bound, so a pass only clears the flag.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is only compared with zero, so 0x10 simply marks a pass as pending until
            // executeBindings clears it.
            dirtyFlags = 0x10L;
        }
        requestRebind();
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
