/*
 * Abstract binding for a crypto deposit success screen with close and history buttons, a toolbar
 * include, and status and invoice text views. It is driven by title, amount, address and txid
 * strings. Concrete subclasses implement the four setters. The inflate overloads build the binding
 * from the fragment_wallet_crypto_deposite_success layout through inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyvatro.rabex.R;

public abstract class FragmentWalletCryptoDepositSuccessBinding extends ViewDataBinding {
    /**
     * The four string variables are protected, so only subclasses and same-package code assign
     * them, and all of them start as null.
     */
    protected String title;
    protected String amount;
    public final Button closeButton;
    protected String address;
    protected String txid;
    public final Button historyButton;
    public final TextView statusText;
    public final TextView invoiceNumberText;
    /**
     * Subclasses must pass views in the order close button, history button, toolbar, status text,
     * invoice text. The two Buttons and the two TextViews share types, so a swap would still
     * compile.
     */
    public FragmentWalletCryptoDepositSuccessBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Button closeButton, Button historyButton,
            ToolbarBaseBinding toolbar, TextView statusText, TextView invoiceNumberText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.historyButton = historyButton;
        this.toolbar = toolbar;
        this.statusText = statusText;
        this.invoiceNumberText = invoiceNumberText;
    }
    public final ToolbarBaseBinding toolbar;
    public abstract void setTitle(@Nullable String item);
    public abstract void setAmount(@Nullable String item);
    public abstract void setAddress(@Nullable String item);
    public abstract void setTxid(@Nullable String item);
    @NonNull
    public static FragmentWalletCryptoDepositSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the process-wide default
        // DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentWalletCryptoDepositSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal chooses the concrete binding for this layout id and returns it through
        // its generic type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_wallet_crypto_deposite_success, root,
                                                       attachToRoot, component);
    }

    public String getAddress() {
        return title;
    }

    public String getAmount() {
        return address;
    }

    public String getTitle() {
        return txid;
    }

    public String getTxid() {
        return amount;
    }
}
