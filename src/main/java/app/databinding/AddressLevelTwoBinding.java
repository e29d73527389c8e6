/*
 * Abstract binding for the complete_level_two_address layout: street, city, postal and country
 * inputs with their TextInputLayout wrappers, a list, a title, a button row, an included toolbar
 * binding and an included SubmitButtonBinding2. inflate builds it through
 * ViewDataBinding.inflateInternal, and the constructor only stores the views it is handed. A
 * subclass must implement setEnabled and setAddress, while getAddress and isEnabled return
 * mAddress and mEnabled as they stand.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.kyc.ui.KycLevelTwoUiState;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cyvatro.rabex.R;

public abstract class AddressLevelTwoBinding extends ViewDataBinding {
    public final LinearLayout buttons;
    
    public final TextInputLayout cityLayout;
    
    public final TextInputEditText cityInput;
    
    public final TextInputLayout countryLayout;
    
    public final TextInputEditText countryInput;
    
    public final RecyclerView list;
    
    public final TextInputLayout postalLayout;
    
    public final TextInputEditText postalInput;
    
    public final ConstraintLayout root;
    
    public final TextInputLayout streetLayout;
    
    public final TextInputEditText streetInput;
    
    public final SubmitButtonBinding2 submitButton;
    
    public final TextView title;
    
    public final ToolbarBaseBinding walletHeader;
    
    public Boolean mEnabled;
    
    public KycLevelTwoUiState mAddress;
    
    /**
     * Parameters arrive in a different order from the field declarations, and four share
     * TextInputLayout and four TextInputEditText, so swapping two of the same type still compiles
     * but wires the wrong view.
     */
    public AddressLevelTwoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView list, ToolbarBaseBinding walletHeader, ConstraintLayout root,
        TextView title, TextInputLayout streetLayout, TextInputLayout cityLayout,
        TextInputLayout postalLayout, TextInputLayout countryLayout, LinearLayout buttons,
        SubmitButtonBinding2 submitButton, TextInputEditText streetInput,
        TextInputEditText cityInput, TextInputEditText postalInput, TextInputEditText countryInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        this.walletHeader = walletHeader;
        this.root = root;
        this.title = title;
        this.streetLayout = streetLayout;
        this.cityLayout = cityLayout;
        this.postalLayout = postalLayout;
        this.countryLayout = countryLayout;
        this.buttons = buttons;
        this.submitButton = submitButton;
        this.streetInput = streetInput;
        this.cityInput = cityInput;
        this.postalInput = postalInput;
        this.countryInput = countryInput;
    }
    
    /**
     * Passes DataBindingUtil.getDefaultComponent() as the binding component, so callers need only
     * the parent and the attach flag.
     */
    public static AddressLevelTwoBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static AddressLevelTwoBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the layout into root, attaching it only when attachToRoot is
        // true, and returns the binding typed as this class.
        return ViewDataBinding.<AddressLevelTwoBinding>inflateInternal(inflater, R.layout.complete_level_two_address, root, attachToRoot, component);
    }
    
    /**
     * Returns the stored reference, which is null if nothing has assigned mAddress.
     */
    public KycLevelTwoUiState getAddress() {
        return mAddress;
    }
    
    /**
     * Abstract, so the subclass decides how the flag reaches the views.
     */
    public abstract void setEnabled(Boolean enabled);
    
    public abstract void setAddress(KycLevelTwoUiState address);

    /**
     * mEnabled is a boxed Boolean, so callers must check for null before unboxing.
     */
    public Boolean isEnabled() {
        return mEnabled;
    }
}
