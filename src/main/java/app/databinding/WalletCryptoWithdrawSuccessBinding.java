/*
 * Declares the binding for a crypto withdrawal success screen: two buttons, an invoice number
 * text, a message text and an included toolbar header, plus three string variables whose setters a
 * subclass implements. The inflate overloads create it from the
 * fragment_wallet_crypto_withdraw_success layout. The getters return the protected fields, which
 * nothing in this class assigns.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyvatro.rabex.R;

public abstract class WalletCryptoWithdrawSuccessBinding extends ViewDataBinding {

    protected String title;

    protected String subtitle;

    protected String message;

    public final Button homeButton;

    public final Button doneButton;

    public final TextView invoiceNumberText;

    public final ToolbarBaseBinding walletHeader;

    public final TextView messageView;

    public WalletCryptoWithdrawSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button homeButton, Button doneButton, TextView title, ToolbarBaseBinding walletHeader,
            TextView message) {
        super(_bindingComponent, _root, _localFieldCount);
        this.homeButton = homeButton;
        this.doneButton = doneButton;
        // The TextView parameter named title is stored in invoiceNumberText. The String field title is not
        // set by this constructor.
        this.invoiceNumberText = title;
        this.walletHeader = walletHeader;
        this.messageView = message;
    }

    public abstract void setTitle(String title);

    public abstract void setSubtitle(String subtitle);

    public abstract void setMessage(String message);

    public static WalletCryptoWithdrawSuccessBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WalletCryptoWithdrawSuccessBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the layout into root, attaching it only when attachToRoot is
        // true, and returns the binding created for that layout.
        return ViewDataBinding.<WalletCryptoWithdrawSuccessBinding> inflateInternal(inflater,
                R.layout.fragment_wallet_crypto_withdraw_success, root, attachToRoot, component);
    }

    public String getMessage() {
        return message;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }
}
