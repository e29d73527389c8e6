/*
 * Binds a verification screen that has two included layouts, a wallet header and a submit button,
 * whose bindings are held in backButton and toolbar. The enabled and item setters mark bits and
 * request a rebind. executeBindings sets the header title, the button text, and the loading and
 * enabled states, then flushes both child bindings. invalidateAll sets only 0x20, which every test
 * mask contains.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.cyvatro.rabex.R;
import app.model.transaction.AmountState;

public class VerifyGaBinding extends  PasswordInputBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 includes wallet_header and submit_button into slots 1 and 2 of a 4-slot array;
        // the input field sits in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"wallet_header", "submit_button"},
            new int[] {1, 2},
            new int[] {R.layout.wallet_header, R.layout.submit_button});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.wallet_verify_ga_input, 3);
    }
    public  final  FrameLayout rootLayout;

    public VerifyGaBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public VerifyGaBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the two included bindings and the input field in the parent's parameter order.
        super(bindingComponent, root, 2
            , (app.databinding.ToolbarBaseBinding) bindings[1]
            , (SubmitButtonBinding2) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            );
        // Both includes are registered as children, so invalidation and pending checks reach them.
        setContainedBinding(this.backButton);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 matches 0x24, 0x28 and 0x30, so one full rebind re-runs every branch.
                mDirtyFlags = 0x20L;
        }
        // Cascades to both children so their own views refresh as well.
        backButton.invalidateAll();
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending here.
        if (backButton.hasPendingBindings()) {
            return true;
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setEnabled(java.lang.Boolean Enabled) {
        this.enabled = Enabled;
        synchronized(this) {
            // Bit 0x8 drives the 0x28 branch, which passes the value to toolbar.setLoading.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setItem(AmountState Item) {
        this.item = Item;
        synchronized(this) {
            // Bit 0x4 drives the 0x24 branch, which reads item.isLoading.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the mask under the lock keeps setter calls made mid-pass for the
            // next pass.
            mDirtyFlags = 0;
        }
        // item
        AmountState item = this.item;
        // enabled
        java.lang.Boolean enabled = this.enabled;
        // flag
        java.lang.Boolean flag = this.flag;
        // action title
        java.lang.String actionTitle = null;
        // flag != null ? flag : false
        boolean flagBooleanFalse = false;
        // item != null ? item.isLoading : false
        boolean itemJavaLangObjectNullItemIsLoadingFalse = (dirtyFlags & 0x24L) != 0 && item != null ? item.isLoading() : false;

        // flag is read from the inherited field: null or false chooses
        // title_verify_deposit_header, and true chooses title_mfa_ga.
        if ((dirtyFlags & 0x30L) != 0) {
            if (safeUnbox(flag)) {
                flagBooleanFalse = true;
            }
            if ((dirtyFlags & 0x30L) != 0) {
                if (flagBooleanFalse) {
                        dirtyFlags |= 0x80L;
                } else {
                        dirtyFlags |= 0x40L;
                }
            }
            actionTitle = getRoot().getResources().getString(flagBooleanFalse ? R.string.title_mfa_ga : R.string.title_verify_deposit_header);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // These header settings never change, so they are written only on a full rebind.
            this.backButton.setActionVisible(Boolean.FALSE);
            this.backButton.setUseCloseIcon(Boolean.TRUE);
            this.toolbar.setText(getRoot().getResources().getString(R.string.title_verify));
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // actionTitle is only resolved under the same 0x30 test, so it is never null when
            // written here.
            this.backButton.setTitleText(actionTitle);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // The Boolean is passed as is, null included; any unboxing is left to the child
            // binding.
            this.toolbar.setLoading(enabled);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // The button is busy only while a non-null item's request runs.
            this.toolbar.setEnabled(itemJavaLangObjectNullItemIsLoadingFalse);
        }
        // The children bind after receiving their values, so the updates show in this same pass.
        executeBindingsOn(backButton);
        executeBindingsOn(toolbar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarDepositBase
        flag 1 (0x2L): toolbarVerifyGa
        flag 2 (0x4L): item
        flag 3 (0x8L): enabled
        flag 4 (0x10L): flag
        flag 5 (0x20L): null
        flag 6 (0x40L): flag ? R.string.title_mfa_ga : R.string.title_verify_deposit_header
        flag 7 (0x80L): flag ? R.string.title_mfa_ga : R.string.title_verify_deposit_header
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 28 and 122 match the ids the setters notify; any other id returns false.
        if (28 == variableId) {
            setEnabled((java.lang.Boolean) variable);
        }
        else if (122 == variableId) {
            setItem((AmountState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never asks for a rebind.
        return false;
    }
}
