/*
 * Binds the change-password screen: an included toolbar, an included submit button and four label
 * TextViews that show which password requirements are met. setPassword() (id 91) and setLoading()
 * (id 64) store their value, set their own dirty bit and schedule a rebind. executeBindings()
 * snapshots and clears the flags, sets fixed toolbar and button text only on a full rebind, and
 * updates the success or error status of the four labels from the Password flags. It then sets the
 * button's enabled state from loading and runs the pending bindings of both included layouts.
 * invalidateAll() and hasPendingBindings() also cover the included bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.cyvatro.rabex.R;
import com.cyvatro.rabex.ui.model.Password;

import app.ui.bindings.ViewExtensionsKt;

public class ChangePasswordBinding2 extends ChangePasswordBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes =
                new ViewDataBinding.IncludedLayouts(10);
        // Slots 5 and 6 hold the included wallet_header and submit_button layouts. The superclass
        // receives them as the toolbar and progressBar bindings.
        sIncludes.setIncludes(0, new String[]{"wallet_header", "submit_button"}, new int[]{5, 6}, new int[]{R.layout.wallet_header, R.layout.submit_button});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.currentPasswordInput, 7);
        sViewsWithIds.put(R.id.new_password_input, 8);
        sViewsWithIds.put(R.id.repeat_password_input, 9);
    }

    // 0x4: password changed, 0x8: loading changed, 0x10: full rebind
    public long dirtyFlags = -1L;

    public final FrameLayout rootLayout;

    public ChangePasswordBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public ChangePasswordBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (TextInputEditText) bindings[9], (ToolbarBaseBinding) bindings[5], (TextInputEditText) bindings[7]
                , (TextView) bindings[3], (TextView) bindings[1], (TextView) bindings[2]
                , (TextView) bindings[4], (TextInputEditText) bindings[8], (SubmitButtonBinding2) bindings[6]
                );
        // Makes the included toolbar a child of this binding, so its rebind requests are routed
        // through this one.
        this.setContainedBinding(toolbar);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.passwordHint.setTag(null);
        this.submitLabel.setTag(null);
        this.confirmLabel.setTag(null);
        this.errorLabel.setTag(null);
        this.setContainedBinding(progressBar);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit is set, so the first executeBindings() runs every branch below.
                dirtyFlags = 0x10L;
        }
        // The included bindings are invalidated too, so their next pass also re-applies
        // everything.
        toolbar.invalidateAll();
        progressBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A change pending in either included layout counts as pending here, even when this
        // binding's own flags are clear.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (progressBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLoading(Boolean loading) {
        this.mLoading = loading;
        synchronized(this) {
            // The next executeBindings() re-applies only the submit button's enabled state, unless a full rebind
            // is also pending.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    @Override
    public void setPassword(Password password) {
        this.mPassword = password;
        synchronized(this) {
            // The next executeBindings() redoes only the four requirement labels, unless a full rebind is also
            // pending.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Password password = this.mPassword;
        Boolean loading = this.mLoading;
        boolean passwordMinSign=false;
        boolean passwordMinChar=false;
        boolean passwordMinNum=false;
        boolean passwordMinCapital=false;


        // Mask 0x14 is the password bit 0x4 plus the full-rebind bit 0x10. A null Password leaves
        // all four requirement flags false.
        if ((dirtyFlags & 0x14L) != 0) {


                if (password != null) {
                    // read password.minSign
                    passwordMinSign = password.getMinSign();
                    // read password.minChar
                    passwordMinChar = password.getMinChar();
                    // read password.minNum
                    passwordMinNum = password.getMinNum();
                    // read password.minCapital
                    passwordMinCapital = password.getMinCapital();
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // No variable changes these constants, so they are applied only when the full-rebind
            // bit 0x10 is pending.
            this.toolbar.setUseCloseIcon(false);
            this.toolbar.setActionVisible(false);
            this.toolbar.setTitleText(getRoot().getResources().getString(R.string.title_header_change_password));
            // On each full rebind the included button gets setLoading(true). This binding's own
            // loading value goes only to setEnabled() below.
            this.progressBar.setLoading(true);
            this.progressBar.setText(getRoot().getResources().getString(R.string.verify_button_title));
        }
        if ((dirtyFlags & 0x14L) != 0) {

            ViewExtensionsKt.setSuccessErrorStatus(this.passwordHint, passwordMinCapital);
            ViewExtensionsKt.setSuccessErrorStatus(this.submitLabel, passwordMinChar);
            ViewExtensionsKt.setSuccessErrorStatus(this.confirmLabel, passwordMinNum);
            ViewExtensionsKt.setSuccessErrorStatus(this.errorLabel, passwordMinSign);
        }
        // Mask 0x18 is the loading bit 0x8 plus the full-rebind bit. A null loading value is
        // passed on as it is.
        if ((dirtyFlags & 0x18L) != 0) {

            this.progressBar.setEnabled(loading);
        }
        // Runs the included layouts' pending bindings after their variables were set above, so
        // they apply in this same pass.
        ViewDataBinding.executeBindingsOn(toolbar);
        ViewDataBinding.executeBindingsOn(progressBar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Accepts ids 64 (loading) and 91 (password). Any other id returns false.
        if (64 == variableId) {
            setLoading((Boolean) variable);
        }
        else if (91 == variableId) {
            setPassword((Password) variable);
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
