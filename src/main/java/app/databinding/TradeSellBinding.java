/*
 * Binds the sell side of the trade screen on top of the buy binding's views. Six setters each
 * store a value, OR their own bit into mDirtyFlags (loading 2, tradeModel 4, priceVisible 8,
 * amount 16, price 32, amountVisible 64), and request a rebind; invalidateAll sets 128.
 * executeBindings later takes a snapshot of the flags and clears them, derives texts, visibilities
 * and a background from the stored values, and writes only the views whose mask matches. The error
 * binding and the header include are invalidated, checked for pending work, and executed together
 * with this binding.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyvatro.rabex.R;
import com.cyvatro.rabex.data.model.OtcMarketStatusResponse;
import com.cyvatro.rabex.ui.model.AssetConfig;

import app.common.NumberFormatter;
import app.ui.bindings.ViewExtensionsKt;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import trade.InputUiState;

public class TradeSellBinding extends TradeBuyBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // IncludedLayouts has 29 slots, the same count mapBindings uses. Slot 1 hosts the error
        // layout placed in slot 23, and slot 10 hosts the asset selector placed in slot 24.
        INCLUDES = new ViewDataBinding.IncludedLayouts(29);
        INCLUDES.setIncludes(1,
                new String[]{"layout_error_red"},
                new int[]{23},
                new int[]{R.layout.layout_error_red});
        INCLUDES.setIncludes(10,
                new String[]{"layout_asset_selector"},
                new int[]{24},
                new int[]{R.layout.layout_asset_selector});
        // Slots 25 to 28 are filled by looking these ids up under the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.switch_to_sell, 25);
        sViewsWithIds.put(R.id.crypto_error_title, 26);
        sViewsWithIds.put(R.id.add_user_balance, 27);
        sViewsWithIds.put(R.id.all_balance, 28);
    }


    /**
     * Starts at -1, a value the constructor's invalidateAll overwrites with 128. Bits from 256
     * upward are only ever set on the local copy inside executeBindings.
     */
    public long mDirtyFlags = -1L;
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    public final android.widget.LinearLayout container;
    public final android.widget.FrameLayout frameLayout;
    public final app.databinding.LayoutErrorRedBinding errorRedBinding;
    public final com.airbnb.lottie.LottieAnimationView loadingAnimation;
    public final android.widget.TextView sellTitleText;
    public final com.airbnb.lottie.LottieAnimationView sellLoadingAnimation;
    public final android.widget.FrameLayout placeholderFrame;
    public final CardItemBinding assetSelectorBinding;
    public final androidx.appcompat.widget.AppCompatTextView amountInput2;
    public final com.airbnb.lottie.LottieAnimationView balanceAnimation;
    public final android.widget.TextView symbolText;
    public final android.widget.TextView baseNameText;
    public final android.widget.TextView giveText;
    public final com.airbnb.lottie.LottieAnimationView completeAnimation;

    public TradeSellBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, INCLUDES, sViewsWithIds));
    }

    public TradeSellBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count and hands the parent its views by slot. The parent's
        // field names are then used below to clear those views' tags.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[3]
                , (CardItemBinding) bindings[24]
                , (android.widget.TextView) bindings[26]
                , (android.widget.EditText) bindings[9]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.Button) bindings[21]
                , (android.widget.Button) bindings[25]
                , (android.widget.TextView) bindings[12]
                , (android.widget.EditText) bindings[16]
                , (android.widget.LinearLayout) bindings[13]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[19]
        );
        this.amountLabel.setTag(null);
        this.totalLabel.setTag(null);
        // setContainedBinding links the included binding to this one as its container. Pending
        // checks, invalidation and execution of the include are still done explicitly in the
        // methods below.
        setContainedBinding(this.headerInclude);
        this.priceInput.setTag(null);
        this.priceRow.setTag(null);
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Each mapped view's tag is cleared once mapBindings has located it, here and for the
        // views below.
        this.coordinatorLayout.setTag((Object) null);
        this.container = (android.widget.LinearLayout) bindings[1];
        this.container.setTag((Object) null);
        this.frameLayout = (android.widget.FrameLayout) bindings[10];
        this.frameLayout.setTag((Object) null);
        this.errorRedBinding = (app.databinding.LayoutErrorRedBinding) bindings[23];
        setContainedBinding(this.errorRedBinding);

        this.loadingAnimation = (com.airbnb.lottie.LottieAnimationView) bindings[11];
        this.loadingAnimation.setTag((Object) null);
        this.sellTitleText = (android.widget.TextView) bindings[14];
        this.sellTitleText.setTag((Object) null);
        this.sellLoadingAnimation = (com.airbnb.lottie.LottieAnimationView) bindings[15];
        this.sellLoadingAnimation.setTag((Object) null);
        this.placeholderFrame = (android.widget.FrameLayout) bindings[17];
        this.placeholderFrame.setTag((Object) null);

        // Slot 22 is wrapped with CardItemBinding.bind only when it is present. A null slot leaves
        // assetSelectorBinding null, so callers must check it before use.
        this.assetSelectorBinding = (bindings[22] != null) ? CardItemBinding.bind((View) bindings[22]) : null;

        this.amountInput2 = (androidx.appcompat.widget.AppCompatTextView) bindings[18];
        this.amountInput2.setTag((Object) null);
        this.balanceAnimation = (com.airbnb.lottie.LottieAnimationView) bindings[2];
        this.balanceAnimation.setTag((Object) null);

        this.symbolText = (android.widget.TextView) bindings[4];
        this.symbolText.setTag((Object) null);
        this.baseNameText = (android.widget.TextView) bindings[5];
        this.baseNameText.setTag((Object) null);


        this.giveText = (android.widget.TextView) bindings[7];
        this.giveText.setTag((Object) null);
        this.completeAnimation = (com.airbnb.lottie.LottieAnimationView) bindings[8];
        this.completeAnimation.setTag((Object) null);
        this.buyButton.setTag((Object) null);
        this.minLabel.setTag((Object) null);
        this.amountInput.setTag((Object) null);
        this.noteInput.setTag((Object) null);
        this.balanceLabel.setTag((Object) null);

        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Every setter follows one pattern: store the value, OR its bit under the lock so a concurrent
     * executeBindings cannot lose it, notify observers with the same id setVariable maps, then
     * request a rebind. Here the bit is 8, which the 136 mask in executeBindings reads to pick the
     * price row background.
     */
    @Override
    public void setPriceVisible(@Nullable Boolean priceVisible) {
        this.mPriceVisible = priceVisible;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(19);
        super.requestRebind();
    }

    /**
     * Bit 4 is read through the 132 mask, which drives nearly all visibilities and texts as well
     * as the error and header includes.
     */
    @Override
    public void setTradeModel(@Nullable InputUiState tradeModel) {
        this.mTradeModel = tradeModel;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(53);
        super.requestRebind();
    }

    /**
     * This setter writes the amountVisible field and bit 64. setLoading below writes loading and
     * bit 2. Both values reach noteInput: loading its enabled state, amountVisible its visibility.
     */
    @Override
    public void setAmountVisible(@Nullable Boolean amountVisible) {
        this.mAmountVisible = amountVisible;
        synchronized (this) {
            this.mDirtyFlags |= 64L;
        }
        this.notifyPropertyChanged(63);
        super.requestRebind();
    }

    /**
     * Bit 32 reaches only the amountInput2 percent label, through the 160 mask.
     */
    @Override
    public void setPrice(@Nullable Float _price) {
        mPrice = _price;
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }
        this.notifyPropertyChanged(111);
        super.requestRebind();
    }

    /**
     * Bit 2 only toggles noteInput's enabled state, through the 194 mask. The screen-wide loading
     * visibilities come from the trade model's own isLoading, not from this value.
     */
    @Override
    public void setLoading(@Nullable Boolean loading) {
        this.mLoading = loading;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(117);
        super.requestRebind();
    }

    /**
     * Bit 16 feeds the 144 mask, which formats the amount into balanceLabel.
     */
    @Override
    public void setAmount(@Nullable Double amount) {
        this.mAmount = amount;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        this.notifyPropertyChanged(120);
        super.requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or either included binding does, so a
     * change inside an include alone still counts.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.errorRedBinding.hasPendingBindings()) {
            return true;
        } else if (this.headerInclude.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 128 is contained in every mask tested in executeBindings (132, 136, 144, 160, 194 and 128
     * itself), so a full invalidation rewrites every bound view.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 128L;
        }
        this.errorRedBinding.invalidateAll();
        this.headerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are copied and zeroed under the lock. A setter that runs during this pass sets
        // a fresh bit and triggers another rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Fields are read into locals after the flags are taken. A setter that runs after this
        // point sets its bit again, so the next pass picks up its value.
        Boolean boolValue = this.mLoading;
        InputUiState uiStateValue = mTradeModel;
        Boolean boolValue2 = this.mPriceVisible;
        Double doubleValue = this.mAmount;
        Float floatValue = this.mPrice;
        Boolean boolValue3 = this.mAmountVisible;
        boolean loadingState;
        boolean amountVisibleState;
        // 194 is 128 + 64 + 2, so only invalidation, amountVisible or loading changes unbox these
        // values. safeUnbox turns a null Boolean into false, so a null loading value leaves
        // noteInput enabled.
        if ((dirtyFlags & 194L) != 0) {
            loadingState = ViewDataBinding.safeUnbox(boolValue);
            amountVisibleState = ViewDataBinding.safeUnbox(boolValue3);
        } else {
            loadingState = false;
            amountVisibleState = false;
        }
        long tradeModelDirty = dirtyFlags & 132L;
        AssetConfig assetConfig;
        boolean isLoading;
        boolean otcMarketSellStatus;
        String baseNameTitle;
        String sellActionTitle;
        int sellStatusVisibility;
        String logo;
        int contentVisibility;
        int minLabelVisibility;
        String sellTitle;
        String sellDescription;
        int loadingVisibility;
        // Everything derived from the trade model is recomputed only when bit 4 or bit 128 is set.
        // A null model behaves as not loading, with no balance error and no configs.
        if (tradeModelDirty != 0) {
            boolean balanceError;
            OtcMarketStatusResponse otcMarketStatus;
            if (uiStateValue != null) {
                assetConfig = uiStateValue.getCryptoConfig();
                balanceError = uiStateValue.getBalanceError();
                otcMarketStatus = uiStateValue.getOtcMarketStatus();
                isLoading = uiStateValue.isLoading();
            } else {
                otcMarketStatus = null;
                assetConfig = null;
                isLoading = false;
                balanceError = false;
            }
            // The bits ORed here and in the similar blocks below go only into the local copy and
            // record which branch was taken. Of them, only 4096, the not-loading marker, is tested
            // again, at the asset-name lookup.
            if (tradeModelDirty != 0) {
                if (isLoading) {
                    dirtyFlags |= 512L;
                    dirtyFlags |= 2048L;
                    dirtyFlags |= 8192L;
                    dirtyFlags |= 32768L;
                } else {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 1024L;
                    dirtyFlags |= 4096L;
                    dirtyFlags |= 16384L;
                }
            }
            String symbol;
            boolean cryptoConfigSellStatus;
            if (assetConfig != null) {
                symbol = assetConfig.getSymbol();
                cryptoConfigSellStatus = assetConfig.getSellStatus();
                logo = assetConfig.getLogo();
            } else {
                symbol = null;
                logo = null;
                cryptoConfigSellStatus = false;
            }
            // For example, while loading the content views become GONE, minLabel becomes INVISIBLE
            // so it keeps its space, and the four loading animations become VISIBLE. When not
            // loading, each of these is reversed.
            contentVisibility = isLoading ? View.GONE : View.VISIBLE;
            minLabelVisibility = isLoading ? View.INVISIBLE : View.VISIBLE;
            loadingVisibility = isLoading ? View.VISIBLE : View.GONE;
            if ((dirtyFlags & 132L) != 0) {
                if (balanceError) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
            if (otcMarketStatus != null) {
                sellTitle = otcMarketStatus.getSellTitle();
                sellDescription = otcMarketStatus.getSellDescription();
                otcMarketSellStatus = otcMarketStatus.getOtcSellStatus();
            } else {
                sellTitle = null;
                sellDescription = null;
                otcMarketSellStatus = false;
            }
            // Formats the base-name string with the asset symbol, which is null when no crypto
            // config is present.
            baseNameTitle = this.baseNameText.getResources().getString(R.string.trade_buy_base_name_title, symbol);
            // A balance error swaps the action button's text for the insufficient-balance string.
            sellActionTitle = balanceError ? this.buyButton.getResources().getString(R.string.title_trade_insufficient)
                    : this.buyButton.getResources().getString(R.string.trade_sell_action_title);
            if ((dirtyFlags & 132L) != 0) {
                if (cryptoConfigSellStatus) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            // The mapping is inverted: an asset whose sell status is true hides amountLabel, while
            // a false or missing status shows it.
            sellStatusVisibility = cryptoConfigSellStatus ? View.GONE : View.VISIBLE;
        } else {
            // These placeholder values are never written to views, because every write of them
            // below is guarded by the same 132 mask.
            baseNameTitle = null;
            sellActionTitle = null;
            logo = null;
            assetConfig = null;
            sellTitle = null;
            sellDescription = null;
            sellStatusVisibility = 0;
            isLoading = false;
            otcMarketSellStatus = false;
            contentVisibility = 0;
            minLabelVisibility = 0;
            loadingVisibility = 0;
        }
        // A priceVisible change (bit 8) or invalidation picks the selected or unselected card
        // drawable for priceRow. A null value unboxes to false and gives the unselected drawable.
        long priceVisibleDirty = dirtyFlags & 136L;
        Drawable priceRowBackground;
        if (priceVisibleDirty != 0) {
            boolean selected = ViewDataBinding.safeUnbox(boolValue2);
            if (priceVisibleDirty != 0) {
                if (selected) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }
            priceRowBackground = AppCompatResources.getDrawable(this.priceRow.getContext(),
                    selected ? R.drawable.light_selected_card : R.drawable.light_unselected_card);
        } else {
            priceRowBackground = null;
        }
        long amountDirty = dirtyFlags & 144L;
        // A null amount unboxes to 0.0 before formatting, so balanceLabel then shows whatever the
        // formatter gives for zero rather than staying blank.
        String amountText = amountDirty != 0 ? NumberFormatter.formatNumber(ViewDataBinding.safeUnbox(doubleValue)) : null;
        long priceDirty = dirtyFlags & 160L;
        float priceFloat = priceDirty != 0 ? ViewDataBinding.safeUnbox(floatValue) : 0.0F;
        // the Persian name is only read while the trade model is not loading
        String faNameCryptoConfig = (dirtyFlags & 4096L) != 0 && assetConfig != null ? assetConfig.getFaName() : null;
        long tradeModelDirty2 = dirtyFlags & 132L;
        // While loading, the header title is an empty string. Otherwise it is the getFaName value,
        // or null when there is no config.
        String assetName = tradeModelDirty2 != 0 ? (isLoading ? "" : faNameCryptoConfig) : null;
        // All trade-model outputs are applied together: the visibilities, the header title and
        // logo, the error include's title, subtitle and visibility from the market status, and the
        // two formatted texts.
        if (tradeModelDirty2 != 0) {
            this.amountLabel.setVisibility(sellStatusVisibility);
            this.totalLabel.setVisibility(contentVisibility);
            this.headerInclude.setTitle(assetName);
            this.headerInclude.setSubtitle(logo);
            this.priceInput.setVisibility(contentVisibility);
            this.errorRedBinding.setSubtitle(sellDescription);
            this.errorRedBinding.setVisible(otcMarketSellStatus);
            this.errorRedBinding.setTitle(sellTitle);
            this.loadingAnimation.setVisibility(loadingVisibility);
            this.sellLoadingAnimation.setVisibility(loadingVisibility);
            this.balanceAnimation.setVisibility(loadingVisibility);
            this.symbolText.setVisibility(contentVisibility);
            TextViewBindingAdapter.setText(this.baseNameText, baseNameTitle);
            this.baseNameText.setVisibility(contentVisibility);
            this.completeAnimation.setVisibility(loadingVisibility);
            TextViewBindingAdapter.setText(this.buyButton, sellActionTitle);
            this.minLabel.setVisibility(minLabelVisibility);
            this.amountInput.setVisibility(contentVisibility);
        }
        if ((dirtyFlags & 136L) != 0) {
            ViewBindingAdapter.setBackground(this.priceRow, priceRowBackground);
        }
        // These two static labels are written only on invalidation, since no setter raises bit
        // 128.
        if ((dirtyFlags & 128L) != 0) {
            TextViewBindingAdapter.setText(this.sellTitleText,
                    this.sellTitleText.getResources().getString(R.string.title_trade_take));
            TextViewBindingAdapter.setText(this.giveText,
                    this.giveText.getResources().getString(R.string.title_trade_give));
        }
        if (priceDirty != 0) {
            ViewExtensionsKt.setCodeLabelPercent(this.amountInput2, priceFloat);
        }
        // Both noteInput writes run together, so a change to either loading or amountVisible also
        // rewrites the other from its stored value.
        if ((dirtyFlags & 194L) != 0) {
            this.noteInput.setEnabled(!loadingState);
            this.noteInput.setVisibility(amountVisibleState ? View.VISIBLE : View.GONE);
        }
        if (amountDirty != 0) {
            TextViewBindingAdapter.setText(this.balanceLabel, amountText);
        }
        // The included bindings are executed last, after their setters above, so they apply the
        // values pushed into them during this same pass.
        ViewDataBinding.executeBindingsOn(this.errorRedBinding);
        ViewDataBinding.executeBindingsOn(this.headerInclude);
    }

    /**
     * Routes a generic variable id to the matching typed setter and returns false for any other
     * id. The casts throw if a value of the wrong type arrives for a known id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (19 == variableId) {
            setPriceVisible((Boolean) variable);
        }
        else if (53 == variableId) {
            setTradeModel((InputUiState) variable);
        }
        else if (63 == variableId) {
            setAmountVisible((Boolean) variable);
        }
        else if (111 == variableId) {
            setPrice((Float) variable);
        }
        else if (117 == variableId) {
            setLoading((Boolean) variable);
        }
        else if (120 == variableId) {
            setAmount((Double) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Returns false for every field change, so no observed field ever marks this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
