/*
 * Binds an OTC buy screen from six values (order state, verified, rate, enabled, price, show-fees)
 * to texts, visibilities and backgrounds, and drives two included bindings, the error card and
 * keypad. Each setter stores its value, sets one dirty bit under the lock and requests a rebind.
 * executeBindings takes and clears the bits, derives display values only for groups whose bits are
 * set, writes the matching views, then runs the included bindings. Bit 2 is verified, 4 order, 8
 * show-fees, 16 price, 32 rate, 64 enabled and 128 a full refresh, which also invalidates the
 * included bindings.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.cyvatro.rabex.R;
import com.cyvatro.rabex.data.model.OtcMarketStatusResponse;
import com.cyvatro.rabex.ui.model.AssetConfig;

import app.ui.bindings.ViewExtensionsKt;
import app.common.NumberFormatter;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import trade.InputUiState;

public class OtcTradeBuyBinding extends SellTomanBinding {
    /**
     * Layout index 1 includes layout_error_red at binding slot 23 and index 8 includes
     * layout_asset_selector at slot 24; views that have ids but no expressions take slots 25 to
     * 29.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(30);
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sIncludes.setIncludes(1, new String[]{"layout_error_red"}, new int[]{23}, new int[]{R.layout.layout_error_red});
        sIncludes.setIncludes(8, new String[]{"layout_asset_selector"}, new int[]{24}, new int[]{R.layout.layout_asset_selector});
        sViewsWithIds.put(R.id.base_price_unit_text, 25);
        sViewsWithIds.put(R.id.switch_to_buy, 26);
        sViewsWithIds.put(R.id.crypto_error_title, 27);
        sViewsWithIds.put(R.id.add_user_balance, 28);
        sViewsWithIds.put(R.id.all_balance, 29);
    }

    public final CoordinatorLayout coordinatorRoot;
    public final LinearLayout actionContainer;
    public final LottieAnimationView buyLoadingAnimation;
    public final CardHeaderBinding errorLayoutBinding;
    public final TextView giveTitleText;
    public final LottieAnimationView takeLoadingAnimation;
    public final FrameLayout bottomContainer;
    public final CardItemBinding2 optionalLayoutBinding;
    public final AppCompatTextView amountText;
    public final AppCompatTextView symbolText;
    public final LottieAnimationView switchAnimation;
    public final TextView buyNameText;
    public final TextView takeTitleText;
    public final LottieAnimationView loadingAnimation;
    public final FrameLayout allBalanceContainer;
    public final LottieAnimationView successAnimation;

    /**
     * All bits stay set until invalidateAll in the constructor narrows them to the full-refresh
     * bit 128.
     */
    public long dirtyFlags = -1L;

    public OtcTradeBuyBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 30, sIncludes, sViewsWithIds));
    }

    public OtcTradeBuyBinding(@NonNull DataBindingComponent component, @NonNull View root, @NonNull Object[] bindings) {
        // The superclass receives fourteen entries from fixed slots, including the included keypad
        // binding at slot 24; tags are then cleared on the superclass fields and this class's own
        // fields alike.
        super(component, root, 1,
                (TextView) bindings[28],
                (TextView) bindings[29],
                (TextView) bindings[20],
                (TextView) bindings[25],
                (CardItemBinding) bindings[24],
                (TextView) bindings[27],
                (EditText) bindings[7],
                (LinearLayout) bindings[4],
                (TextView) bindings[11],
                (Button) bindings[21],
                (Button) bindings[26],
                (EditText) bindings[15],
                (LinearLayout) bindings[12],
                (AppCompatEditText) bindings[18]);
        feeText.setTag(null);
        // Registering the included binding ties it to this binding's lifecycle; it is also
        // invalidated, checked for pending work and executed from this class.
        setContainedBinding(keypad);
        balanceText.setTag(null);
        quantityRow.setTag(null);
        coordinatorRoot = (CoordinatorLayout) bindings[0];
        coordinatorRoot.setTag(null);
        actionContainer = (LinearLayout) bindings[1];
        actionContainer.setTag(null);
        buyLoadingAnimation = (LottieAnimationView) bindings[10];
        buyLoadingAnimation.setTag(null);
        errorLayoutBinding = (CardHeaderBinding) bindings[23];
        setContainedBinding(errorLayoutBinding);
        giveTitleText = (TextView) bindings[13];
        giveTitleText.setTag(null);
        takeLoadingAnimation = (LottieAnimationView) bindings[14];
        takeLoadingAnimation.setTag(null);
        bottomContainer = (FrameLayout) bindings[16];
        bottomContainer.setTag(null);
        
        // Slot 22 can be empty in the inflated layout, in which case this field is null and
        // callers must check it before use.
        optionalLayoutBinding = bindings[22] != null ? CardItemBinding2.bind((View) bindings[22]) : null;
        amountText = (AppCompatTextView) bindings[17];
        amountText.setTag(null);
        symbolText = (AppCompatTextView) bindings[19];
        symbolText.setTag(null);
        switchAnimation = (LottieAnimationView) bindings[2];
        switchAnimation.setTag(null);
        buyNameText = (TextView) bindings[3];
        buyNameText.setTag(null);
        takeTitleText = (TextView) bindings[5];
        takeTitleText.setTag(null);
        loadingAnimation = (LottieAnimationView) bindings[6];
        loadingAnimation.setTag(null);
        allBalanceContainer = (FrameLayout) bindings[8];
        allBalanceContainer.setTag(null);
        successAnimation = (LottieAnimationView) bindings[9];
        successAnimation.setTag(null);
        errorText.setTag(null);
        sellButton.setTag(null);
        amountInput.setTag(null);
        amountRow.setTag(null);
        priceInput.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has dirty bits or either included binding does, so
        // changes queued inside the error card or keypad are seen by whoever asks.
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        if (errorLayoutBinding.hasPendingBindings()) return true;
        if (keypad.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        Boolean verified = mVerified;
        InputUiState uiState = mOrder;
        Boolean showFees = mShowFees;
        Double price = mPrice;
        Float rate = mRate;
        Boolean enabled = mEnabled;
        int selected = 0;
        boolean verifiedValue;
        boolean enabledValue;
        // 0xc2 covers full refresh, enabled and verified; both values are unboxed only then, with
        // null treated as false.
        if ((flags & 0xc2L) != 0L) {
            verifiedValue = safeUnbox(verified);
            enabledValue = safeUnbox(enabled);
        } else {
            verifiedValue = false;
            enabledValue = false;
        }
        String unsetName = null;
        // 0x84 covers full refresh and order; every value read from the order state is derived
        // only under this mask.
        long orderChanged = flags & 0x84L;
        AssetConfig config;
        boolean loading;
        boolean otcBuyStatus;
        String buyNameTitle;
        String actionTitle;
        String buyTitle;
        String symbol;
        String logoUrl;
        int tipsVisibility;
        int errorVisibility;
        String buyDescription;
        int inputVisibility;
        int animationVisibility;
        if (orderChanged != 0L) {
            boolean showTips;
            boolean balanceError;
            OtcMarketStatusResponse response;
            // A null order state yields null config and response and false loading, tips and
            // balance error, so the screen renders its non-loading layout with empty texts.
            if (uiState != null) {
                config = uiState.getCryptoConfig();
                showTips = uiState.getShowBuyTips();
                balanceError = uiState.getBalanceError();
                response = uiState.getOtcMarketStatus();
                loading = uiState.isLoading();
            } else {
                config = null;
                response = null;
                loading = false;
                showTips = false;
                balanceError = false;
            }
            if (orderChanged != 0L) {
                long loadingFlags;
                long loadingFlag;
                // Loading adds bit 0x8000 among others and not loading adds 0x4000; the config's
                // getFaName lookup below runs only when 0x4000 is set, so only when not loading.
                if (loading) {
                    loadingFlags = flags | 0x200L | 0x800L | 0x8000L;
                    loadingFlag = 131072L;
                } else {
                    loadingFlags = flags | 0x100L | 0x400L | 0x4000L;
                    loadingFlag = 65536L;
                }
                flags = loadingFlags | loadingFlag;
            }
            if (config != null) {
                symbol = config.getSymbol();
                logoUrl = config.getLogo();
            } else {
                symbol = null;
                logoUrl = null;
            }
            int visEnabled = showTips ? 1 : 0;
            int visVerified = balanceError ? 1 : 0;
            int hidden = 8;
            // While loading, the input and balance views are GONE (8), the error text INVISIBLE
            // (4) so it keeps its space, and the five animations VISIBLE (0); when not loading
            // these become VISIBLE, VISIBLE and GONE.
            inputVisibility = loading ? 8 : 0;
            errorVisibility = loading ? 4 : 0;
            animationVisibility = loading ? 0 : 8;
            if ((flags & 132) != 0) {
                flags |= visEnabled != 0 ? 524288L : 262144L;
            }
            if ((flags & 132) != 0) {
                flags |= visVerified != 0 ? 8192L : 4096L;
            }
            // Without a market status response the error card receives visible false and a null
            // title and subtitle.
            if (response != null) {
                otcBuyStatus = response.getOtcBuyStatus();
                buyDescription = response.getBuyDescription();
                buyTitle = response.getBuyTitle();
            } else {
                buyTitle = null;
                buyDescription = null;
                otcBuyStatus = false;
            }
            // Formatted with the config symbol, which is null when there is no config.
            buyNameTitle = buyNameText.getResources().getString(R.string.trade_buy_base_name_title, symbol);
            // The fee text shows (VISIBLE, 0) only when the order state asks for buy tips;
            // otherwise it is GONE (8).
            tipsVisibility = visEnabled != 0 ? 0 : hidden;
            // A balance error swaps the action button label from the buy title to the
            // insufficient-balance title.
            actionTitle = sellButton.getResources()
                    .getString(visVerified != 0 ? R.string.title_trade_insufficient : R.string.trade_buy_action_title);
        } else {
            buyNameTitle = null;
            actionTitle = null;
            buyTitle = null;
            symbol = null;
            logoUrl = null;
            config = null;
            buyDescription = null;
            loading = false;
            tipsVisibility = 0;
            otcBuyStatus = false;
            inputVisibility = 0;
            errorVisibility = 0;
            animationVisibility = 0;
        }
        long showFeesChanged = flags & 0x88L;
        Drawable cardBackground;
        if (showFeesChanged != 0L) {
            // showFees picks the quantity row's background: true selects the selected-card
            // drawable, false or null the unselected one.
            if (safeUnbox(showFees)) {
                selected = 1;
            }
            if (showFeesChanged != 0L) {
                flags |= selected != 0 ? 2097152L : 1048576L;
            }
            cardBackground = AppCompatResources.getDrawable(quantityRow.getContext(),
                    selected != 0 ? R.drawable.light_selected_card : R.drawable.light_unselected_card);
        } else {
            cardBackground = null;
        }
        long priceChanged = flags & 0x90L;
        // A null price unboxes to 0.0 and is formatted like any other number.
        String priceText = priceChanged != 0L ? NumberFormatter.formatNumber(safeUnbox(price)) : null;
        long rateChanged = flags & 0xa0L;
        float rateValue = rateChanged != 0L ? safeUnbox(rate) : 0.0F;
        String faName = (flags & 0x4000L) != 0L && config != null ? config.getFaName() : null;
        long assetChanged = flags & 0x84L;
        // Example: an order change with loading true gives an empty asset title; with loading
        // false it gives the config's getFaName result, or null when the config is null. With both
        // the order and full-refresh bits clear the title is null and not written.
        String assetName = assetChanged != 0L ? loading ? "" : faName : unsetName;
        if (assetChanged != 0L) {
            // All order-derived writes share one guard, so the error card, keypad title and
            // subtitle, animations and button label update together from the same order state.
            feeText.setVisibility(tipsVisibility);
            keypad.setSubtitle(logoUrl);
            keypad.setTitle(assetName);
            balanceText.setVisibility(inputVisibility);
            buyLoadingAnimation.setVisibility(animationVisibility);
            errorLayoutBinding.setVisible(otcBuyStatus);
            errorLayoutBinding.setSubtitle(buyDescription);
            errorLayoutBinding.setTitle(buyTitle);
            takeLoadingAnimation.setVisibility(animationVisibility);
            TextViewBindingAdapter.setText(symbolText, symbol);
            switchAnimation.setVisibility(animationVisibility);
            TextViewBindingAdapter.setText(buyNameText, buyNameTitle);
            loadingAnimation.setVisibility(animationVisibility);
            successAnimation.setVisibility(animationVisibility);
            errorText.setVisibility(errorVisibility);
            TextViewBindingAdapter.setText(sellButton, actionTitle);
            amountInput.setVisibility(inputVisibility);
        }
        if ((flags & 0x88L) != 0L) {
            ViewBindingAdapter.setBackground(quantityRow, cardBackground);
        }
        // Bit 128 is set only by invalidateAll, so the fixed give and take titles are loaded from
        // resources once per full refresh and not on every change.
        if ((0x80L & flags) != 0L) {
            TextView giveTitle = this.giveTitleText;
            TextViewBindingAdapter.setText(giveTitle, giveTitle.getResources().getString(R.string.title_trade_give));
            TextView takeTitle = this.takeTitleText;
            TextViewBindingAdapter.setText(takeTitle, takeTitle.getResources().getString(R.string.title_trade_take));
        }
        if (rateChanged != 0L) {
            ViewExtensionsKt.setCodeLabelPercent(amountText, rateValue);
        }
        if ((flags & 0xc2L) != 0L) {
            // The amount row background receives the inverse of verified together with enabled; a
            // change to either, or a full refresh, rewrites it.
            ViewExtensionsKt.setCardSelectionBackground(amountRow, !verifiedValue, enabledValue);
        }
        if (priceChanged != 0L) {
            TextViewBindingAdapter.setText(priceInput, priceText);
        }
        // Included bindings run last so the values set on them above are applied in the same pass.
        ViewDataBinding.executeBindingsOn(errorLayoutBinding);
        ViewDataBinding.executeBindingsOn(keypad);
    }

    @Override
    public void invalidateAll() {
        // Replaces the bits instead of adding to them; earlier setter bits are still covered
        // because 128 is part of every mask in executeBindings.
        synchronized (this) {
            dirtyFlags = 128L;
        }
        // The included bindings are invalidated as well, since their own views would otherwise not
        // be rewritten on a full refresh.
        errorLayoutBinding.invalidateAll();
        keypad.invalidateAll();
        requestRebind();
    }

    /**
     * Bit 4 drives every order-derived view, so replacing the order state is how the screen
     * reflects a new loading, balance or market status.
     */
    @Override
    public void setOrder(@Nullable InputUiState value) {
        this.mOrder = value;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public void setVerified(@Nullable Boolean value) {
        this.mVerified = value;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    public void setRate(@Nullable Float value) {
        this.mRate = value;
        synchronized (this) {
            dirtyFlags |= 32L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    @Override
    public void setEnabled(@Nullable Boolean value) {
        this.mEnabled = value;
        synchronized (this) {
            dirtyFlags |= 64L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    @Override
    public void setPrice(@Nullable Double value) {
        this.mPrice = value;
        synchronized (this) {
            dirtyFlags |= 16L;
        }
        notifyPropertyChanged(120);
        super.requestRebind();
    }

    @Override
    public void setShowFees(@Nullable Boolean value) {
        this.mShowFees = value;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    /**
     * Dispatches on the same ids passed to notifyPropertyChanged; unknown ids return false and a
     * wrong-typed value throws ClassCastException on the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (53 == variableId) {
            setOrder((InputUiState) variable);
        }
        else if (63 == variableId) {
            setVerified((Boolean) variable);
        }
        else if (111 == variableId) {
            setRate((Float) variable);
        }
        else if (117 == variableId) {
            setEnabled((Boolean) variable);
        }
        else if (120 == variableId) {
            setPrice((Double) variable);
        }
        else if (19 == variableId) {
            setShowFees((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * No observable fields are tracked, so changes made inside an existing order state object
     * reach the views only when it is passed through setOrder again.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
