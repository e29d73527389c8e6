/*
 * Binds one withdraw invoice into a 23-slot view array. The constructor maps the tagged views, the
 * wallet header include and the id-only views, keeps the views this class owns, and calls
 * invalidateAll to schedule a first full pass. setInvoice stores the model and raises its dirty
 * bit. executeBindings later takes the bits under the lock, reads each invoice field once, pushes
 * the values to the text and image views, and then flushes the header's own pending bindings.
 * mDirtyFlags is the state shared between setters and the binding pass, so it is only read and
 * written inside synchronized blocks.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvatro.rabex.R;
import com.cyvatro.rabex.data.model.InvoiceCryptoWithdrawResponse;
import app.ui.bindings.ViewExtensionsKt;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Shows one InvoiceCryptoWithdrawResponse in the withdraw invoice layout, with an included
 * wallet_header as the walletHeader. Bit 4 of mDirtyFlags is the full-invalidate bit and bit 2 marks a
 * new invoice.
 */
public class InvoiceCryptoWithdrawBinding2 extends InvoiceCryptoWithdrawBinding {

    /**
     * Slot layout for mapBindings: indices 0 to 12 are tagged views of this layout, 13 is the
     * header include, and 14 to 22 come from viewsWithIds.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps view ids that carry no binding expression to their slot, so mapBindings can still hand
     * those views to the superclass constructor.
     */
    public static final SparseIntArray viewsWithIds;
    public final LinearLayout rootLayout;
    public final TextView symbolText;
    public final TextView updatedText;
    public final TextView statusText;
    public final TextView createdText;
    public final TextView faNameText;
    public final ImageView iconImage;
    public final TextView quantityText;
    public final TextView networkText;
    public final TextView toAddressText;
    public final TextView txidText;
    public long mDirtyFlags;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(23);
        // The header include sits inside the view in slot 0 and is stored at index 13. The
        // superclass receives it from there as the walletHeader.
        includedLayouts.setIncludes(0, new String[]{"wallet_header"}, new int[]{13}, new int[]{R.layout.wallet_header});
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

    public InvoiceCryptoWithdrawBinding2(DataBindingComponent bindingComponent, View root) {
        // The 23 must equal the highest slot used (22) plus one; a smaller array would make the
        // bindings[...] reads below throw ArrayIndexOutOfBoundsException.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, includedLayouts, viewsWithIds));
    }

    public InvoiceCryptoWithdrawBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (TextView) bindings[22], (ToolbarBaseBinding) bindings[13], (ImageView) bindings[21],
                (TextView) bindings[15], (LinearLayout) bindings[14], (ImageView) bindings[20],
                (TextView) bindings[17], (FrameLayout) bindings[16], (TextView) bindings[10],
                (TextView) bindings[8], (TextView) bindings[18], (LinearLayout) bindings[19]);
        // This all-bits value lasts only briefly, because invalidateAll at the end of the
        // constructor replaces it with bit 4.
        this.mDirtyFlags = -1L;
        // Registers the included header binding as a child of this binding, which the header calls
        // in executeBindings, hasPendingBindings and invalidateAll rely on.
        setContainedBinding(this.walletHeader);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the tag removes the binding marker mapBindings used to find this view; the same
        // step is repeated for each owned view below.
        this.rootLayout.setTag(null);
        this.symbolText = (TextView) bindings[1];
        this.symbolText.setTag(null);
        this.updatedText = (TextView) bindings[11];
        this.updatedText.setTag(null);
        this.statusText = (TextView) bindings[12];
        this.statusText.setTag(null);
        this.createdText = (TextView) bindings[2];
        this.createdText.setTag(null);
        this.faNameText = (TextView) bindings[3];
        this.faNameText.setTag(null);
        this.iconImage = (ImageView) bindings[4];
        this.iconImage.setTag(null);
        this.quantityText = (TextView) bindings[5];
        this.quantityText.setTag(null);
        this.networkText = (TextView) bindings[6];
        this.networkText.setTag(null);
        this.toAddressText = (TextView) bindings[7];
        this.toAddressText.setTag(null);
        this.txidText = (TextView) bindings[9];
        this.txidText.setTag(null);
        this.amountView.setTag(null);
        this.feeView.setTag(null);
        setRootTag(root);
        // Schedules the first pass; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void setInvoice(InvoiceCryptoWithdrawResponse response) {
        // Only the dirty bit is guarded by the lock; the views do not change until executeBindings
        // runs.
        this.mInvoice = response;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        // 54 is the same id that setVariable routes to this method, so direct and generic calls
        // raise the same property change.
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        String toMemoBinding;
        String statusBinding;
        String networkBinding;
        String createdBinding;
        String invoiceNumberBinding;
        String quantityBinding;
        String txidBinding;
        String symbolMessageBinding;
        String toAddressBinding;
        String updatedBinding;
        String faNameBinding;
        long dirtyFlags;
        String iconBinding;
        synchronized (this) {
            // The bits are taken and cleared in one locked step, so a setInvoice that lands during
            // this pass sets a fresh bit and requests another rebind instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        InvoiceCryptoWithdrawResponse invoiceCryptoWithdrawResponse = this.mInvoice;
        // Mask 6 covers bit 2 and bit 4, so the invoice fields are read after a new invoice or
        // after invalidateAll. Example: setInvoice on a clean binding leaves 2, and 2 & 6 = 2 runs
        // this block, while 2 & 4 = 0 skips the header block below.
        if ((dirtyFlags & 6) != 0) {
            if (invoiceCryptoWithdrawResponse != null) {
                iconBinding = invoiceCryptoWithdrawResponse.getIcon();
                txidBinding = invoiceCryptoWithdrawResponse.getTxid();
                invoiceNumberBinding = invoiceCryptoWithdrawResponse.getInvoiceNumber();
                faNameBinding = invoiceCryptoWithdrawResponse.getFaName();
                toMemoBinding = invoiceCryptoWithdrawResponse.getToMemo();
                networkBinding = invoiceCryptoWithdrawResponse.getNetwork();
                createdBinding = invoiceCryptoWithdrawResponse.getCreated();
                statusBinding = invoiceCryptoWithdrawResponse.getStatus();
                updatedBinding = invoiceCryptoWithdrawResponse.getUpdated();
                quantityBinding = invoiceCryptoWithdrawResponse.getQuantity();
                toAddressBinding = invoiceCryptoWithdrawResponse.getToAddress();
            } else {
                iconBinding = null;
                txidBinding = null;
                invoiceNumberBinding = null;
                faNameBinding = null;
                toMemoBinding = null;
                networkBinding = null;
                createdBinding = null;
                statusBinding = null;
                updatedBinding = null;
                quantityBinding = null;
                toAddressBinding = null;
            }
            // The message is still built when faName is null; in that case the format argument is
            // null.
            symbolMessageBinding = this.symbolText.getResources().getString(R.string.title_invoice_crypto_withdraw_symbol, new Object[]{faNameBinding});
        } else {
            iconBinding = null;
            toMemoBinding = null;
            statusBinding = null;
            networkBinding = null;
            createdBinding = null;
            invoiceNumberBinding = null;
            quantityBinding = null;
            symbolMessageBinding = null;
            toAddressBinding = null;
            txidBinding = null;
            updatedBinding = null;
            faNameBinding = null;
        }
        // Bit 4 is set only by invalidateAll. The walletHeader setup therefore runs once per full
        // invalidation, not on each invoice change.
        if ((dirtyFlags & 4) != 0) {
            this.walletHeader.setActionVisible(false);
            this.walletHeader.setUseCloseIcon(true);
            this.walletHeader.setTitleText(getRoot().getResources().getString(R.string.title_invoice_crypto_withdraw));
        }
        if ((dirtyFlags & 6) != 0) {
            TextViewBindingAdapter.setText(this.symbolText, symbolMessageBinding);
            ViewExtensionsKt.setTehranDateTimeText(this.updatedText, updatedBinding);
            ViewExtensionsKt.setTransactionStatus(this.statusText, statusBinding);
            ViewExtensionsKt.setTehranDateTimeText(this.createdText, createdBinding);
            TextViewBindingAdapter.setText(this.faNameText, faNameBinding);
            ViewExtensionsKt.loadWalletImage(this.iconImage, iconBinding);
            TextViewBindingAdapter.setText(this.quantityText, quantityBinding);
            TextViewBindingAdapter.setText(this.networkText, networkBinding);
            TextViewBindingAdapter.setText(this.toAddressText, toAddressBinding);
            TextViewBindingAdapter.setText(this.txidText, txidBinding);
            // amountView gets the invoice number and feeView gets the memo. txidText, just
            // above, gets the transaction id.
            TextViewBindingAdapter.setText(this.amountView, invoiceNumberBinding);
            TextViewBindingAdapter.setText(this.feeView, toMemoBinding);
        }
        // This runs after the header setters above, so the title and icon flags set in this pass
        // reach the header's views in the same pass.
        ViewDataBinding.executeBindingsOn(this.walletHeader);
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits are checked first, and the header is asked only when this binding is clean, so
        // a pending header change still counts as pending here.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.walletHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, which drops bit 2, but mask 6 includes bit 4, so the
            // invoice is still rebound.
            this.mDirtyFlags = 4L;
        }
        // Invalidates the header as well, so it rebinds fully together with this binding.
        this.walletHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false to tell the caller this layout has no such variable; a value
        // that is not an InvoiceCryptoWithdrawResponse throws ClassCastException at the cast.
        if (54 == variableId) {
            setInvoice((InvoiceCryptoWithdrawResponse) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: no observable field is tracked, so field changes never trigger a rebind
        // here.
        return false;
    }
}
