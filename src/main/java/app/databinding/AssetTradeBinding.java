/*
 * Binds a trade-confirmation screen to four inputs: a rate, two amounts and a TomanVerifyUiState
 * asset. Each setter stores its value, marks one bit in mDirtyFlags, notifies observers and
 * schedules a rebind. executeBindings later copies and clears those bits under the object lock,
 * then refreshes only the views whose inputs changed. Those views include the header texts, symbol
 * views, logo, price hint, invoice number, balance and rate label. Constant toolbar and
 * submit-button settings are written only when bit 0x40 is set, which the constructor's
 * invalidateAll call guarantees for the first pass. Each pass ends by running the two included
 * bindings.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cyvatro.rabex.R;

import trade.TomanVerifyUiState;

public class AssetTradeBinding extends AmountInputBinding2 {

    /**
     * Tells mapBindings where the included layouts sit among the 18 binding slots. Slot 0 contains
     * wallet_header, whose binding lands at index 13, and slot 12 contains submit_button, at index
     * 14.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that carry an id but no binding expression; mapBindings puts them at indices 15, 16
     * and 17, where the constructor reads them for the superclass.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"wallet_header"},
            new int[] {13},
            new int[] {com.cyvatro.rabex.R.layout.wallet_header});
        sIncludes.setIncludes(12, 
            new String[] {"submit_button"},
            new int[] {14},
            new int[] {com.cyvatro.rabex.R.layout.submit_button});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.cyvatro.rabex.R.id.crypto_top_quantity, 15);
        sViewsWithIds.put(com.cyvatro.rabex.R.id.crypto_quantity, 16);
        sViewsWithIds.put(com.cyvatro.rabex.R.id.trade_exchange_copy_button, 17);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView balanceText;
    @NonNull
    public final android.widget.FrameLayout assetContainer;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.ImageView logoImage;
    @NonNull
    public final android.widget.TextView unitText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView amountText;
    @NonNull
    public final android.widget.TextView symbolLabel;
    @NonNull
    public final android.widget.TextView symbolText;

    /**
     * Every setter keeps the same order: store the value, then set its dirty bit under the lock so
     * a pass running at the same time cannot lose it, then notify observers with the variable id,
     * then request a rebind. Bit 0x20 here matches only the 0x60 blocks, so only amountText is
     * refreshed.
     */
    @Override
    public void setRate(@Nullable Float rate) {
        this.mRate = rate;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }
    @Override
    public void setMinAmount(@Nullable Double minAmount) {
        this.mMaxAmount = minAmount;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }
    @Override
    public void setMaxAmount(@Nullable Double maxAmount) {
        this.mMinAmount = maxAmount;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(120);
        super.requestRebind();
    }

    /**
     * Bit 0x4 matches both 0x44 blocks, so a new asset recomputes every asset-derived string and
     * rewrites hintText, both symbol views, nameText, logoImage, unitText, titleText and
     * currencyText together.
     */
    @Override
    public void setAsset(@Nullable TomanVerifyUiState asset) {
        this.mAsset = asset;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }

    /**
     * Fills the 18-slot bindings array from the inflated root using the include and id tables
     * above, then hands it to the array constructor.
     */
    public AssetTradeBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * Indices into bindings follow the slots fixed by sIncludes and sViewsWithIds. Bound views
     * have their tags cleared once captured. The included toolbar and submit button are registered
     * through setContainedBinding so they have this binding as their container.
     */
    public AssetTradeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (app.databinding.SubmitButtonBinding2) bindings[14]
            , (app.databinding.ToolbarBaseBinding) bindings[13]
            , (android.widget.ImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
            , (android.widget.TextView) bindings[11]
            );
        this.hintText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.symbolText = (android.widget.TextView) bindings[1];
        this.symbolText.setTag(null);
        this.symbolLabel = (android.widget.TextView) bindings[10];
        this.symbolLabel.setTag(null);
        this.assetContainer = (android.widget.FrameLayout) bindings[12];
        this.assetContainer.setTag(null);
        this.nameText = (android.widget.TextView) bindings[2];
        this.nameText.setTag(null);
        this.logoImage = (android.widget.ImageView) bindings[3];
        this.logoImage.setTag(null);
        this.unitText = (android.widget.TextView) bindings[5];
        this.unitText.setTag(null);
        this.balanceText = (android.widget.TextView) bindings[6];
        this.balanceText.setTag(null);
        this.amountText = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
        this.amountText.setTag(null);
        this.titleText = (android.widget.TextView) bindings[9];
        this.titleText.setTag(null);
        setContainedBinding(this.submitButton);
        setContainedBinding(this.toolbar);
        this.errorText.setTag(null);
        this.currencyText.setTag(null);
        setRootTag(root);
        // Runs only after every view is captured; it replaces the all-ones start value of
        // mDirtyFlags with 0x40 and schedules the first pass.
        invalidateAll();
    }

    /**
     * Assigning 0x40 instead of OR-ing is enough because 0x40 is part of every mask
     * executeBindings tests (0x44, 0x48, 0x50, 0x60), so the next pass recomputes every view. The
     * included bindings are invalidated as well so their own values are rebound.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        toolbar.invalidateAll();
        submitButton.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true on the first source of unapplied work: this object's flags, then the toolbar,
     * then the submit button. The lock guards only this object's flags, since each included
     * binding checks its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (submitButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags in one synchronized block means a setter called during
        // this pass sets a fresh bit that triggers another pass, instead of being wiped by this
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String assetCryptoConfigSymbol = null;
        com.cyvatro.rabex.ui.model.AssetConfig assetCryptoConfig = null;
        double safeUnboxMaxAmount = 0.0;
        double assetCryptoConfigPrice = 0.0;
        float safeUnboxRate = 0;
        java.lang.String titleAssetUnitSymbol = null;
        java.lang.String assetCryptoConfigEnName = null;
        java.lang.String assetCryptoConfigFaName = null;
        java.lang.String titleVerifySellingAmount = null;
        // Fields are read into locals once, so all views in this pass see the same values even if
        // a setter replaces a field meanwhile.
        trade.TomanVerifyUiState asset = mAsset;
        java.lang.Double minAmount = mMinAmount;
        java.lang.Double maxAmount = mMaxAmount;
        java.lang.String minAmountNumberFormatBalance = null;
        java.lang.Float rate = mRate;
        java.lang.String assetCryptoConfigLogo = null;
        java.lang.String assetInvoiceNumber = null;

        // With a null asset, the config, price and invoice number keep their defaults of null and
        // 0.0. hintText then receives 0.0, the text views receive null, and the two resource
        // strings are formatted with null arguments.
        if ((dirtyFlags & 0x44L) != 0) {

                if (asset != null) {
                    // read asset.cryptoConfig
                    assetCryptoConfig = asset.getCryptoConfig();
                    // read asset.price
                    assetCryptoConfigPrice = asset.getPrice();
                    // read asset.invoiceNumber
                    assetInvoiceNumber = asset.getInvoiceNumber();
                }

                if (assetCryptoConfig != null) {
                    // read asset.cryptoConfig.symbol
                    assetCryptoConfigSymbol = assetCryptoConfig.getSymbol();
                    // read asset.cryptoConfig.logo
                    assetCryptoConfigLogo = assetCryptoConfig.getLogo();
                    // read asset.cryptoConfig.faName
                    assetCryptoConfigFaName = assetCryptoConfig.getFaName();
                    // read asset.cryptoConfig.enName
                    assetCryptoConfigEnName = assetCryptoConfig.getEnName();
                }

                    // read @string/title_one_asset_unit_symbol
                    titleAssetUnitSymbol = this.unitText.getResources().getString(R.string.title_one_asset_unit_symbol, assetCryptoConfigSymbol);
                    // read @string/title_verify_selling_amount_asset
                    titleVerifySellingAmount = this.titleText.getResources().getString(R.string.title_verify_selling_amount_asset, assetCryptoConfigFaName);
        }
        // Example: with minAmount null, safeUnbox yields 0.0, so NumberFormatter.formatNumber(0.0)
        // is later written to errorText. The block runs on bit 0x8 or on the initial bit 0x40.
        if ((dirtyFlags & 0x48L) != 0) {

                // read NumberFormatter.formatNumber(minAmount ?: 0.0)
                minAmountNumberFormatBalance = app.common.NumberFormatter.formatNumber(androidx.databinding.ViewDataBinding.safeUnbox(minAmount));
        }
        // safeUnbox turns a null maxAmount into 0.0 before it reaches balanceText.
        if ((dirtyFlags & 0x50L) != 0) {

                // read maxAmount ?: 0.0
                safeUnboxMaxAmount = androidx.databinding.ViewDataBinding.safeUnbox(maxAmount);
        }
        // Example: after only setRate, dirtyFlags is 0x20, and 0x20 & 0x60 is nonzero, so this
        // block runs. 0x20 & 0x44, 0x20 & 0x48 and 0x20 & 0x50 are all zero, so the asset, minimum
        // and maximum work is skipped. A null rate becomes 0F here.
        if ((dirtyFlags & 0x60L) != 0) {

                // read rate ?: 0F
                safeUnboxRate = androidx.databinding.ViewDataBinding.safeUnbox(rate);
        }
        // View writes are kept apart from the computations above but use the same masks, so a view
        // is touched only when one of its inputs or the initial bit changed.
        if ((dirtyFlags & 0x44L) != 0) {

            app.ui.bindings.ViewExtensionsKt.setThousandsText(this.hintText, assetCryptoConfigPrice);

            TextViewBindingAdapter.setText(this.symbolText, assetCryptoConfigSymbol);
            TextViewBindingAdapter.setText(this.symbolLabel, assetCryptoConfigSymbol);
            TextViewBindingAdapter.setText(this.nameText, assetCryptoConfigEnName);
            // The logo string, possibly null, is handed to loadWalletImage together with the
            // target ImageView.
            app.ui.bindings.ViewExtensionsKt.loadWalletImage(this.logoImage, assetCryptoConfigLogo);
            TextViewBindingAdapter.setText(this.unitText, titleAssetUnitSymbol);
            TextViewBindingAdapter.setText(this.titleText, titleVerifySellingAmount);
            TextViewBindingAdapter.setText(this.currencyText, assetInvoiceNumber);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            // balanceText gets the unboxed maxAmount local through setThousandsText, the same
            // helper used for the price in hintText.
            app.ui.bindings.ViewExtensionsKt.setThousandsText(this.balanceText, safeUnboxMaxAmount);

        }
        if ((dirtyFlags & 0x60L) != 0) {

            // The unboxed rate goes through setCodeLabelPercent rather than a plain setText.
            app.ui.bindings.ViewExtensionsKt.setCodeLabelPercent(this.amountText, safeUnboxRate);

        }
        // Written only on the initial or an invalidated pass. The submit button starts loading and
        // disabled, and both included bindings get fixed resource strings. Later passes without
        // 0x40 do not reset these values.
        if ((dirtyFlags & 0x40L) != 0) {

            this.submitButton.setLoading(true);

            this.submitButton.setEnabled(false);

            this.submitButton.setText(getRoot().getResources().getString(R.string.title_trade_history));

            this.toolbar.setUseCloseIcon(true);

            this.toolbar.setActionVisible(false);

            this.toolbar.setTitleText(getRoot().getResources().getString(R.string.title_trade_sell_success));

        }
        if ((dirtyFlags & 0x48L) != 0) {

            // errorText shows the formatted minAmount string computed in the 0x48 block above.
            TextViewBindingAdapter.setText(this.errorText, minAmountNumberFormatBalance);
        }
        // walletHeader
        executeBindingsOn(toolbar);
        // submitButton
        executeBindingsOn(submitButton);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x4L: asset
        0x8L: mMinAmount
        0x10L: mMaxAmount
        0x20L: rate
        0x40L: initial binding
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Maps the variable ids 111, 118, 120 and 122 to their setters. Any other id returns
        // false, so the caller can tell this layout does not use that variable. A value of the
        // wrong type fails with ClassCastException at the cast.
        boolean variableSet = true;
        if (111 == variableId) {
            setRate((Float) variable);
        }
        else if (118 == variableId) {
            setMinAmount((Double) variable);
        }
        else if (120 == variableId) {
            setMaxAmount((Double) variable);
        }
        else if (122 == variableId) {
            setAsset((TomanVerifyUiState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * No observable fields are registered, so field changes never mark this binding dirty; only
     * the setters and invalidateAll do.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
