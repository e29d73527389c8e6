/*
 * Fills a trade-result card from three variables, a unit state, an amount and a percent, writing
 * to text views, a logo and two included bindings. Each setter stores its value, sets its own
 * dirty bit (unit 0x4, amount 0x8, percent 0x10), notifies the property id and requests a rebind;
 * invalidateAll sets 0x20, which every branch mask includes. executeBindings snapshots and clears
 * the bits under the lock and computes only the values whose bits are set. It writes them to the
 * views, then runs both includes so their pending changes apply in the same pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.common.NumberFormatter;
import app.ui.bindings.ViewExtensionsKt;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.cyvatro.rabex.R;
import com.cyvatro.rabex.ui.model.AssetConfig;
import trade.TomanVerifyUiState;

public class TradeResultBinding extends ResultCardBinding {

    /**
     * Sized for 19 binding slots: slot 0 holds the wallet header include in slot 14, and slot 13
     * holds the submit button include in slot 15.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(19);
    /**
     * Three views without binding expressions are found by id into slots 16 to 18.
     */
    public static final SparseIntArray sViewsWithIds;
    // Each bit marks a binding expression that needs re-evaluation.
    public long mDirtyFlags = -1L;
    @androidx.annotation.NonNull
    public final FrameLayout mboundView0;
    @androidx.annotation.NonNull
    public final TextView mboundView1;
    @androidx.annotation.NonNull
    public final TextView mboundView11;
    @androidx.annotation.NonNull
    public final FrameLayout mboundView13;
    @androidx.annotation.NonNull
    public final TextView symbolText;
    @androidx.annotation.NonNull
    public final ImageView logoImage;
    @androidx.annotation.NonNull
    public final TextView titleText;
    @androidx.annotation.NonNull
    public final TextView buyingAmountText;
    @androidx.annotation.NonNull
    public final TextView titleSymbolText;
    @androidx.annotation.NonNull
    public final AppCompatTextView ratioText;
    @androidx.annotation.NonNull
    public final TextView symbolHintText;

    static {
        sIncludes.setIncludes(0, new String[]{"wallet_header"}, new int[]{14}, new int[]{R.layout.wallet_header});
        sIncludes.setIncludes(13, new String[]{"submit_button"}, new int[]{15}, new int[]{R.layout.submit_button});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.crypto_top_quantity, 16);
        sViewsWithIds.put(R.id.crypto_quantity, 17);
        sViewsWithIds.put(R.id.trade_exchange_copy_button, 18);
    }

    public TradeResultBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    public TradeResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives eight views in its own parameter order, along with 2 local
        // fields; the remaining slots are assigned to this class's fields below.
        super(bindingComponent, root, 2
                , (TextView) bindings[17]
                , (TextView) bindings[4]
                , (TextView) bindings[16]
                , (SubmitButtonBinding2) bindings[15]
                , (ToolbarBaseBinding) bindings[14]
                , (ImageView) bindings[18]
                , (TextView) bindings[10]
                , (TextView) bindings[12]
                );
        this.secondText.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (FrameLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.symbolText = (TextView) bindings[2];
        this.symbolText.setTag(null);
        this.logoImage = (ImageView) bindings[3];
        this.logoImage.setTag(null);
        this.titleText = (TextView) bindings[5];
        this.titleText.setTag(null);
        this.buyingAmountText = (TextView) bindings[6];
        this.buyingAmountText.setTag(null);
        this.titleSymbolText = (TextView) bindings[7];
        this.titleSymbolText.setTag(null);
        this.ratioText = (AppCompatTextView) bindings[8];
        this.ratioText.setTag(null);
        this.symbolHintText = (TextView) bindings[9];
        this.symbolHintText.setTag(null);
        // Registers the includes as children so that their rebinding and pending state follow this
        // binding.
        setContainedBinding(this.includedSubmitButton);
        setContainedBinding(this.includedWalletHeader);
        this.fourthText.setTag(null);
        this.caption.setTag(null);
        setRootTag(root);
        // Runs last, after every field is set, so the first rebind sees all views.
        invalidateAll();
    }

    @Override
    public void setPercent(Float Percent) {
        this.percent = Percent;
        synchronized (this) {
            // Bit 0x10 selects the percent branch (mask 0x30) in executeBindings.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    @Override
    public void setAmount(Double Amount) {
        this.amount = Amount;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(120);
        super.requestRebind();
    }

    @Override
    public void setUnit(TomanVerifyUiState Unit) {
        this.unit = Unit;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        TomanVerifyUiState unit = this.unit;
        Double amount = this.amount;
        Float percent = this.percent;
        // Starts at 0.0 because the unit branch assigns it only when unit is non-null, so a null
        // unit shows a price of 0.0.
        double unitPrice = 0.0;
        // 0x24 is the unit bit plus the full-invalidate bit, so unit values are recomputed on
        // either one.
        long unitFlags = 0x24L & dirtyFlags;
        String unitInvoiceNumber;
        String unitCryptoConfigSymbol;
        String titleTextValue;
        String buyingAmountTextValue;
        double unitTomanQuantity;
        String unitCryptoConfigLogo;
        if (unitFlags != 0L) {
            AssetConfig unitCryptoConfig;
            if (unit != null) {
                unitCryptoConfig = unit.getCryptoConfig();
                unitTomanQuantity = unit.getTomanQuantity();
                unitPrice = unit.getPrice();
                unitInvoiceNumber = unit.getInvoiceNumber();
            } else {
                // Without a unit, the quantity falls back to 0.0 and the invoice number and asset
                // config to null, so the views show zero or empty values instead of failing.
                unitTomanQuantity = 0.0;
                unitInvoiceNumber = null;
                unitCryptoConfig = null;
            }
            String unitCryptoConfigFaName;
            if (unitCryptoConfig != null) {
                unitCryptoConfigSymbol = unitCryptoConfig.getSymbol();
                unitCryptoConfigLogo = unitCryptoConfig.getLogo();
                unitCryptoConfigFaName = unitCryptoConfig.getFaName();
            } else {
                unitCryptoConfigFaName = null;
                unitCryptoConfigSymbol = null;
                unitCryptoConfigLogo = null;
            }
            // The symbol and faName are inserted into resource format strings, and both may be
            // null when the asset config is missing.
            titleTextValue = this.titleText.getResources().getString(R.string.title_one_asset_unit_symbol, unitCryptoConfigSymbol);
            buyingAmountTextValue = this.buyingAmountText.getResources().getString(R.string.title_verify_buying_amount_asset, unitCryptoConfigFaName);
        } else {
            unitTomanQuantity = 0.0;
            unitInvoiceNumber = null;
            buyingAmountTextValue = null;
            titleTextValue = null;
            unitCryptoConfigSymbol = null;
            unitCryptoConfigLogo = null;
        }
        long amountFlags = 0x28L & dirtyFlags;
        // safeUnbox turns a null amount into 0.0, so a missing amount is formatted as zero instead
        // of throwing.
        String amountToFormattedStringValue = amountFlags != 0L ? NumberFormatter.formatNumber(ViewDataBinding.safeUnbox(amount)) : null;
        long percentFlags = 0x30L & dirtyFlags;
        // A null percent likewise becomes 0.0f before it reaches the label.
        float percentValue = percentFlags != 0L ? ViewDataBinding.safeUnbox(percent) : 0.0F;
        if (unitFlags != 0L) {
            // secondText, fourthText and caption are superclass fields, and the symbol feeds four
            // separate views.
            ViewExtensionsKt.setThousandsText(this.secondText, unitPrice);
            TextViewBindingAdapter.setText(this.mboundView1, unitCryptoConfigSymbol);
            ViewExtensionsKt.setThousandsText(this.mboundView11, unitTomanQuantity);
            TextViewBindingAdapter.setText(this.symbolText, unitCryptoConfigSymbol);
            ViewExtensionsKt.loadWalletImage(this.logoImage, unitCryptoConfigLogo);
            TextViewBindingAdapter.setText(this.titleText, titleTextValue);
            TextViewBindingAdapter.setText(this.buyingAmountText, buyingAmountTextValue);
            TextViewBindingAdapter.setText(this.titleSymbolText, unitCryptoConfigSymbol);
            TextViewBindingAdapter.setText(this.symbolHintText, unitCryptoConfigSymbol);
            TextViewBindingAdapter.setText(this.caption, unitInvoiceNumber);
        }
        if (percentFlags != 0L) {
            ViewExtensionsKt.setCodeLabelPercent(this.ratioText, percentValue);
        }
        // Constant settings for the includes run only when 0x20 is set, that is after
        // invalidateAll. The submit button is set disabled and loading with the trade-history
        // text, and the header gets a close icon, no action and the buy-success title.
        if ((dirtyFlags & 0x20L) != 0L) {
            Boolean trueValue = Boolean.TRUE;
            this.includedSubmitButton.setEnabled(Boolean.FALSE);
            Boolean falseValue = Boolean.FALSE;
            this.includedSubmitButton.setLoading(trueValue);
            this.includedSubmitButton.setText(getRoot().getResources().getString(R.string.title_trade_history));
            this.includedWalletHeader.setUseCloseIcon(trueValue);
            this.includedWalletHeader.setActionVisible(falseValue);
            this.includedWalletHeader.setTitleText(getRoot().getResources().getString(R.string.title_trade_buy_success));
        }
        if (amountFlags != 0L) {
            TextViewBindingAdapter.setText(this.fourthText, amountToFormattedStringValue);
        }
        // Includes run after this binding's writes, so the values just set on them are applied at
        // once.
        ViewDataBinding.executeBindingsOn(this.includedWalletHeader);
        ViewDataBinding.executeBindingsOn(this.includedSubmitButton);
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own flags are checked under the lock, then each include is asked, and the
        // first pending one ends the check.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (includedWalletHeader.hasPendingBindings()) {
            return true;
        }
        if (includedSubmitButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x20, but every branch mask contains it, so a full recompute follows; the
            // includes are invalidated too so they rebind as well.
            mDirtyFlags = 32L;
        }
        includedWalletHeader.invalidateAll();
        includedSubmitButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 111, 120 and 122 match the ids each setter notifies. A value of the wrong type fails
        // its cast with ClassCastException, and any other id returns false.
        boolean variableSet = true;
        if (111 == variableId) {
            setPercent((Float) variable);
        }
        else if (120 == variableId) {
            setAmount((Double) variable);
        }
        else if (122 == variableId) {
            setUnit((TomanVerifyUiState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field is handled, so field changes never trigger a rebind here.
        return false;
    }
}
