/*
 * Abstract binding for the fragment_add_card_number layout. It exposes the card icon, the card
 * input field and two included bindings, walletHeader and toolbar. It also carries three bound
 * variables, the card number, a validity flag and the card type, whose setters subclasses
 * implement. Callers get an instance from inflate, which hands the fixed layout to the data
 * binding library and casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.cyvatro.rabex.R;

import app.bank.AddCardUiState;

public abstract class AddCardNumberBinding extends ViewDataBinding {
    public final ImageView cardIcon;
    public final ToolbarBaseBinding walletHeader;
    public final TextInputEditText inputCard;
    public final SubmitButtonBinding2 toolbar;
    /**
     * These are the bound variables. This class declares no getters for them and leaves their
     * setters to subclasses.
     */
    public String mCardNumber;
    public Boolean mValid;
    public AddCardUiState mCardType;

    public AddCardNumberBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView cardIcon, ToolbarBaseBinding walletHeader, TextInputEditText inputCard, SubmitButtonBinding2 toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardIcon = cardIcon;
        this.walletHeader = walletHeader;
        this.inputCard = inputCard;
        this.toolbar = toolbar;
    }

    /**
     * Supplies the default binding component, so callers pass only the inflater, the parent and
     * the attach flag.
     */
    public static AddCardNumberBinding inflate(LayoutInflater _inflater, ViewGroup _root, boolean _attachToRoot) {
        return inflate(_inflater, _root, _attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AddCardNumberBinding inflate(LayoutInflater _inflater, ViewGroup _root, boolean _attachToRoot, Object _bindingComponent) {
        // Delegates to the library with the fixed layout resource and casts what comes back to
        // this type.
        return (AddCardNumberBinding) ViewDataBinding.inflateInternal(_inflater, R.layout.fragment_add_card_number, _root, _attachToRoot, _bindingComponent);
    }

    public abstract void setCardNumber(String CardNumber);

    public abstract void setValid(Boolean Valid);
    public abstract void setCardType(AddCardUiState CardType);

}
