/*
 * Shows a title and a label on a notice whose visibility follows a success flag. Each setter saves
 * its value into an inherited field, sets a dirty bit and requests a rebind. executeBindings takes
 * the bits under the lock, clears them, and updates only the container or the text views those
 * bits cover. invalidateAll resets the bits to the full-rebind bit, so one pass rewrites all three
 * views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds the "waiting for KYC review" notice: shown only while success is true, with the label
 * above the title text. Bits: 1 title, 2 success, 4 label, 8 full rebind.
 */
public class LayoutWaitingAcceptKycBinding extends DetailItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView labelText;
    /**
     * The -1 start value is replaced by 8 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public LayoutWaitingAcceptKycBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views in layout order: 0 is the container, 1 titleText and 2 labelText, with no
        // includes or id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public LayoutWaitingAcceptKycBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.labelText = (TextView) bindings[2];
        this.labelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setSuccess(@Nullable Boolean success) {
        // Only true shows the notice; false and null both hide it on the next pass.
        this.success = success;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLabel(@Nullable String label) {
        this.label = label;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        // Property id 3 is the label's setVariable id; its dirty bit is 4.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Ids outside 1 to 3 return false and change nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setTitle((String) variable);
        }
        else if (2 == variableId) {
            setSuccess((Boolean) variable);
        }
        else if (3 == variableId) {
            setLabel((String) variable);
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

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are read and reset in one locked step, so bits set by a setter during the
            // pass survive for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A null flag unboxes to false and hides the notice.
        if ((dirtyFlags & 0xaL) != 0) {
            this.container.setVisibility(safeUnbox(this.success) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, this.title);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.labelText, this.label);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        requestRebind();
    }
}
