/*
 * Binds a retry container's visibility and its label. setEnabled sets dirty bit 1, setLabel sets
 * bit 2 and invalidateAll sets bit 4. executeBindings hides the container when enabled is true and
 * shows it otherwise, and writes the label into the text view in slot 1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvatro.rabex.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class RetryButtonBinding extends ButtonContainerBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // btnRetry is found by id into slot 2. Slot 0, the root LinearLayoutCompat, is passed up
        // as container.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnRetry, 2);
    }

    public long mDirtyFlags = -1L;
    @Nullable
    public final AppCompatTextView mboundView1;

    public RetryButtonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public void setLabel(@Nullable String label) {
        super.mLabel = label;
        synchronized (this) {
            mDirtyFlags |= (long) 2;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void setEnabled(@Nullable Boolean enabled) {
        super.mEnabled = enabled;
        synchronized (this) {
            mDirtyFlags |= (long) 1;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean enabled = super.mEnabled;
        String label = super.mLabel;
        boolean enabledValue = false;
        int containerAndroidVisibilityMode = 0;
        // Mask 5 is enabled (1) or full refresh (4). Visibility is inverted: enabled true gives
        // GONE, while false or null (unboxed to false) gives VISIBLE.
        if ((dirtyFlags & 5L) != 0) {
            enabledValue = safeUnbox(enabled);
            if ((dirtyFlags & 5L) != 0) {
                if (enabledValue) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            containerAndroidVisibilityMode = (enabledValue) ? (View.GONE) : (View.VISIBLE);
        }
        if ((dirtyFlags & 5L) != 0) {
            this.container.setVisibility(containerAndroidVisibilityMode);
        }
        // Mask 6 is label (2) or full refresh, and a null label goes through to the text view.
        if ((dirtyFlags & 6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, label);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone matches both masks, so a full refresh re-applies both visibility and
            // label.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    public RetryButtonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // There are 0 local fields; the retry button and the root container are handed to the
        // superclass.
        super(bindingComponent, root, 0,
                (AppCompatButton) bindings[2],
                (LinearLayoutCompat) bindings[0]);
        this.container.setTag(null);
        this.mboundView1 = (AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 32 and 62 map to setLabel and setEnabled; other ids return false.
        boolean variableSet = true;
        if (32 == variableId) {
            setLabel((String) variable);
        }
        else if (62 == variableId) {
            setEnabled((Boolean) variable);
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
