/*
 * Abstract data-binding base for the fragment_set_email layout. inflate builds a concrete subclass
 * through ViewDataBinding's internal inflation. The constructor keeps the email input and the
 * included header and progress bindings, and the verified flag is set through an abstract setter
 * and read back through getVerified.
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

public abstract class SetEmailBinding extends ViewDataBinding {
    // views
    @NonNull
    public final TextInputEditText etEmail;
    @NonNull
    public final ToolbarBaseBinding includeHeader;
    @NonNull
    public final SubmitButtonBinding2 includeProgress;
    // variables
    @Nullable
    protected java.lang.Boolean verified;

    public SetEmailBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , TextInputEditText EtEmail
        , ToolbarBaseBinding IncludeHeader
        , SubmitButtonBinding2 IncludeProgress
        ) {
        super(bindingComponent, root, localFieldCount);
        this.etEmail = EtEmail;
        this.includeHeader = IncludeHeader;
        this.includeProgress = IncludeProgress;
    }

    public static SetEmailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SetEmailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast succeeds only when the binding class registered for this layout extends this
        // type.
        return (SetEmailBinding) inflateInternal(inflater, R.layout.fragment_set_email, root, attachToRoot, component);
    }

    public abstract void setVerified(@Nullable java.lang.Boolean Verified);

    /**
     * Returns the stored Boolean, which is null until a subclass sets it.
     */
    public java.lang.Boolean getVerified() {
        return verified;
    }
}
