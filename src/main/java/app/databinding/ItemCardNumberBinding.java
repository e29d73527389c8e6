/*
 * Holds the CardNumber bound to a bank card row and inflates item_profile_card_bank. The setter is
 * abstract, so a concrete subclass stores the value and refreshes the views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cyvatro.rabex.R;
import com.cyvatro.rabex.ui.model.CardNumber;

/**
 * Base of a bank card row (item_profile_card_bank).
 */
public abstract class ItemCardNumberBinding extends ViewDataBinding {
    /**
     * Protected, so outside code reads it through getCardNumber; it is null until set.
     */
    @Nullable
    protected CardNumber cardNumber;

    public ItemCardNumberBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setCardNumber(@Nullable CardNumber value);

    /**
     * Uses the default binding component; attachToRoot decides whether the row is added to root.
     */
    public static ItemCardNumberBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemCardNumberBinding>inflateInternal(inflater, R.layout.item_profile_card_bank, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public CardNumber getCardNumber() {
        return cardNumber;
    }
}
