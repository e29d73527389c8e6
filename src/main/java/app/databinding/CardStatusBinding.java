/*
 * Binds a row showing a label next to a success or failure icon. setTitle, setAllowed and
 * invalidateAll each set their own bit in mDirtyFlags under a lock and request a rebind.
 * executeBindings then takes and clears those bits and redraws only the views whose bits are set,
 * so changing the label leaves the icon alone and changing the allowed value leaves the label
 * alone.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvatro.rabex.R;

public class CardStatusBinding extends KycPermissionBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        INCLUDES = null;

        VIEWS_WITH_IDS = null;
    }

    public final LinearLayout rootLayout;
    public final ImageView statusIcon;
    public final TextView labelText;
    public CardStatusBinding(DataBindingComponent bindingComponent, View root) {
        // Three views are mapped from root; their indexes 0 to 2 are read by the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS));
    }
    public CardStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusIcon = (ImageView) bindings[1];
        this.statusIcon.setTag(null);
        this.labelText = (TextView) bindings[2];
        this.labelText.setTag(null);
        setRootTag(root);
        // Starts with a full rebind so both views are filled even if neither setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is part of both masks used in executeBindings, so a full rebind updates the
                // icon and the label.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setTitle(String Label) {
        this.title = Label;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }
    @Override
    public void setAllowed(Boolean Success) {
        this.allowed = Success;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // The id notified here is the one setVariable routes to setAllowed.
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing the flags under the lock lets a setter called during this pass
            // queue another pass instead of being lost.
            mDirtyFlags = 0L;
        }
        String label = this.title;
        Drawable statusDrawable = null;
        boolean isSuccess = false;
        Boolean success = this.allowed;

        if ((dirtyFlags & 0x6L) != 0) {
            // safeUnbox turns a null allowed value into false, so an unset value shows the close
            // icon.
            isSuccess = ViewDataBinding.safeUnbox(success);
            if((dirtyFlags & 0x6L) != 0) {
                if(isSuccess) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

            // tick icon on success, close icon otherwise
            statusDrawable = isSuccess ? androidx.appcompat.content.res.AppCompatResources.getDrawable(statusIcon.getContext(), R.drawable.ic_tick_circle) : androidx.appcompat.content.res.AppCompatResources.getDrawable(statusIcon.getContext(), R.drawable.ic_close_circle);
        }
        // Example: after only setTitle the flags are 0x1; 0x1 & 0x6 is zero so the icon is kept,
        // while 0x1 & 0x5 is non-zero so the label is rebound.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.statusIcon, statusDrawable);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, label);
        }
    }
    // dirty flags: 0x1L label, 0x2L success, 0x4L full rebind; 0x8L/0x10L mark which success branch was taken
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (116 == variableId) {
            setTitle((String) variable);
        }
        else if (92 == variableId) {
            setAllowed((Boolean) variable);
        }
        else {
            // Any other id returns false so the caller knows this layout has no such variable.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
