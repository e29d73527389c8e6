/*
 * Abstract data-binding base for the fragment_verify_email layout. inflate builds a concrete
 * subclass, and the constructor keeps the code input and the included header and progress
 * bindings. The three variables, isEnabled, email and isLoading, are public fields with abstract
 * setters that subclasses implement.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.cyvatro.rabex.R;

public abstract class VerifyEmailBinding2 extends ViewDataBinding {
    // views
    @NonNull
    public final TextInputEditText etCode;
    @NonNull
    public final ToolbarBaseBinding includeHeader;
    @NonNull
    public final SubmitButtonBinding2 includeProgress;
    // variables
    @Nullable
    public Boolean isEnabled;
    @Nullable
    public java.lang.String email;
    @Nullable
    public Boolean isLoading;

    public VerifyEmailBinding2(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , TextInputEditText EtCode
        , ToolbarBaseBinding IncludeHeader
        , SubmitButtonBinding2 IncludeProgress
        ) {
        super(bindingComponent, root, localFieldCount);
        this.etCode = EtCode;
        this.includeHeader = IncludeHeader;
        this.includeProgress = IncludeProgress;
    }

    public static VerifyEmailBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component, so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VerifyEmailBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflation goes through ViewDataBinding.inflateInternal, which builds the binding class
        // registered for this layout. The cast requires that class to extend this type.
        return (VerifyEmailBinding2) inflateInternal(inflater, R.layout.fragment_verify_email, root, attachToRoot, component);
    }

    /**
     * The setter names drop the "is" prefix that the isEnabled and isLoading fields carry.
     */
    public abstract void setEnabled(@Nullable Boolean Enabled);
    public abstract void setEmail(@Nullable java.lang.String Email);
    public abstract void setLoading(@Nullable Boolean Loading);
}
