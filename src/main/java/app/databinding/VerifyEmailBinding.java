/*
 * Abstract binding for the email verification screen. It has an email input plus included header
 * and submit button bindings, with verified, email and loading values as bound inputs. Subclasses
 * implement the setters, getEmail and getVerified read back the m-prefixed fields, and inflate
 * creates an instance from fragment_profile_verify_email.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.cyvatro.rabex.R;

public abstract class VerifyEmailBinding extends ViewDataBinding {

    public final TextInputEditText emailInput;
    public final ToolbarBaseBinding walletHeader;
    public final SubmitButtonBinding2 toolbar;

    public Boolean mVerified;

    public String mEmail;

    /**
     * No getter is declared for this field.
     */
    public Boolean mLoading;

    /**
     * numberOfBindings is passed as the base class's local field count, which is the number of
     * observable fields the subclass tracks.
     */
    public VerifyEmailBinding(
            Object component,
            View root,
            int numberOfBindings,
            TextInputEditText emailInput,
            ToolbarBaseBinding walletHeader,
            SubmitButtonBinding2 toolbar
    ) {
        super(component, root, numberOfBindings);
        this.emailInput = emailInput;
        this.walletHeader = walletHeader;
        this.toolbar = toolbar;
    }

    public abstract void setVerified(Boolean verified);

    public abstract void setSending(Boolean loading);

    public abstract void setEmail(String email);

    public static VerifyEmailBinding inflate(
            LayoutInflater inflater,
            ViewGroup root,
            boolean attachToRoot
    ) {
        // Delegates with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VerifyEmailBinding inflate(
            LayoutInflater inflater,
            ViewGroup root,
            boolean attachToRoot,
            Object component
    ) {
        return (VerifyEmailBinding) ViewDataBinding.inflateInternal(
                inflater,
                R.layout.fragment_profile_verify_email,
                root,
                attachToRoot,
                component
        );
    }

    public String getEmail() {
        return mEmail;
    }

    /**
     * This is a boxed Boolean, so it returns null while no verification state has been stored.
     */
    public Boolean getVerified() {
        return mVerified;
    }
}
