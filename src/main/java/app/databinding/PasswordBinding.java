/*
 * Abstract data-binding base for a password form. The form has a password field, a confirmation
 * field, a visibility toggle, a hint, four rule lines, an error line and an included submit button
 * binding. The constructor only stores the views a subclass hands in. The password and
 * passwordVisible variables are set through abstract setters and read back through the getters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.cyvatro.rabex.ui.model.Password;

public abstract class PasswordBinding extends ViewDataBinding {
    // views
    @NonNull
    public final TextInputLayout tilPassword;
    @NonNull
    public final ImageView ivToggle;
    @NonNull
    public final TextView tvHint;
    @NonNull
    public final TextInputLayout tilConfirm;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText passwordInput;
    @NonNull
    public final TextView tvRule1;
    @NonNull
    public final TextView tvRule2;
    @NonNull
    public final TextView tvRule3;
    @NonNull
    public final TextView tvRule4;
    @NonNull
    public final LinearLayout llRules;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText repeatPasswordInput;
    @NonNull
    public final SubmitButtonBinding2 includeButton;
    @NonNull
    public final TextView tvError;
    // variables
    @Nullable
    protected Password password;
    @Nullable
    public Boolean passwordVisible;

    /**
     * Some parameter names differ from the fields they fill: EtPassword becomes passwordInput and
     * EtConfirm becomes repeatPasswordInput. Callers and subclasses must therefore match arguments
     * by position, not by name, when the order changes.
     */
    public PasswordBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , TextInputLayout TilPassword
        , ImageView IvToggle
        , TextView TvHint
        , TextInputLayout TilConfirm
        , com.google.android.material.textfield.TextInputEditText EtPassword
        , TextView TvRule1
        , TextView TvRule2
        , TextView TvRule3
        , TextView TvRule4
        , LinearLayout LlRules
        , com.google.android.material.textfield.TextInputEditText EtConfirm
        , SubmitButtonBinding2 IncludeButton
        , TextView TvError
        ) {
        super(bindingComponent, root, localFieldCount);
        this.tilPassword = TilPassword;
        this.ivToggle = IvToggle;
        this.tvHint = TvHint;
        this.tilConfirm = TilConfirm;
        this.passwordInput = EtPassword;
        this.tvRule1 = TvRule1;
        this.tvRule2 = TvRule2;
        this.tvRule3 = TvRule3;
        this.tvRule4 = TvRule4;
        this.llRules = LlRules;
        this.repeatPasswordInput = EtConfirm;
        this.includeButton = IncludeButton;
        this.tvError = TvError;
    }

    /**
     * Returns the last Password a subclass stored, or null before one has been set.
     */
    @Nullable
    public com.cyvatro.rabex.ui.model.Password getPassword() {
        return this.password;
    }
    public abstract void setPasswordVisible(@Nullable Boolean PasswordVisible);
    public abstract void setPassword(@Nullable Password Password);

    /**
     * Returns the public field directly, which is null until a value is stored. The Boolean is not
     * unboxed here, so callers must handle null themselves.
     */
    public Boolean isPasswordVisible() {
        return passwordVisible;
    }
}
