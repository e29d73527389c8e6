/*
 * Abstract binding for the deposit invoice card. It holds the included header binding and the card
 * root, and leaves the response and enabled setters to a concrete subclass. The static inflate
 * methods build an instance from the item_invoice_crypto_deposit layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyvatro.rabex.R;
import com.cyvatro.rabex.data.model.InvoiceCryptoDepositResponse;

public abstract class ItemInvoiceCryptoDepositBinding extends ViewDataBinding {
    public InvoiceCryptoDepositResponse response;
    public final ContainerBinding includedHeader;
    public final CardView cardRoot;
    protected Boolean enabled;

    public ItemInvoiceCryptoDepositBinding(Object obj, View view, int i, ContainerBinding containerBinding, CardView cardView) {
        super(obj, view, i);
        this.includedHeader = containerBinding;
        this.cardRoot = cardView;
    }

    public abstract void setEnabled(Boolean bool);

    public abstract void setResponse(InvoiceCryptoDepositResponse invoiceCryptoDepositResponse);


    /**
     * Uses the default binding component from DataBindingUtil, so callers need not supply one.
     */
    public static ItemInvoiceCryptoDepositBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemInvoiceCryptoDepositBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // The cast holds only if inflating this layout yields a subclass of this type.
        return (ItemInvoiceCryptoDepositBinding) inflateInternal(layoutInflater, R.layout.item_invoice_crypto_deposit, viewGroup, z, obj);
    }

    /**
     * Returns the value the subclass last stored in enabled.
     */
    public Boolean getEnabled() {
        return enabled;
    }
}
