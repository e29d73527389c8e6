/*
 * Abstract binding for a selector list item that shows a logo, enName and faName texts and a
 * balance inside a card, bound to a UserBalanceSelector. The inflate overloads pass the
 * exchange_selector_item layout to ViewDataBinding.inflateInternal.
 * ExchangeSelectorItemBindingImpl is the subclass here that maps the views and applies the
 * selector.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyvatro.rabex.R;
import com.cyvatro.rabex.ui.model.UserBalanceSelector;

public abstract class ExchangeSelectorItemBinding extends ViewDataBinding {
    public final ImageView logoView;
    public final TextView enNameView;
    public final TextView faNameView;
    public final CardView rootCard;
    /**
     * Parameter order differs from field order: rootLayout becomes rootCard. Subclasses must pass
     * views as enName, faName, logo, balance, card, because the TextView arguments share a type
     * and a swap would still compile.
     */
    public ExchangeSelectorItemBinding(Object _bindingComponent, View _root,
                                          int _localFieldCount, TextView enNameView, TextView faNameView,
                                          ImageView logoView, TextView balanceView, CardView rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.enNameView = enNameView;
        this.faNameView = faNameView;
        this.logoView = logoView;
        this.balanceView = balanceView;
        this.rootCard = rootLayout;
    }
    public final TextView balanceView;
    public UserBalanceSelector selector;
    public abstract void setSelector(@Nullable UserBalanceSelector item);
    @NonNull
    public static ExchangeSelectorItemBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the process-wide default
        // DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ExchangeSelectorItemBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal chooses the binding for this layout id, and its generic return type
        // supplies the ExchangeSelectorItemBinding cast.
        return ViewDataBinding.inflateInternal(inflater, R.layout.exchange_selector_item, root,
                                                       attachToRoot, component);
    }

}
