package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.keypad.PinEntryBuffer;

import com.cyvatro.rabex.R;

/**
 * Abstract binding for the pin code entry screen: a cancel button, header include, six pin dot
 * images, and the pin and user variables.
 */
public abstract class SecurityPincodeBinding extends ViewDataBinding {

    @NonNull
    public final Button cancelButton;
    @NonNull
    public final ToolbarBaseBinding headerInclude;
    @NonNull
    public final ImageView pinDot1;
    @NonNull
    public final ImageView pinDot2;
    @NonNull
    public final ImageView pinDot3;
    @NonNull
    public final ImageView pinDot4;
    @NonNull
    public final ImageView pinDot5;
    @NonNull
    public final ImageView pinDot6;
    /**
     * Variable fields stay null until their abstract setters run.
     */
    @Nullable
    public String mPin;
    @Nullable
    public PinEntryBuffer mUser;

    /**
     * Subclasses pass the dots in order 1 to 6, matching the field names.
     */
    public SecurityPincodeBinding(Object bindingComponent, View view, int localFieldCount, Button cancelButton, ToolbarBaseBinding headerInclude, ImageView pinDot1, ImageView pinDot2, ImageView pinDot3, ImageView pinDot4, ImageView pinDot5, ImageView pinDot6) {
        super(bindingComponent, view, localFieldCount);
        this.cancelButton = cancelButton;
        this.headerInclude = headerInclude;
        this.pinDot1 = pinDot1;
        this.pinDot2 = pinDot2;
        this.pinDot3 = pinDot3;
        this.pinDot4 = pinDot4;
        this.pinDot5 = pinDot5;
        this.pinDot6 = pinDot6;
    }

    @NonNull
    public static SecurityPincodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        return inflate(inflater, parent, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SecurityPincodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot, @Nullable Object component) {
        return (SecurityPincodeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_security_enter_pincode, parent, attachToRoot, component);
    }

    public abstract void setPin(@Nullable String pin);

    public abstract void setUser(@Nullable PinEntryBuffer pinEntryBuffer);

    public String getPin() {
        return mPin;
    }

    public PinEntryBuffer getUser() {
        return mUser;
    }
}
