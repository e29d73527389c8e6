/*
 * Binds an email verification form: a masked email hint, a code input bound two ways to EmailForm,
 * a countdown timer and a resend button, plus an included submit-button binding. The three setters
 * OR distinct bits into dirtyFlags: 4 for the error code, 2 for the form and 8 for loading.
 * invalidateAll sets bit 16. executeBindings takes a snapshot of the flags, clears them, updates
 * only the views whose mask meets a dirty bit, and finally forwards the pass to the included
 * action binding. The inverse listener verifyCodeAttrChanged writes each text edit into the
 * current form, so edits are kept only while a form is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cyvatro.rabex.R;
import com.cyvatro.rabex.ui.model.EmailForm;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.bindings.ViewExtensionsKt;

public class EmailVerifyBinding extends EmailFormBinding {

    /**
     * 9 slots: 0 to 6 are tagged views, 7 is the included submit_button layout and 8 is the view
     * found by id.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(9);

    public static final SparseIntArray VIEWS_WITH_IDS;

    // Writes the typed verification code back into the form
    public InverseBindingListener verifyCodeAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the input's current text; when no form is set, the edit is dropped.
            String code = TextViewBindingAdapter.getTextString(EmailVerifyBinding.this.emailInputVerifyAuth);
            EmailForm emailForm = EmailVerifyBinding.this.mEmailForm;
            if (emailForm != null) {
                emailForm.setEmailVerifyCode(code);
            }
        }
    };

    public long dirtyFlags = -1L;

    public final FrameLayout rootLayout;

    public final TextView emailText;

    public final TextView timerText;

    public final FrameLayout submitContainer;

    static {
        // The submit_button include sits inside the view at index 6 (submitContainer) and fills
        // slot 7.
        INCLUDES.setIncludes(6, new String[]{"submit_button"}, new int[]{7}, new int[]{R.layout.submit_button});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.google_verify_auth, 8);
    }

    public EmailVerifyBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 9, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    public void setErrorCode(Integer num) {
        // The value is stored before the flag is raised, so the rebind pass reads the new value.
        this.mErrorCode = num;
        synchronized (this) {
            // Bit 4 feeds the countdown section, which unboxes this value as the remaining count.
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setEmailForm(EmailForm emailForm) {
        this.mEmailForm = emailForm;
        synchronized (this) {
            // Bit 2 feeds the email hint and the code input text.
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setIsLoading(Boolean bool) {
        this.mIsLoading = bool;
        synchronized (this) {
            // Bit 8 feeds whether the action button is enabled.
            this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        EmailForm emailForm = this.mEmailForm;
        Integer num = this.mErrorCode;
        Boolean bool = this.mIsLoading;
        String email;
        String emailVerifyCode;
        // Mask 0x12 covers bit 2 (form) and bit 16 (full invalidation); with no form, both strings
        // stay null and those views are cleared.
        if ((flags & 0x12L) != 0L && emailForm != null) {
            email = emailForm.getEmail();
            emailVerifyCode = emailForm.getEmailVerifyCode();
        } else {
            emailVerifyCode = null;
            email = null;
        }
        boolean enabled = false;
        // Mask 0x14 covers bit 4 (error code) and bit 16.
        long countdownFlags = flags & 0x14L;
        int remaining;
        int timerVisibility;
        int resendVisibility;
        if (countdownFlags != 0L) {
            // safeUnbox turns a null Integer into 0, so a missing value counts as finished: the
            // timer is hidden and resend is shown.
            remaining = ViewDataBinding.safeUnbox(num);
            boolean finished = remaining == 0;
            if (countdownFlags != 0L) {
                if (finished) {
                    flags = flags | 0x40L | 256L;
                } else {
                    flags = flags | 0x20L | 128L;
                }
            }
            // The timer shows while counting down, the resend button once it reaches zero
            timerVisibility = finished ? 8 : 0;
            // The values are View constants (0 is VISIBLE, 8 is GONE); a remaining count of 30
            // gives a timer visibility of 0 and a resend visibility of 8.
            resendVisibility = finished ? 0 : 8;
        } else {
            // These defaults never reach a view, because the visibility block below runs only when
            // bit 4 or bit 16 is set.
            remaining = 0;
            timerVisibility = 0;
            resendVisibility = 0;
        }
        // Mask 0x18 covers bit 8 (loading) and bit 16; a null Boolean unboxes to false, so the
        // action is disabled.
        long enabledFlags = flags & 0x18L;
        if (enabledFlags != 0L) {
            enabled = ViewDataBinding.safeUnbox(bool);
        }
        if ((flags & 0x12L) != 0L) {
            TextViewBindingAdapter.setText(this.emailInputVerifyAuth, emailVerifyCode);
            ViewExtensionsKt.setMaskedEmailHint(this.emailText, email);
        }
        // Bit 16 alone is set only by invalidateAll or the initial -1, so the watcher, button
        // label, loading value and title highlight are set up once per full invalidation and not
        // on single setter changes.
        if ((flags & 0x10L) != 0L) {
            // The three null arguments are the before, on and after text callbacks; only the
            // inverse listener is attached, so edits flow back into the form.
            TextViewBindingAdapter.setTextWatcher(this.emailInputVerifyAuth, null, null, null, this.verifyCodeAttrChanged);
            this.emailFormAction.setText(getRoot().getResources().getString(R.string.gauth_verify_button_title));
            this.emailFormAction.setLoading(Boolean.TRUE);
            TextView textView = this.emailFormTitle;
            ViewExtensionsKt.highlightSubstring(textView, textView.getResources().getString(R.string.call_support_title_sub));
        }
        if ((flags & 0x14L) != 0L) {
            this.submitButton.setVisibility(resendVisibility);
            this.timerText.setVisibility(timerVisibility);
            ViewExtensionsKt.setRetryTimerText(this.timerText, remaining);
        }
        if (enabledFlags != 0L) {
            this.emailFormAction.setEnabled(enabled);
        }
        // Runs after this binding's own views are set, so the included action binding applies the
        // label, loading and enabled values in the same pass.
        ViewDataBinding.executeBindingsOn(this.emailFormAction);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.emailFormAction.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites pending bits with 16; each mask in executeBindings includes bit 16, so
            // every section runs.
            this.dirtyFlags = 16L;
        }
        this.emailFormAction.invalidateAll();
        requestRebind();
    }

    public EmailVerifyBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The superclass receives the views from slots 2, 3, 8, 7 and 5; the remaining tagged
        // views are kept in this class's own fields.
        super(dataBindingComponent, view, 1, (TextInputEditText) objArr[2], (Button) objArr[3], (TextInputLayout) objArr[8], (SubmitButtonBinding2) objArr[7], (TextView) objArr[5]);
        this.emailInputVerifyAuth.setTag(null);
        this.emailFormTitle.setTag(null);
        this.rootLayout = (FrameLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.emailText = (TextView) objArr[1];
        this.emailText.setTag(null);
        this.timerText = (TextView) objArr[4];
        this.timerText.setTag(null);
        this.submitContainer = (FrameLayout) objArr[6];
        this.submitContainer.setTag(null);
        setContainedBinding(this.emailFormAction);
        this.submitButton.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 18, 26 and 64 match the ids that each setter passes to notifyPropertyChanged; any
        // other id returns false.
        if (18 == variableId) {
            setErrorCode((Integer) variable);
        }
        else if (26 == variableId) {
            setEmailForm((EmailForm) variable);
        }
        else if (64 == variableId) {
            setIsLoading((Boolean) variable);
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
