/*
 * Drives the included header and submit button of a verification screen from two Boolean inputs.
 * setVerified sets dirty bit 0x4 and setSending sets bit 0x8. executeBindings passes verified to
 * the submit button's loading state and sending to its enabled state. Bit 0x10, set by
 * invalidateAll, also applies the fixed title, close icon, hidden action and button text. The
 * screen's own views are just two frames plus the input field found by id.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.cyvatro.rabex.R;

public class GaVerifyBinding extends ProfileVerifyGaBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Table of five slots. wallet_header under slot 0 lands in slot 2, submit_button under
        // slot 1 lands in slot 3, and the input found by id takes slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"wallet_header"},
            new int[] {2},
            new int[] {com.cyvatro.rabex.R.layout.wallet_header});
        sIncludes.setIncludes(1, 
            new String[] {"submit_button"},
            new int[] {3},
            new int[] {com.cyvatro.rabex.R.layout.submit_button});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.cyvatro.rabex.R.id.ga_input, 4);
    }
    public final android.widget.FrameLayout leftFrame;
    public final android.widget.FrameLayout rightFrame;

    public GaVerifyBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public GaVerifyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (SubmitButtonBinding2) bindings[3]
            , (ToolbarBaseBinding) bindings[2]
            );
        // Both frames host the includes. Their tags are cleared once they have been stored.
        this.leftFrame = (android.widget.FrameLayout) bindings[0];
        this.leftFrame.setTag(null);
        this.rightFrame = (android.widget.FrameLayout) bindings[1];
        this.rightFrame.setTag(null);
        setContainedBinding(this.toolbar);
        setContainedBinding(this.header);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setVerified(java.lang.Boolean Verified) {
        this.verified = Verified;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setSending(java.lang.Boolean Sending) {
        this.sending = Sending;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Snapshots and clears under the lock, so a setter racing this pass leaves its bit for the
        // next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean verified = this.verified;
        java.lang.Boolean sending = this.sending;

        if ((dirtyFlags & 0x10L) != 0) {

            this.toolbar.setText(getRoot().getResources().getString(R.string.title_verify));
            this.header.setActionVisible(false);
            this.header.setUseCloseIcon(true);
            this.header.setTitleText(getRoot().getResources().getString(R.string.title_mfa_ga));
        }
        // Example: setSending(true) leaves only 0x8, so only setEnabled runs. The loading state
        // and fixed texts are not touched.
        if ((dirtyFlags & 0x14L) != 0) {

            this.toolbar.setLoading(verified);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.toolbar.setEnabled(sending);
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.header);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets bit 0x10 alone. Both value guard masks contain it, so one pass reapplies every
            // value.
            mDirtyFlags = 0x10L;
        }
        header.invalidateAll();
        toolbar.invalidateAll();
        requestRebind();
    }

    // dirty flag: 0x4 verified, 0x8 sending, 0x10 fixed texts
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 28 and 64 match the notifications of the two setters. Any other id returns false.
        if (28 == variableId) {
            setVerified((java.lang.Boolean) variable);
        }
        else if (64 == variableId) {
            setSending((java.lang.Boolean) variable);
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
