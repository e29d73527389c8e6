package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The root LinearLayout is the only view, so there are no includes and no id map.
 */
public class EmptyListLayoutBinding extends LoadingItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }

    public long dirtyFlags = -1L;

    public final LinearLayout rootLayout;

    public EmptyListLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // 1 = slot 0 alone, the root.
        this(bindingComponent, root, ViewDataBinding.A(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public EmptyListLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.K(root);
        w();
    }

    @Override
    public void w() {
        synchronized(this) {
                // 0x1 is the only flag. No variables are bound, so j() just clears it.
                dirtyFlags = 0x1L;
        }
        D();
    }

    @Override
    public boolean u() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;

    }


    @Override
    public void j() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
