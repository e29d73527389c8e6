/*
 * Abstract binding for the fragment_trade_sell_toman layout: text views for title, hint, balance,
 * fee, error and total, amount and quantity inputs with their rows, a price input, sell and cancel
 * buttons, and an included CardItemBinding. Six variables (fee visibility, price, an InputUiState
 * order, enabled, rate and verification) live in public boxed fields. Subclasses implement each
 * setter, and the getters return the fields unchanged.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyvatro.rabex.R;

import trade.InputUiState;

public abstract class SellTomanBinding extends ViewDataBinding {
    public final TextView balanceText;
    
    public final Button cancelButton;
    
    public final TextView errorText;
    
    public final TextView feeText;
    
    public final TextView hintText;
    
    public final CardItemBinding keypad;
    
    public final AppCompatEditText priceInput;
    
    public final Button sellButton;
    
    public final TextView titleText;
    
    public final TextView totalText;
    
    public final EditText amountInput;
    
    public final LinearLayout amountRow;
    
    public final EditText quantityInput;
    
    public final LinearLayout quantityRow;
    
    /**
     * All six variables use boxed types, so each can be null; an unassigned mPrice is null, not
     * 0.0, and must be checked before unboxing.
     */
    public Boolean mShowFees;
    
    public Double mPrice;
    
    public InputUiState mOrder;
    
    public Boolean mEnabled;
    
    public Float mRate;
    
    public Boolean mVerified;
    
    /**
     * Arguments are positional and several share a type (TextView, EditText, LinearLayout,
     * Button), so a swapped same-typed pair still compiles and wires the wrong view.
     */
    public SellTomanBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView titleText, TextView hintText, TextView balanceText, TextView feeText, CardItemBinding
        keypad, TextView errorText, EditText amountInput, LinearLayout amountRow, TextView totalText,
        Button sellButton, Button cancelButton, EditText quantityInput, LinearLayout quantityRow,
        AppCompatEditText priceInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.hintText = hintText;
        this.balanceText = balanceText;
        this.feeText = feeText;
        this.keypad = keypad;
        this.errorText = errorText;
        this.amountInput = amountInput;
        this.amountRow = amountRow;
        this.totalText = totalText;
        this.sellButton = sellButton;
        this.cancelButton = cancelButton;
        this.quantityInput = quantityInput;
        this.quantityRow = quantityRow;
        this.priceInput = priceInput;
    }
    
    /**
     * Uses the default binding component from DataBindingUtil.
     */
    public static SellTomanBinding inflate(LayoutInflater inflater, ViewGroup
            root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static SellTomanBinding inflate(LayoutInflater inflater, ViewGroup
            root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the layout into root, attaching only when attachToRoot is true,
        // and returns the binding typed as this class.
        return ViewDataBinding.<SellTomanBinding>inflateInternal(inflater, R.layout.fragment_trade_sell_toman, root, attachToRoot, component);
    }
    
    public InputUiState getOrder() {
        return mOrder;
    }
    
    /**
     * Each setter is abstract; the subclass decides how the value reaches the views.
     */
    public abstract void setShowFees(Boolean showFees);
    
    public abstract void setOrder(InputUiState order);
    
    public abstract void setEnabled(Boolean enabled);
    
    public abstract void setRate(Float rate);
    
    public abstract void setVerified(Boolean verified);
    
    public abstract void setPrice(Double price);

    /**
     * The getters return the boxed fields, so a value that was never assigned comes back null.
     */
    public Boolean isEnabled() {
        return mEnabled;
    }

    public Double getPrice() {
        return mPrice;
    }

    public Float getRate() {
        return mRate;
    }

    public Boolean getShowFees() {
        return mShowFees;
    }

    public Boolean getVerified() {
        return mVerified;
    }
}
