/*
 * Binds a row of icon, label and badge to four nullable inputs: a title, a visibility flag, a
 * drawable and a color int. Each setter ORs one bit and requests a rebind. executeBindings copies
 * the bits, pairs each with the 0x10 invalidation bit, and writes only the views whose input
 * changed. The badge takes two inputs: its visibility comes from visible and its tier title from
 * color.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.bindings.ViewExtensionsKt;

public class IconLabelBinding extends DrawableTitleVisibilityBinding  {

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
    public final androidx.appcompat.widget.AppCompatTextView badgeView;
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final android.widget.TextView labelView;
    @NonNull
    public final android.widget.LinearLayout root;

    public IconLabelBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are mapped: the root layout, then the icon, label and badge.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public IconLabelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[1];
        this.iconView.setTag(null);
        this.labelView = (android.widget.TextView) bindings[2];
        this.labelView.setTag(null);
        this.badgeView = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.badgeView.setTag(null);
        // Here root is the constructor parameter, which shadows the field of the same name.
        setRootTag(root);
        invalidateAll();
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = this.title;
        java.lang.Boolean visible = this.visible;
        android.graphics.drawable.Drawable icon = this.icon;
        Integer color = this.color;
        int colorInt = 0;
        boolean visibleBoolean = false;
        int badgeViewVisibility = 0;

        // Mask 0x12 means visible or invalidation changed. A null visible unboxes to false.
        if ((dirtyFlags & 0x12L) != 0) {
            visibleBoolean = ViewDataBinding.safeUnbox(visible);
            if((dirtyFlags & 0x12L) != 0) {
                if(visibleBoolean) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // For example, setVisible(null) or setVisible(false) hides the badge with GONE; only
            // true shows it.
            badgeViewVisibility = visibleBoolean ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // A null color unboxes to 0, so setTierTitle receives 0 rather than null.
        if ((dirtyFlags & 0x18L) != 0) {
            colorInt = ViewDataBinding.safeUnbox(color);
        }
        // A null drawable is passed straight through, clearing the image.
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconView, icon);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, title);
        }
        // The badge's visibility and tier title use different masks, so changing color alone
        // leaves visibility untouched.
        if ((dirtyFlags & 0x12L) != 0) {
            this.badgeView.setVisibility(badgeViewVisibility);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            ViewExtensionsKt.setTierTitle(this.badgeView, colorInt);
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
            // 0x10 is in every mask (0x11, 0x12, 0x14 and 0x18), so all four writes run on the
            // next pass.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
    // setters
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }
    @Override
    public void setColor(@Nullable java.lang.Integer color) {
        this.color = color;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }
    @Override
    public void setVisible(@Nullable java.lang.Boolean visible) {
        this.visible = visible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }
    @Override
    public void setIcon(@Nullable android.graphics.drawable.Drawable icon) {
        this.icon = icon;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): visible
        flag 2 (0x4L): icon
        flag 3 (0x8L): color
        flag 4 (0x10L): invalidateAll
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids match those the setters notify. For example, 116 routes to setTitle. Any other id
        // returns false.
        if (116 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (114 == variableId) {
            setColor((java.lang.Integer) variable);
        }
        else if (104 == variableId) {
            setVisible((java.lang.Boolean) variable);
        }
        else if (47 == variableId) {
            setIcon((android.graphics.drawable.Drawable) variable);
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
