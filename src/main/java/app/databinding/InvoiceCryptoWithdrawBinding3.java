/*
 * Base binding for the crypto-withdraw invoice item layout. It holds an included progress binding,
 * a card view and two variables, loading and invoice, whose setters come from concrete subclasses.
 * The static inflate methods create it from item_invoice_crypto_withdraw through the data binding
 * library, using the default component unless one is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyvatro.rabex.R;
import com.cyvatro.rabex.data.model.InvoiceCryptoWithdrawResponse;

public abstract class InvoiceCryptoWithdrawBinding3 extends ViewDataBinding {

    public final ContainerBinding progress;
    public final CardView card;
    public Boolean loading;
    public InvoiceCryptoWithdrawResponse invoice;

    public InvoiceCryptoWithdrawBinding3(Object bindings, View root, int index, ContainerBinding progress, CardView card) {
        super(bindings, root, index);
        this.progress = progress;
        this.card = card;
    }

    public static InvoiceCryptoWithdrawBinding3 inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // Uses the app-wide default component registered with DataBindingUtil.
        return inflate(inflater, parent, attach, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static InvoiceCryptoWithdrawBinding3 inflate(LayoutInflater inflater, ViewGroup parent, boolean attach, Object bindings) {
        // When attach is true, the inflated view is added to parent.
        return (InvoiceCryptoWithdrawBinding3) inflateInternal(inflater, R.layout.item_invoice_crypto_withdraw, parent, attach, bindings);
    }

    public abstract void setLoading(Boolean loading);

    public abstract void setInvoice(InvoiceCryptoWithdrawResponse invoice);
}
