/*
 * Drives a three-view error banner from a title, a visibility flag and a subtitle held in
 * inherited fields. Setters record a value, set one dirty bit and request a rebind.
 * executeBindings swaps the bits out under the lock and rewrites only the views they cover.
 * invalidateAll sets the full-rebind bit alone, so one pass after construction or invalidation
 * refreshes everything.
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
 * Binds the red error banner: the container hides while the flag is true (its callers pass, for
 * example, whether the user is allowed), with the title above the subtitle. Bits: 1 title, 2
 * visible, 4 subtitle, 8 full rebind.
 */
public class LayoutErrorRedBinding extends CardHeaderBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    /**
     * -1 marks all bits; invalidateAll in the constructor replaces it with 8 straight away.
     */
    public long mDirtyFlags = -1L;

    public LayoutErrorRedBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views, no includes and no id map: slot 0 is the container, 1 the title text and 2
        // the subtitle text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public LayoutErrorRedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[2];
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setTitle(@Nullable String title) {
        // The title lands in the inherited mHeaderTitle, which executeBindings reads for
        // titleText.
        this.mHeaderTitle = title;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setVisible(@Nullable Boolean isVisible) {
        // Note the sense: true here makes executeBindings hide the container, while false or null
        // shows it.
        this.mIsVisible = isVisible;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String subtitle) {
        this.mHeaderSubtitle = subtitle;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        // Property id 3 pairs with setVariable id 3, while the dirty bit for the subtitle is 4.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Returns false for any id other than 1 to 3 and leaves the value unset; a value of the wrong
     * type for an accepted id fails on the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setTitle((String) variable);
        }
        else if (2 == variableId) {
            setVisible((Boolean) variable);
        }
        else if (3 == variableId) {
            setSubtitle((String) variable);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A null flag unboxes to false and shows the banner.
        if ((dirtyFlags & 0xaL) != 0) {
            this.container.setVisibility(safeUnbox(this.mIsVisible) ? View.GONE : View.VISIBLE);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, this.mHeaderTitle);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, this.mHeaderSubtitle);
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
