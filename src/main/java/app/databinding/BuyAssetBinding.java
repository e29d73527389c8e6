/*
 * Binds a buy confirmation screen to three inputs: a BuyCheckingUiState, a price and a rate. Each
 * setter stores its value, sets its own dirty bit (0x4, 0x8 or 0x10), notifies listeners and
 * requests a rebind. executeBindings snapshots the bits and recomputes only the outputs whose
 * inputs changed. The state drives the asset symbol, names, logo and submit state, the price
 * drives the total, and the rate drives the percent label. Bit 0x20 is set alone by invalidateAll
 * at the end of the constructor and is part of every guard mask, so it refreshes everything and
 * also applies the fixed header and button settings.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.cyvatro.rabex.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.bindings.ViewExtensionsKt;
import app.common.NumberFormatter;

public class BuyAssetBinding extends TradeBuyCheckingBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Table of 18 slots. The wallet_header include under the root (slot 0) goes to slot 11,
        // and the submit_button include under slot 10 goes to slot 12.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"wallet_header"},
            new int[] {11},
            new int[] {com.cyvatro.rabex.R.layout.wallet_header});
        sIncludes.setIncludes(10, 
            new String[] {"submit_button"},
            new int[] {12},
            new int[] {com.cyvatro.rabex.R.layout.submit_button});
        // Views found by id take slots 13 to 17.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.cyvatro.rabex.R.id.crypto_unit_quantity, 13);
        sViewsWithIds.put(com.cyvatro.rabex.R.id.toman_unit_price, 14);
        sViewsWithIds.put(com.cyvatro.rabex.R.id.crypto_quantity, 15);
        sViewsWithIds.put(com.cyvatro.rabex.R.id.toman_quantity, 16);
        sViewsWithIds.put(com.cyvatro.rabex.R.id.txt_warning, 17);
    }
    public final android.widget.TextView symbolView2;
    public final android.widget.FrameLayout contentFrame;
    public final android.widget.TextView nameView;
    public final android.widget.ImageView logoView;
    public final android.widget.TextView unitView;
    public final android.widget.TextView amountView;
    public final android.widget.TextView tickerView;
    public final androidx.appcompat.widget.AppCompatTextView percentView;
    public final android.widget.TextView tickerLabel;

    public BuyAssetBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public BuyAssetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 2 as the local field count. The included header and submit button bindings arrive
        // here from slots 11 and 12.
        super(bindingComponent, root, 2
            , (ToolbarBaseBinding) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (SubmitButtonBinding2) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[17]
            );
        setContainedBinding(this.header);
        // Slots 1 to 8 are the tagged views held only by this subclass. Each tag is cleared once
        // the view has been stored.
        this.symbolView2 = (android.widget.TextView) bindings[1];
        this.symbolView2.setTag(null);
        this.contentFrame = (android.widget.FrameLayout) bindings[10];
        this.contentFrame.setTag(null);
        this.nameView = (android.widget.TextView) bindings[2];
        this.nameView.setTag(null);
        this.logoView = (android.widget.ImageView) bindings[3];
        this.logoView.setTag(null);
        this.unitView = (android.widget.TextView) bindings[4];
        this.unitView.setTag(null);
        this.amountView = (android.widget.TextView) bindings[5];
        this.amountView.setTag(null);
        this.tickerView = (android.widget.TextView) bindings[6];
        this.tickerView.setTag(null);
        this.percentView = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
        this.percentView.setTag(null);
        this.tickerLabel = (android.widget.TextView) bindings[8];
        this.tickerLabel.setTag(null);
        this.rootLayout.setTag(null);
        setContainedBinding(this.toolbar);
        this.totalView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setRate(java.lang.Float Rate) {
        this.rate = Rate;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    @Override
    public void setPrice(java.lang.Double Price) {
        this.price = Price;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(120);
        super.requestRebind();
    }

    @Override
    public void setAmount(trade.BuyCheckingUiState Amount) {
        this.amount = Amount;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Snapshotting and clearing under the lock keeps a setter called mid-pass from being lost,
        // because its bit stays set for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        trade.BuyCheckingUiState amount = this.amount;
        java.lang.Double price = this.price;
        java.lang.Float rate = this.rate;

        // These defaults are what the views receive when the state or its config is null: null
        // texts and a false progress flag.
        com.cyvatro.rabex.ui.model.AssetConfig amountCryptoConfig = null;
        boolean amountIsProgress = false;
        java.lang.String amountCryptoConfigGetSymbol = null;
        java.lang.String amountCryptoConfigGetLogo = null;
        java.lang.String amountCryptoConfigGetFaName = null;
        java.lang.String amountCryptoConfigGetEnName = null;
        java.lang.String unitSymbolText = null;
        java.lang.String buyingAmountText = null;
        java.lang.String priceText = null;
        float rateUnbox = 0.0f;

        // 0x24 matches the state bit or the invalidate bit.
        if ((dirtyFlags & 0x24L) != 0) {

                if (amount != null) {
                    // read amount.getCryptoConfig()
                    amountCryptoConfig = amount.getCryptoConfig();
                    // read amount.isProgress()
                    amountIsProgress = amount.getSubmitLoading();
                }


                // A null config leaves the symbol, logo and both names null. Those nulls are still
                // written to the views below.
                if (amountCryptoConfig != null) {
                    // read amount.getCryptoConfig().getSymbol()
                    amountCryptoConfigGetSymbol = amountCryptoConfig.getSymbol();
                    // read amount.getCryptoConfig().getLogo()
                    amountCryptoConfigGetLogo = amountCryptoConfig.getLogo();
                    // read amount.getCryptoConfig().getFaName()
                    amountCryptoConfigGetFaName = amountCryptoConfig.getFaName();
                    // read amount.getCryptoConfig().getEnName()
                    amountCryptoConfigGetEnName = amountCryptoConfig.getEnName();
                }

                // Both resource strings are formatted even when the symbol or FaName is null, in
                // which case the format call receives a null argument.
                unitSymbolText = this.unitView.getResources().getString(R.string.title_one_asset_unit_symbol, amountCryptoConfigGetSymbol);
                buyingAmountText = this.amountView.getResources().getString(R.string.title_verify_buying_amount_asset, amountCryptoConfigGetFaName);
        }
        // Example: setPrice(1500.0) after construction leaves only 0x8. Only the price text is
        // recomputed and only the total view is updated, while the asset views keep their text.
        if ((dirtyFlags & 0x28L) != 0) {
            priceText = NumberFormatter.formatNumber(androidx.databinding.ViewDataBinding.safeUnbox(price));
        }
        // The rate is recomputed only for the rate bit or the invalidate bit. The unboxed value
        // goes to setCodeLabelPercent below.
        if ((dirtyFlags & 0x30L) != 0) {
            rateUnbox = androidx.databinding.ViewDataBinding.safeUnbox(rate);
        }

        // Fixed settings on the included bindings: the header title, no action, a close icon, and
        // a submit button in loading state with the verify label. They are applied only after
        // invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {

            this.header.setTitleText(getRoot().getResources().getString(R.string.header_buy_verifying));
            this.header.setActionVisible(false);
            this.header.setUseCloseIcon(true);
            this.toolbar.setLoading(true);
            this.toolbar.setText(getRoot().getResources().getString(R.string.title_verify));
        }
        if ((dirtyFlags & 0x24L) != 0) {

            // The same symbol is written to three views: symbolView2, tickerView and tickerLabel.
            // The English name goes to nameView, while FaName appears only inside amountView's
            // formatted text.
            TextViewBindingAdapter.setText(this.symbolView2, amountCryptoConfigGetSymbol);
            TextViewBindingAdapter.setText(this.nameView, amountCryptoConfigGetEnName);
            ViewExtensionsKt.loadWalletImage(this.logoView, amountCryptoConfigGetLogo);
            TextViewBindingAdapter.setText(this.unitView, unitSymbolText);
            TextViewBindingAdapter.setText(this.amountView, buyingAmountText);
            TextViewBindingAdapter.setText(this.tickerView, amountCryptoConfigGetSymbol);
            TextViewBindingAdapter.setText(this.tickerLabel, amountCryptoConfigGetSymbol);
            // The submit button's enabled state takes the state's submit-loading flag directly.
            this.toolbar.setEnabled(amountIsProgress);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            ViewExtensionsKt.setCodeLabelPercent(this.percentView, rateUnbox);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            TextViewBindingAdapter.setText(this.totalView, priceText);
        }
        // Included bindings run after the settings above, so they see the values set in this pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.header);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        // Pending work in either include counts as pending work for this binding.
        if (header.hasPendingBindings()) {
            return true;
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites all bits with 0x20 alone, which every guard mask in executeBindings
            // contains.
            mDirtyFlags = 0x20L;
        }
        header.invalidateAll();
        toolbar.invalidateAll();
        requestRebind();
    }

    // dirty flag: 0x4 amount, 0x8 price, 0x10 rate, 0x20 fixed texts
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Dispatches on the three ids the setters notify with. A wrongly typed value throws
        // ClassCastException, and an unknown id returns false.
        if (111 == variableId) {
            setRate((java.lang.Float) variable);
        }
        else if (120 == variableId) {
            setPrice((java.lang.Double) variable);
        }
        else if (122 == variableId) {
            setAmount((trade.BuyCheckingUiState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, so this binding reacts only to its setters and invalidateAll.
        return false;
    }
}
