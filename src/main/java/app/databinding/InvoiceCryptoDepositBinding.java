/*
 * Data binding for a crypto deposit invoice screen with an included wallet_header. setInvoice
 * stores the response, marks bit 0x2 and requests a rebind. executeBindings then reads each field
 * of the invoice and writes it to its view, passing the title through a formatted string resource
 * and the dates, status and icon through helper extensions. A full invalidation, bit 0x4, also
 * configures the header with a close icon, a hidden action and a fixed title. The header's own
 * pending work counts as pending here and is flushed after this binding's writes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvatro.rabex.R;
import com.cyvatro.rabex.data.model.InvoiceCryptoDepositResponse;

import app.ui.bindings.ViewExtensionsKt;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class InvoiceCryptoDepositBinding extends InvoiceCryptoDepositDetailBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        // Twenty-three slots: the root, slot 0, contains the wallet_header include bound into slot
        // 13. Slots 1 to 12 are bound views and slots 14 to 22 are views located only by id.
        includes = new ViewDataBinding.IncludedLayouts(23);
        includes.setIncludes(0
            , new String[] {"wallet_header"}
            , new int[] {13}
            , new int[] {R.layout.wallet_header});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.invoice_address_placeholder, 14);
        viewsWithIds.put(R.id.invoice_address_divider, 15);
        viewsWithIds.put(R.id.tag_placeholder, 16);
        viewsWithIds.put(R.id.tag_divider, 17);
        viewsWithIds.put(R.id.title_trx, 18);
        viewsWithIds.put(R.id.trx_placeholder, 19);
        viewsWithIds.put(R.id.share_trx, 20);
        viewsWithIds.put(R.id.image_copy_trx, 21);
        viewsWithIds.put(R.id.divider_trx, 22);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView updatedView;
    @NonNull
    public final TextView statusView;
    @NonNull
    public final TextView createdView;
    @NonNull
    public final TextView faNameView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView quantityView;
    @NonNull
    public final TextView networkView;
    @NonNull
    public final TextView fromAddressView;
    @NonNull
    public final TextView trxInfoView;

    public InvoiceCryptoDepositBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, includes, viewsWithIds));
    }
    public InvoiceCryptoDepositBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments reach the superclass by slot index, so a layout change that moves a view needs
        // these indices updated together with the arrays above.
        super(bindingComponent, root, 1
            , (TextView) bindings[22]
            , (ToolbarBaseBinding) bindings[13]
            , (ImageView) bindings[21]
            , (TextView) bindings[15]
            , (LinearLayout) bindings[14]
            , (ImageView) bindings[20]
            , (TextView) bindings[17]
            , (FrameLayout) bindings[16]
            , (TextView) bindings[10]
            , (TextView) bindings[8]
            , (TextView) bindings[18]
            , (LinearLayout) bindings[19]
            );
        // Makes the header binding a child of this one.
        setContainedBinding(this.walletHeader);
        this.rootLayout = (LinearLayout) bindings[0];
        // Each bound view's layout tag is cleared once it has been mapped to its slot.
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.updatedView = (TextView) bindings[11];
        this.updatedView.setTag(null);
        this.statusView = (TextView) bindings[12];
        this.statusView.setTag(null);
        this.createdView = (TextView) bindings[2];
        this.createdView.setTag(null);
        this.faNameView = (TextView) bindings[3];
        this.faNameView.setTag(null);
        this.iconView = (ImageView) bindings[4];
        this.iconView.setTag(null);
        this.quantityView = (TextView) bindings[5];
        this.quantityView.setTag(null);
        this.networkView = (TextView) bindings[6];
        this.networkView.setTag(null);
        this.fromAddressView = (TextView) bindings[7];
        this.fromAddressView.setTag(null);
        this.trxInfoView = (TextView) bindings[9];
        this.trxInfoView.setTag(null);
        this.amountView.setTag(null);
        this.feeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x2 marks a new invoice and 0x4 a full rebind; the constructor's invalidateAll replaces
     * the initial -1 with 0x4.
     */
    public long dirtyFlags = -1;
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The included header's pending work counts as pending for this binding too.
        if (walletHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        // Invalidates the header as well, so a full rebind redraws both.
        walletHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public void setInvoice(@Nullable InvoiceCryptoDepositResponse invoice) {
        this.invoice = invoice;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // Notifies observers with the same id that setVariable matches, then schedules a pass.
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so a setInvoice that runs meanwhile leaves its bit for
        // the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final InvoiceCryptoDepositResponse invoice_ = this.invoice;
        final java.lang.String invoiceInvoiceNumber;
        final java.lang.String invoiceFromMemo;
        final java.lang.String invoiceStatus;
        final java.lang.String invoiceUpdated;
        final java.lang.String invoiceFaName;
        final java.lang.String titleText;
        final java.lang.String invoiceQuantity;
        final java.lang.String invoiceFromAddress;
        final java.lang.String invoiceNetwork;
        final java.lang.String invoiceTrxInfo;
        final java.lang.String invoiceCreated;
        final java.lang.String invoiceIcon;
        // Reading and writing happen only for the 0x6 bits. A pass triggered only by the header,
        // with neither bit set, leaves every text view as it was.
        if ((dirtyFlags & 0x6L) != 0) {
            // A null invoice yields null for every field, so every view below is handed null
            // rather than left as it is.
            if (invoice_ != null) {
                // read invoice.invoiceNumber
                invoiceInvoiceNumber = invoice_.getInvoiceNumber();
                // read invoice.fromMemo
                invoiceFromMemo = invoice_.getFromMemo();
                // read invoice.status
                invoiceStatus = invoice_.getStatus();
                // read invoice.updated
                invoiceUpdated = invoice_.getUpdated();
                // read invoice.faName
                invoiceFaName = invoice_.getFaName();
                // read invoice.quantity
                invoiceQuantity = invoice_.getQuantity();
                // read invoice.fromAddress
                invoiceFromAddress = invoice_.getFromAddress();
                // read invoice.network
                invoiceNetwork = invoice_.getNetwork();
                // read invoice.trxInfo
                invoiceTrxInfo = invoice_.getTrxInfo();
                // read invoice.created
                invoiceCreated = invoice_.getCreated();
                // read invoice.icon
                invoiceIcon = invoice_.getIcon();
            } else {
                invoiceInvoiceNumber = null;
                invoiceFromMemo = null;
                invoiceStatus = null;
                invoiceUpdated = null;
                invoiceFaName = null;
                invoiceQuantity = null;
                invoiceFromAddress = null;
                invoiceNetwork = null;
                invoiceTrxInfo = null;
                invoiceCreated = null;
                invoiceIcon = null;
            }

            // Formats the title resource with faName as its argument, even when faName is null.
            titleText = this.titleView.getResources().getString(R.string.title_invoice_crypto_deposit_symbol, invoiceFaName);
        } else {
            // These nulls are never written, because the second 0x6 check below is false on the
            // same flags.
            invoiceInvoiceNumber = null;
            invoiceFromMemo = null;
            invoiceStatus = null;
            invoiceUpdated = null;
            invoiceFaName = null;
            titleText = null;
            invoiceQuantity = null;
            invoiceFromAddress = null;
            invoiceNetwork = null;
            invoiceTrxInfo = null;
            invoiceCreated = null;
            invoiceIcon = null;
        }
        // Only a full rebind reaches this block, so setInvoice never resets the header. After
        // construction the flags are 0x4, so both this block and the invoice block run.
        if ((dirtyFlags & 0x4L) != 0) {
            this.walletHeader.setActionVisible(false);
            this.walletHeader.setUseCloseIcon(true);
            this.walletHeader.setTitleText(getRoot().getResources().getString(R.string.title_invoice_crypto_deposit));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleText);
            // Created and updated share the same date helper, and status goes through its own
            // extension instead of plain setText.
            ViewExtensionsKt.setTehranDateTimeText(this.updatedView, invoiceUpdated);
            ViewExtensionsKt.setTransactionStatus(this.statusView, invoiceStatus);
            ViewExtensionsKt.setTehranDateTimeText(this.createdView, invoiceCreated);
            TextViewBindingAdapter.setText(this.faNameView, invoiceFaName);
            // The icon value goes to loadWalletImage unchanged, including null.
            ViewExtensionsKt.loadWalletImage(this.iconView, invoiceIcon);
            TextViewBindingAdapter.setText(this.quantityView, invoiceQuantity);
            TextViewBindingAdapter.setText(this.networkView, invoiceNetwork);
            TextViewBindingAdapter.setText(this.fromAddressView, invoiceFromAddress);
            TextViewBindingAdapter.setText(this.trxInfoView, invoiceTrxInfo);
            TextViewBindingAdapter.setText(this.amountView, invoiceInvoiceNumber);
            TextViewBindingAdapter.setText(this.feeView, invoiceFromMemo);
        }
        // Flushes the header after its setters above, so the configuration shows in this pass.
        ViewDataBinding.executeBindingsOn(walletHeader);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 54, the one setInvoice notifies, is accepted. Any other id returns false, so the
        // caller knows the variable does not belong to this layout.
        if (54 == variableId) {
            setInvoice((InvoiceCryptoDepositResponse) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never mark this binding dirty.
        return false;
    }
}
