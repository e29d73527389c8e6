/*
 * Drives a submit button and a circular progress indicator from three bound values: a text, a
 * loading flag and an enabled flag. Each setter stores its value, sets its own dirty bit under the
 * instance lock and requests a rebind. executeBindings later takes and clears all bits in one step
 * and writes only the views whose inputs changed. Bit 1 tracks text, 2 loading, 4 enabled and 8 a
 * full refresh, so every mask below is a union of these. The constructor runs invalidateAll last
 * so the first pass writes every view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class LoadingButtonBinding extends SubmitButtonBinding2 {
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEWS_WITH_IDS = null;

    public final FrameLayout progressContainer;
    public final CircularProgressIndicator progressIndicator;

    /**
     * Starts with every bit set, so a pending check made before the constructor finishes reports
     * work; invalidateAll then narrows the bits to the full-refresh bit 8.
     */
    public long dirtyFlags = -1L;

    public LoadingButtonBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        // Maps the three views of the inflated layout into an array: slot 1 is the button handed
        // to the superclass, slot 0 the container and slot 2 the indicator.
        this(component, root, mapBindings(component, root, 3, INCLUDES, VIEWS_WITH_IDS));
    }

    public LoadingButtonBinding(@NonNull DataBindingComponent component, @NonNull View root, @NonNull Object[] bindings) {
        super(component, root, 0, (Button) bindings[1]);
        progressContainer = (FrameLayout) bindings[0];
        // Clearing the tag removes the marker that mapping used to locate the view.
        progressContainer.setTag(null);
        progressIndicator = (CircularProgressIndicator) bindings[2];
        progressIndicator.setTag(null);
        submitButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the setters write under, so a bit set on another thread is
        // seen here.
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            // Taking and zeroing the bits in one locked step means a setter running during this
            // pass sets a fresh bit and schedules another pass instead of being lost.
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        String text = mText;
        Boolean loading = mLoading;
        Boolean enabled = mEnabled;
        boolean buttonEnabled = false;
        boolean enabledValue;
        int clearText;
        int indicatorVisibility;
        if ((flags & 15) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset enabled value behaves like
            // false.
            enabledValue = safeUnbox(enabled);
            if ((flags & 14) != 0) {
                // Bit 16 is set only when enabled is false, and only bit 16 decides below whether
                // the loading value reaches the button.
                if (enabledValue) {
                    flags |= 32L;
                } else {
                    flags |= 16L;
                }
            }
            if ((flags & 12) != 0) {
                flags |= enabledValue ? 512L : 256L;
            }
            long textChanged = flags & 13;
            if (textChanged != 0L) {
                clearText = enabledValue ? 1 : 0;
                if (textChanged != 0L) {
                    flags |= clearText != 0 ? 128L : 64L;
                }
            } else {
                clearText = 0;
            }
            // The indicator is GONE (8) when enabled is false and VISIBLE (0) when it is true; it
            // is written only when the enabled or full-refresh bit is set.
            if ((flags & 12) != 0 && !enabledValue) {
                indicatorVisibility = 8;
            } else {
                indicatorVisibility = 0;
            }
        } else {
            enabledValue = false;
            clearText = 0;
            indicatorVisibility = 0;
        }
        // Example: enabled false and loading true set bit 16, so visible is true and the button is
        // enabled; a null loading unboxes to false and the button is disabled.
        boolean visible = (flags & 16) != 0 ? safeUnbox(loading) : false;
        long enabledChanged = flags & 14;
        // When enabled is true the button is disabled. When false, it follows loading.
        if (enabledChanged != 0L) {
            if (!enabledValue) {
                buttonEnabled = visible;
            }
        } else {
            buttonEnabled = false;
        }
        long textChanged = flags & 13;
        // When enabled is true the bound text is replaced by an empty string, so the button shows
        // no label while the indicator is visible.
        if (textChanged != 0L) {
            if (clearText != 0) {
                text = "";
            }
        } else {
            text = null;
        }
        // Each write uses the mask its value was computed under, so a change to loading alone
        // (flags 2) updates only the button's enabled state and leaves the text and indicator as
        // they are.
        if ((flags & 12) != 0) {
            progressIndicator.setVisibility(indicatorVisibility);
        }
        if (textChanged != 0L) {
            TextViewBindingAdapter.setText(submitButton, text);
        }
        if (enabledChanged != 0L) {
            submitButton.setEnabled(buttonEnabled);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public void setText(@Nullable String value) {
        mText = value;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // Notifying the property id informs observers of this binding; requestRebind schedules
        // executeBindings instead of running it now.
        notifyPropertyChanged(116);
        super.requestRebind();
    }

    @Override
    public void setLoading(@Nullable Boolean value) {
        this.mLoading = value;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void setEnabled(@Nullable Boolean value) {
        this.mEnabled = value;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    /**
     * Dispatches on the same ids the setters notify with; an unknown id returns false, and a value
     * of the wrong type for a known id fails its cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (116 == variableId) {
            setText((String) variable);
        }
        else if (27 == variableId) {
            setLoading((Boolean) variable);
        }
        else if (64 == variableId) {
            setEnabled((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * No observable fields are registered, so no field change ever causes a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
