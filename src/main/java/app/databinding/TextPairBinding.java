/*
 * Data binding for a row with a subtitle and a value text inside a container whose visibility
 * follows a Boolean. Each of the three setters sets its own dirty bit and requests a rebind.
 * executeBindings then updates only the views whose bit, or the full-rebind bit 0x8, is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class TextPairBinding extends SelectionItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds = null;
    // views
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView valueText;

    public TextPairBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots with no includes and no id-only views: slot 0 is the container, which is
        // also the root, followed by the subtitle and value texts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    public TextPairBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayoutCompat) bindings[0]
            );
        this.container.setTag(null);
        this.subtitleText = (AppCompatTextView) bindings[1];
        this.subtitleText.setTag(null);
        this.valueText = (AppCompatTextView) bindings[2];
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bits are 0x1 visible, 0x2 subtitle, 0x4 title and 0x8 full rebind; the constructor replaces
     * the initial -1 with 0x8.
     */
    public long dirtyFlags = -1;
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public void setVisible(@Nullable Boolean visible) {
        this.visible = visible;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Each setter notifies with the id that setVariable matches for it.
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable String subtitle) {
        this.subtitle = subtitle;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so a setter running meanwhile keeps its bit for the
            // next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final java.lang.String titleValue = this.title;
        final int visibleVisibleGoneValue;
        final java.lang.String subtitleValue = this.subtitle;
        final Boolean visibleValue = this.visible;
        // A null visible unboxes to false.
        final boolean isVisible = ViewDataBinding.safeUnbox(visibleValue);
        if ((dirtyFlags & 0x9L) != 0) {
            // Example: visible null becomes false and gives 0, VISIBLE; visible true gives 8,
            // GONE.
            if (isVisible) {
                dirtyFlags |= 0x20L;
            } else {
                dirtyFlags |= 0x10L;
            }
            // the container is gone when the flag is set
            visibleVisibleGoneValue = isVisible ? 8 : 0;
        } else {
            visibleVisibleGoneValue = 0;
        }

        if ((dirtyFlags & 0x9L) != 0) {
            // Masks pair each view's bit with 0x8: 0x9 for the container, 0xa for the subtitle and
            // 0xc for the value text.
            this.container.setVisibility(visibleVisibleGoneValue);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitleValue);
        }
        // The title value goes into valueText. For example, setTitle alone sets 0x4, so only this
        // write runs and the container and subtitle are untouched.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.valueText, titleValue);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Three ids are accepted, each routed to its setter with a cast, and a value of the wrong
        // type throws ClassCastException.
        if (62 == variableId) {
            setVisible((Boolean) variable);
        }
        else if (31 == variableId) {
            setTitle((String) variable);
        }
        else if (33 == variableId) {
            setSubtitle((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields, so field changes never dirty this binding.
        return false;
    }
}
