/*
 * Binds a layout whose root LinearLayout holds a close ImageView and a verify Button, and hands
 * both to the superclass for direct access. No variables are bound: setVariable() rejects every
 * id, and executeBindings() only clears the dirty bit that invalidateAll() sets, so a rebind never
 * changes the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvatro.rabex.R;

public class AuthorizationErrorBinding extends ImageButtonBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings() fills. Slot 0 is the root,
        // so the close view lands in slot 1 and verify in slot 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.authorization_error_close, 1);
        sViewsWithIds.put(R.id.authorization_error_verify, 2);
    }

    /**
     * All bits start set, so hasPendingBindings() returns true until the first executeBindings().
     */
    public long dirtyFlags = -1L;

    public final LinearLayout rootLayout;

    public AuthorizationErrorBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public AuthorizationErrorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1], (Button) bindings[2]
                );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings() used to locate the root view.
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are handled here, so every id is rejected with false.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
