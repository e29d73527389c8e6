/*
 * Abstract binding for an exchange sub-selector list item. It keeps the title, subtitle, icon,
 * amount and card views, plus three nullable variables, enabled, selected and subSelector, whose
 * setters are abstract. The inflate overloads create the exchange_subselector_item layout through
 * ViewDataBinding and cast the result to this type, using the default binding component when none
 * is given.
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
import com.cyvatro.rabex.ui.model.UserBalanceSubSelector;

public abstract class ExchangeSubselectorItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView amount;
    @NonNull
    public final CardView card;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView title;
    /**
     * Boxed and nullable, so a reader has to handle null as well as true and false.
     */
    @Nullable
    public Boolean mEnabled;
    @Nullable
    public Boolean mSelected;
    @Nullable
    public UserBalanceSubSelector mSubSelector;

    /**
     * The parameters arrive in the order title, subtitle, icon, amount, card, which differs from
     * the field declarations; a subclass must pass them in that order.
     */
    public ExchangeSubselectorItemBinding(Object bindingComponent, View view, int localFieldCount, TextView title, TextView subtitle, ImageView icon, TextView amount, CardView card) {
        super(bindingComponent, view, localFieldCount);
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
        this.amount = amount;
        this.card = card;
    }

    @NonNull
    public static ExchangeSubselectorItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, parent, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ExchangeSubselectorItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot, @Nullable Object component) {
        // The cast succeeds only when the binding created for exchange_subselector_item is a
        // subclass of this type.
        return (ExchangeSubselectorItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.exchange_subselector_item, parent, attachToRoot, component);
    }

    public abstract void setEnabled(@Nullable Boolean enabled);

    public abstract void setSelected(@Nullable Boolean selected);

    public abstract void setSubSelector(@Nullable UserBalanceSubSelector userBalanceSubSelector);

    public Boolean getEnabled() {
        return mSelected;
    }

    public Boolean getSelected() {
        return mEnabled;
    }

    public UserBalanceSubSelector getSubSelector() {
        return mSubSelector;
    }
}
