/*
 * Binds a toman withdrawal invoice detail screen from one WalletHistoryResponse and drives an
 * included wallet_header toolbar. setWalletHistory and invalidateAll set bits in dirtyFlags under
 * the lock and request a rebind. executeBindings reads the response's fields, parses the user fee
 * from text into a number and uses the invoice code list to decide whether two views are shown. It
 * then writes the amounts, destination, time, invoice number and status through ViewExtensionsKt
 * helpers. Bit 2 marks new history data and bit 4 a full refresh; the toolbar's own bindings run
 * last.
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
import androidx.recyclerview.widget.RecyclerView;

import app.ui.bindings.ViewExtensionsKt;

import com.cyvatro.rabex.R;
import com.cyvatro.rabex.data.model.InvoiceCodeResponse;
import com.cyvatro.rabex.data.model.WalletHistoryResponse;

import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class WalletInvoiceDetailBindingImpl extends InvoiceWithdrawBinding {

    @Nullable
    public static final IncludedLayouts includedLayouts;
    /**
     * Slot 9 is the included wallet_header under the root at index 0, and slots 10 to 17 are found
     * by id; slots 0 to 8 are the remaining views the constructor casts.
     */
    public static final SparseIntArray viewIdMap;

    static {
        includedLayouts = new IncludedLayouts(18);
        includedLayouts.setIncludes(0, new String[]{"wallet_header"}, new int[]{9}, new int[]{R.layout.wallet_header});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.title_value, 10);
        viewIdMap.put(R.id.image_toman, 11);
        viewIdMap.put(R.id.title_withdraw_fee, 12);
        viewIdMap.put(R.id.title_invoice_number, 13);
        viewIdMap.put(R.id.title_card_number, 14);
        viewIdMap.put(R.id.invoice_list, 15);
        viewIdMap.put(R.id.text_settled_time, 16);
        viewIdMap.put(R.id.title_status, 17);
    }

    @NonNull
    public final FrameLayout rootFrame;
    @NonNull
    public final TextView titleLabel;
    @NonNull
    public final TextView valueText;

    /**
     * Pending-change bits: 2 for walletHistory, 4 for a full refresh.
     */
    public long dirtyFlags;

    public WalletInvoiceDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, includedLayouts, viewIdMap));
    }

    public WalletInvoiceDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (ToolbarBaseBinding) bindings[9],
                (ImageView) bindings[11], (RecyclerView) bindings[15],
                (TextView) bindings[16], (TextView) bindings[14], (TextView) bindings[5],
                (TextView) bindings[13], (TextView) bindings[17], (TextView) bindings[10],
                (TextView) bindings[12], (TextView) bindings[4], (TextView) bindings[7],
                (TextView) bindings[3], (TextView) bindings[8], (TextView) bindings[2]);
        // Every bit is set until invalidateAll, at the end of the constructor, narrows the bits to
        // the full-refresh bit.
        dirtyFlags = -1L;

        // Registers the toolbar binding as a child of this one.
        setContainedBinding(toolbar);
        rootFrame = (FrameLayout) bindings[0];
        rootFrame.setTag(null);
        titleLabel = (TextView) bindings[1];
        titleLabel.setTag(null);
        valueText = (TextView) bindings[6];
        valueText.setTag(null);
        amountText.setTag(null);
        networkText.setTag(null);
        addressText.setTag(null);
        txHashText.setTag(null);
        timeText.setTag(null);
        balanceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work in the toolbar binding.
        return toolbar.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        // Forwards the refresh to the toolbar, which tracks its own dirty bits.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setWalletHistory(@Nullable WalletHistoryResponse walletHistory) {
        this.walletHistory = walletHistory;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        // 54 is the id that setVariable routes here.
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        List<InvoiceCodeResponse> walletHistoryGetInvoiceCodeList = null;
        String walletHistoryGetInvoiceNumber = null;
        double walletHistoryGetQuantityValue = 0;
        String walletHistoryGetTo = null;
        int walletHistoryGetInvoiceCodeListWalletHistoryGetInvoiceCodeListSize = 0;
        String walletHistoryGetUserFee = null;
        String walletHistoryGetCreated = null;
        String walletHistoryGetStatus = null;
        double widgetUtilsGetFormattedPriceBigDecimalNewBigDecimalWalletHistoryGetUserFee2 = 0;
        WalletHistoryResponse walletHistory;
        Double walletHistoryGetUserFeeView;
        int invoiceListVisibility = 0;
        synchronized (this) {
            // Takes and clears the bits in one locked step; later changes set new bits and
            // schedule another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        walletHistory = this.walletHistory;
        if ((dirtyFlags & 6) != 0) {
            if (walletHistory != null) {
                walletHistoryGetInvoiceNumber = walletHistory.getInvoiceNumber();
                walletHistoryGetQuantityValue = walletHistory.getQuantityValue();
                walletHistoryGetTo = walletHistory.getTo();
                walletHistoryGetUserFee = walletHistory.getUserFee();
                walletHistoryGetCreated = walletHistory.getCreated();
                walletHistoryGetStatus = walletHistory.getStatus();
                walletHistoryGetInvoiceCodeList = walletHistory.getInvoiceCodeList();
            }

            // A null userFee, which includes a null walletHistory, or non-numeric text leaves
            // the fee value null, which is shown as zero.
            try {
                // A fee text of 2500 parses to 2500.0, and Double.valueOf also accepts leading and
                // trailing whitespace.
                walletHistoryGetUserFeeView = walletHistoryGetUserFee == null ? null : Double.valueOf(walletHistoryGetUserFee);
            } catch (NumberFormatException e) {
                walletHistoryGetUserFeeView = null;
            }
            // A null list, as with a null response, leaves the size at 0 and so counts as empty.
            if (walletHistoryGetInvoiceCodeList != null) {
                walletHistoryGetInvoiceCodeListWalletHistoryGetInvoiceCodeListSize = walletHistoryGetInvoiceCodeList.size();
            }

            // safeUnbox maps the null left by a missing or unparsable fee to 0.
            widgetUtilsGetFormattedPriceBigDecimalNewBigDecimalWalletHistoryGetUserFee2 = ViewDataBinding.safeUnbox(walletHistoryGetUserFeeView);
            boolean invoiceListEmpty = walletHistoryGetInvoiceCodeListWalletHistoryGetInvoiceCodeListSize == 0;
            if ((dirtyFlags & 6) != 0) {
                if (invoiceListEmpty) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }

            // Shown only while there are no invoice codes
            invoiceListVisibility = (invoiceListEmpty) ? View.VISIBLE : View.GONE;
        } else {
            // Without a data or full-refresh bit these values go unused, since every write that
            // reads them sits under the same mask.
            walletHistoryGetUserFeeView = null;
            widgetUtilsGetFormattedPriceBigDecimalNewBigDecimalWalletHistoryGetUserFee2 = 0;
        }

        if ((dirtyFlags & 4) != 0) {
            // The toolbar texts and icons do not depend on the response, so they are set only on a
            // full refresh.
            this.toolbar.setTitleText(getRoot().getResources().getString(R.string.title_toman_withdraw_invoice_detail));
            this.toolbar.setActionVisible(false);
            this.toolbar.setUseCloseIcon(false);
        }

        if ((dirtyFlags & 6) != 0) {
            ViewExtensionsKt.setThousandsText(this.titleLabel, walletHistoryGetQuantityValue);
            // With 3 invoice codes both views are set GONE; with none, or a null list, they are
            // VISIBLE.
            valueText.setVisibility(invoiceListVisibility);
            amountText.setVisibility(invoiceListVisibility);
            TextViewBindingAdapter.setText(networkText, walletHistoryGetTo);
            // Views are fed by position rather than by name: addressText gets the creation time,
            // txHashText the invoice number, timeText the status and balanceText the fee.
            ViewExtensionsKt.setTehranDateTimeText(addressText, walletHistoryGetCreated);
            TextViewBindingAdapter.setText(txHashText, walletHistoryGetInvoiceNumber);
            ViewExtensionsKt.setTransactionStatus(timeText, walletHistoryGetStatus);
            ViewExtensionsKt.setThousandsText(balanceText, widgetUtilsGetFormattedPriceBigDecimalNewBigDecimalWalletHistoryGetUserFee2);
        }

        // Runs the toolbar's pending bindings after the title and icons above have been pushed.
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 54 is accepted. A value of another type fails the cast, and any other id returns
        // false.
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
