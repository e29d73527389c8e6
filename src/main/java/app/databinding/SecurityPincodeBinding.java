/*
 * Abstract binding for the PIN entry screen, with a cancel button, a toolbar include and six
 * indicator images. It has two variables: the entered pin string and a PinEntryBuffer named user.
 * Setters for both are abstract, and the getters return the fields as stored. The inflate
 * overloads create fragment_security_enter_pincode and cast the result to this type.
 */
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

public abstract class SecurityPincodeBinding extends ViewDataBinding {

    @NonNull
    public final Button cancelButton;
    @NonNull
    public final ToolbarBaseBinding headerInclude;
    @NonNull
    public final ImageView indicatorFive;
    @NonNull
    public final ImageView indicatorFour;
    @NonNull
    public final ImageView indicatorOne;
    @NonNull
    public final ImageView indicatorSix;
    @NonNull
    public final ImageView indicatorThree;
    @NonNull
    public final ImageView indicatorTwo;
    /**
     * Stored as given; no length or digit check happens in this class.
     */
    @Nullable
    public String mPin;
    @Nullable
    public PinEntryBuffer mUser;

    /**
     * The indicators arrive in the order five, four, one, six, three, two, so a subclass must put
     * each view in the right slot; the constructor assigns them by name, not by position.
     */
    public SecurityPincodeBinding(Object bindingComponent, View view, int localFieldCount, Button cancelButton, ToolbarBaseBinding headerInclude, ImageView indicatorFive, ImageView indicatorFour, ImageView indicatorOne, ImageView indicatorSix, ImageView indicatorThree, ImageView indicatorTwo) {
        super(bindingComponent, view, localFieldCount);
        this.cancelButton = cancelButton;
        this.headerInclude = headerInclude;
        this.indicatorFive = indicatorFive;
        this.indicatorFour = indicatorFour;
        this.indicatorOne = indicatorOne;
        this.indicatorSix = indicatorSix;
        this.indicatorThree = indicatorThree;
        this.indicatorTwo = indicatorTwo;
    }

    @NonNull
    public static SecurityPincodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, parent, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SecurityPincodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot, @Nullable Object component) {
        // The cast succeeds only when the binding created for this layout id is a subclass of this
        // type.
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
