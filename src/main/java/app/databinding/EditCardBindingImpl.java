/*
 * Concrete binding for an edit-card screen: a root FrameLayout, an inner FrameLayout, an included
 * wallet_header binding and an included submit_button binding. Construction maps four slots,
 * registers both includes as children and calls invalidateAll, which sets flag 0x2 and requests a
 * rebind. executeBindings then sets the header title from title_header_edit_card and the button's
 * loading value to FALSE, and runs both children. No variable is stored.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvatro.rabex.R;

public class EditCardBindingImpl extends SubmitButtonContainerBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 and 1 are the frames, 2 is the wallet_header include inside slot 1, and 3
        // is the submit_button include inside the root slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"submit_button"}, new int[] {3}, new int[] {R.layout.submit_button});
        sIncludes.setIncludes(1, new String[] {"wallet_header"}, new int[] {2}, new int[] {R.layout.wallet_header});
        sViewsWithIds = null;
    }
    // views
    public final FrameLayout mboundView0;
    public final FrameLayout mboundView1;
    public final ToolbarBaseBinding mboundView2;

    public EditCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public EditCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 goes to the superclass, which exposes it as submitButton; the other slots are
        // kept in this class.
        super(bindingComponent, root, 1
            , (SubmitButtonBinding2) bindings[3]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ToolbarBaseBinding) bindings[2];
        // Making this binding the container of each child routes their rebind requests through
        // this one.
        setContainedBinding(this.mboundView2);
        setContainedBinding(submitButton);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full invalidation sets just 0x2, the only bit executeBindings checks, and then
                // invalidates both children so their views refresh as well.
                mDirtyFlags = 0x2L;
        }
        mboundView2.invalidateAll();
        submitButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts, so a caller flushing bindings also flushes the
        // header and the button.
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        if (submitButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for any id while storing nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock, so an invalidation arriving meanwhile is
        // either handled now or left for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After invalidateAll, dirtyFlags is 0x2 and 0x2 & 0x2 is non-zero, so the title and
        // loading FALSE are applied; a pass with no flags set skips them.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView2.setTitleText(getRoot().getResources().getString(R.string.title_header_edit_card));
            this.submitButton.setLoading(Boolean.FALSE);
        }
        // Children run after their values are set above, so they show the new title and loading
        // state in this same pass.
        ViewDataBinding.executeBindingsOn(mboundView2);
        ViewDataBinding.executeBindingsOn(submitButton);
    }
    // dirty flag: 0x2 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
