/*
 * Binds a sell-exchange history detail screen from one ExchangeHistoryResponse and drives an
 * included wallet_header toolbar. setExchangeHistory and invalidateAll set bits in dirtyFlags
 * under the object's lock and request a rebind. executeBindings takes those bits and pulls every
 * field from the response once. It formats titles through string resources and ViewExtensionsKt
 * helpers, then runs the toolbar's own pending bindings. Bit 2 marks new history data and bit 4 a
 * full refresh; mask 6 covers the data-driven views, while text that never changes is written only
 * under bit 4.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.bindings.ViewExtensionsKt;

import com.cyvatro.rabex.R;
import com.cyvatro.rabex.data.model.ExchangeHistoryResponse;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ExchangeHistoryBindingImpl2 extends ExchangeHistorySellBinding {

    @Nullable
    public static final IncludedLayouts includedLayouts;
    /**
     * Null because no view is looked up by id; the only included layout is wallet_header, placed
     * in slot 13 of the 14 and attached under the root at index 0.
     */
    public static final SparseIntArray viewIdMap;

    static {
        includedLayouts = new IncludedLayouts(14);
        includedLayouts.setIncludes(0, new String[]{"wallet_header"}, new int[]{13}, new int[]{R.layout.wallet_header});
        viewIdMap = null;
    }

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView sellTitle;
    @NonNull
    public final TextView sellAmount;
    @NonNull
    public final TextView statusText2;
    @NonNull
    public final TextView createdText;
    @NonNull
    public final TextView priceTitle;
    @NonNull
    public final TextView conversionText;
    @NonNull
    public final TextView exchangeTitle;
    @NonNull
    public final TextView quantityText;
    @NonNull
    public final TextView sellAssetLabel;
    @NonNull
    public final TextView makerAssetText;

    /**
     * Pending-change bits: 2 for exchangeHistory, 4 for a full refresh.
     */
    public long dirtyFlags;

    public ExchangeHistoryBindingImpl2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includedLayouts, viewIdMap));
    }

    public ExchangeHistoryBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // By position, the toolbar is slot 13, statusText is slot 11 and txtTransferFee is slot 5.
        super(bindingComponent, root, 1,
                (ToolbarBaseBinding) bindings[13],
                (TextView) bindings[11], (AppCompatEditText) bindings[5]);
        // Every bit is set until invalidateAll, at the end of the constructor, narrows the bits to
        // the full-refresh bit.
        dirtyFlags = -1L;

        // Registers the included toolbar binding as a child of this one.
        setContainedBinding(toolbar);
        statusText.setTag(null);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        sellTitle = (TextView) bindings[1];
        sellTitle.setTag(null);
        sellAmount = (TextView) bindings[10];
        sellAmount.setTag(null);
        statusText2 = (TextView) bindings[12];
        statusText2.setTag(null);
        createdText = (TextView) bindings[2];
        createdText.setTag(null);
        priceTitle = (TextView) bindings[3];
        priceTitle.setTag(null);
        conversionText = (TextView) bindings[4];
        conversionText.setTag(null);
        exchangeTitle = (TextView) bindings[6];
        exchangeTitle.setTag(null);
        quantityText = (TextView) bindings[7];
        quantityText.setTag(null);
        sellAssetLabel = (TextView) bindings[8];
        sellAssetLabel.setTag(null);
        makerAssetText = (TextView) bindings[9];
        makerAssetText.setTag(null);
        txtTransferFee.setTag(null);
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
        // Also reports pending work left in the included toolbar, so a caller that checks only
        // this binding still sees it.
        return toolbar.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the bits with the full-refresh bit and forwards the refresh to the
            // toolbar, since the toolbar keeps its own dirty state.
            dirtyFlags = 4;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setExchangeHistory(@Nullable ExchangeHistoryResponse exchangeHistory) {
        this.exchangeHistory = exchangeHistory;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        // 54 is the variable id that setVariable routes here.
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        double exchangeHistoryGetMakerQuantity = 0;
        String exchangeHistoryGetMakerAsset = null;
        String exchangeHistoryGetMakerFeeQty = null;
        String exchangeHistoryGetStatus = null;
        String exchangeHistoryGetPrice = null;
        double exchangeHistoryGetTakerQuantity2 = 0;
        String exchangeHistoryGetMakerAssetFa = null;
        String exchangeHistoryGetCreated = null;
        String exchangeHistoryGetInvoiceNumber = null;
        String sellTitleGetResourcesGetStringExchangeHistoryGetMakerAssetFaExchangeHistoryGetStatusSellAssetLabelGetResourcesGetStringExchangeHistoryGetMakerAssetFaExchangeHistoryGetCreatedExchangeHistoryGetPriceExchangeHistoryGetMakerFeeQtyExchangeHistoryGetMakerAssetFaExchangeHistoryGetTakerQuantityExchangeHistoryGetMakerAssetExchangeHistoryGetInvoiceNumberExchangeHistoryGetMakerQuantity = null;
        String sellTitleGetResourcesGetString = null;
        String priceTitleGetResourcesGetString = null;
        String sellAssetLabelGetResourcesGetString = null;
        String conversionTextString = null;
        ExchangeHistoryResponse exchangeHistory;
        synchronized (this) {
            // Takes and clears the bits in one locked step; changes that arrive later set new bits
            // and schedule another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        exchangeHistory = this.exchangeHistory;
        if ((dirtyFlags & 6) != 0) {
            // With a null response every local keeps its default, so the text views receive null
            // and the quantities 0.
            if (exchangeHistory != null) {
                exchangeHistoryGetMakerQuantity = exchangeHistory.getMakerQuantity();
                exchangeHistoryGetMakerAsset = exchangeHistory.getMakerAsset();
                exchangeHistoryGetMakerFeeQty = exchangeHistory.getMakerFeeQty();
                exchangeHistoryGetStatus = exchangeHistory.getStatus();
                exchangeHistoryGetPrice = exchangeHistory.getPrice();
                exchangeHistoryGetTakerQuantity2 = exchangeHistory.getTakerQuantity();
                exchangeHistoryGetMakerAssetFa = exchangeHistory.getMakerAssetFa();
                exchangeHistoryGetCreated = exchangeHistory.getCreated();
                exchangeHistoryGetInvoiceNumber = exchangeHistory.getInvoiceNumber();
            }

            // String.valueOf on a double always gives a decimal form: a maker quantity of 5 shows
            // as 5.0, and a null response shows 0.0.
            sellTitleGetResourcesGetStringExchangeHistoryGetMakerAssetFaExchangeHistoryGetStatusSellAssetLabelGetResourcesGetStringExchangeHistoryGetMakerAssetFaExchangeHistoryGetCreatedExchangeHistoryGetPriceExchangeHistoryGetMakerFeeQtyExchangeHistoryGetMakerAssetFaExchangeHistoryGetTakerQuantityExchangeHistoryGetMakerAssetExchangeHistoryGetInvoiceNumberExchangeHistoryGetMakerQuantity = String.valueOf(exchangeHistoryGetMakerQuantity);
            // Each title formats a string resource with one value from the response; a null value
            // is passed to getString as it stands.
            priceTitleGetResourcesGetString = priceTitle.getResources().getString(R.string.title_buy_history_toman_price, exchangeHistoryGetPrice);
            sellTitleGetResourcesGetString = sellTitle.getResources().getString(R.string.title_history_sell, exchangeHistoryGetMakerAssetFa);
            sellAssetLabelGetResourcesGetString = sellAssetLabel.getResources().getString(R.string.title_history_fiat_sell_maker_qty, exchangeHistoryGetMakerAssetFa);
            // An asset code of ABC gives "1ABC ≈ ", with a space after the approximate sign.
            conversionTextString = "1" + exchangeHistoryGetMakerAsset + " \u2248 ";
        }

        // These texts do not depend on the response, so they are written only on a full refresh
        // and not on each setExchangeHistory.
        if ((dirtyFlags & 4) != 0) {
            this.toolbar.setTitleText(getRoot().getResources().getString(R.string.title_detail_transaction));
            this.toolbar.setUseCloseIcon(true);
            this.toolbar.setActionVisible(false);
            ViewExtensionsKt.highlightBoldText(this.exchangeTitle, this.exchangeTitle.getResources().getString(R.string.title_exhcange_sell_toman_given), exchangeTitle.getResources().getString(R.string.title_currency_toman));
        }

        if ((dirtyFlags & 6) != 0) {
            // statusText gets the invoice number, while the status itself goes to statusText2 as a
            // chip.
            TextViewBindingAdapter.setText(statusText, exchangeHistoryGetInvoiceNumber);
            TextViewBindingAdapter.setText(sellTitle, sellTitleGetResourcesGetString);
            TextViewBindingAdapter.setText(sellAmount, sellTitleGetResourcesGetStringExchangeHistoryGetMakerAssetFaExchangeHistoryGetStatusSellAssetLabelGetResourcesGetStringExchangeHistoryGetMakerAssetFaExchangeHistoryGetCreatedExchangeHistoryGetPriceExchangeHistoryGetMakerFeeQtyExchangeHistoryGetMakerAssetFaExchangeHistoryGetTakerQuantityExchangeHistoryGetMakerAssetExchangeHistoryGetInvoiceNumberExchangeHistoryGetMakerQuantity);
            ViewExtensionsKt.setStatusChip(this.statusText2, exchangeHistoryGetStatus);
            ViewExtensionsKt.setTehranDateTimeText(this.createdText, exchangeHistoryGetCreated);
            TextViewBindingAdapter.setText(this.priceTitle, priceTitleGetResourcesGetString);
            TextViewBindingAdapter.setText(this.conversionText, conversionTextString);
            ViewExtensionsKt.setThousandsText(this.quantityText, exchangeHistoryGetTakerQuantity2);
            ViewExtensionsKt.highlightBoldText(this.sellAssetLabel, sellAssetLabelGetResourcesGetString, exchangeHistoryGetMakerAssetFa);
            TextViewBindingAdapter.setText(this.makerAssetText, exchangeHistoryGetMakerAsset);
            // txtTransferFee receives the maker fee quantity, not an amount.
            TextViewBindingAdapter.setText(txtTransferFee, exchangeHistoryGetMakerFeeQty);
        }

        // Runs after this binding's own views so the toolbar applies the title and icon settings
        // pushed above.
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 54 is accepted. A value of another type fails the cast, and any other id returns
        // false.
        if (54 == variableId) {
            setExchangeHistory((ExchangeHistoryResponse) variable);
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
