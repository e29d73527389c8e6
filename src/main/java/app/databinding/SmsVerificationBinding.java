/*
 * Binds the SMS code verification sheet. The constructor maps six slots, holds two included
 * bindings (toolbar and submit button) under the root, and schedules a full pass. Four setters
 * each store a value and raise a dirty bit. executeBindings reads the values once, updates the
 * message, the countdown and the submit button where the mask matches, and then flushes both child
 * bindings. hasPendingBindings and invalidateAll cover both children as well as this binding.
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
import app.ui.bindings.ViewExtensionsKt;

public class SmsVerificationBinding extends VerifySmsCodeBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;
    public final TextView messageText;
    public final FrameLayout rootLayout;
    /**
     * Bit map: 4 for submit enabled, 8 for timer seconds, 16 for resend enabled, 32 for the phone
     * hint, and 64 for a full invalidate.
     */
    public long mDirtyFlags;

    static {
        // Slot 0 holds the includes at 3 (wallet_header, stored as toolbar) and 4 (submit_button);
        // sms_input is the id-only view at slot 5.
        includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        includedLayouts.setIncludes(0, new String[]{"wallet_header", "submit_button"}, new int[]{3, 4}, new int[]{R.layout.wallet_header, R.layout.submit_button});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.sms_input, 5);
    }

    public SmsVerificationBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds));
    }

    public SmsVerificationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (ToolbarBaseBinding) bindings[3], (TextView) bindings[1], (TextInputEditText) bindings[5], (SubmitButtonBinding2) bindings[4]);
        this.mDirtyFlags = -1L;
        setContainedBinding(this.toolbar);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageText = (TextView) bindings[2];
        this.messageText.setTag(null);
        this.timerText.setTag(null);
        setContainedBinding(this.submitButton);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setResendEnabled(Boolean bool) {
        // mResendEnabled is passed to submitButton.setLoading under mask 80; it does not touch
        // timerText.
        this.mResendEnabled = bool;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setSubmitEnabled(Boolean bool) {
        this.mSubmitEnabled = bool;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    public void setPhoneHint(String str) {
        this.mPhoneHint = str;
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }

    @Override
    public void setTimerSeconds(Integer num) {
        this.mTimerSeconds = num;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Boolean submitEnabledValue = this.mSubmitEnabled;
        Integer timerSecondsValue = this.mTimerSeconds;
        Boolean resendEnabledValue = this.mResendEnabled;
        String phoneHintValue = this.mPhoneHint;
        boolean timerFinished = false;
        int seconds;
        if ((dirtyFlags & 72) != 0) {
            // safeUnbox maps a null Integer to 0. Example: setTimerSeconds(30) gives seconds 30,
            // timerFinished stays false and timerText is not clickable; setTimerSeconds(0) or null
            // makes it clickable.
            seconds = ViewDataBinding.safeUnbox(timerSecondsValue);
            if (seconds == 0) {
                timerFinished = true;
            }
        } else {
            // This 0 is never applied, because the timer views below are updated only under the
            // same mask 72.
            seconds = 0;
        }
        // The fixed title, the header flags and the button text are set only on a full pass.
        if ((dirtyFlags & 64) != 0) {
            this.toolbar.setTitleText(getRoot().getResources().getString(R.string.title_mfa_phone_number));
            this.toolbar.setActionVisible(false);
            this.toolbar.setUseCloseIcon(true);
            this.submitButton.setText(getRoot().getResources().getString(R.string.title_verify));
        }
        if ((dirtyFlags & 96) != 0) {
            ViewExtensionsKt.setMaskedPhoneText(this.messageText, phoneHintValue);
        }
        if ((dirtyFlags & 72) != 0) {
            this.timerText.setClickable(timerFinished);
            ViewExtensionsKt.setResendTimerText(this.timerText, seconds);
        }
        if ((dirtyFlags & 80) != 0) {
            this.submitButton.setLoading(resendEnabledValue);
        }
        if ((dirtyFlags & 68) != 0) {
            this.submitButton.setEnabled(submitEnabledValue);
        }
        // The children are flushed after their setters above, so those values reach their views in
        // this pass.
        ViewDataBinding.executeBindingsOn(this.toolbar);
        ViewDataBinding.executeBindingsOn(this.submitButton);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        if (this.submitButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask in executeBindings includes 64, so a full pass updates all views even
            // though single bits are dropped here.
            this.mDirtyFlags = 64L;
        }
        this.toolbar.invalidateAll();
        this.submitButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unknown ids return false; a value of the wrong type throws ClassCastException at its
        // cast.
        if (28 == variableId) {
            setResendEnabled((Boolean) variable);
        }
        else if (85 == variableId) {
            setSubmitEnabled((Boolean) variable);
        }
        else if (93 == variableId) {
            setPhoneHint((String) variable);
        }
        else if (115 == variableId) {
            setTimerSeconds((Integer) variable);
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
