/*
 * Binds the screen shown after an exchange completes. An ExchangeVerifyUiState item fills the
 * taker and maker quantities, symbols, logos, captions and an invoice number, while separate
 * symbol, rate and price variables fill a status line, a percentage label and a volume field. Two
 * included bindings, a header panel and a button panel, get fixed settings on a full rebind and
 * run their own bindings at the end of each pass. Setters record a dirty bit and request a rebind;
 * executeBindings snapshots and clears the bits, derives display values only for the bits that are
 * set, then writes them to views.
 */
package app.databinding;

import android.view.View;

import com.cyvatro.rabex.R;
import com.cyvatro.rabex.ui.model.AssetConfig;
import trade.ExchangeVerifyUiState;

public class TradeExchangeResultBinding extends MarketTickerBinding {

    //region - - - local variables
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 20 to 23 are views reached by id only, with no values bound to them.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    public final android.widget.FrameLayout rootLayout;
    public final android.widget.TextView symbolText;
    public final androidx.appcompat.widget.AppCompatTextView cryptoRateText;
    public final android.widget.TextView makerCaptionText;
    public final android.widget.TextView takerCaptionText;
    public final android.widget.TextView makerSymbolText;
    public final android.widget.TextView makerFeeText;
    public final android.widget.FrameLayout buttonFrame;
    public final android.widget.TextView takerAmountText;
    public final android.widget.TextView takerSymbolText;
    public final android.widget.ImageView takerLogoImage;
    public final android.widget.TextView makerLabelText;
    public final android.widget.ImageView makerLogoImage;
    public final android.widget.TextView takerCaptionText2;
    public final android.widget.TextView takerFeeText;
    public final android.widget.TextView statusText;
    /**
     * Bits: 0x4 item, 0x8 price, 0x10 rate, 0x20 symbol, 0x40 full rebind. The constructor's final
     * invalidateAll replaces the -1 start value.
     */
    public long mDirtyFlags = -1L;
    //endregion

    //region - - - constructor methods
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(0, new String[]{"wallet_header"},
            new int[]{18}, new int[]{R.layout.wallet_header});
        sIncludes.setIncludes(17, new String[]{"submit_button"},
            new int[]{19}, new int[]{R.layout.submit_button});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.quote_symbol, 20);
        sViewsWithIds.put(R.id.crypto_rate, 21);
        sViewsWithIds.put(R.id.base_symbol, 22);
        sViewsWithIds.put(R.id.trade_exchange_copy_button, 23);
    }//static
    //endregion

    //region - - - setters
    @Override
    public void setSymbol(java.lang.String Symbol) {
        // Every setter here follows the same order: store the value, set its bit under the lock,
        // announce the property id that setVariable also uses, then schedule a rebind.
        this.mSymbol = Symbol;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }//setSymbol

    @Override
    public void setRate(java.lang.Float rate) {
        this.mRate = rate;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }//setRate

    @Override
    public void setPrice(java.lang.Double price) {
        this.mPrice = price;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(120);
        super.requestRebind();
    }//setPrice

    @Override
    public void setItem(ExchangeVerifyUiState Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }//setItem
    //endregion


    public TradeExchangeResultBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // mapBindings fills a 24-slot array: slots 0 to 17 hold views that the constructor keeps or
    // passes up, 18 and 19 hold the include bindings, and 20 to 23 hold the views found by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
}
public TradeExchangeResultBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the id-only views, both include bindings, and the views in slots
        // 12 and 16, in its own parameter order.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (app.databinding.ToolbarBaseBinding) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (app.databinding.SubmitButtonBinding2) bindings[19]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            );
        // Links the included header binding to this one; the same is done for chartPanel further
        // down.
        setContainedBinding(this.includedPanel);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.symbolText = (android.widget.TextView) bindings[1];
        this.symbolText.setTag(null);
        this.cryptoRateText = (androidx.appcompat.widget.AppCompatTextView) bindings[10];
        this.cryptoRateText.setTag(null);
        this.makerCaptionText = (android.widget.TextView) bindings[11];
        this.makerCaptionText.setTag(null);
        this.takerCaptionText = (android.widget.TextView) bindings[13];
        this.takerCaptionText.setTag(null);
        this.makerSymbolText = (android.widget.TextView) bindings[14];
        this.makerSymbolText.setTag(null);
        this.makerFeeText = (android.widget.TextView) bindings[15];
        this.makerFeeText.setTag(null);
        this.buttonFrame = (android.widget.FrameLayout) bindings[17];
        this.buttonFrame.setTag(null);
        this.takerAmountText = (android.widget.TextView) bindings[2];
        this.takerAmountText.setTag(null);
        this.takerSymbolText = (android.widget.TextView) bindings[3];
        this.takerSymbolText.setTag(null);
        this.takerLogoImage = (android.widget.ImageView) bindings[4];
        this.takerLogoImage.setTag(null);
        this.makerLabelText = (android.widget.TextView) bindings[5];
        this.makerLabelText.setTag(null);
        this.makerLogoImage = (android.widget.ImageView) bindings[6];
        this.makerLogoImage.setTag(null);
        this.takerCaptionText2 = (android.widget.TextView) bindings[7];
        this.takerCaptionText2.setTag(null);
        this.takerFeeText = (android.widget.TextView) bindings[8];
        this.takerFeeText.setTag(null);
        this.statusText = (android.widget.TextView) bindings[9];
        this.statusText.setTag(null);
        setContainedBinding(this.chartPanel);
        // volumeText and timeText come from the superclass, so their tags are cleared only after
        // super has stored them.
        this.volumeText.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        // The first pass therefore sets every view, including the fixed header and button
        // settings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x40 alone refreshes everything, because each view mask below (0x44,
                // 0x48, 0x50 and 0x60) contains that bit.
                mDirtyFlags = 0x40L;
        }
        includedPanel.invalidateAll();
        chartPanel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding's own bits are set, checked under the lock, or if
        // either included binding has work pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedPanel.hasPendingBindings()) {
            return true;
        }
        if (chartPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared together, so a setter that runs during this pass
            // sets a new bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ExchangeVerifyUiState itemValue = this.mItem;
        java.lang.Double priceValue = this.mPrice;
        java.lang.Float rateValue = this.mRate;
        java.lang.String symbolValue = this.mSymbol;
        java.lang.String takerQuantity = null;
        java.lang.String makerQuantity = null;
        java.lang.String invoiceNumber = null;
        java.lang.String takerCaption = null;
        java.lang.String makerCaption = null;
        java.lang.String takerLogo = null;
        java.lang.String takerSymbol = null;
        java.lang.String makerLogo = null;
        java.lang.String makerSymbol = null;
        java.lang.String priceText = null;
        float rateUnboxed = 0f;

        // Runs on an item change or a full rebind. Each getter chain stops at the first null: a
        // null item leaves both configs and all item values null, and a null config leaves its
        // logo, symbol and name null.
        if ((dirtyFlags & 0x44L) != 0) {
            AssetConfig takerConfig = null;
            AssetConfig makerConfig = null;
            if (itemValue != null) {
                takerConfig = itemValue.getTakerConfig();
                takerQuantity = itemValue.getTakerQuantity();
                makerQuantity = itemValue.getMakerQuantity();
                makerConfig = itemValue.getMakerConfig();
                invoiceNumber = itemValue.getInvoiceNumber();
            }

            java.lang.String takerFaName = null;
            if (takerConfig != null) {
                takerLogo = takerConfig.getLogo();
                takerSymbol = takerConfig.getSymbol();
                takerFaName = takerConfig.getFaName();
            }
            java.lang.String makerFaName = null;
            if (makerConfig != null) {
                makerLogo = makerConfig.getLogo();
                makerSymbol = makerConfig.getSymbol();
                makerFaName = makerConfig.getFaName();
            }
            // The captions are always formatted in this branch, even when a name is null.
            // Resources.getString formats its arguments with String.format, so a null name appears
            // as the text null.
            takerCaption = takerCaptionText2.getResources().getString(R.string.title_verify_exchange_taker_caption, takerFaName);
            makerCaption = takerCaptionText.getResources().getString(R.string.title_verify_exchange_maker_caption, makerFaName);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // Mask 0x48 covers a price change or a full rebind. A null price unboxes to 0 before
            // formatting, so the volume field gets the formatter's text for zero.
            priceText = app.common.NumberFormatter.formatNumber(androidx.databinding.ViewDataBinding.safeUnbox(priceValue));
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // Mask 0x50 covers a rate change or a full rebind; a null rate unboxes to 0f.
            rateUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(rateValue);
        }

        // 0x40 is only set by invalidateAll, so the included layouts are configured once per full rebind
        if ((dirtyFlags & 0x40L) != 0) {
                this.includedPanel.setUseCloseIcon(true);
                this.includedPanel.setActionVisible(false);
                this.includedPanel.setTitleText(getRoot().getResources().getString(R.string.title_trade_exchange_success));
                this.chartPanel.setLoading(true);
                this.chartPanel.setEnabled(false);
                this.chartPanel.setText(getRoot().getResources().getString(R.string.title_trade_history));
        }
        // All item-derived views are written under one mask, so any item change refreshes every
        // one of them, including the invoice number written to the inherited timeText.
        if ((dirtyFlags & 0x44L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.symbolText, takerSymbol);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.makerCaptionText, takerSymbol);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.takerCaptionText, makerCaption);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.makerSymbolText, makerSymbol);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.makerFeeText, makerQuantity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.takerAmountText, takerQuantity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.takerSymbolText, takerSymbol);
            // loadWalletImage receives the logo value as is, which is null when the item or the
            // taker config is null.
            app.ui.bindings.ViewExtensionsKt.loadWalletImage(this.takerLogoImage, takerLogo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.makerLabelText, makerSymbol);
            app.ui.bindings.ViewExtensionsKt.loadWalletImage(this.makerLogoImage, makerLogo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.takerCaptionText2, takerCaption);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.takerFeeText, takerSymbol);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, invoiceNumber);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // setCodeLabelPercent receives 0f when no rate has been set.
            app.ui.bindings.ViewExtensionsKt.setCodeLabelPercent(this.cryptoRateText, rateUnboxed);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // Mask 0x60 ties the status text to the symbol variable alone; no item field affects
            // it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, symbolValue);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.volumeText, priceText);
        }
        // The included bindings run last, after the fixed settings above have been applied to
        // them.
        executeBindingsOn(includedPanel);
        executeBindingsOn(chartPanel);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (109 == variableId) {
            setSymbol((java.lang.String) variable);
        }
        else if (111 == variableId) {
            setRate((java.lang.Float) variable);
        }
        else if (120 == variableId) {
            setPrice((java.lang.Double) variable);
        }
        else if (122 == variableId) {
            setItem((ExchangeVerifyUiState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }
}
