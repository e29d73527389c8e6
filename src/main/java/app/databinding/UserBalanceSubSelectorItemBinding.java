/*
 * Abstract binding for a balance selector row laid out in a CardView, with title, balance and
 * amount texts and an icon. One UserBalanceSubSelector variable drives it through the subclass's
 * setSelector. inflate builds the row from userbalance_subselector_item through the data binding
 * library.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyvatro.rabex.R;
import com.cyvatro.rabex.ui.model.UserBalanceSubSelector;

public abstract class UserBalanceSubSelectorItemBinding extends ViewDataBinding {
    public final TextView titleText;
    public final TextView balanceText;
    public final ImageView iconView;
    public final TextView amountText;
    public final CardView card;
    /**
     * Public, with no getter here. It stays null until assigned.
     */
    public UserBalanceSubSelector mSelector;

    public UserBalanceSubSelectorItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, TextView balanceText, ImageView iconView, TextView amountText, CardView card) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.balanceText = balanceText;
        this.iconView = iconView;
        this.amountText = amountText;
        this.card = card;
    }

    public abstract void setSelector(UserBalanceSubSelector Selector);

    public static UserBalanceSubSelectorItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // This short form supplies the default binding component and delegates to the
        // four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UserBalanceSubSelectorItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast expects this layout to be bound by a subclass of this type.
        return (UserBalanceSubSelectorItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.userbalance_subselector_item, root, attachToRoot, component);
    }
}
