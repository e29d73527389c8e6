/*
 * Concrete toolbar binding that adds a title label inside a FrameLayout and applies the three
 * toolbar variables to the views. Each setter records its own dirty bit (0x1 close icon, 0x2
 * action visibility, 0x4 title), notifies listeners and requests a rebind. executeBindings copies
 * the bits, then works out the back-button drawable and the action-icon visibility only for
 * variables that changed or on a full rebind (0x8), and writes each view under the same masks.
 * setVariable maps ids 37, 41 and 116 to the three setters.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvatro.rabex.R;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

public class ToolbarWithTitleBinding extends ToolbarBaseBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With both tables null, all four views are found by binding tags: slot 0 is the frame, 1
        // the title, 2 the back button and 3 the action icon.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final FrameLayout titleContainer;
    @NonNull
    public final TextView titleLabel;

    public ToolbarWithTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ToolbarWithTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            );
        // backButton and actionIcon were assigned by the superclass from slots 2 and 3, so their
        // tags are cleared through the inherited fields.
        this.backButton.setTag(null);
        this.actionIcon.setTag(null);
        this.titleContainer = (FrameLayout) bindings[0];
        this.titleContainer.setTag(null);
        this.titleLabel = (TextView) bindings[1];
        this.titleLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset under the lock, so a setter that runs mid-pass sets bits
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean useCloseIcon = mUseCloseIcon;
        // Stays null unless the 0x9 mask below is hit, and it is written to the view only under
        // that same mask, so this null never reaches setImageDrawable.
        Drawable backIconDrawable = null;
        Boolean actionVisible = mActionVisible;
        String titleText = mTitleText;
        // 0 is View.VISIBLE, the default when the action icon should show.
        int actionIconVisibility = 0;

        // 0x9 combines useCloseIcon (0x1) and full rebind (0x8).
        long useCloseIconFlags = dirtyFlags & 0x9L;
        if (useCloseIconFlags != 0) {
            // A null useCloseIcon unboxes to false, so the back arrow is chosen. For example,
            // setUseCloseIcon(true) selects ic_close_primary_dark instead.
            boolean closeIcon = ViewDataBinding.safeUnbox(useCloseIcon);
            if (useCloseIconFlags != 0) {
                dirtyFlags |= closeIcon ? 0x20L : 0x10L;
            }
            backIconDrawable = AppCompatResources.getDrawable(this.backButton.getContext(),
                    closeIcon ? R.drawable.ic_close_primary_dark : R.drawable.ic_header_back);
        }

        // 0xa combines actionVisible (0x2) and full rebind (0x8).
        long actionVisibleFlags = dirtyFlags & 0xaL;
        if (actionVisibleFlags != 0) {
            boolean showAction = ViewDataBinding.safeUnbox(actionVisible);
            if (actionVisibleFlags != 0) {
                dirtyFlags |= showAction ? 0x80L : 0x40L;
            }
            // GONE also removes the icon from layout. A null actionVisible unboxes to false and
            // hides it too.
            if (!showAction) {
                actionIconVisibility = View.GONE;
            }
        }

        if ((dirtyFlags & 0x9L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.backButton, backIconDrawable);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.actionIcon.setVisibility(actionIconVisibility);
        }
        // 0xc combines titleText (0x4) and full rebind (0x8). On a full rebind all three views are
        // written, for example right after construction.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.titleLabel, titleText);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting only 0x8 is enough, because each of the three view masks in executeBindings
            // includes it.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public void setUseCloseIcon(@Nullable Boolean UseCloseIcon) {
        this.mUseCloseIcon = UseCloseIcon;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setActionVisible(@Nullable Boolean ActionVisible) {
        this.mActionVisible = ActionVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public void setTitleText(@Nullable String TitleText) {
        this.mTitleText = TitleText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }

    // dirty flag: 0x1 useCloseIcon, 0x2 actionVisible, 0x4 titleText, 0x8 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Starts true and is cleared only when the id matches none of the three, telling the
        // caller whether the value was used.
        boolean variableSet = true;
        if (37 == variableId) {
            // The cast throws ClassCastException if the value is not a Boolean; null passes
            // through and later unboxes to false.
            setUseCloseIcon((Boolean) variable);
        }
        else if (41 == variableId) {
            setActionVisible((Boolean) variable);
        }
        else if (116 == variableId) {
            setTitleText((String) variable);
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
