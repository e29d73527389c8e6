/*
 * Binds a two-asset exchange form: selector headers for the buy and sell assets, price and amount
 * inputs, fee and amount containers, loading animations and an error card. Six setters feed
 * executeBindings. Each stores its value, ORs one bit (coin 0x4, loading 0x8, enabledFlag 0x80,
 * fee 0x100, network 0x200, rate 0x400) and requests a rebind, while invalidateAll sets 0x2000 and
 * invalidates the three included bindings. executeBindings reads an input only when its bit or
 * 0x2000 is set, derives visibility, text and backgrounds, and writes them to the views and to the
 * included bindings. It then executes those bindings so they show the new values in the same pass.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.cyvatro.rabex.R;
import com.cyvatro.rabex.data.model.BaseAssetInfo;
import com.cyvatro.rabex.data.model.BaseSelector;
import com.cyvatro.rabex.data.model.QuoteAssetInfo;
import com.cyvatro.rabex.data.model.UserBalance;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.common.NumberFormatter;
import app.ui.bindings.ViewExtensionsKt;
import androidx.appcompat.content.res.AppCompatResources;
import trade.TradeKlineUiState;
import trade.TradeUiState;

public class TradeExchangeBinding extends WithdrawAmountBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;
    static {
        // Twenty-six slots are mapped. layout_error_red is included under the view at index 1 as
        // binding 17, and layout_asset_selector is included under indices 7 and 13 as bindings 18
        // and 19; the ids fill indices 20 to 25.
        sIncludes = new ViewDataBinding.IncludedLayouts(26);

        sIncludes.setIncludes(1, new String[] {"layout_error_red"}, new int[] {17},
                new int[] {R.layout.layout_error_red});
        sIncludes.setIncludes(7, new String[] {"layout_asset_selector"}, new int[] {18},
                new int[] {R.layout.layout_asset_selector});
        sIncludes.setIncludes(13, new String[] {"layout_asset_selector"}, new int[] {19},
                new int[] {R.layout.layout_asset_selector});

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.exchange_change_assets, 20);
        sViewsWithIds.put(R.id.trade_buy_error_title, 21);
        sViewsWithIds.put(R.id.asset_market_error, 22);
        sViewsWithIds.put(R.id.exchange_add_user_balance, 23);
        sViewsWithIds.put(R.id.all_balance, 24);
        sViewsWithIds.put(R.id.trade_exchange_order, 25);
    }

    public final CoordinatorLayout rootLayout;
    public final LinearLayout containerLayout;
    public final CardHeaderBinding errorLayout;
    public final LottieAnimationView progressAnimation;
    public final FrameLayout loadingFrame;
    public final AppCompatTextView percentText;
    public final AppCompatTextView symbolText;
    public final LottieAnimationView animationView;
    public final LottieAnimationView secondAnimation;
    public final FrameLayout secondFrame;
    public final LottieAnimationView statusAnimation;

    public long dirtyFlags = -1L;

    public TradeExchangeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    public TradeExchangeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (TextView) bindings[24], (TextView) bindings[22],
                (TextView) bindings[3], (CardItemBinding) bindings[19], (TextView) bindings[23],
                (Button) bindings[20], (EditText) bindings[12], (EditText) bindings[6],
                (CardItemBinding) bindings[18], (TextView) bindings[9], (TextView) bindings[21],
                (LinearLayout) bindings[4], (Button) bindings[25], (LinearLayout) bindings[10],
                (AppCompatEditText) bindings[15]);

        this.totalLabel.setTag(null);
        setContainedBinding(this.balanceHeader);
        this.amountInput.setTag(null);
        this.priceInput.setTag(null);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.containerLayout = (LinearLayout) bindings[1];
        this.containerLayout.setTag(null);
        // errorLayout is the layout_error_red binding at index 17, registered as contained like
        // the two selector headers.
        this.errorLayout = (CardHeaderBinding) bindings[17];
        setContainedBinding(this.errorLayout);
        this.progressAnimation = (LottieAnimationView) bindings[11];
        this.progressAnimation.setTag(null);
        this.loadingFrame = (FrameLayout) bindings[13];
        this.loadingFrame.setTag(null);
        this.percentText = (AppCompatTextView) bindings[14];
        this.percentText.setTag(null);
        this.symbolText = (AppCompatTextView) bindings[16];
        this.symbolText.setTag(null);
        this.animationView = (LottieAnimationView) bindings[2];
        this.animationView.setTag(null);
        this.secondAnimation = (LottieAnimationView) bindings[5];
        this.secondAnimation.setTag(null);
        this.secondFrame = (FrameLayout) bindings[7];
        this.secondFrame.setTag(null);
        this.statusAnimation = (LottieAnimationView) bindings[8];
        this.statusAnimation.setTag(null);
        setContainedBinding(this.priceHeader);
        this.maxLabel.setTag(null);
        this.amountContainer.setTag(null);
        this.feeContainer.setTag(null);
        this.amountEdit.setTag(null);
        setRootTag(root);
        // invalidateAll must run after errorLayout is assigned, because it invalidates that
        // binding along with both headers.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The fields are copied to final locals first, so one pass works from a single snapshot of
        // each input even if a setter runs meanwhile.
        final TradeUiState coin = this.mCoin;
        final Boolean loadingFlag = this.mLoading;
        final Boolean enabledFlag = this.mEnabledFlag;
        final Double fee = this.mFee;
        final TradeKlineUiState network = this.mNetwork;
        final Float rate = this.mRate;

        boolean otcStatus = false;
        BaseSelector buyAsset = null;
        boolean loadingValue = false;
        String buyAssetLogo = null;
        String buyAssetLogoObject = null;
        boolean baseIsSelling = false;
        String otcErrorTitle = null;
        String otcErrorDesc = null;
        BaseSelector sellAsset = null;
        String sellAssetLogo = null;
        String sellAssetFaName = null;
        String sellAssetName = null;
        int loadingFlagViewVISIBLEViewGONE = 0;
        int loadingFlagViewGONEViewINVISIBLE = 0;
        boolean loadingFlagSafeUnbox = false;
        boolean enabledFlagSafeUnbox = false;
        Drawable enabledFlagViewMaxLabelAndroidDrawableHeaderBackgroundTertiaryAndroidDrawableFieldBackgroundSecondary = null;
        boolean enabledFlagSafeUnboxEnabledFlag = false;
        int networkIsLoadingViewVISIBLEViewGONE = 0;
        int networkIsLoadingViewVISIBLEViewGONE1 = 0;
        float rateView = 0.0f;
        String priceInputValueBaseIsSellingCoinBaseAssetInfoStringValueOfCoinQuoteAssetInfo = null;
        String coinBaseAssetInfoString = null;
        String priceInputText = null;
        String feeViewString = null;
        // Bit 0x2000 is set by invalidateAll, bit 0x4 by setCoin.
        if ((dirtyFlags & 0x2004L) != 0) {
            // With a null coin every derived value keeps its default: otcStatus, loadingValue and
            // baseIsSelling are false, and all assets and strings are null. The error card
            // therefore gets setVisible(false) and the quote branch is taken.
            if (coin != null) {
                otcStatus = coin.getOtcStatus();
                buyAsset = coin.getBuyAsset();
                loadingValue = coin.isLoading();
                baseIsSelling = coin.getBaseIsSelling();
                otcErrorTitle = coin.getOtcErrorTitle();
                otcErrorDesc = coin.getOtcErrorDesc();
                sellAsset = coin.getSellAsset();
            }
            if ((dirtyFlags & 0x2004L) != 0) {
                // Bits 0x20000 and 0x2000000 mark a loading coin, and 0x10000 and 0x1000000 a
                // settled one; like the other branch bits, they live only in the local copy.
                if (loadingValue) {
                    dirtyFlags |= 0x20000L;
                    dirtyFlags |= 0x2000000L;
                }
                else {
                    dirtyFlags |= 0x10000L;
                    dirtyFlags |= 0x1000000L;
                }
            }
            if ((dirtyFlags & 0x2004L) != 0) {
                // Exactly one of 0x800000 (base selling) and 0x400000 is set here, so only one of
                // the two blocks that build the price text below runs.
                if (baseIsSelling) {
                    dirtyFlags |= 0x800000L;
                }
                else {
                    dirtyFlags |= 0x400000L;
                }
            }


            // buyAssetLogo takes the getFaName value, buyAssetLogoObject the logo and
            // sellAssetName the symbol, all from the buy asset. They feed balanceHeader and
            // symbolText.
            if (buyAsset != null) {
                buyAssetLogo = buyAsset.getFaName();
                buyAssetLogoObject = buyAsset.getLogo();
                sellAssetName = buyAsset.getSymbol();
            }
            // A loading coin shows statusAnimation and makes maxLabel INVISIBLE, keeping its
            // space; a settled coin hides statusAnimation with GONE and shows maxLabel.
            if (loadingValue) {
                loadingFlagViewVISIBLEViewGONE = View.VISIBLE;
            }
            else {
                loadingFlagViewVISIBLEViewGONE = View.GONE;
            }
            if (loadingValue) {
                loadingFlagViewGONEViewINVISIBLE = View.INVISIBLE;
            }
            else {
                loadingFlagViewGONEViewINVISIBLE = View.VISIBLE;
            }
            if (sellAsset != null) {
                sellAssetFaName = sellAsset.getFaName();
                sellAssetLogo = sellAsset.getLogo();
            }
        }
        // Mask 0x2088 covers invalidateAll, loading and enabledFlag. A null flag unboxes to false,
        // and the negated enabled value computed here feeds the fee container below.
        if ((dirtyFlags & 0x2088L) != 0) {
            loadingFlagSafeUnbox = ViewDataBinding.safeUnbox(loadingFlag);
            enabledFlagSafeUnbox = ViewDataBinding.safeUnbox(enabledFlag);
            if ((dirtyFlags & 0x2080L) != 0) {
                if ((dirtyFlags & 0x2080L) != 0) {
                    if (enabledFlagSafeUnbox) {
                        dirtyFlags |= 0x200000L;
                    }
                    else {
                        dirtyFlags |= 0x100000L;
                    }
                }
                // The amount container gets the selected card drawable when enabledFlag is true
                // and the unselected one when it is false or null, resolved from the container's
                // own context.
                enabledFlagViewMaxLabelAndroidDrawableHeaderBackgroundTertiaryAndroidDrawableFieldBackgroundSecondary = enabledFlagSafeUnbox ? AppCompatResources.getDrawable(
                        this.amountContainer.getContext(), R.drawable.light_selected_card) : AppCompatResources.getDrawable(
                        this.amountContainer.getContext(), R.drawable.light_unselected_card);
            }
            enabledFlagSafeUnboxEnabledFlag = ViewDataBinding.safeUnbox(!enabledFlagSafeUnbox);
        }
        if ((dirtyFlags & 0x2100L) != 0) {
            // A null fee reaches formatNumber as 0.0 through safeUnbox, so formatNumber is always
            // called with a number.
            feeViewString = NumberFormatter.formatNumber(ViewDataBinding.safeUnbox(fee));
        }
        // The network state is separate from the coin's own loading flag. While it loads, the
        // three input rows are GONE and the three animations VISIBLE; the reverse holds once it
        // finishes or when network is null.
        if ((dirtyFlags & 0x2200L) != 0) {
            boolean isLoading = false;
            if (network != null) {
                isLoading = network.isLoading();
            }
            if ((dirtyFlags & 0x2200L) != 0) {
                if (isLoading) {
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x80000L;
                }
                else {
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x40000L;
                }
            }
            if (isLoading) {
                networkIsLoadingViewVISIBLEViewGONE = View.VISIBLE;
            }
            else {
                networkIsLoadingViewVISIBLEViewGONE = View.GONE;
            }
            if (isLoading) {
                networkIsLoadingViewVISIBLEViewGONE1 = View.GONE;
            }
            else {
                networkIsLoadingViewVISIBLEViewGONE1 = View.VISIBLE;
            }
        }
        if ((dirtyFlags & 0x2400L) != 0) {
            // A null rate becomes 0.0f before it reaches setCodeLabelPercent.
            rateView = ViewDataBinding.safeUnbox(rate);
        }
        if ((dirtyFlags & 0x400000L) != 0) {
            QuoteAssetInfo quoteAssetInfo = null;
            if (coin != null) {
                quoteAssetInfo = coin.getQuoteAssetInfo();
            }
            // When the quote info or the coin is absent, the ternary yields a null reference, and
            // string concatenation renders it as the text null.
            priceInputValueBaseIsSellingCoinBaseAssetInfoStringValueOfCoinQuoteAssetInfo = ""
                    + (quoteAssetInfo != null ? quoteAssetInfo.getDefaultValue() : null);
        }
        if ((dirtyFlags & 0x800000L) != 0) {
            BaseAssetInfo baseAssetInfo = null;
            if (coin != null) {
                baseAssetInfo = coin.getBaseAssetInfo();
            }
            coinBaseAssetInfoString = ""
                    + (baseAssetInfo != null ? baseAssetInfo.getDefaultValue() : null);
        }
        // Example: baseIsSelling true shows the base asset's default value in priceInput, and
        // false shows the quote asset's. When both the coin bit and 0x2000 are clear,
        // priceInputText stays null and is not written.
        if ((dirtyFlags & 0x2004L) != 0) {
            if (baseIsSelling) {
                priceInputText = coinBaseAssetInfoString;
            }
            else {
                priceInputText = priceInputValueBaseIsSellingCoinBaseAssetInfoStringValueOfCoinQuoteAssetInfo;
            }
        }
        else {
            priceInputText = null;
        }
        if ((dirtyFlags & 0x2200L) != 0) {
            // Only mask 0x2200 writes these visibilities, so a coin or loading change never alters
            // input visibility.
            this.totalLabel.setVisibility(networkIsLoadingViewVISIBLEViewGONE1);
            this.amountInput.setVisibility(networkIsLoadingViewVISIBLEViewGONE1);
            this.priceInput.setVisibility(networkIsLoadingViewVISIBLEViewGONE1);
            this.progressAnimation.setVisibility(networkIsLoadingViewVISIBLEViewGONE);
            this.animationView.setVisibility(networkIsLoadingViewVISIBLEViewGONE);
            this.secondAnimation.setVisibility(networkIsLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x2004L) != 0) {
            this.balanceHeader.setTitle(buyAssetLogo);
            this.balanceHeader.setSubtitle(buyAssetLogoObject);
            // The adapter skips setText when the content already matches, so an unchanged price is
            // not rewritten on each pass.
            TextViewBindingAdapter.setText(this.priceInput, priceInputText);
            // The error card takes its title from getOtcErrorDesc and its subtitle from
            // getOtcErrorTitle, and its visibility follows otcStatus.
            this.errorLayout.setTitle(otcErrorDesc);
            this.errorLayout.setVisible(otcStatus);
            this.errorLayout.setSubtitle(otcErrorTitle);
            TextViewBindingAdapter.setText(this.symbolText, sellAssetName);
            this.statusAnimation.setVisibility(loadingFlagViewVISIBLEViewGONE);
            this.priceHeader.setTitle(sellAssetFaName);
            this.priceHeader.setSubtitle(sellAssetLogo);
            this.maxLabel.setVisibility(loadingFlagViewGONEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x2400L) != 0) {
            ViewExtensionsKt.setCodeLabelPercent(this.percentText, rateView);
        }
        if ((dirtyFlags & 0x2080L) != 0) {
            ViewBindingAdapter.setBackground(this.amountContainer, enabledFlagViewMaxLabelAndroidDrawableHeaderBackgroundTertiaryAndroidDrawableFieldBackgroundSecondary);
        }
        if ((dirtyFlags & 0x2088L) != 0) {
            // Example: loading null with enabledFlag TRUE passes false and false, and enabledFlag
            // FALSE passes false and true.
            ViewExtensionsKt.setCardSelectionBackground(this.feeContainer, loadingFlagSafeUnbox, enabledFlagSafeUnboxEnabledFlag);
        }
        if ((dirtyFlags & 0x2100L) != 0) {
            TextViewBindingAdapter.setText(this.amountEdit, feeViewString);
        }
        // The included bindings run last so the titles, subtitles and visibility set above reach
        // their views in this same pass. They run on every call, whichever bits were dirty.
        ViewDataBinding.executeBindingsOn(this.errorLayout);
        ViewDataBinding.executeBindingsOn(this.priceHeader);
        ViewDataBinding.executeBindingsOn(this.balanceHeader);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any of the three included bindings counts as pending here, even when
        // this binding's own flags are clear.
        if (this.errorLayout.hasPendingBindings()) {
            return true;
        }
        if (this.priceHeader.hasPendingBindings()) {
            return true;
        }
        if (this.balanceHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the flags instead of ORing them, which loses no update because 0x2000
            // is part of every mask that tests a setter's bit.
            dirtyFlags = 0x2000L;
        }
        this.errorLayout.invalidateAll();
        this.priceHeader.invalidateAll();
        this.balanceHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLoading(Boolean loadingFlag) {
        this.mLoading = loadingFlag;
        synchronized (this) {
            // Bit 0x8 marks the loading flag, which only affects the fee container's background,
            // not the coin-driven loading views.
            dirtyFlags |= 8;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    public void setCoin(TradeUiState coin) {
        this.mCoin = coin;
        synchronized (this) {
            // Bit 0x4 drives every coin-derived view: selector headers, price text, error card,
            // symbol text, status animation and max label.
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    public void setRate(Float rate) {
        this.mRate = rate;
        synchronized (this) {
            dirtyFlags |= 1024;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    @Override
    public void setNetwork(TradeKlineUiState network) {
        this.mNetwork = network;
        synchronized (this) {
            dirtyFlags |= 512;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    public void setFee(Double fee) {
        this.mFee = fee;
        synchronized (this) {
            dirtyFlags |= 256;
        }
        notifyPropertyChanged(120);
        super.requestRebind();
    }

    @Override
    public void setEnabledFlag(Boolean enabledFlag) {
        this.mEnabledFlag = enabledFlag;
        synchronized (this) {
            dirtyFlags |= 128;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    /**
     * This stores the amount without setting a dirty bit or requesting a rebind, and
     * executeBindings never reads it, so no view changes from this call; setMaxAmount and
     * setBalance behave the same way.
     */
    @Override
    public void setMinAmount(Double amount) {
        this.mMinAmount = amount;
    }

    @Override
    public void setMaxAmount(Double price) {
        this.mMaxAmount = price;
    }

    @Override
    public void setBalance(UserBalance userBalance) {
        this.mBalance = userBalance;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The six ids match those the setters pass to notifyPropertyChanged. Min amount, max
        // amount and balance have no id here, so every other id returns false.
        boolean variableSet = true;
        if (63 == variableId) {
            setLoading((Boolean) variable);
        }
        else if (119 == variableId) {
            setCoin((TradeUiState) variable);
        }
        else if (111 == variableId) {
            setRate((Float) variable);
        }
        else if (106 == variableId) {
            setNetwork((TradeKlineUiState) variable);
        }
        else if (120 == variableId) {
            setFee((Double) variable);
        }
        else if (36 == variableId) {
            setEnabledFlag((Boolean) variable);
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
