/*
 * Concrete binding for the phone verification step. The constructor maps a six-slot view array,
 * registers the wallet header and submit button includes as contained bindings and calls
 * invalidateAll. Four setters store enabled, text, inputType and state; each sets its own bit in
 * mDirtyFlags (16, 32, 8 and 4) and then requests a rebind, while invalidateAll sets bit 64.
 * executeBindings snapshots and clears the flags, then updates each target only when its mask
 * matches: the masked phone text, the label's clickability and resend timer, the submit include,
 * and the fixed header and button strings. Finally it runs both includes' pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.transaction.AmountState;
import app.ui.bindings.ViewExtensionsKt;

import com.google.android.material.textfield.TextInputEditText;
import com.cyvatro.rabex.R;

public class WalletVerifyPhoneBinding extends AmountFormBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray VIEW_IDS;

    static {
        // Six slots: 0 is the root, 1 and 2 are tagged text views, 3 and 4 are the wallet_header
        // and submit_button includes declared here, and 5 is the phone input found by id.
        INCLUDES = new ViewDataBinding.IncludedLayouts(6);
        INCLUDES.setIncludes(0, new String[]{"wallet_header", "submit_button"}, new int[]{3, 4}, new int[]{R.layout.wallet_header, R.layout.submit_button});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.wallet_verify_phone_input, 5);
    }

    @NonNull
    public final FrameLayout root;
    @NonNull
    public final TextView statusText;
    /**
     * Every bit is set until the constructor's invalidateAll narrows it to 64.
     */
    public long mDirtyFlags = -1;

    public WalletVerifyPhoneBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, INCLUDES, VIEW_IDS));
    }

    @SuppressWarnings("Unchecked")
    public WalletVerifyPhoneBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view, @NonNull Object[] bindings) {
        // Passes 2 as the local field count, along with the header include (slot 3), the label
        // (slot 1), the submit include (slot 4) and the phone input (slot 5).
        super(bindingComponent, view, 2, (ToolbarBaseBinding) bindings[3], (TextView) bindings[1], (SubmitButtonBinding2) bindings[4], (TextInputEditText) bindings[5]);
        // Each include is registered as a contained binding, so its rebind requests are routed
        // through this binding.
        setContainedBinding(this.headerInclude);
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        this.statusText = (TextView) bindings[2];
        this.statusText.setTag(null);
        this.label.setTag(null);
        setContainedBinding(this.submitInclude);
        setRootTag(view);
        // Bit 64 is part of every mask tested in executeBindings (68, 72, 80, 96 and 64), so the
        // first pass writes all targets.
        invalidateAll();
    }

    @Override
    public void setEnabled(@Nullable Boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            // Bit 16 pairs with 64 in mask 80, the only place where enabled is read.
            this.mDirtyFlags |= 16;
        }
        // 28 is the id that setVariable routes to setEnabled.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setText(@Nullable String text) {
        this.text = text;
        synchronized (this) {
            // Bit 32 pairs with 64 in mask 96, which drives the masked phone text.
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        int inputTypeValue;
        boolean clickable = false;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Read and cleared under the setters' lock, so a bit set during this pass is kept for
            // the next one.
            this.mDirtyFlags = 0;
        }
        @Nullable AmountState amountState = this.state;
        @Nullable Integer inputType = this.inputType;
        @Nullable Boolean enabled = this.enabled;
        @Nullable String text = this.text;
        // 68 = 64|4. Loading is false when the state is null or when neither bit is set.
        boolean loading = ((dirtyFlags & 68) == 0 || amountState == null) ? false : amountState.isLoading();
        // Example: setInputType(30) sets bit 8; 72 & 8 = 8, so 30 is unboxed and later passed to
        // setResendTimerText. A null inputType unboxes to 0 through safeUnbox.
        if ((72 & dirtyFlags) != 0) {
            inputTypeValue = ViewDataBinding.safeUnbox(inputType);
            // The label is clickable only while the value is zero.
            if (inputTypeValue == 0) {
                clickable = true;
            }
        } else {
            // This zero is never used, because the label is only updated under the same mask 72.
            inputTypeValue = 0;
        }
        // Bit 64 is set by invalidateAll and rebinds the constant header and button texts.
        if ((dirtyFlags & 64) != 0) {
            this.headerInclude.setUseCloseIcon(Boolean.TRUE);
            this.headerInclude.setActionVisible(Boolean.FALSE);
            this.headerInclude.setTitleText(getRoot().getResources().getString(R.string.title_verify_deposit_header));
            this.submitInclude.setText(getRoot().getResources().getString(R.string.title_verify));
        }
        // Example: setText alone leaves the flags at 32; 96 & 32 = 32, so only the phone text
        // updates, while 64, 72, 80 and 68 each give 0.
        if ((96 & dirtyFlags) != 0) {
            ViewExtensionsKt.setMaskedPhoneText(this.statusText, text);
        }
        if ((72 & dirtyFlags) != 0) {
            this.label.setClickable(clickable);
            ViewExtensionsKt.setResendTimerText(this.label, inputTypeValue);
        }
        if ((80 & dirtyFlags) != 0) {
            this.submitInclude.setLoading(enabled);
        }
        if ((dirtyFlags & 68) != 0) {
            this.submitInclude.setEnabled(loading);
        }
        // The includes run after their variables were set above, so the header title and button
        // text reach their views in this same pass.
        ViewDataBinding.executeBindingsOn(this.headerInclude);
        ViewDataBinding.executeBindingsOn(this.submitInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include also counts; the header is checked first.
        if (this.headerInclude.hasPendingBindings()) {
            return true;
        } else if (this.submitInclude.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; bit 64 alone satisfies every mask, so the earlier bits are
            // not needed.
            this.mDirtyFlags = 64;
        }
        // Both includes are invalidated as well, so they rebind fully on the next pass.
        this.headerInclude.invalidateAll();
        this.submitInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public void setInputType(@Nullable Integer inputType) {
        this.inputType = inputType;
        synchronized (this) {
            // Bit 8 pairs with 64 in mask 72, which covers the label's clickability and timer.
            this.mDirtyFlags |= 8;
        }
        // 115 is the id that setVariable routes to setInputType.
        notifyPropertyChanged(115);
        super.requestRebind();
    }

    @Override
    public void setState(@Nullable AmountState amountState) {
        this.state = amountState;
        synchronized (this) {
            // Bit 4 pairs with 64 in mask 68, the only mask under which state is read.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (28 == variableId) {
            setEnabled((Boolean) variable);
        }
        else if (93 == variableId) {
            setText((String) variable);
        }
        else if (115 == variableId) {
            setInputType((Integer) variable);
        }
        else if (122 == variableId) {
            setState((AmountState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }
}
