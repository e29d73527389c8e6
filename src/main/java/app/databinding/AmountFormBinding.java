/*
 * Declares the binding contract for an amount entry form made of a toolbar include, a label, a
 * text input and a submit-button include. A concrete subclass passes these views to the
 * constructor and implements the four setters. The getters only read back the enabled, inputType
 * and state fields, and the public text field has no getter.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import app.model.transaction.AmountState;

public abstract class AmountFormBinding extends ViewDataBinding {
    public final ToolbarBaseBinding headerInclude;
    /**
     * Boxed and nullable, so getInputType returns null until something assigns the field.
     */
    protected Integer inputType;
    protected AmountState state;
    public final SubmitButtonBinding2 submitInclude;
    public final TextView label;
    public final TextInputEditText walletVerifyPhoneInput;
    public String text;
    public AmountFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ToolbarBaseBinding headerInclude, TextView label, SubmitButtonBinding2 submitInclude, TextInputEditText walletVerifyPhoneInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerInclude = headerInclude;
        this.label = label;
        this.submitInclude = submitInclude;
        this.walletVerifyPhoneInput = walletVerifyPhoneInput;
    }
    /**
     * Declared after the constructor but still starts as null, so getEnabled can return null and
     * callers must not unbox the result without a null check.
     */
    protected Boolean enabled;
    public abstract void setEnabled(@Nullable Boolean enabled);
    public abstract void setText(@Nullable String item);
    public abstract void setInputType(@Nullable Integer item);
    public abstract void setState(@Nullable AmountState item);

    public Boolean getEnabled() {
        return enabled;
    }

    public Integer getInputType() {
        return inputType;
    }

    public AmountState getState() {
        return state;
    }
}
