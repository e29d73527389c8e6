/*
 * Binds a button with a circular progress indicator to three nullable inputs: text, enabled and
 * loading. Each setter ORs its own bit into mDirtyFlags and requests a rebind. executeBindings
 * uses the bits to decide which views to touch, and loading overrides the other two inputs. While
 * loading, the button shows empty text, is disabled and the indicator is visible; otherwise the
 * text and enabled state pass through and the indicator is gone.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ButtonProgressBinding extends ActionButtonBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.FrameLayout container;
    @NonNull
    public final com.google.android.material.progressindicator.CircularProgressIndicator progressIndicator;

    public ButtonProgressBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the container, slot 1 the button handed to the parent type, and slot 2 the
        // indicator.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ButtonProgressBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            );
        this.container = (android.widget.FrameLayout) bindings[0];
        this.container.setTag(null);
        this.progressIndicator = (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[2];
        this.progressIndicator.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Bits 0x1 to 0x8 follow the flag mapping below. Bits from 0x10 upward are only ever set in
     * the local copy during one pass.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String buttonText = this.buttonText;
        java.lang.Boolean enabled = this.enabled;
        java.lang.Boolean loading = this.loading;
        boolean buttonEnabled = false;
        boolean loadingBoolean;
        int loadingInt;
        int progressVisibility;

        // Mask 0xf covers every input bit, so loading is unboxed on any change. A null loading
        // unboxes to false.
        if ((dirtyFlags & 0xfL) != 0) {
            loadingBoolean = ViewDataBinding.safeUnbox(loading);
            // Bit 0x20 or 0x10 records, for this pass only, whether loading was true or false when
            // text-independent state (0xe) was dirty. Only 0x10 later lets enabled be read.
            if((dirtyFlags & 0xeL) != 0) {
                if(loadingBoolean) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(loadingBoolean) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0xdL) != 0) {
                loadingInt = loadingBoolean ? 1 : 0;
                if((dirtyFlags & 0xdL) != 0) {
                    if(loadingInt != 0) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
            else {
                loadingInt = 0;
            }
            // Visibility is decided only when loading or invalidation is dirty (0xc). Not loading
            // gives GONE, and loading gives VISIBLE.
            if ((dirtyFlags & 0xcL) != 0 && !loadingBoolean) {
                progressVisibility = android.view.View.GONE;
            }
            else {
                progressVisibility = android.view.View.VISIBLE;
            }
        }
        else {
            loadingBoolean = false;
            loadingInt = 0;
            progressVisibility = android.view.View.VISIBLE;
        }
        // enabled is only read while not loading
        boolean enabledBoolean = (dirtyFlags & 0x10L) != 0 ? ViewDataBinding.safeUnbox(enabled) : false;
        if ((dirtyFlags & 0xeL) != 0) {
            if (!loadingBoolean) {
                buttonEnabled = enabledBoolean;
            }
        }
        else {
            buttonEnabled = false;
        }
        // Text is decided when text, loading or invalidation is dirty (0xd). Loading replaces it
        // with an empty string; otherwise the stored text is passed on, null included.
        if ((dirtyFlags & 0xdL) != 0) {
            // the text is cleared while loading
            if (loadingInt != 0) {
                buttonText = "";
            }
        }
        else {
            buttonText = null;
        }
        // Each view property is written only when its own mask is hit. For example, setButtonText
        // alone (0x1) touches only the button text and leaves visibility and the enabled state as
        // they were.
        if ((dirtyFlags & 0xcL) != 0) {
            this.progressIndicator.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, buttonText);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.actionButton.setEnabled(buttonEnabled);
        }
    }
    // dirty flag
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
            // 0x8 lies in all three masks (0xc, 0xd and 0xe), so a full pass rewrites visibility,
            // text and the enabled state.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
    // setters
    @Override
    public void setButtonText(@Nullable java.lang.String ButtonText) {
        this.buttonText = ButtonText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }
    @Override
    public void setEnabled(@Nullable java.lang.Boolean Enabled) {
        this.enabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setLoading(@Nullable java.lang.Boolean Loading) {
        this.loading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    /* flag mapping
        flag 0 (0x1L): buttonText
        flag 1 (0x2L): enabled
        flag 2 (0x4L): loading
        flag 3 (0x8L): invalidateAll
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged. An unknown id
        // returns false and changes nothing.
        if (116 == variableId) {
            setButtonText((java.lang.String) variable);
        }
        else if (27 == variableId) {
            setEnabled((java.lang.Boolean) variable);
        }
        else if (64 == variableId) {
            setLoading((java.lang.Boolean) variable);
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
