/*
 * Binds a form for adding a sheba number, with an included header and submit button.
 * setShebaNumber, setSaving and setValid set dirty bits 0x4, 0x8 and 0x20 and request a rebind.
 * executeBindings writes the number into the header title, the valid flag into the button's
 * enabled state and the saving flag into its loading state. setEnabled only stores its value. Bit
 * 0x40 is set alone by invalidateAll, is in every guard mask, and also applies the button's fixed
 * label.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.cyvatro.rabex.R;

public class ShebaAddBinding extends AddShebaBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Table of seven slots. submit_button under slot 0 goes to slot 3, wallet_header under
        // slot 1 goes to slot 2, and views found by id take slots 4 to 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"submit_button"},
            new int[] {3},
            new int[] {com.cyvatro.rabex.R.layout.submit_button});
        sIncludes.setIncludes(1, 
            new String[] {"wallet_header"},
            new int[] {2},
            new int[] {com.cyvatro.rabex.R.layout.wallet_header});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.cyvatro.rabex.R.id.input_sheba, 4);
        sViewsWithIds.put(com.cyvatro.rabex.R.id.ir_image, 5);
        sViewsWithIds.put(com.cyvatro.rabex.R.id.sheba_paste, 6);
    }
    public final android.widget.FrameLayout frameTop;
    public final android.widget.FrameLayout frameBottom;

    public ShebaAddBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ShebaAddBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (ToolbarBaseBinding) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.Button) bindings[6]
            , (SubmitButtonBinding2) bindings[3]
            );
        setContainedBinding(this.header);
        this.frameTop = (android.widget.FrameLayout) bindings[0];
        this.frameTop.setTag(null);
        this.frameBottom = (android.widget.FrameLayout) bindings[1];
        this.frameBottom.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setShebaNumber(java.lang.String ShebaNumber) {
        this.shebaNumber = ShebaNumber;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void setEnabled(java.lang.Boolean Enabled) {
        this.enabled = Enabled;
    }

    @Override
    public void setSaving(java.lang.Boolean Saving) {
        this.saving = Saving;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public void setValid(java.lang.Boolean Valid) {
        this.valid = Valid;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String shebaNumber = this.shebaNumber;
        java.lang.Boolean saving = this.saving;
        java.lang.Boolean valid = this.valid;

        if ((dirtyFlags & 0x44L) != 0) {

            // The header title shows the number itself, or null when none has been set.
            this.header.setTitleText(shebaNumber);
        }
        // Example: setValid(true) leaves only 0x20, so only the button's enabled state changes in
        // that pass.
        if ((dirtyFlags & 0x60L) != 0) {

            this.toolbar.setEnabled(valid);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            this.toolbar.setLoading(saving);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            this.toolbar.setText(getRoot().getResources().getString(R.string.title_submit_add_sheba));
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
            // Sets 0x40 alone, which each guard mask contains.
            mDirtyFlags = 0x40L;
        }
        header.invalidateAll();
        toolbar.invalidateAll();
        requestRebind();
    }

    // dirty flag: 0x4 shebaNumber, 0x8 saving, 0x20 valid, 0x40 fixed texts
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 44, 61 and 64 map to the three setters that rebind. Any other id returns false.
        if (44 == variableId) {
            setShebaNumber((java.lang.String) variable);
        }
        else if (61 == variableId) {
            setSaving((java.lang.Boolean) variable);
        }
        else if (64 == variableId) {
            setValid((java.lang.Boolean) variable);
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
