/*
 * Binds a login form both ways. The phone number and password from a LoginForm are written into
 * two text fields, and two InverseBindingListeners copy the user's edits back into the same form
 * object. A loading flag drives the included submit_button's enabled state, and a full refresh
 * installs the text watchers and the button label. The setters set dirty bits 2 (loading) and 4
 * (form), invalidateAll sets 8, and executeBindings consumes them. The included toolbar binding is
 * flushed at the end of every pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cyvatro.rabex.R;
import com.cyvatro.rabex.ui.model.Form;
import com.cyvatro.rabex.ui.model.LoginForm;
import com.cyvatro.rabex.ui.model.Password;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class LoginFormBinding2 extends LoginFormBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @Nullable
    public InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of form.getPhoneNumber()
            String phoneNumberValue = TextViewBindingAdapter.getTextString(emailInput);
            // form != null
            boolean formJavaLangObjectNull = false;

            Form form = mForm;

            formJavaLangObjectNull = (form) != (null);
            if (formJavaLangObjectNull) {
                form.setPhoneNumber(phoneNumberValue);
            }
        }
    };
    @Nullable
    public InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of form.password.getValue()
            String passwordValue = TextViewBindingAdapter.getTextString(passwordInput);
            // form != null
            boolean formJavaLangObjectNull = false;
            // form.password != null
            boolean formPasswordJavaLangObjectNull = false;
            // form
            LoginForm form = mForm;

            formJavaLangObjectNull = (form) != (null);
            if (formJavaLangObjectNull) {
                Password formPassword = form.getPassword();
                // form.password != null
                formPasswordJavaLangObjectNull = (formPassword) != (null);
                if (formPasswordJavaLangObjectNull) {
                    formPassword.setValue(passwordValue);
                }
            }
        }
    };
    public long mDirtyFlags = -1L;
    @NonNull
    public final FrameLayout mboundView0;
    @NonNull
    public final FrameLayout mboundView3;

    static {
        // Thirteen slots. Slot 3, a FrameLayout, includes submit_button into slot 4, and eight
        // views found by id fill slots 5 to 12.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(3, new String[]{"submit_button"}, new int[]{4}, new int[]{R.layout.submit_button});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.login_title_desc, 5);
        sViewsWithIds.put(R.id.login_title_entry, 6);
        sViewsWithIds.put(R.id.login_title_entry_question, 7);
        sViewsWithIds.put(R.id.login_title_create_account, 8);
        sViewsWithIds.put(R.id.login_input_phone, 9);
        sViewsWithIds.put(R.id.outlinedTextField, 10);
        sViewsWithIds.put(R.id.login_title_forget_password, 11);
        sViewsWithIds.put(R.id.login_image_back, 12);
    }

    public LoginFormBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    @Override
    public void setLoading(@Nullable Boolean loading) {
        super.mLoading = loading;
        synchronized (this) {
            mDirtyFlags |= (long) 2;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    public void setForm(@Nullable LoginForm form) {
        super.mForm = form;
        synchronized (this) {
            mDirtyFlags |= (long) 4;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean loading = super.mLoading;
        boolean loadingValue = false;
        LoginForm form = super.mForm;
        String formPhoneNumberGetValue = null;
        String formPasswordGetValue = null;
        Password formPassword = null;
        if ((dirtyFlags & 10L) != 0) {
            // Mask 10 is loading (2) or full refresh (8). safeUnbox turns a null loading into
            // false.
            loadingValue = safeUnbox(loading);
        }
        // Mask 12 is form (4) or full refresh. A null form or a null password leaves the matching
        // field's text null.
        if ((dirtyFlags & 12L) != 0) {
            if (form != null) {
                formPhoneNumberGetValue = form.getPhoneNumber();
                formPassword = form.getPassword();
            }
            if (formPassword != null) {
                formPasswordGetValue = formPassword.getValue();
            }
        }
        if ((dirtyFlags & 12L) != 0) {
            // On the first pass these fields are filled before the watchers below are installed,
            // so the initial text is not fed back into the form.
            TextViewBindingAdapter.setText(this.emailInput, formPhoneNumberGetValue);
            TextViewBindingAdapter.setText(this.passwordInput, formPasswordGetValue);
        }
        if ((dirtyFlags & 8L) != 0) {
            // Watchers are attached only on a full refresh, so each invalidateAll installs them
            // once rather than on every form change.
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, this.mboundView1androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, this.mboundView2androidTextAttrChanged);
            // The submit button's loading value is set to a constant true here, independent of any
            // variable.
            this.toolbar.setLoading(true);

            {
                String toolbarText = this.getRoot().getResources().getString(R.string.home_login_title);
                this.toolbar.setText(toolbarText);
            }
        }
        if ((dirtyFlags & 10L) != 0) {
            // The button's enabled state follows the unboxed loading value: setLoading(true)
            // enables it, and null or false disables it.
            this.toolbar.setEnabled(loadingValue);
        }
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        synchronized (this) {
            // Bit 8 alone satisfies the masks 8, 10 and 12 used in executeBindings.
            mDirtyFlags = 8;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    public LoginFormBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // There is 1 local field. Slots 1 and 2 are the phone and password inputs that the inverse
        // listeners read, and slot 4 is the submit_button binding.
        super(bindingComponent, root, 1,
                (ImageView) bindings[12],
                (TextInputLayout) bindings[9],
                (TextInputEditText) bindings[1],
                (TextInputEditText) bindings[2],
                (Button) bindings[8],
                (TextView) bindings[5],
                (TextView) bindings[6],
                (TextView) bindings[7],
                (Button) bindings[11],
                (TextInputLayout) bindings[10],
                (SubmitButtonBinding2) bindings[4]);
        // The two inputs are bound views, so their tags are cleared like those of the other
        // captured views.
        this.emailInput.setTag(null);
        this.passwordInput.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 64 and 86 map to setLoading and setForm; other ids return false.
        boolean variableSet = true;
        if (64 == variableId) {
            setLoading((Boolean) variable);
        }
        else if (86 == variableId) {
            setForm((LoginForm) variable);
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
