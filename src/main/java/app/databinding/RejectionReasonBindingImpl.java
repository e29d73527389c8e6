/*
 * Concrete binding that shows a RejectionReason through an included layout_error_red child bound
 * as a CardHeaderBinding. setRejectionReason, or setVariable with id 70, stores the reason, sets
 * flag 0x1 and requests a rebind. executeBindings reads the reason's title and description into
 * the child, sets the child's visible value to FALSE on a full rebind, and then runs the child.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvatro.rabex.R;
import com.cyvatro.rabex.data.model.RejectionReason;

public class RejectionReasonBindingImpl extends LevelOneErrorItemBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Two slots: 0 is the root FrameLayout and 1 the layout_error_red include inside it.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[] {"layout_error_red"}, new int[] {1}, new int[] {R.layout.layout_error_red});
        sViewsWithIds = null;
    }
    // views
    public final FrameLayout mboundView0;
    public final CardHeaderBinding mboundView01;

    public RejectionReasonBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public RejectionReasonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: the reason is a plain variable with no observed fields, so
        // onFieldChange has nothing to track.
        super(bindingComponent, root, 0
            );
        // The child and the root frame must both be assigned before invalidateAll below, which
        // calls into mboundView01.
        this.mboundView01 = (CardHeaderBinding) bindings[1];
        setContainedBinding(this.mboundView01);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone marks a full rebind; executeBindings masks with 0x3, which includes
                // it, so the reason is also re-read.
                mDirtyFlags = 0x2L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 70 is accepted, the same id notifyPropertyChanged reports below; any other id
        // returns false.
        if (70 == variableId) {
            setRejectionReason((RejectionReason) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRejectionReason(RejectionReason RejectionReason) {
        this.rejectionReason = RejectionReason;
        synchronized(this) {
            // OR keeps a pending full rebind: flags of 0x2 become 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Listeners for property 70 are told before the rebind is scheduled.
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RejectionReason rejectionReason = this.rejectionReason;
        String rejectionReasonGetDesc = null;
        // Mask 0x3 lets either a new reason (0x1) or a full rebind (0x2) refresh the text; after
        // invalidateAll, 0x2 & 0x3 = 0x2, which is non-zero.
        long rejectionReasonDirty = dirtyFlags & 0x3L;
        String rejectionReasonGetTitle;
        // With a null reason both strings stay null and are still pushed below, so the child's
        // text is cleared rather than left from an earlier reason.
        if (rejectionReasonDirty != 0 && rejectionReason != null) {
            rejectionReasonGetTitle = rejectionReason.getTitle();
            rejectionReasonGetDesc = rejectionReason.getDesc();
        }
        else {
            rejectionReasonGetTitle = null;
        }
        if (rejectionReasonDirty != 0) {
            this.mboundView01.setTitle(rejectionReasonGetDesc);
            this.mboundView01.setSubtitle(rejectionReasonGetTitle);
        }
        // Only a full rebind resets the child's visible value; a new reason alone (0x1) leaves it
        // unchanged.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView01.setVisible(Boolean.FALSE);
        }
        // Runs on every pass, so the child applies the values set above at once.
        ViewDataBinding.executeBindingsOn(mboundView01);
    }
    // dirty flag: 0x1 the rejection reason changed, 0x2 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
