/*
 * Binds an email verification screen. An email string is shown as a masked hint, and two flags
 * drive the included submit_button binding. A full refresh sets the included wallet_header
 * binding's title, close icon and hidden action, plus the button label. setEmail, setSending and
 * setVerified set dirty bits 4, 8 and 16, and invalidateAll sets 32, which every mask in
 * executeBindings includes. Both included bindings are flushed at the end of each pass and counted
 * by hasPendingBindings.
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

import app.ui.bindings.ViewExtensionsKt;
import com.google.android.material.textfield.TextInputEditText;
import com.cyvatro.rabex.R;

public class MfaEmailBinding extends VerifyEmailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Six slots. The root (slot 0) includes wallet_header into slot 3, and the FrameLayout in
        // slot 2 includes submit_button into slot 4. email_input is found by id into slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"wallet_header"}, new int[]{3}, new int[]{R.layout.wallet_header});
        sIncludes.setIncludes(2, new String[]{"submit_button"}, new int[]{4}, new int[]{R.layout.submit_button});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.email_input, 5);
    }

    public long mDirtyFlags = -1L;
    @NonNull
    public final FrameLayout mboundView0;
    @NonNull
    public final TextView mboundView1;
    @NonNull
    public final FrameLayout mboundView2;

    public MfaEmailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public void setEmail(@Nullable String email) {
        super.mEmail = email;
        synchronized (this) {
            mDirtyFlags |= (long) 4;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void setSending(@Nullable Boolean sending) {
        // The sending value is kept in the superclass's mLoading field, which executeBindings
        // reads back as sending.
        super.mLoading = sending;
        synchronized (this) {
            mDirtyFlags |= (long) 8;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setVerified(@Nullable Boolean verified) {
        super.mVerified = verified;
        synchronized (this) {
            mDirtyFlags |= (long) 16;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String email = super.mEmail;
        Boolean sending = super.mLoading;
        Boolean verified = super.mVerified;
        // Everything under bit 32 is constant: the header settings and two string resources,
        // applied once per full refresh.
        if ((dirtyFlags & 32L) != 0) {
            this.walletHeader.setActionVisible(false);
            this.walletHeader.setUseCloseIcon(true);

            {
                String walletHeaderTitleText = this.getRoot().getResources().getString(R.string.title_mfa_email);
                this.walletHeader.setTitleText(walletHeaderTitleText);
            }

            {
                String toolbarText = this.getRoot().getResources().getString(R.string.title_verify);
                this.toolbar.setText(toolbarText);
            }
        }
        // Mask 36 is email (4) or full refresh. setMaskedEmailHint receives the raw email, null
        // included.
        if ((dirtyFlags & 36L) != 0) {
            ViewExtensionsKt.setMaskedEmailHint(this.mboundView1, email);
        }
        // Mask 40 is sending (8) or full refresh, and the Boolean goes to the button's enabled
        // state unchanged.
        if ((dirtyFlags & 40L) != 0) {
            this.toolbar.setEnabled(sending);
        }
        if ((dirtyFlags & 48L) != 0) {
            // Mask 48 is verified (16) or full. The button can be tapped only while verified, null
            // included.
            this.toolbar.setLoading(verified);
        }
        // The included bindings are flushed after their values are set, within the same pass.
        ViewDataBinding.executeBindingsOn(walletHeader);
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (walletHeader.hasPendingBindings()) {
            return true;
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 32;
        }
        // Both included bindings are invalidated as well, so they redraw too.
        walletHeader.invalidateAll();
        toolbar.invalidateAll();
        requestRebind();
    }

    public MfaEmailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // There are 2 local fields. Slot 5 is the email input, slot 3 the wallet_header binding
        // and slot 4 the submit_button binding.
        super(bindingComponent, root, 2,
                (TextInputEditText) bindings[5],
                (ToolbarBaseBinding) bindings[3],
                (SubmitButtonBinding2) bindings[4]);
        setContainedBinding(this.walletHeader);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 25, 28 and 64 route to setEmail, setSending and setVerified; other ids return false.
        boolean variableSet = true;
        if (25 == variableId) {
            setEmail((String) variable);
        }
        else if (28 == variableId) {
            setSending((Boolean) variable);
        }
        else if (64 == variableId) {
            setVerified((Boolean) variable);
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
