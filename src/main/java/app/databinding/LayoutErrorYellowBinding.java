/*
 * Sets a text, a selected flag and a caption on a three-view warning banner, pushing each change
 * to the views on the next binding pass. Every setter pairs a field write with one dirty bit and a
 * rebind request. executeBindings reads and clears the bits under the object's lock, then touches
 * only the views whose bit or the full-rebind bit 8 is set.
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
 * Binds the yellow warning banner: the container shows only while selected is true, with the text
 * above the caption. Bits: 1 text, 2 selected, 4 caption, 8 full rebind.
 */
public class LayoutErrorYellowBinding extends TextFieldBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView textView;
    @NonNull
    public final TextView captionText;
    /**
     * All bits are set at first; the constructor's invalidateAll leaves only bit 8.
     */
    public long mDirtyFlags = -1L;

    public LayoutErrorYellowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots in layout order: 0 is the container, 1 textView and 2 captionText, with no
        // includes and no id-keyed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public LayoutErrorYellowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.textView = (TextView) bindings[1];
        this.textView.setTag(null);
        this.captionText = (TextView) bindings[2];
        this.captionText.setTag(null);
        setRootTag(root);
        // This call comes last so the views are assigned before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void setText(@Nullable String text) {
        this.mText = text;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setSelected(@Nullable Boolean selected) {
        // true shows the banner; unlike the red banner's flag, the sense is not inverted.
        this.mSelected = selected;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setCaption(@Nullable String caption) {
        this.mCaption = caption;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        // Raises property 3, the setVariable id for the caption, though the dirty bit is 4.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setText((String) variable);
        }
        else if (2 == variableId) {
            setSelected((Boolean) variable);
        }
        else if (3 == variableId) {
            setCaption((String) variable);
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
        // The bits are copied and reset in one locked step, so a value set mid-pass marks new bits
        // for the next pass and is not lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A null flag unboxes to false and hides the banner.
        if ((dirtyFlags & 0xaL) != 0) {
            this.container.setVisibility(safeUnbox(this.mSelected) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.textView, this.mText);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.captionText, this.mCaption);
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
