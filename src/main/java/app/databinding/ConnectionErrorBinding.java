/*
 * Drives a small layout between two states from the inherited mEnabled flag: while enabled it
 * shows a loading indicator, otherwise an action button and a connection-error message. The
 * constructor maps the layout's views into an array, hands five of them to the ButtonRowBinding
 * superclass, clears their binding tags and calls invalidateAll. invalidateAll sets a dirty bit
 * and requests a rebind, and executeBindings then takes and clears the dirty bits under the
 * object's lock. If the bits fall in mask 0x3, it writes the two visibilities and the title text.
 * mDirtyFlags is the only mutable state of its own.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.cyvatro.rabex.R;

public class ConnectionErrorBinding extends ButtonRowBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Views that have an id but no binding tag get fixed slots 4 and 5 in the bindings array.
        // The root and the tagged views take the lower slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 4);
        sViewsWithIds.put(R.id.error_image_dots, 5);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings clears it.
     */
    public long mDirtyFlags = -1L;
    // views
    public final ConstraintLayout rootLayout;

    public ConnectionErrorBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an array of 6 views, indexed as the next constructor reads them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6,
                sIncludes, sViewsWithIds));
    }

    public ConnectionErrorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives slot 2 as the Button, slots 5 and 4 as the ImageViews, slot 1 as
        // the TextView and slot 3 as the ProgressBar. Changing the layout's tags or the
        // sViewsWithIds slots shifts these indices.
        super(bindingComponent, root, 0, (Button) bindings[2], (ImageView) bindings[5], (TextView) bindings[1]
                , (ImageView) bindings[4], (ProgressBar) bindings[3]);

        // Tags used during mapping are cleared so the views' tag property is free. setRootTag then
        // links the root back to this binding.
        this.actionButton.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingIndicator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 lies inside the 0x3 mask tested in executeBindings, so the next pass rewrites
            // all three views.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared in one locked step. A change that arrives during
            // the rest of the pass sets fresh bits and triggers another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String emptyError = null;
        java.lang.Boolean enabled = this.mEnabled;
        int actionButtonVisibility = 0;
        int loadingIndicatorVisibility;

        // While enabled, the loading indicator is shown; otherwise the action button and the error text.
        if ((dirtyFlags & 0x3L) != 0) {
            // read enabled
            boolean enabled1 = ViewDataBinding.safeUnbox(enabled);
            // read !(enabled)
            boolean enabledFalse = !(enabled1);
            if ((dirtyFlags & 0x3L) != 0) {
                if (enabled1) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (enabledFalse) {
                    dirtyFlags = dirtyFlags | 0x8L | 0x20L;
                } else {
                    dirtyFlags = dirtyFlags | 0x4L | 0x10L;
                }
            }
            // read (enabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE)
            loadingIndicatorVisibility = ((enabled1) ? (0x0) : (0x8));
            // Worked case: a null mEnabled unboxes to false, so enabledFalse is true. The action
            // button keeps visibility 0 (VISIBLE), the loading indicator gets 0x8 (GONE), and the
            // title shows R.string.error_connection. With true, the button and the indicator swap
            // visibilities and the title is set to an empty string.
            if (!enabledFalse) {
                actionButtonVisibility = 0x8;
            }
            emptyError = (enabledFalse) ? this.titleText.getResources().getString(R.string.error_connection) : "";
        } else {
            loadingIndicatorVisibility = 0;
        }
        // Views are touched only when a bit in 0x3 is set. Otherwise the defaults computed above
        // are discarded.
        if ((dirtyFlags & 0x3L) != 0) {
            this.actionButton.setVisibility(actionButtonVisibility);
            TextViewBindingAdapter.setText(this.titleText, emptyError);
            this.loadingIndicator.setVisibility(loadingIndicatorVisibility);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is handled here, so every call returns false.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so a field change never marks this binding dirty.
        return false;
    }
}
