/*
 * Binds an email verification screen. Setters store a hint, an enabled value and an AmountState,
 * each marking one dirty bit. executeBindings turns these into the masked email hint in emailText
 * and the loading and enabled state of resendSent. The cancelLayout header title depends on
 * mVisible: title_mfa_email when it unboxes to true, otherwise title_verify_deposit_header.
 * Constant settings for cancelLayout and the label of resendSent are written only under the
 * initial bit 0x40, which invalidateAll provides at construction.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.model.transaction.AmountState;

import com.cyvatro.rabex.R;

public class EmailVerifyBinding2 extends FragmentWalletVerifyEmailBinding {

    /**
     * Root slot 0 includes wallet_header and submit_button, whose bindings land at indices 2 and
     * 3. The email input has only an id and lands at index 4, giving 5 slots in all.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"wallet_header", "submit_button"},
            new int[] {2, 3},
            new int[] {com.cyvatro.rabex.R.layout.wallet_header, com.cyvatro.rabex.R.layout.submit_button});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.cyvatro.rabex.R.id.wallet_verify_email_input, 4);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout containerLayout;
    @NonNull
    public final android.widget.TextView emailText;

    /**
     * Bit 0x20 matches only the 0x60 block, so a new hint rewrites emailText alone.
     */
    @Override
    public void setHint(@Nullable String hint) {
        this.mHint = hint;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    /**
     * Bit 0x8 selects only the 0x48 block, so just the resendSent.setLoading call is redone.
     */
    @Override
    public void setEnabled(@Nullable Boolean enabled) {
        this.mEnabled = enabled;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    /**
     * Stored in mCurrency. Bit 0x4 reruns the isLoading read and the resendSent.setEnabled write.
     */
    @Override
    public void setAmountState(@Nullable AmountState currency) {
        this.mCurrency = currency;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }

    public EmailVerifyBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * Registers both included bindings through setContainedBinding and clears the tags of the two
     * bound views. It then calls invalidateAll so the first pass sets everything.
     */
    public EmailVerifyBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (app.databinding.ToolbarBaseBinding) bindings[2]
            , (app.databinding.SubmitButtonBinding2) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            );
        setContainedBinding(this.cancelLayout);
        this.containerLayout = (android.widget.FrameLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.emailText = (android.widget.TextView) bindings[1];
        this.emailText.setTag(null);
        setContainedBinding(this.resendSent);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x40 is part of every mask tested in executeBindings, so assigning it alone makes the next
     * pass redo all work. Both included bindings are invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        cancelLayout.invalidateAll();
        resendSent.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this object or either included binding still has unapplied changes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (cancelLayout.hasPendingBindings()) {
            return true;
        }
        if (resendSent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing in one synchronized block keeps a setter call made during this pass
        // pending for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isVerifyMfaState = false;
        java.lang.String headerTitle = null;
        AmountState currency = mCurrency;
        java.lang.Boolean enabled = mEnabled;
        boolean currencyIsLoading = false;
        java.lang.Boolean verifyMfaState = mVisible;
        java.lang.String hint = mHint;

        // 0x44 = currency | initial. A null currency leaves currencyIsLoading false, so the submit
        // button is not busy.
        if ((dirtyFlags & 0x44L) != 0) {

                if (currency != null) {
                    // read currency.isLoading()
                    currencyIsLoading = currency.isLoading();
                }
        }
        // safeUnbox maps a null mVisible to false, so the header falls back to
        // title_verify_deposit_header. On the first pass, the 0x40 bit alone makes this block run.
        if ((dirtyFlags & 0x50L) != 0) {

                // read isVerifyMfaState ?: false
                isVerifyMfaState = androidx.databinding.ViewDataBinding.safeUnbox(verifyMfaState);
            // The branch bits 0x80 and 0x100 go only into the local copy and do not survive into
            // mDirtyFlags.
            if((dirtyFlags & 0x50L) != 0) {
                if(isVerifyMfaState) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // read isVerifyMfaState ? @string/title_mfa_email : @string/title_verify_deposit_header
                headerTitle = getRoot().getResources().getString(isVerifyMfaState ? R.string.title_mfa_email : R.string.title_verify_deposit_header);
        }
        // Written only on the initial or an invalidated pass: the close icon replaces the action,
        // and resendSent gets its fixed label.
        if ((dirtyFlags & 0x40L) != 0) {

            this.cancelLayout.setActionVisible(false);

            this.cancelLayout.setUseCloseIcon(true);

            this.resendSent.setText(getRoot().getResources().getString(R.string.title_verify));

        }
        // The header title is reapplied only when mVisible's bit or the initial bit is set.
        if ((dirtyFlags & 0x50L) != 0) {

            this.cancelLayout.setTitleText(headerTitle);

        }
        if ((dirtyFlags & 0x60L) != 0) {

            // The raw hint string is handed to setMaskedEmailHint rather than set directly on
            // emailText.
            app.ui.bindings.ViewExtensionsKt.setMaskedEmailHint(this.emailText, hint);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            // The Boolean is passed on without unboxing, so a null value reaches resendSent as
            // null.
            this.resendSent.setLoading(enabled);

        }
        if ((dirtyFlags & 0x44L) != 0) {

            this.resendSent.setEnabled(currencyIsLoading);

        }
        // walletHeader
        executeBindingsOn(cancelLayout);
        // resendSent
        executeBindingsOn(resendSent);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x4L: currency
        0x8L: enabled
        0x10L: isVerifyMfaState
        0x20L: hint
        0x40L: initial binding
        0x80L: !isVerifyMfaState
        0x100L: isVerifyMfaState
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 25, 28 and 122 are routed to their setters; any other id returns false.
        boolean variableSet = true;
        if (25 == variableId) {
            setHint((String) variable);
        }
        else if (28 == variableId) {
            setEnabled((Boolean) variable);
        }
        else if (122 == variableId) {
            setAmountState((AmountState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * No observable fields are tracked, so only the setters and invalidateAll schedule passes.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
