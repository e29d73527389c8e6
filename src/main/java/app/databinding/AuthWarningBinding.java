/*
 * Binds a warning layout (a root LinearLayout, two text views, an action button and a close image)
 * to the label, enabled, subtitle and hint values held by its parent binding class.
 * executeBindings takes and clears the dirty bits under the lock, then writes only the views whose
 * mask overlaps them. invalidateAll sets bit 16, and every mask in executeBindings includes bit
 * 16, so the first pass after construction writes all views. Later passes rewrite only the views
 * whose bits changed.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvatro.rabex.R;

public class AuthWarningBinding extends ActionButtonBinding3 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @NonNull
    public static final SparseIntArray viewsWithIds;
    /**
     * Starts at -1, but the constructor's invalidateAll replaces it with 16 before any binding
     * runs.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final TextView mboundView1;
    @NonNull
    public final TextView mboundView2;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.auth_warning_close, 4);
    }

    public AuthWarningBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are five slots: 0 to 3 are the views written by expressions, and 4 is the close
        // image registered in viewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }

    public AuthWarningBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 (the button) and slot 4 (the close image) go to the parent constructor, which
        // holds the button as actionButton.
        super(bindingComponent, root, 0, (Button) bindings[3], (ImageView) bindings[4]);
        this.actionButton.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a setter that runs during this pass
        // marks its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        java.lang.String label = this.mLabel;
        java.lang.Boolean enabled = this.mEnabled;
        java.lang.String subtitle = this.mSubtitle;
        java.lang.String message = this.mHint;
        Drawable enabledBackground = null;
        Drawable enabledCircle;

        // Mask 18 is bit 2 plus the full-invalidation bit 16. A null enabled unboxes to false, so
        // null shows the red background and the red circle.
        if ((dirtyFlags & 18) != 0) {
            // read enabled
            boolean enabledBoolean = ViewDataBinding.safeUnbox(enabled);
            if((dirtyFlags & 18) != 0) {
                if(enabledBoolean) {
                        dirtyFlags |= 256L;
                }
                else {
                        dirtyFlags |= 128L;
                }
            }

            // read enabled ? @drawable/bg_yellow_low_shape : @drawable/bg_red_low_shape
            enabledBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView1.getContext(), enabledBoolean ? R.drawable.bg_yellow_low_shape : R.drawable.bg_red_low_shape);
            if((dirtyFlags & 18) != 0) {
                if(enabledBoolean) {
                        dirtyFlags |= 64L;
                }
                else {
                        dirtyFlags |= 32L;
                }
            }

            // read enabled ? @drawable/ic_circle_yellow : @drawable/ic_red_circle
            enabledCircle = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView1.getContext(), enabledBoolean ? R.drawable.ic_circle_yellow : R.drawable.ic_red_circle);
        } else {
            // This stays null when mask 18 is clear, but it is only applied under that same mask,
            // so the view keeps its current drawable.
            enabledCircle = null;
        }
        // Mask 17 (bit 1 plus 16) drives the button label. Mask 24 (bit 8) drives the hint text
        // and mask 20 (bit 4) drives the subtitle.
        if ((dirtyFlags & 17) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, label);
        }
        if ((dirtyFlags & 18) != 0) {
            // Both drawables come from the same enabledBoolean and are applied together, so the
            // background colour and the end dot always agree.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, enabledBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.mboundView1, enabledCircle);
        }
        if ((dirtyFlags & 24) != 0) {
            // The first text view shows the hint value, not the label.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, message);
        }
        if ((dirtyFlags & 20) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, subtitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own flags count, because the layout has no included child bindings
        // to check.
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough, because 16 is part of every mask that
                // executeBindings tests.
                this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
