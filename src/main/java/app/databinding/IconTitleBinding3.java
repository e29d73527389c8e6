/*
 * Concrete card-item binding with two variables, each with its own dirty bit plus a shared
 * full-rebind bit. Each setter stores its value, sets its bit, fires a property-change
 * notification and requests a rebind. executeBindings later takes and clears all the bits at once,
 * and touches only the view whose bit, or the full-rebind bit, is set. setVariable maps the two
 * numeric ids to the same setters, so binding from the layout and direct assignment follow one
 * path.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.bindings.ViewExtensionsKt;

/**
 * Card item binding. The subtitle string is loaded as the icon image, and the
 * title is set as text.
 */
public class IconTitleBinding3 extends CardItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With both tables null, no id lookups are made; all three slots come from the layout's
        // binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final ImageView mboundView1;
    @NonNull
    public final TextView mboundView2;

    public IconTitleBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public IconTitleBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[0]
            );
        // cardView belongs to CardItemBinding, which received slot 0 through super, so its tag is
        // cleared through the inherited field.
        this.cardView.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset under the lock, so a setter that runs during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String subtitle = mSubtitle;
        String title = mTitle;
        // 0x5 is subtitle (0x1) or full rebind (0x4). For example, after only setTitle the flags
        // are 0x2, so the image load is skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            ViewExtensionsKt.loadWalletImage(this.mboundView1, subtitle);
        }
        // 0x6 is title (0x2) or full rebind (0x4). The first pass after invalidateAll therefore
        // writes both views.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, title);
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
            // Assigns rather than ORs: only the full-rebind bit remains, and it is part of both
            // masks in executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    // dirty flag: 0x1 subtitle, 0x2 title, 0x4 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Starts true and is cleared only in the final branch, so the caller learns whether the id
        // belonged to this binding.
        boolean variableSet = true;
        if (8 == variableId) {
            // The cast throws ClassCastException for a non-String value; null passes through.
            setSubtitle((String) variable);
        }
        else if (5 == variableId) {
            setTitle((String) variable);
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
