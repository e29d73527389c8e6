/*
 * Binds a frame layout that holds a button and a progress bar, turning three superclass values
 * (mLoading, mEnabled, mText) into the button's tint, the button's text and the progress bar's
 * visibility. Each change is tracked as a bit in dirtyFlags. executeBindings takes and clears
 * those bits under the object lock, then updates only the views whose inputs are marked.
 * invalidateAll marks everything dirty, and the constructor calls it so the first pass sets every
 * view. setVariable accepts no variable id here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.cyvatro.rabex.R;

public class ButtonProgressBinding2 extends ProgressButtonBinding {
    
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    public static final SparseIntArray sViewsWithIds = null;
    
    public final FrameLayout container;
    
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with the single
     * full-refresh bit 0x8.
     */
    public long dirtyFlags = -1L;

    public ButtonProgressBinding2(DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of view slots mapBindings fills: the frame at index 0, the button at
        // 1 and the progress bar at 2, matching the casts in the other constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a change made while this pass runs
        // sets fresh bits and is picked up by the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean loading = this.mLoading;
        java.lang.String text = this.mText;
        int loading1ViewColorPrimaryColorDisable = 0;
        Boolean enabled = this.mEnabled;
        boolean loadingViewBoolean = false;
        int enabledVisibilityInt = 0;
        boolean enabled1 = false;
        java.lang.String textFromEn = null;

        // Mask 0x9 is the loading bit 0x1 or the full-refresh bit 0x8. safeUnbox turns a null
        // mLoading into false, so an unset value picks the primary color.
        if ((dirtyFlags & 0x9L) != 0) {
            // read loading.value
            loadingViewBoolean = ViewDataBinding.safeUnbox(loading);
            if((dirtyFlags & 0x9L) != 0) {

                    if(loadingViewBoolean) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
            }


                    // read loading.value ? @color/color_disable_button : @color/colorPrimary
                    loading1ViewColorPrimaryColorDisable = ((loadingViewBoolean) ? (ViewDataBinding.getColorFromResource(this.button, R.color.color_disable_button)) : (ViewDataBinding.getColorFromResource(this.button, R.color.colorPrimary)));
        }

        // Mask 0xe covers bits 0x2, 0x4 and 0x8; the button text depends on both the text and the
        // enabled value, so it recomputes when either changes.
        if ((dirtyFlags & 0xeL) != 0) {
            // read enabled.value
            enabled1 = ViewDataBinding.safeUnbox(enabled);

        if((dirtyFlags & 0xeL) != 0) {

                if(enabled1) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
        }
            // Mask 0xc is the enabled bit 0x4 or 0x8. For example, enabled true shows the progress
            // bar, while false or null (unboxed to false) makes it GONE.
            if((dirtyFlags & 0xcL) != 0) {

                    if((dirtyFlags & 0xcL) != 0) {
                        dirtyFlags |= enabled1 ? 0x200L : 0x100L;
                    }


                    // read enabled.value ? View.VISIBLE : View.GONE
                    enabledVisibilityInt = ((enabled1) ? (View.VISIBLE) : (View.GONE));
            }
        }

        // A true enabled value blanks the button text; for example, enabled false with text "Send"
        // shows "Send", and enabled true shows "".
        if ((dirtyFlags & 0xeL) != 0) {
                // read enabled.value ? "" : text
                textFromEn = (enabled1) ? ("") : (text);
        }

        if ((dirtyFlags & 0xeL) != 0) {
            // util methods
            TextViewBindingAdapter.setText(this.button, textFromEn);
        }
        // Background tint lists need API 21, so on older builds the color is computed but never
        // applied.
        if (((dirtyFlags & 0x9L) != 0) && (ViewDataBinding.getBuildSdkInt() >= 21)) {
            // util methods
            this.button.setBackgroundTintList(Converters.convertColorToColorStateList(loading1ViewColorPrimaryColorDisable));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // util methods
            this.progressBar.setVisibility(enabledVisibilityInt);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs 0x8, which every mask in executeBindings includes, so
                // the next pass rewrites all three views.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }
        
    public ButtonProgressBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (ProgressBar) bindings[2]
        );
        // Resets the tags that mapBindings read to locate these views.
        this.button.setTag(null);
        this.progressBar.setTag(null);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        // Links the root view to this binding so the binding can later be found from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is handled, so every call returns false and stores nothing.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
