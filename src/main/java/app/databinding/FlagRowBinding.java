/*
 * Binds a row whose container visibility follows a Boolean flag and whose label shows a string.
 * setFlag marks bit 2 and setText marks bit 1. invalidateAll sets bit 4, which both update masks
 * include, so the first pass after construction fills both views. executeBindings takes a snapshot
 * of the bits, clears them under the lock, and updates only the views whose bits are set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class FlagRowBinding extends FlagTextBinding {

    public static final IncludedLayouts includedLayouts = null;
    public static final SparseIntArray viewIds = null;
    public long dirtyFlags = -1L;
    public final LinearLayout container;
    public final TextView labelView;

    public FlagRowBinding(DataBindingComponent bindings, View root) {
        // Two slots: the root container and the label.
        this(bindings, root, mapBindings(bindings, root, 2, includedLayouts, viewIds));
    }

    @Override
    public void setFlag(Boolean flag) {
        this.flag = flag;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    public void setText(String text) {
        this.text = text;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(116);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String localText;
        Boolean localFlag;
        int flagVisibility = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        localText = this.text;
        localFlag = this.flag;
        // The mask 6 is 2|4: the flag changed, or a full refresh is due. For example, after only
        // setText the flags are 1, and 1 & 6 = 0, so the visibility is left alone.
        long flag1 = dirtyFlags & 6L;
        if (flag1 != 0L) {
            // safeUnbox turns a null flag into false, so a missing flag hides the row.
            boolean flagValue = ViewDataBinding.safeUnbox(localFlag);
            if (flag1 != 0L) {
                if (flagValue) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }

            // Visible (0) when true, gone (8) when false.
            flagVisibility = flagValue ? 0 : 8;
        }

        if ((dirtyFlags & 6L) != 0L) {
            this.container.setVisibility(flagVisibility);
        }

        // The mask 5 is 1|4: the text changed, or a full refresh is due.
        if ((dirtyFlags & 5L) != 0L) {
            TextViewBindingAdapter.setText(this.labelView, localText);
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
            // Bit 4 alone satisfies both masks in executeBindings.
            this.dirtyFlags = 4L;
        }

        requestRebind();
    }

    public FlagRowBinding(DataBindingComponent bindings, View root, Object[] temps) {
        super(bindings, root, 0);
        this.container = (LinearLayout) temps[0];
        this.container.setTag(null);
        this.labelView = (TextView) temps[1];
        this.labelView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 68 is the flag id and 116 the text id. Other ids return false.
        if (68 == variableId) {
            setFlag((Boolean) variable);
        }
        else if (116 == variableId) {
            setText((String) variable);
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
