/*
 * Abstract binding for the peer-to-peer limit order form. It exposes the form's inputs, clear
 * buttons, icons, containers, a limit slider and a percent text, plus five nullable variables:
 * balances, limit, buy, loading and market. The setters for those variables are abstract, while
 * the getters return the stored fields directly, so each value reads back null until something
 * assigns it. The inflate overloads create fragment_p2p_limit_form and cast the result to this
 * type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.slider.Slider;
import com.cyvatro.rabex.R;
import com.cyvatro.rabex.data.model.UserBalance;
import com.cyvatro.rabex.data.model.p2p.Market;

import java.util.List;

public abstract class P2pLimitFormBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatEditText amountInput;
    @NonNull
    public final AppCompatImageView balanceArrow;
    @NonNull
    public final LinearLayout layoutAll;
    @NonNull
    public final AppCompatImageView clearAmountButton;
    @NonNull
    public final AppCompatImageView clearLimitButton;
    @NonNull
    public final AppCompatImageView closeIcon;
    @NonNull
    public final AppCompatImageView infoIcon;
    @NonNull
    public final AppCompatEditText limitInput;
    @NonNull
    public final Slider limitSlider;
    @NonNull
    public final AppCompatTextView limitTitle;
    @NonNull
    public final AppCompatImageView lockIcon;
    @NonNull
    public final AppCompatEditText maxInput;
    @NonNull
    public final AppCompatImageView marketArrow;
    @NonNull
    public final AppCompatTextView percentText;
    @NonNull
    public final LinearLayout layoutAmount;
    @NonNull
    public final LinearLayout layoutPrice;
    /**
     * getBalances returns this field itself, so whatever list reference was stored here is what
     * callers receive.
     */
    @Nullable
    public List<UserBalance> mBalances;
    /**
     * Boxed Integer; a null here throws if a reader auto-unboxes it to int.
     */
    @Nullable
    public Integer mLimit;
    @Nullable
    public Boolean mBuy;
    /**
     * Boxed and nullable, so a reader must treat null separately from true and false.
     */
    @Nullable
    public Boolean mLoading;
    @Nullable
    public Market mMarket;

    /**
     * Takes sixteen views in an order unlike the field declarations: title, the two inputs, the
     * clear buttons, the arrows, the icons, the three layouts, the slider, the percent text and
     * the max input. A subclass must supply them in exactly this sequence.
     */
    public P2pLimitFormBinding(Object bindingComponent, View view, int localFieldCount, AppCompatTextView limitTitle, AppCompatEditText limitInput, AppCompatEditText amountInput,
            AppCompatImageView clearLimitButton, AppCompatImageView clearAmountButton, AppCompatImageView marketArrow, AppCompatImageView balanceArrow, AppCompatImageView closeIcon, AppCompatImageView infoIcon, AppCompatImageView lockIcon, LinearLayout layoutAll, LinearLayout layoutAmount, LinearLayout layoutPrice, Slider limitSlider,
            AppCompatTextView percentText, AppCompatEditText maxInput) {
        super(bindingComponent, view, localFieldCount);
        this.limitTitle = limitTitle;
        this.limitInput = limitInput;
        this.amountInput = amountInput;
        this.clearLimitButton = clearLimitButton;
        this.clearAmountButton = clearAmountButton;
        this.marketArrow = marketArrow;
        this.balanceArrow = balanceArrow;
        this.closeIcon = closeIcon;
        this.infoIcon = infoIcon;
        this.lockIcon = lockIcon;
        this.layoutAll = layoutAll;
        this.layoutAmount = layoutAmount;
        this.layoutPrice = layoutPrice;
        this.limitSlider = limitSlider;
        this.percentText = percentText;
        this.maxInput = maxInput;
    }

    @NonNull
    public static P2pLimitFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, parent, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static P2pLimitFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot, @Nullable Object component) {
        // The cast succeeds only when the binding created for fragment_p2p_limit_form is a
        // subclass of this type.
        return (P2pLimitFormBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_p2p_limit_form, parent, attachToRoot, component);
    }

    @Nullable
    public Integer getLimit() {
        return this.mLimit;
    }

    @Nullable
    public Market getMarket() {
        return this.mMarket;
    }

    public abstract void setBalances(@Nullable List<UserBalance> balances);

    public abstract void setBuy(@Nullable Boolean buy);

    public abstract void setLimit(@Nullable Integer limit);

    public abstract void setLoading(@Nullable Boolean loading);

    public abstract void setMarket(@Nullable Market market);

    public List<UserBalance> getBalances() {
        return mBalances;
    }

    public Boolean getBuy() {
        return mBuy;
    }

    public Boolean getLoading() {
        return mLoading;
    }
}
