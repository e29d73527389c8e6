/*
 * Abstract data-binding base for a deposit layout with ImageViews, TextViews, LinearLayouts, two
 * TextInputEditTexts, a TextInputLayout, a Button, a RecyclerView and two included bindings. The
 * static inflate overloads inflate R.layout.fragment_wallet_crypto_deposite through
 * ViewDataBinding.inflateInternal, which returns the binding mapped to that layout. That binding's
 * constructor call stores each view in a final field here. Four bound variables (title, subtitle,
 * address and an InitUiState network) are kept in public fields, and their setters are left
 * abstract for a subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cyvatro.rabex.R;
import app.deposit.InitUiState;

/**
 * Binding for the crypto wallet deposit screen.
 */
public abstract class WalletCryptoDepositBinding2 extends ViewDataBinding {

    public final ImageView qrImage;
    public final ImageView copyIcon;
    public final TextView addressText;
    public final LinearLayout addressLayout;
    public final ImageView shareIcon;
    public final TextView networkText;
    public final ImageView networkIcon;
    public final TextView memoText;
    /**
     * Amount input; amountLayout is its surrounding TextInputLayout, which is kept separately.
     */
    public final TextInputEditText cryptoDepositValueInput;
    public final TextInputLayout amountLayout;
    public final TextInputEditText memoInput;
    public final Button submitButton;
    public final LinearLayout noteLayout;
    /**
     * Binding object of an included layout; its views are reached through it rather than as direct
     * fields.
     */
    public final ToolbarBaseBinding includedPanel;
    public final RecyclerView networkList;
    /**
     * Also an included layout's binding, of the SubmitButtonBinding2 type that MarketTickerBinding
     * uses for chartPanel.
     */
    public final SubmitButtonBinding2 historyPanel;
    public final LinearLayout emptyLayout;
    public final TextView emptyText;
    public final TextView noteText;
    public String mTitle;
    public String mSubtitle;
    public String mAddress;
    /**
     * Bound network state, null until something assigns it.
     */
    public InitUiState mNetwork;

    /**
     * Instantiates a new crypto wallet deposit binding.
     *
     * @param component    the component
     * @param localView    the local view
     * @param localVariableCount the localVariableCount
     */
    public WalletCryptoDepositBinding2(Object component, View localView,
                                          int localVariableCount, ImageView qrImage,
                                          ImageView copyIcon,
                                          TextView addressText,
                                          LinearLayout addressLayout,
                                          ImageView shareIcon,
                                          TextView networkText,
                                          ImageView networkIcon,
                                          TextView memoText,
                                          TextInputEditText cryptoDepositValueInput,
                                          TextInputLayout amountLayout,
                                          TextInputEditText memoInput,
                                          Button submitButton,
                                          LinearLayout noteLayout,
                                          ToolbarBaseBinding includedPanel,
                                          RecyclerView networkList,
                                          SubmitButtonBinding2 historyPanel,
                                          LinearLayout emptyLayout,
                                          TextView emptyText,
                                          TextView noteText) {

        // The 19 views are positional, and many share a type: four ImageViews, five TextViews,
        // three LinearLayouts and two TextInputEditTexts. A swapped pair compiles but cross-wires
        // the fields. Each final field holds exactly the object passed, including null.
        super(component, localView, localVariableCount);
        this.qrImage = qrImage;
        this.copyIcon = copyIcon;
        this.addressText = addressText;
        this.addressLayout = addressLayout;
        this.shareIcon = shareIcon;
        this.networkText = networkText;
        this.networkIcon = networkIcon;
        this.memoText = memoText;
        this.cryptoDepositValueInput = cryptoDepositValueInput;
        this.amountLayout = amountLayout;
        this.memoInput = memoInput;
        this.submitButton = submitButton;
        this.noteLayout = noteLayout;
        this.includedPanel = includedPanel;
        this.networkList = networkList;
        this.historyPanel = historyPanel;
        this.emptyLayout = emptyLayout;
        this.emptyText = emptyText;
        this.noteText = noteText;
    }

    public abstract void setTitle(String item);

    public abstract void setSubtitle(String item);

    public abstract void setAddress(String item);

    public abstract void setNetwork(InitUiState item);

    /**
     * Inflate item binding.
     *
     * @param inflater       the inflater
     * @param viewGroup      the view group
     * @param attachToParent the attach to parent
     * @return the item binding
     */
    public static WalletCryptoDepositBinding2 inflate(LayoutInflater inflater, ViewGroup viewGroup,
                                                      boolean attachToParent) {
        // Delegates with DataBindingUtil.getDefaultComponent(), so the binding uses whatever
        // default component is registered, or null when none is.
        return inflate(inflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate item binding.
     *
     * @param inflater       the inflater
     * @param viewGroup      the view group
     * @param attachToParent the attach to parent
     * @param component      the component
     * @return the item binding
     */
    @Deprecated
    public static WalletCryptoDepositBinding2 inflate(LayoutInflater inflater, ViewGroup viewGroup,
                                                      boolean attachToParent, Object component) {
        // When attachToParent is true, inflateInternal adds the new view to viewGroup. The generic
        // result is assigned to this type, so the layout must map to a subclass of this binding or
        // a ClassCastException follows.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_wallet_crypto_deposite, viewGroup, attachToParent,
                component);
    }

    /**
     * Returns mAddress as stored; nothing here checks or formats it.
     */
    public String getAddress() {
        return mAddress;
    }

    /**
     * Returns the stored InitUiState, null until assigned.
     */
    public InitUiState getNetwork() {
        return mNetwork;
    }

    public String getSubtitle() {
        return mTitle;
    }

    public String getTitle() {
        return mSubtitle;
    }
}
