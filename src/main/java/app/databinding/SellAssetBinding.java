/*
 * Shows an asset's symbol, names, logo and unit title taken from a status object. An amount is
 * formatted into an editable field and a rate is shown as a percent label. A toolbar and a submit
 * button come from included layouts. Setters store their value, OR one dirty bit and request a
 * deferred rebind. executeBindings takes and clears the bits, builds strings only for the groups
 * whose bits are set, applies them, then runs the two included bindings. The fixed toolbar and
 * button texts are set only on a full refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.common.NumberFormatter;
import app.ui.bindings.ViewExtensionsKt;
import com.cyvatro.rabex.R;
import com.cyvatro.rabex.ui.model.AssetConfig;
import trade.SellCheckingUiState;

public class SellAssetBinding extends TradeSellCheckingBinding {

    /**
     * Seventeen slots. The root at slot 0 hosts wallet_header at slot 10, and slot 9 hosts
     * submit_button at slot 11.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(17);
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0x4 is the status, 0x8 the amount, 0x10 the rate and 0x20 the full refresh.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final TextView assetSymbolText;
    @NonNull
    public final TextView assetNameText;
    @NonNull
    public final ImageView assetLogo;
    @NonNull
    public final TextView assetUnitTitle;
    @NonNull
    public final AppCompatTextView totalPriceText;
    @NonNull
    public final TextView faNameText;
    @NonNull
    public final TextView symbolText;
    @NonNull
    public final FrameLayout submitContainer;

    static {
        sIncludes.setIncludes(
            0,
            new String[] {"wallet_header"},
            new int[] {10},
            new int[] {R.layout.wallet_header}
        );
        sIncludes.setIncludes(
            9,
            new String[] {"submit_button"},
            new int[] {11},
            new int[] {R.layout.submit_button}
        );
        // The five views found by id go to slots 12 to 16.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.crypto_unit_quantity, 12);
        sViewsWithIds.put(R.id.toman_unit_price, 13);
        sViewsWithIds.put(R.id.toman_quantity, 14);
        sViewsWithIds.put(R.id.crypto_quantity, 15);
        sViewsWithIds.put(R.id.txt_warning, 16);
    }

    public SellAssetBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 17-slot array that the other constructor unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    @Override
    public void setRate(@Nullable Float rate) {
        this.mRate = rate;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    @Override
    public void setAmount(@Nullable Double amount) {
        this.mAmount = amount;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(120);
        super.requestRebind();
    }

    @Override
    public void setStatus(@Nullable SellCheckingUiState status) {
        this.mTradeStatus = status;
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
        // Each field is read once, and the rest of the pass uses only these copies.
        SellCheckingUiState tradeStatusCryptoConfig = mTradeStatus;
        Double amountValue = mAmount;
        Float rateValue = mRate;
        boolean tradeStatusSubmitEnabled = false;
        // The status group is recomputed on a status change or a full refresh.
        long statusDirty = 0x24L & dirtyFlags;
        String symbol;
        String logo;
        String enName;
        String unitTitle;
        String sellingTitle;
        if (statusDirty != 0L) {
            AssetConfig config;
            if (tradeStatusCryptoConfig != null) {
                config = tradeStatusCryptoConfig.getCryptoConfig();
                // The submit button's enabled flag is taken from getSubmitLoading() of the status;
                // a null status gives false.
                tradeStatusSubmitEnabled = tradeStatusCryptoConfig.getSubmitLoading();
            } else {
                tradeStatusSubmitEnabled = false;
                config = null;
            }
            String faName;
            // A null status or config leaves every string null. The text views are then set to
            // null, and a null symbol and faName are still passed into the formatted titles.
            if (config != null) {
                symbol = config.getSymbol();
                logo = config.getLogo();
                faName = config.getFaName();
                enName = config.getEnName();
            } else {
                enName = null;
                symbol = null;
                logo = null;
                faName = null;
            }
            // Each title is formatted through the resources of the view that shows it, with the
            // symbol or faName as the format argument.
            unitTitle = assetUnitTitle.getResources().getString(R.string.title_one_asset_unit_symbol, symbol);
            sellingTitle = faNameText.getResources().getString(R.string.title_verify_selling_amount_asset, faName);
        } else {
            sellingTitle = null;
            unitTitle = null;
            enName = null;
            symbol = null;
            logo = null;
        }
        long amountDirty = dirtyFlags & 0x28L;
        // A null amount unboxes to 0.0, so setAmount(null) sets bit 0x8 and inputField receives
        // formatNumber(0.0).
        String formattedAmount = amountDirty != 0L
                ? NumberFormatter.formatNumber(ViewDataBinding.safeUnbox(amountValue))
                : null;
        long rateDirty = dirtyFlags & 0x30L;
        // A null rate becomes 0.0F.
        float rateFloat = rateDirty != 0L ? ViewDataBinding.safeUnbox(rateValue) : 0.0F;
        // assetSymbolText and symbolText both show the same symbol.
        if (statusDirty != 0L) {
            TextViewBindingAdapter.setText(this.assetSymbolText, symbol);
            TextViewBindingAdapter.setText(this.assetNameText, enName);
            ViewExtensionsKt.loadWalletImage(this.assetLogo, logo);
            TextViewBindingAdapter.setText(this.assetUnitTitle, unitTitle);
            TextViewBindingAdapter.setText(this.faNameText, sellingTitle);
            TextViewBindingAdapter.setText(this.symbolText, symbol);
            this.submitButton.setEnabled(tradeStatusSubmitEnabled);
        }
        // Only a rate change or full refresh touches totalPriceText. For example, setRate(2.5f)
        // sets 0x10, so rateDirty is non-zero while the status and amount groups are skipped.
        if (rateDirty != 0L) {
            ViewExtensionsKt.setCodeLabelPercent(this.totalPriceText, rateFloat);
        }
        // The toolbar title, icon and action state, and the submit button's text and loading flag,
        // are set only on a full refresh.
        if ((dirtyFlags & 0x20L) != 0L) {
            this.toolbar.setTitleText(getRoot().getResources().getString(R.string.header_sell_verifying));
            this.toolbar.setActionVisible(Boolean.FALSE);
            Boolean trueValue = Boolean.TRUE;
            this.toolbar.setUseCloseIcon(trueValue);
            this.submitButton.setLoading(trueValue);
            this.submitButton.setText(getRoot().getResources().getString(R.string.title_verify));
        }
        if (amountDirty != 0L) {
            TextViewBindingAdapter.setText(this.inputField, formattedAmount);
        }
        // The included bindings run last, so what was set on them above applies in this pass.
        ViewDataBinding.executeBindingsOn(toolbar);
        ViewDataBinding.executeBindingsOn(submitButton);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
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
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x20, which every mask above includes.
            mDirtyFlags = 0x20L;
        }
        toolbar.invalidateAll();
        submitButton.invalidateAll();
        requestRebind();
    }

    public SellAssetBinding(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root,
            @NonNull Object[] bindings) {
        // Slot 0 is the CoordinatorLayout root, slots 1 to 9 are tagged views, 10 and 11 the
        // includes, and 12 to 16 the id-only views. The parent takes local field count 2.
        super(
            bindingComponent,
            root,
            2,
            (TextView) bindings[15],
            (TextView) bindings[12],
            (CoordinatorLayout) bindings[0],
            (ToolbarBaseBinding) bindings[10],
            (SubmitButtonBinding2) bindings[11],
            (TextView) bindings[14],
            (TextView) bindings[13],
            (AppCompatEditText) bindings[6],
            (TextView) bindings[16]
        );
        this.assetSymbolText = (TextView) bindings[1];
        this.assetSymbolText.setTag(null);
        this.assetNameText = (TextView) bindings[2];
        this.assetNameText.setTag(null);
        this.assetLogo = (ImageView) bindings[3];
        this.assetLogo.setTag(null);
        this.assetUnitTitle = (TextView) bindings[4];
        this.assetUnitTitle.setTag(null);
        this.totalPriceText = (AppCompatTextView) bindings[5];
        this.totalPriceText.setTag(null);
        this.faNameText = (TextView) bindings[7];
        this.faNameText.setTag(null);
        this.symbolText = (TextView) bindings[8];
        this.symbolText.setTag(null);
        this.submitContainer = (FrameLayout) bindings[9];
        this.submitContainer.setTag(null);
        // rootLayout and inputField are views stored by the parent constructor.
        this.rootLayout.setTag(null);
        // Registers both included bindings as contained in this one.
        setContainedBinding(this.toolbar);
        setContainedBinding(this.submitButton);
        this.inputField.setTag(null);
        setRootTag(root);
        // The first pass then applies every group.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (111 == variableId) {
            setRate((Float) variable);
        }
        else if (120 == variableId) {
            setAmount((Double) variable);
        }
        else if (122 == variableId) {
            setStatus((SellCheckingUiState) variable);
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
