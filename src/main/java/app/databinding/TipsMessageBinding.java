/*
 * Data-binding code for a layout with a root LinearLayout and two text views whose text comes from
 * two string variables. It also maps an image and a button by id and hands them to the superclass.
 * Each of setTitle and setSubtitle stores a string, sets its own dirty bit and requests a rebind.
 * executeBindings takes a snapshot of the bits, clears them, and updates only the text view whose
 * mask matches. The constructor calls invalidateAll, so the first pass fills both views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyvatro.rabex.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class TipsMessageBinding extends ImageActionBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These two views are found by id and placed in slots 3 and 4. Slots 0 to 2 come from the
        // layout's binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.close_tips_message, 3);
        sViewsWithIds.put(R.id.submit_tips_message, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView closeTipsMessage;
    @NonNull
    public final android.widget.TextView submitTipsMessage;

    public TipsMessageBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 sizes the bindings array to cover slots 0 to 4, including both id-mapped
        // slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public TipsMessageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.Button) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.closeTipsMessage = (android.widget.TextView) bindings[1];
        this.closeTipsMessage.setTag(null);
        this.submitTipsMessage = (android.widget.TextView) bindings[2];
        this.submitTipsMessage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit. It belongs to both masks, 0x6 and 0x5, so a
                // full pass writes both text views.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    public void setTitle(@Nullable java.lang.String Title) {
        this.subtitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable java.lang.String Subtitle) {
        this.title = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are read and cleared under the setters' lock, so an update that arrives
            // during the pass is kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String subtitle = this.subtitle;
        java.lang.String title = this.title;

        // Mask 0x6 is bit 0x2 or the full-invalidation bit. A pass that only has bit 0x1 set
        // leaves this view unchanged.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.closeTipsMessage, title);
        }
        // Mask 0x5 is bit 0x1 or the full-invalidation bit, so this view changes independently of
        // the one above.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.submitTipsMessage, subtitle);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): subtitle
        flag 1 (0x2L): title
        flag 2 (0x4L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 23 and 116 match the ids that the two setters pass to notifyPropertyChanged. Any unknown
        // id returns false.
        if (23 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (116 == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This always returns false, so field changes never schedule a rebind.
        return false;
    }
}
