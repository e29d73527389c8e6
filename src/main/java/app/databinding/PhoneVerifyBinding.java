/*
 * Binds a screen with a retry countdown, a title formatted with a label, and an included submit
 * button. setCount, setLabel and setEnabled each set one dirty bit (0x2, 0x4 or 0x8) and request a
 * rebind. executeBindings shows the countdown text while the count is non-zero and switches to the
 * container once it reaches zero. It also formats the label into the title and sets the submit
 * button's enabled state. Bit 0x10 is set alone by invalidateAll at the end of the constructor and
 * is part of every guard mask. The first pass therefore runs every block with null inputs,
 * treating the count as 0 and enabled as false.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.cyvatro.rabex.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.bindings.ViewExtensionsKt;

public class PhoneVerifyBinding extends FormWithImagesBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Table of 13 slots. The submit_button include under the root (slot 0) goes to slot 4, and
        // views found by id take slots 5 to 12.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"submit_button"},
            new int[] {4},
            new int[] {com.cyvatro.rabex.R.layout.submit_button});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.cyvatro.rabex.R.id.img1, 5);
        sViewsWithIds.put(com.cyvatro.rabex.R.id.imageView6, 6);
        sViewsWithIds.put(com.cyvatro.rabex.R.id.imageView7, 7);
        sViewsWithIds.put(com.cyvatro.rabex.R.id.textView12, 8);
        sViewsWithIds.put(com.cyvatro.rabex.R.id.textView9, 9);
        sViewsWithIds.put(com.cyvatro.rabex.R.id.frameLayout, 10);
        sViewsWithIds.put(com.cyvatro.rabex.R.id.phonenumber_verify_auth, 11);
        sViewsWithIds.put(com.cyvatro.rabex.R.id.phonenumber_input_verify_auth, 12);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout container2;
    public final android.widget.TextView titleView2;

    public PhoneVerifyBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public PhoneVerifyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count. Slot 4 is the only included binding, later used as
        // toolbar.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (android.widget.Button) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (SubmitButtonBinding2) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            );
        // Slots 0 and 3 are the views held only by this subclass. Their tags are cleared once they
        // have been stored.
        this.container2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.container2.setTag(null);
        this.titleView2 = (android.widget.TextView) bindings[3];
        this.titleView2.setTag(null);
        this.container.setTag(null);
        setContainedBinding(this.toolbar);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setCount(java.lang.Integer Count) {
        this.count = Count;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setEnabled(java.lang.Boolean Enabled) {
        this.enabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    public void setLabel(java.lang.String Label) {
        this.label = Label;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Snapshots and clears under the lock, so a setter called mid-pass keeps its bit for the
        // next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer count = this.count;
        java.lang.String label = this.label;
        java.lang.Boolean enabled = this.enabled;

        int androidxDatabindingViewDataBindingSafeUnboxCount = 0;
        boolean countHasZeroValue = false;
        int countHasZeroValueViewVISIBLEViewGONE = 0;
        int countHasZeroValueViewGONEViewVISIBLE = 0;
        java.lang.String labelTResourcesGetStringRStringPhonenumberOtpCodeTitleLabel = null;
        boolean enabledPrimitive = false;

        // 0x18 matches the enabled bit or the invalidate bit.
        if ((dirtyFlags & 0x18L) != 0) {

            enabledPrimitive = androidx.databinding.ViewDataBinding.safeUnbox(enabled);
        }
        // Example: setCount(45) makes countHasZeroValue false, so titleView2 becomes VISIBLE with
        // the retry timer for 45 and the container becomes GONE. setCount(0), or a null count,
        // reverses both.
        if ((dirtyFlags & 0x12L) != 0) {

            // read safeUnbox(count)
            androidxDatabindingViewDataBindingSafeUnboxCount = androidx.databinding.ViewDataBinding.safeUnbox(count);
            // read safeUnbox(count) == 0
            countHasZeroValue = (androidxDatabindingViewDataBindingSafeUnboxCount) == (0);
            if((dirtyFlags & 0x12L) != 0) {
                if (countHasZeroValue) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }
            // read safeUnbox(count) == 0 ? View.VISIBLE : View.GONE
            countHasZeroValueViewVISIBLEViewGONE = ((countHasZeroValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read safeUnbox(count) == 0 ? View.GONE : View.VISIBLE
            countHasZeroValueViewGONEViewVISIBLE = ((countHasZeroValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Resources come from titleView. A null label is still passed as the format argument.
        if ((dirtyFlags & 0x14L) != 0) {

            // read title.getResources().getString(R.string.phonenumber_otp_code_title, label)
            labelTResourcesGetStringRStringPhonenumberOtpCodeTitleLabel = titleView.getResources().getString(R.string.phonenumber_otp_code_title, label);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.titleView2.setVisibility(countHasZeroValueViewGONEViewVISIBLE);
            // The timer text is set even when the count is 0 and titleView2 is hidden.
            ViewExtensionsKt.setRetryTimerText(this.titleView2, androidxDatabindingViewDataBindingSafeUnboxCount);
            this.container.setVisibility(countHasZeroValueViewVISIBLEViewGONE);
        }
        // Fixed settings: the submit button is put in loading state with its verify label, but
        // only after invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {

            this.toolbar.setLoading(true);
            this.toolbar.setText(getRoot().getResources().getString(R.string.gauth_verify_button_title));
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Runs after the fixed block, so within one pass the enabled state is applied after
            // the loading state and the text.
            this.toolbar.setEnabled(enabledPrimitive);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, labelTResourcesGetStringRStringPhonenumberOtpCodeTitleLabel);
        }
        // The included submit button binding runs last and picks up the values set above.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets 0x10 alone, and every guard mask contains it.
            mDirtyFlags = 0x10L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    // dirty flag: 0x2 count, 0x4 label, 0x8 enabled, 0x10 fixed texts
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 18, 64 and 93 match the setters' notifications. A wrongly typed value throws
        // ClassCastException.
        if (18 == variableId) {
            setCount((java.lang.Integer) variable);
        }
        else if (64 == variableId) {
            setEnabled((java.lang.Boolean) variable);
        }
        else if (93 == variableId) {
            setLabel((java.lang.String) variable);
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
