/*
 * Abstract binding for a buy and sell market order form. It exposes a title, price and amount
 * labels, an amount input, buy and sell tabs with icons, an info icon, a slider inside its
 * container and a hint. Six bound inputs are held in protected fields: precision, order side, buy
 * mode, market, slider flag and the user balances. Subclasses set them through the abstract
 * setters, and public getters read each one back. inflate obtains an instance for
 * fragment_p2p_market_form.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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

import app.ui.fragments.OrderSide;

public abstract class P2pMarketFormBinding extends ViewDataBinding {

    public final AppCompatTextView titleText;
    public final AppCompatTextView priceLabel;
    public final AppCompatTextView amountLabel;
    public final AppCompatEditText amountInput;
    public final AppCompatImageView buyIcon;
    public final AppCompatImageView sellIcon;
    public final AppCompatImageView infoIcon;
    public final LinearLayout buyTab;
    public final LinearLayout sellTab;
    public final LinearLayout sliderContainer;
    public final Slider amountSlider;
    public final AppCompatTextView hintText;

    public P2pMarketFormBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            AppCompatTextView titleText,
            AppCompatTextView priceLabel,
            AppCompatTextView amountLabel,
            AppCompatEditText amountInput,
            AppCompatImageView buyIcon,
            AppCompatImageView sellIcon,
            AppCompatImageView infoIcon,
            LinearLayout buyTab,
            LinearLayout sellTab,
            LinearLayout sliderContainer,
            Slider amountSlider,
            AppCompatTextView hintText
    ) {
        // Only the twelve views are stored. The bound inputs are not touched here and start as
        // null.
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.priceLabel = priceLabel;
        this.amountLabel = amountLabel;
        this.amountInput = amountInput;
        this.buyIcon = buyIcon;
        this.sellIcon = sellIcon;
        this.infoIcon = infoIcon;
        this.buyTab = buyTab;
        this.sellTab = sellTab;
        this.sliderContainer = sliderContainer;
        this.amountSlider = amountSlider;
        this.hintText = hintText;
    }

    /**
     * Returns null until a value has been stored.
     */
    public Integer getPrecision() {
        return precision;
    }

    public OrderSide getSide() {
        return side;
    }

    /**
     * Protected, so assignments from outside go through the setters and schedule a rebind.
     */
    protected Integer precision;
    /**
     * The boxed values and the list may each be null, so code that reads them through the getters
     * must handle null.
     */
    protected OrderSide side;
    protected Boolean buyMode;
    protected Market market;
    protected Boolean sliderEnabled;
    protected List<UserBalance> balances;

    /**
     * These setters are abstract, so each subclass decides how a new value marks its bindings
     * dirty.
     */
    public abstract void setPrecision(Integer precision);

    public abstract void setSide(OrderSide side);
    public abstract void setBuyMode(Boolean buyMode);
    public abstract void setMarket(Market Market);
    public abstract void setSliderEnabled(Boolean SliderEnabled);
    public abstract void setBalances(List<UserBalance> Balances);

    public Market getMarket() {
        return market;
    }

    public static P2pMarketFormBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static P2pMarketFormBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates fragment_p2p_market_form and casts the result. The three-argument form passes
        // the default component.
        return (P2pMarketFormBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_p2p_market_form, root, attachToRoot, component);
    }

    /**
     * Returns the held list itself, so a caller's changes to it show through this binding without
     * a rebind being scheduled.
     */
    public List<UserBalance> getBalances() {
        return balances;
    }

    public Boolean getBuyMode() {
        return buyMode;
    }

    public Boolean getSliderEnabled() {
        return sliderEnabled;
    }
}
