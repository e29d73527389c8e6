/*
 * Data binding for a detail screen bound to an ExchangeHistoryResponse. mapBindings fills 15 slots
 * from the root, with the wallet_header binding in slot 14. The constructor stores the detail text
 * views and registers the header binding. setExchangeHistory stores the response and marks bit
 * 0x2, while invalidateAll marks 0x4. executeBindings reads each response field into a local,
 * formats the strings and writes them into the views. It configures the header only on a full
 * invalidation and then runs the header's own pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.cyvatro.rabex.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.bindings.ViewExtensionsKt;

public class WalletHistoryBinding extends FragmentExchangeHistoryBuyDetailBinding  {

    @Nullable
    public static final IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        // 15 matches the slot count given to mapBindings. Slot 0, the root, includes the
        // wallet_header layout, and that layout's binding goes to slot 14.
        includes = new IncludedLayouts(15);
        includes.setIncludes(0, 
            new String[] {"wallet_header"},
            new int[] {14},
            new int[] {R.layout.wallet_header});
        // No view is mapped by ID alone. Slots 0 to 13 are found through their binding tags, which
        // the constructor then clears.
        viewsWithIds = null;
    }
    // views
    @NonNull
    public final LinearLayout llRoot;
    @NonNull
    public final TextView tvSubtitle;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvMakerQuantity;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final TextView tvCreated;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvRate;
    @NonNull
    public final TextView tvMakerFeeAsset;
    @NonNull
    public final TextView tvMakerFeeQty;
    @NonNull
    public final TextView tvTakerTitle;
    @NonNull
    public final TextView tvTakerAsset;
    @NonNull
    public final TextView tvTakerQty;

    // bit flags of the variables changed since the last executeBindings()
    public long mDirtyFlags = -1L;
    public WalletHistoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the views in slot order, and the other constructor casts each slot
        // to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includes, viewsWithIds));
    }
    public WalletHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ToolbarBaseBinding) bindings[14]
            , (TextView) bindings[12]
            );
        // Registers the header as a child binding. invalidateAll, hasPendingBindings and
        // executeBindings forward to it.
        this.setContainedBinding(this.headerBinding);
        this.titleText.setTag(null);
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.tvSubtitle = (TextView) bindings[1];
        this.tvSubtitle.setTag(null);
        this.tvTitle = (TextView) bindings[10];
        this.tvTitle.setTag(null);
        this.tvMakerQuantity = (TextView) bindings[11];
        this.tvMakerQuantity.setTag(null);
        this.tvStatus = (TextView) bindings[13];
        this.tvStatus.setTag(null);
        this.tvCreated = (TextView) bindings[2];
        this.tvCreated.setTag(null);
        this.tvPrice = (TextView) bindings[3];
        this.tvPrice.setTag(null);
        this.tvRate = (TextView) bindings[4];
        this.tvRate.setTag(null);
        this.tvMakerFeeAsset = (TextView) bindings[5];
        this.tvMakerFeeAsset.setTag(null);
        this.tvMakerFeeQty = (TextView) bindings[6];
        this.tvMakerFeeQty.setTag(null);
        this.tvTakerTitle = (TextView) bindings[7];
        this.tvTakerTitle.setTag(null);
        this.tvTakerAsset = (TextView) bindings[8];
        this.tvTakerAsset.setTag(null);
        this.tvTakerQty = (TextView) bindings[9];
        this.tvTakerQty.setTag(null);
        this.setRootTag(root);
        // Replaces the initial all-ones flags with the full-invalidation bit 0x4 and schedules the
        // first pass.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x4L;
        }
        // The header binding keeps its own flags, so it has to be invalidated separately.
        this.headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when either this binding or the header has bits set.
        if (this.headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setExchangeHistory call made during the pass
            // marks bits for the next pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cyvatro.rabex.data.model.ExchangeHistoryResponse variableExchangeHistory = this.mExchangeHistory;
        java.lang.String price = null;
        java.lang.String tvPriceAndroidStringTitleBuyHistoryTomanPricePrice = null;
        java.lang.String variableExchangeHistoryTakerAsset = null;
        // When the response is null these locals keep their defaults: every string stays null and
        // the quantity stays 0.0. Those defaults are what the views then receive.
        double exchangeHistoryMakerQuantity = 0.0;
        java.lang.String variableExchangeHistoryMakerFeeQty = null;
        java.lang.String tvTakerAssetJavaLangStringVariableExchangeHistoryTakerAsset = null;
        java.lang.String variableExchangeHistoryCreated = null;
        java.lang.String variableExchangeHistoryStatus = null;
        java.lang.String variableExchangeHistoryInvoiceNumber = null;
        java.lang.String variableExchangeHistoryMakerFeeAsset = null;
        java.lang.String tvTakerTitleAndroidStringTitleTakerHistoryBuyVariableExchangeHistoryTakerAssetFa = null;
        java.lang.String tvSubtitleAndroidStringSubtitleHistoryBuyVariableExchangeHistoryTakerAssetFa = null;
        java.lang.String variableExchangeHistoryTakerQty = null;
        java.lang.String tvTitleAndroidStringTitleExhcangeBuyTomanGiven = null;
        java.lang.String variableExchangeHistoryTakerAssetFa = null;

        // 0x6 covers either a new response (0x2) or a full invalidation (0x4).
        if ((dirtyFlags & 0x6L) != 0) {
            if (variableExchangeHistory != null) {
                exchangeHistoryMakerQuantity = variableExchangeHistory.getMakerQuantity();
                variableExchangeHistoryInvoiceNumber = variableExchangeHistory.getInvoiceNumber();
                price = variableExchangeHistory.getPrice();
                variableExchangeHistoryTakerQty = variableExchangeHistory.getTakerQty();
                variableExchangeHistoryCreated = variableExchangeHistory.getCreated();
                variableExchangeHistoryMakerFeeQty = variableExchangeHistory.getMakerFeeQty();
                variableExchangeHistoryStatus = variableExchangeHistory.getStatus();
                variableExchangeHistoryTakerAsset = variableExchangeHistory.getTakerAsset();
                variableExchangeHistoryMakerFeeAsset = variableExchangeHistory.getMakerFeeAsset();
                variableExchangeHistoryTakerAssetFa = variableExchangeHistory.getTakerAssetFa();
            }
            // Formatting runs even when the response is null; price is then passed as a null
            // argument.
            tvPriceAndroidStringTitleBuyHistoryTomanPricePrice = tvPrice.getResources().getString(R.string.title_buy_history_toman_price, price);
            // The rate text is built in two steps. For a taker asset "BTC" it is "1BTC" here, and
            // it becomes "1BTC ≈ " after the append below.
            tvTakerAssetJavaLangStringVariableExchangeHistoryTakerAsset = "1" + variableExchangeHistoryTakerAsset;
            // The taker title and the subtitle both format the same taker asset name, each into a
            // different string resource.
            tvTakerTitleAndroidStringTitleTakerHistoryBuyVariableExchangeHistoryTakerAssetFa = tvTakerTitle.getResources().getString(R.string.title_taker_history_buy,variableExchangeHistoryTakerAssetFa);
            tvSubtitleAndroidStringSubtitleHistoryBuyVariableExchangeHistoryTakerAssetFa = tvSubtitle.getResources().getString(R.string.subtitle_history_buy,variableExchangeHistoryTakerAssetFa);
            tvTakerAssetJavaLangStringVariableExchangeHistoryTakerAsset =  tvTakerAssetJavaLangStringVariableExchangeHistoryTakerAsset +" ≈ ";
        }
        // Only invalidateAll sets 0x4. The header's title, hidden action and close icon, and the
        // highlighted title text, are therefore applied on a full invalidation and not on each new
        // response.
        if ((dirtyFlags & 0x4L) != 0) {
            headerBinding.setActionVisible(Boolean.valueOf(false));
            headerBinding.setTitleText(getRoot().getResources().getString(R.string.title_detail_transaction));
            headerBinding.setUseCloseIcon(Boolean.valueOf(true));
            tvTitleAndroidStringTitleExhcangeBuyTomanGiven = tvTitle.getResources().getString(R.string.title_exhcange_buy_toman_given);
            // highlightBoldText receives the full title and, as its second text, the
            // title_currency_toman string.
            ViewExtensionsKt.highlightBoldText(this.tvTitle, tvTitleAndroidStringTitleExhcangeBuyTomanGiven, tvTitle.getResources().getString(R.string.title_currency_toman));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // titleText shows the invoice number. The other views take the locals computed above,
            // which are null or 0.0 when there is no response.
            TextViewBindingAdapter.setText(this.titleText, variableExchangeHistoryInvoiceNumber);
            TextViewBindingAdapter.setText(this.tvSubtitle, tvSubtitleAndroidStringSubtitleHistoryBuyVariableExchangeHistoryTakerAssetFa);
            // The maker quantity is passed as a double to setThousandsText, unlike the other
            // fields, which are strings.
            ViewExtensionsKt.setThousandsText(this.tvMakerQuantity, exchangeHistoryMakerQuantity);
            // The status and the creation time go through view extension helpers rather than plain
            // setText.
            ViewExtensionsKt.setStatusChip(this.tvStatus, variableExchangeHistoryStatus);
            ViewExtensionsKt.setTehranDateTimeText(this.tvCreated, variableExchangeHistoryCreated);
            TextViewBindingAdapter.setText(this.tvPrice, tvPriceAndroidStringTitleBuyHistoryTomanPricePrice);
            TextViewBindingAdapter.setText(this.tvRate, tvTakerAssetJavaLangStringVariableExchangeHistoryTakerAsset);
            TextViewBindingAdapter.setText(this.tvMakerFeeAsset, variableExchangeHistoryMakerFeeAsset);
            TextViewBindingAdapter.setText(this.tvMakerFeeQty, variableExchangeHistoryMakerFeeQty);
            ViewExtensionsKt.highlightBoldText(this.tvTakerTitle, tvTakerTitleAndroidStringTitleTakerHistoryBuyVariableExchangeHistoryTakerAssetFa, variableExchangeHistoryTakerAssetFa);
            TextViewBindingAdapter.setText(this.tvTakerAsset, variableExchangeHistoryTakerAsset);
            TextViewBindingAdapter.setText(this.tvTakerQty, variableExchangeHistoryTakerQty);
        }
        // Runs the header's bindings after its variables were set in the 0x4 branch.
        executeBindingsOn(this.headerBinding);
    }

    @Override
    public void setExchangeHistory(@Nullable com.cyvatro.rabex.data.model.ExchangeHistoryResponse ExchangeHistory) {
        // Stores the response first, then marks 0x2, notifies property 54 and schedules a rebind,
        // so the next pass reads the new response.
        this.mExchangeHistory = ExchangeHistory;
        synchronized (this) {
                mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only ID 54 is accepted. Any other ID returns false and leaves state unchanged, and a
        // value of another type throws ClassCastException at the cast.
        if (54 == variableId) {
            setExchangeHistory((com.cyvatro.rabex.data.model.ExchangeHistoryResponse) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never requests a rebind.
        return false;
    }
}
