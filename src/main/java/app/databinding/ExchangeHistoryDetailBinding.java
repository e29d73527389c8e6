/*
 * Binds the trade detail screen for one ExchangeHistoryResponse, with a nested header binding for
 * the included wallet_header layout. setExchangeHistory marks the response bit, and invalidateAll
 * marks a full rebind and also invalidates the header. executeBindings reads every response getter
 * once, builds four formatted strings from resources, writes them and the raw values to the text
 * views, and ends by running the header's own pending bindings. The header's title, close icon and
 * action visibility are set only on a full rebind, since they do not depend on the response.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.bindings.ViewExtensionsKt;
import com.cyvatro.rabex.R;
import com.cyvatro.rabex.data.model.ExchangeHistoryResponse;

public class ExchangeHistoryDetailBinding extends FragmentExchangeHistoryTradeDetailBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        // Fifteen slots match the view count passed to mapBindings; the header layout is included
        // into the root view at index 0 and its binding lands in slot 14.
        INCLUDES = new ViewDataBinding.IncludedLayouts(15);
        INCLUDES.setIncludes(0, new String[] {"wallet_header"}, new int[] {14}, new int[] {R.layout.wallet_header});

        VIEWS_WITH_IDS = null;
    }

    public final LinearLayout rootLayout;
    public final TextView subtitleText;
    public final TextView makerAssetText;
    public final TextView makerQtyText;
    public final TextView statusText;
    public final TextView createdText;
    public final TextView rateText;
    public final TextView makerFeeAssetText;
    public final TextView makerFeeQtyText;
    public final TextView takerBuyTitleText;
    public final TextView takerAssetText;
    public final TextView takerQtyText;
    public final TextView makerQtyTitleText;
    public ExchangeHistoryDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, INCLUDES, VIEWS_WITH_IDS));
    }
    public ExchangeHistoryDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count 1, the header binding from slot 14 and the title view from slot 12
        // go to the superclass, which holds headerBinding and titleText.
        super(bindingComponent, root, 1
            , (ToolbarBaseBinding) bindings[14]
            , (TextView) bindings[12]
            );
        // Links the header binding to this one so it follows this binding's lifecycle.
        this.setContainedBinding(this.headerBinding);
        // titleText lives in the superclass, so its tag is cleared here like the views declared
        // below.
        this.titleText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleText = (TextView) bindings[1];
        this.subtitleText.setTag(null);
        this.makerAssetText = (TextView) bindings[10];
        this.makerAssetText.setTag(null);
        this.makerQtyText = (TextView) bindings[11];
        this.makerQtyText.setTag(null);
        this.statusText = (TextView) bindings[13];
        this.statusText.setTag(null);
        this.createdText = (TextView) bindings[2];
        this.createdText.setTag(null);
        this.rateText = (TextView) bindings[3];
        this.rateText.setTag(null);
        this.makerFeeAssetText = (TextView) bindings[4];
        this.makerFeeAssetText.setTag(null);
        this.makerFeeQtyText = (TextView) bindings[5];
        this.makerFeeQtyText.setTag(null);
        this.takerBuyTitleText = (TextView) bindings[6];
        this.takerBuyTitleText.setTag(null);
        this.takerAssetText = (TextView) bindings[7];
        this.takerAssetText.setTag(null);
        this.takerQtyText = (TextView) bindings[8];
        this.takerQtyText.setTag(null);
        this.makerQtyTitleText = (TextView) bindings[9];
        this.makerQtyTitleText.setTag(null);
        setRootTag(root);
        // Starts with a full rebind so the header and all text views are filled once even before a
        // response is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Invalidates the header too, so a full rebind also refreshes the included layout.
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header also counts, so this reports true until the whole screen has
        // been bound.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setExchangeHistory(ExchangeHistoryResponse Response) {
        this.response = Response;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // The id notified here is the same one setVariable accepts for the response.
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing the flags under the lock lets a setter called during this pass
            // queue another pass instead of being lost.
            mDirtyFlags = 0L;
        }
        String responseInvoiceNumber = null;
        String responsePrice = null;
        String responseMakerAssetFa = null;
        String responseTakerQty = null;
        String responseCreated = null;
        String responseMakerAsset = null;
        String responseMakerFeeQty = null;
        String responseStatus = null;
        String responseMakerQty = null;
        String responseTakerAsset = null;
        String responseMakerFeeAsset = null;
        String responseTakerAssetFa = null;
        String makerQtyTitle = null;
        String rate = null;
        String subtitle = null;
        String takerBuyTitle = null;

        ExchangeHistoryResponse response = this.response;
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null response every value stays null and is still written to the views below,
            // clearing what they showed.
            if(response != null) {
                responseInvoiceNumber = response.getInvoiceNumber();
                responsePrice = response.getPrice();
                responseMakerAssetFa = response.getMakerAssetFa();
                responseTakerQty = response.getTakerQty();
                responseCreated = response.getCreated();
                responseMakerAsset = response.getMakerAsset();
                responseMakerFeeQty = response.getMakerFeeQty();
                responseStatus = response.getStatus();
                responseMakerQty = response.getMakerQty();
                responseTakerAsset = response.getTakerAsset();
                responseMakerFeeAsset = response.getMakerFeeAsset();
                responseTakerAssetFa = response.getTakerAssetFa();
            }

            // These four strings are formatted from resources on each response change, using the
            // values read above as format arguments; the rate string, for example, receives the
            // taker asset, price and maker asset in that order.
            makerQtyTitle = makerQtyTitleText.getResources().getString(R.string.title_history_exchange_trade_maker_qty, responseMakerAssetFa);
            rate = rateText.getResources().getString(R.string.title_history_exchange_trade_rate, responseTakerAsset, responsePrice, responseMakerAsset);
            subtitle = subtitleText.getResources().getString(R.string.subtitle_history_exchange, responseMakerAssetFa, responseTakerAssetFa);
            takerBuyTitle = takerBuyTitleText.getResources().getString(R.string.title_taker_history_buy, responseTakerAssetFa);
        }
        // Only a full rebind sets the header texts, so later response changes leave the header
        // alone.
        if ((dirtyFlags & 0x4L) != 0) {
                    headerBinding.setTitleText(getRoot().getResources().getString(R.string.title_detail_transaction));
                    headerBinding.setUseCloseIcon(Boolean.TRUE);
                    headerBinding.setActionVisible(Boolean.FALSE);
        }
        // Example: after setExchangeHistory on a bound screen the flags are 0x2; 0x2 & 0x6 is
        // non-zero so all text views are rewritten, while 0x2 & 0x4 is zero so the header setters
        // above are skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, responseInvoiceNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, subtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.makerAssetText, responseMakerAsset);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.makerQtyText, responseMakerQty);
            // Status and creation time go through view extension functions instead of plain
            // setText.
            ViewExtensionsKt.setStatusChip(this.statusText, responseStatus);
            ViewExtensionsKt.setTehranDateTimeText(this.createdText, responseCreated);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rateText, rate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.makerFeeAssetText, responseMakerFeeAsset);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.makerFeeQtyText, responseMakerFeeQty);
            // Each highlighted title receives the formatted string together with the asset value
            // that was formatted into it.
            ViewExtensionsKt.highlightBoldText(this.takerBuyTitleText, takerBuyTitle, responseTakerAssetFa);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.takerAssetText, responseTakerAsset);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.takerQtyText, responseTakerQty);
            ViewExtensionsKt.highlightBoldText(this.makerQtyTitleText, makerQtyTitle, responseMakerAssetFa);
        }
        // Runs outside every mask, so header values set above or by other callers are applied in
        // the same pass.
        ViewDataBinding.executeBindingsOn(headerBinding);
    }
    // dirty flags: 0x2L response changed, 0x4L full rebind including the header
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (54 == variableId) {
            setExchangeHistory((ExchangeHistoryResponse) variable);
        }
        else {
            // Any other id returns false so the caller knows this layout has no such variable.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind here.
        return false;
    }
}
