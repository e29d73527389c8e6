/*
 * Binds a registration layout to a RegisterForm, a Password, and loading and error flags, with
 * two-way text for four inputs. Each setter stores its variable, sets its bit in mDirtyFlags under
 * the instance lock and requests a rebind. executeBindings later takes and clears the mask and
 * refreshes only the views whose bits match. Inverse listeners, attached on a full rebind, copy
 * edited text back into the form. The contained binding in toolbar is invalidated, checked for
 * pending work and flushed together with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.bindings.ViewExtensionsKt;
import com.google.android.material.textfield.TextInputEditText;
import com.cyvatro.rabex.R;
import com.cyvatro.rabex.ui.model.Form;
import com.cyvatro.rabex.ui.model.Password;
import com.cyvatro.rabex.ui.model.RegisterForm;

public class RegisterFormBinding2 extends RegisterFormBinding  {

    /**
     * Slot 10 holds one include, submit_button, whose binding lands in slot 11 of the 23-slot
     * array that mapBindings fills.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(10, 
            new String[] {"submit_button"},
            new int[] {11},
            new int[] {R.layout.submit_button});
        // Views that have ids but no binding expressions get fixed slots 12 to 22, so the
        // constructor can pick them out of the array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.register_image_back, 12);
        sViewsWithIds.put(R.id.login_title_desc, 13);
        sViewsWithIds.put(R.id.register_title_entry, 14);
        sViewsWithIds.put(R.id.register_title_was_login, 15);
        sViewsWithIds.put(R.id.login_input_phone, 16);
        sViewsWithIds.put(R.id.outlinedTextField, 17);
        sViewsWithIds.put(R.id.input_invite, 18);
        sViewsWithIds.put(R.id.input_text_referral, 19);
        sViewsWithIds.put(R.id.register_button_referral_paste, 20);
        sViewsWithIds.put(R.id.checkbox_rules, 21);
        sViewsWithIds.put(R.id.register_title_rules, 22);
    }
    public  final  FrameLayout rootLayout;
    public  final  TextInputEditText lastnameInput;
    /**
     * Inverse binding for the last name input: it reads the current text and stores it in the
     * form, and drops the edit when no form is set.
     */
    public InverseBindingListener lastnameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of registerForm.lastname
            //         is registerForm.setLastname(callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(lastnameInput);
            // The form is read on every change, so a form swapped in later through setRegisterForm
            // receives edits straight away.
            RegisterForm registerForm = RegisterFormBinding2.this.registerForm;
            if (registerForm != null) {
                registerForm.setLastname(callbackArg_0);
            }
        }
    };
    /**
     * Same pattern for the first name, which is read from nameInput.
     */
    public InverseBindingListener firstnameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of registerForm.firstname
            //         is registerForm.setFirstname(callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(nameInput);
            RegisterForm registerForm = RegisterFormBinding2.this.registerForm;
            if (registerForm != null) {
                registerForm.setFirstname(callbackArg_0);
            }
        }
    };
    /**
     * Same pattern for phoneInput; RegisterForm is assignable to Form, so the local can hold it.
     */
    public InverseBindingListener phoneListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of registerForm.phoneNumber
            //         is registerForm.setPhoneNumber(callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(phoneInput);
            Form registerForm = RegisterFormBinding2.this.registerForm;
            if (registerForm != null) {
                registerForm.setPhoneNumber(callbackArg_0);
            }
        }
    };
    /**
     * Needs both a form and its Password; if either is null the typed text is not stored anywhere.
     */
    public InverseBindingListener passwordListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of registerForm.password.value
            //         is registerForm.password.setValue(callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(registerPasswordInput);
            RegisterForm registerForm = RegisterFormBinding2.this.registerForm;
            if (registerForm != null) {
                Password registerFormPassword = registerForm.getPassword();
                if (registerFormPassword != null) {
                    registerFormPassword.setValue(callbackArg_0);
                }
            }
        }
    };

    public RegisterFormBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once into a 23-entry array, which is then handed to the
        // main constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    public RegisterFormBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Hands the mapped views to the parent in its parameter order. Indices 0 to 9 are views
        // the layout tags for binding, 10 and 11 come from the include, and 12 to 22 come from
        // sViewsWithIds.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[21]
            , (com.google.android.material.textfield.TextInputLayout) bindings[18]
            , (com.google.android.material.textfield.TextInputEditText) bindings[19]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.Button) bindings[20]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ScrollView) bindings[0]
            , (SubmitButtonBinding2) bindings[11]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[10];
        // Removes the tag the layout used to locate this view during mapping; each bound view
        // below gets the same treatment.
        this.rootLayout.setTag(null);
        this.lastnameInput = (com.google.android.material.textfield.TextInputEditText) bindings[2];
        this.lastnameInput.setTag(null);
        this.titleText.setTag(null);
        this.errorText.setTag(null);
        this.hintText.setTag(null);
        this.helperText.setTag(null);
        this.rootRow.setTag(null);
        this.nameInput.setTag(null);
        this.phoneInput.setTag(null);
        this.registerPasswordInput.setTag(null);
        this.agreeCheckBox.setTag(null);
        // Registers the included binding as a child, so it follows this binding's lifecycle.
        setContainedBinding(this.toolbar);
        // Tags the root view with this binding so the library can find the binding again from the
        // view.
        setRootTag(root);
        // Sets the full-rebind bit, so the first executeBindings pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask rather than ORing into it. 0x20 is the constant bit, and every
                // test mask in executeBindings includes it, so this one bit re-runs all branches;
                // for example 0x20 & 0x24 is nonzero, so the toolbar enabled state is set again.
                mDirtyFlags = 0x20L;
        }
        // Cascades to the included binding so its views refresh in the same pass.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still queued; the lock pairs with the setters that
            // write the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending here.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLoading(Boolean Loading) {
        // The value is stored before the bit is set, so the pass that requestRebind schedules
        // reads the new value.
        this.loadingState = Loading;
        synchronized(this) {
            // Bit 0x4 drives the 0x24 branch, which sets the toolbar enabled state.
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers under id 64, the same id that setVariable routes to this setter.
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    @Override
    public void setError(Boolean Error) {
        this.errorState = Error;
        synchronized(this) {
            // Bit 0x10 feeds the 0x30 branch, which controls rootRow visibility.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    @Override
    public void setPassword(Password Password) {
        this.password = Password;
        synchronized(this) {
            // Bit 0x8 feeds the 0x28 branch, which sets the status of the four password rule
            // views.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    @Override
    public void setRegisterForm(RegisterForm RegisterForm) {
        this.registerForm = RegisterForm;
        synchronized(this) {
            // Bit 0x2 feeds the 0x22 branch, which refills all four text inputs.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the mask in one locked step, so a setter call made during this pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // registerForm
        RegisterForm registerForm = this.registerForm;
        // loading
        Boolean loading = loadingState;
        // password
        Password password = this.password;
        // error
        Boolean error = errorState;
        // registerForm.firstname
        String registerFormFirstname;
        // registerForm.phoneNumber
        String registerFormPhoneNumber;
        // registerForm.lastname
        String registerFormLastname;
        // registerForm.password.value
        String passwordValue;

        // Runs on a form change or a full rebind. Otherwise the texts stay null, but they are
        // never written, because the write block below uses the same test.
        if ((dirtyFlags & 0x22L) != 0) {
            Password registerFormPassword;
            if (registerForm != null) {
                registerFormFirstname = registerForm.getFirstname();
                registerFormPhoneNumber = registerForm.getPhoneNumber();
                registerFormLastname = registerForm.getLastname();
                registerFormPassword = registerForm.getPassword();
            } else {
                // A null form yields null for all four values, so setting the form to null blanks
                // every input.
                registerFormPassword = null;
                registerFormFirstname = null;
                registerFormPhoneNumber = null;
                registerFormLastname = null;
            }
            // The password text needs both a form and its Password; if either is missing the
            // result is null.
            passwordValue = registerFormPassword != null ? registerFormPassword.getValue() : null;
        } else {
            passwordValue = null;
            registerFormFirstname = null;
            registerFormPhoneNumber = null;
            registerFormLastname = null;
        }
        // loading != null ? loading : false
        boolean loadingBooleanFalse;
        if ((dirtyFlags & 0x24L) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset loading value disables the
            // toolbar.
            loadingBooleanFalse = safeUnbox(loading);
        } else {
            loadingBooleanFalse = false;
        }
        boolean passwordMinChar;
        boolean passwordMinSign;
        boolean passwordMinNum;
        boolean passwordMinCapital;
        // These four values come from the separately set password variable, not from the form's
        // Password. A null password leaves every rule false.
        if ((dirtyFlags & 0x28L) != 0 && password != null) {
            passwordMinChar = password.getMinChar();
            passwordMinNum = password.getMinNum();
            passwordMinCapital = password.getMinCapital();
            passwordMinSign = password.getMinSign();
        } else {
            passwordMinChar = false;
            passwordMinSign = false;
            passwordMinNum = false;
            passwordMinCapital = false;
        }
        // error ? View.VISIBLE : View.GONE
        int errorViewVISIBLEViewGONE;
        if ((dirtyFlags & 0x30L) != 0) {
            // A null error unboxes to false, which gives View.GONE.
            boolean errorBooleanFalse = safeUnbox(error);
            if ((dirtyFlags & 0x30L) != 0) {
                // Records in the local mask which side of the visibility expression was taken:
                // 0x80 for visible, 0x40 for gone.
                dirtyFlags |= errorBooleanFalse ? 0x80L : 0x40L;
            }
            errorViewVISIBLEViewGONE = errorBooleanFalse ? View.VISIBLE : View.GONE;
        } else {
            errorViewVISIBLEViewGONE = 0;
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // TextViewBindingAdapter.setText skips the write when the text is unchanged, which
            // stops the inverse listeners from looping on their own value.
            TextViewBindingAdapter.setText(this.lastnameInput, registerFormLastname);
            TextViewBindingAdapter.setText(this.nameInput, registerFormFirstname);
            TextViewBindingAdapter.setText(this.phoneInput, registerFormPhoneNumber);
            TextViewBindingAdapter.setText(this.registerPasswordInput, passwordValue);
        }
        // Only runs on a full rebind. On the first pass the watchers are attached after the
        // setText calls above, so the initial values are not echoed back into the form.
        if ((dirtyFlags & 0x20L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.lastnameInput, null, null, null, lastnameListener);
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, firstnameListener);
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, phoneListener);
            TextViewBindingAdapter.setTextWatcher(this.registerPasswordInput, null, null, null, passwordListener);
            this.toolbar.setText(getRoot().getResources().getString(R.string.register_button_title));
            // The button text and loading value are constants, and they are written again on every
            // full rebind.
            this.toolbar.setLoading(Boolean.TRUE);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // Each view reflects one getter of password; setSuccessErrorStatus receives false for
            // all four views when password is null.
            ViewExtensionsKt.setSuccessErrorStatus(this.titleText, passwordMinCapital);
            ViewExtensionsKt.setSuccessErrorStatus(this.errorText, passwordMinChar);
            ViewExtensionsKt.setSuccessErrorStatus(this.hintText, passwordMinNum);
            ViewExtensionsKt.setSuccessErrorStatus(this.helperText, passwordMinSign);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The visibility comes from the 0x30 branch above, which always ran when this test
            // passes.
            this.rootRow.setVisibility(errorViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // Follows the loading value directly: true enables the toolbar, while false or null
            // disables it.
            this.toolbar.setEnabled(loadingBooleanFalse);
        }
        // Flushes the included binding after the values above were pushed into it, so it binds
        // them in this same pass.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): registerForm
        flag 2 (0x4L): loading
        flag 3 (0x8L): password
        flag 4 (0x10L): error
        flag 5 (0x20L): null
        flag 6 (0x40L): error ? View.VISIBLE : View.GONE
        flag 7 (0x80L): error ? View.VISIBLE : View.GONE
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes generic variable ids to the typed setters; a value of the wrong type makes the
        // cast throw ClassCastException.
        boolean variableSet = true;
        if (64 == variableId) {
            setLoading((Boolean) variable);
        }
        else if (66 == variableId) {
            setError((Boolean) variable);
        }
        else if (91 == variableId) {
            setPassword((Password) variable);
        }
        else if (97 == variableId) {
            setRegisterForm((RegisterForm) variable);
        }
        else {
            // An unknown id returns false, so the caller can tell this layout has no such
            // variable.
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
