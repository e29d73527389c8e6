/*
 * Binds the detail view of one wallet history entry: an included toolbar header plus text views
 * for quantity, card number, creation time, invoice number and status. setWalletHistory stores the
 * entry, sets bit 2 and requests a rebind. invalidateAll sets bit 4 and invalidates the header.
 * executeBindings configures the header only on full invalidation and copies the entry's fields
 * into the text views when bit 2 or 4 is set. It then runs the header's pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvatro.rabex.R;
import com.cyvatro.rabex.data.model.WalletHistoryResponse;

import app.ui.bindings.ViewExtensionsKt;

public class WalletHistoryDetailBinding extends InvoiceTomanDepositDetailBinding {

    @NonNull
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @NonNull
    public static final SparseIntArray viewsWithIds;
    public long mDirtyFlags = -1L;
    @NonNull
    public final FrameLayout mboundView0;
    @NonNull
    public final TextView mboundView1;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(16);
        // The root at index 0 hosts the wallet_header include, which lands in slot 6 and becomes
        // walletHeader.
        includedLayouts.setIncludes(0, new String[] { "wallet_header"}, new int[] { 6}, new int[] { R.layout.wallet_header});
        viewsWithIds = new SparseIntArray();
        // Slots 7 to 15 are id-only views. They are handed to the parent, but no expression here
        // writes to them.
        viewsWithIds.put(R.id.title_value, 7);
        viewsWithIds.put(R.id.image_toman, 8);
        viewsWithIds.put(R.id.title_invoice_number, 9);
        viewsWithIds.put(R.id.divider_invoice_number, 10);
        viewsWithIds.put(R.id.title_date, 11);
        viewsWithIds.put(R.id.invoice_cardnumber_segment, 12);
        viewsWithIds.put(R.id.title_card_number, 13);
        viewsWithIds.put(R.id.divider_cardnumber, 14);
        viewsWithIds.put(R.id.title_status, 15);
    }

    public WalletHistoryDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, includedLayouts, viewsWithIds));
    }

    public WalletHistoryDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (TextView) bindings[14], (TextView) bindings[10], (ToolbarBaseBinding) bindings[6], (ImageView) bindings[8], (FrameLayout) bindings[12], (TextView) bindings[13], (TextView) bindings[11], (TextView) bindings[9], (TextView) bindings[15], (TextView) bindings[7], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[5]);
        // Registers the header as a child binding, so its pending work is driven from this
        // binding's passes.
        setContainedBinding(this.walletHeader);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.amountText.setTag(null);
        this.timeText.setTag(null);
        this.dateText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setWalletHistory(@Nullable WalletHistoryResponse walletHistory) {
        this.mWalletHistory = walletHistory;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        java.lang.String invoiceNumberWalletHistoryValueString = null;
        // These defaults are kept when the entry is null: the texts are set to null and 0.0 goes
        // to the thousands formatter.
        double quantityWalletHistoryQuantityValue = 0.0;
        java.lang.String createdWalletHistoryValueString = null;
        WalletHistoryResponse walletHistory = this.mWalletHistory;
        java.lang.String cardNumberWalletHistoryValueString = null;
        java.lang.String statusWalletHistoryValueString = null;

        // Mask 6 is the entry bit 2 plus the invalidation bit 4.
        if ((dirtyFlags & 6) != 0) {
            if (walletHistory != null) {
                // read walletHistory.invoiceNumber
                invoiceNumberWalletHistoryValueString = walletHistory.getInvoiceNumber();
                // read walletHistory.quantity.value
                quantityWalletHistoryQuantityValue = walletHistory.getQuantityValue();
                // read walletHistory.created
                createdWalletHistoryValueString = walletHistory.getCreated();
                // read walletHistory.cardNumber
                cardNumberWalletHistoryValueString = walletHistory.getCardNumber();
                // read walletHistory.status
                statusWalletHistoryValueString = walletHistory.getStatus();
            }
        }
        // The header's title and options are constant, so they are written only on full
        // invalidation (bit 4), not on each entry change.
        if ((dirtyFlags & 4) != 0) {
            this.walletHeader.setTitleText(getRoot().getResources().getString(R.string.title_toman_deposit_invoice_detail));
            this.walletHeader.setActionVisible(false);
            this.walletHeader.setUseCloseIcon(false);
        }
        if ((dirtyFlags & 6) != 0) {
            // Fields are paired with views here: quantity goes to mboundView1, card number to
            // amountText, creation time to timeText, invoice number to dateText and status to
            // statusText.
            ViewExtensionsKt.setThousandsText(this.mboundView1, quantityWalletHistoryQuantityValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, cardNumberWalletHistoryValueString);
            // The created string is passed unparsed, and the view extension turns it into display
            // text.
            ViewExtensionsKt.setTehranDateTimeText(this.timeText, createdWalletHistoryValueString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, invoiceNumberWalletHistoryValueString);
            ViewExtensionsKt.setTransactionStatus(this.statusText, statusWalletHistoryValueString);
        }
        // Runs after the header setters above, so a full invalidation's title and flags show in
        // this same pass.
        executeBindingsOn(walletHeader);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending for this binding.
        if (walletHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 4 is in both masks, so the pass after invalidation configures the header and
                // writes every entry field.
                this.mDirtyFlags = 4;
        }
        walletHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 54 matches the id that setWalletHistory passes to notifyPropertyChanged; other ids
        // return false.
        if (54 == variableId) {
            setWalletHistory((WalletHistoryResponse) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
